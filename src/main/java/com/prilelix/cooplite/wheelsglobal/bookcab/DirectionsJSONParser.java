/*
 * Turns a Directions answer into drawable paths. parse walks routes, legs and steps in order and
 * passes each step's encoded string to decodePoly, which calls decodeValue twice per point. All
 * legs of a route go into one flat list with nothing between them. A missing key makes org.json
 * throw JSONException out of parse, so a partial answer yields no routes.
 */
package com.prilelix.cooplite.wheelsglobal.bookcab;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads a Directions API answer into its routes: each route is the list of its points, every point
 * a map with "lat" and "lng", taken from the encoded polylines of the route's steps in order.
 */
public class DirectionsJSONParser {

    public List<List<HashMap<String, String>>> parse(JSONObject jObject) throws JSONException {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        JSONArray jRoutes = jObject.getJSONArray("routes");
        for (int i = 0; i < jRoutes.length(); i++) {
            List<HashMap<String, String>> path = new ArrayList<>();
            JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
            for (int j = 0; j < jLegs.length(); j++) {
                JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                for (int k = 0; k < jSteps.length(); k++) {
                    String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                    for (double[] point : decodePoly(polyline)) {
                        HashMap<String, String> hm = new HashMap<>();
                        hm.put("lat", Double.toString(point[0]));
                        hm.put("lng", Double.toString(point[1]));
                        path.add(hm);
                    }
                }
            }
            routes.add(path);
        }
        return routes;
    }

    /** Decodes Google's encoded polyline format into latitude/longitude pairs. */
    private List<double[]> decodePoly(String encoded) {
        List<double[]> poly = new ArrayList<>();
        // lat and lng are running sums in units of 1e-5 degrees: each encoded value is the change
        // from the previous point, so every point depends on all the points before it.
        int index = 0, lat = 0, lng = 0;
        while (index < encoded.length()) {
            // The one-element array lets decodeValue move the shared read position; both values of
            // a point are read before index is copied back.
            int[] next = {index};
            lat += decodeValue(encoded, next);
            lng += decodeValue(encoded, next);
            index = next[0];
            poly.add(new double[]{lat / 1E5, lng / 1E5});
        }
        return poly;
    }

    private int decodeValue(String encoded, int[] index) {
        int b, shift = 0, result = 0;
        do {
            // Each character is 63 plus five data bits, and bit 0x20 means another chunk follows,
            // least significant first. For example, 'A' is 65 - 63 = 2, which is below 0x20, so
            // reading stops with result 2. A string that ends in the middle of a value makes
            // charAt throw.
            b = encoded.charAt(index[0]++) - 63;
            result |= (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20);
        // The low bit is the sign: result 2 gives 1, result 1 gives ~0 = -1, and result 3 gives ~1
        // = -2.
        return (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
    }
}
