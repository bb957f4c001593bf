/*
 * Stand-in for GeoFire 3 for Android (geofire-android, not served here): the points of a GeoFire
 * within a radius (km, great-circle distance) of a centre. A listener added to it reads the points
 * stored then and is told, on the main thread, onDataEntered for each point inside, then
 * onGeoQueryReady, unless its listeners were removed by then. Unlike the real query it does not go
 * on watching for later moves.
 */
package com.firebase.geofire;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GeoQuery {

    private static final double EARTH_MEAN_RADIUS_KM = 6371.0088;

    private final GeoFire geoFire;
    private final GeoLocation center;
    private final double radius;
    private final List<GeoQueryDataEventListener> listeners = new ArrayList<>();

    GeoQuery(GeoFire geoFire, GeoLocation center, double radius) {
        this.geoFire = geoFire;
        this.center = center;
        this.radius = radius;
    }

    public void addGeoQueryDataEventListener(final GeoQueryDataEventListener listener) {
        listeners.add(listener);
        geoFire.databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (!listeners.contains(listener)) {
                    return;
                }
                for (DataSnapshot point : snapshot.getChildren()) {
                    List<?> l = (List<?>) ((Map<?, ?>) point.getValue()).get("l");
                    GeoLocation location = new GeoLocation(((Number) l.get(0)).doubleValue(), ((Number) l.get(1)).doubleValue());
                    if (distance(center, location) <= radius) {
                        listener.onDataEntered(point, location);
                    }
                }
                listener.onGeoQueryReady();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                listener.onGeoQueryError(error);
            }
        });
    }

    public void removeAllListeners() {
        listeners.clear();
    }

    /** Great-circle distance in km (haversine). */
    private static double distance(GeoLocation a, GeoLocation b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_MEAN_RADIUS_KM * Math.asin(Math.sqrt(h));
    }
}
