/*
 * Stand-in for Places compat (com.google.android.libraries.places:places-compat, not served here):
 * predictions for a typed text (the known places whose name or address holds it) and places by
 * id, as tasks that are already complete. Bounds and filter are not applied.
 */
package com.google.android.libraries.places.compat;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class GeoDataClient {

    GeoDataClient() {
    }

    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query, LatLngBounds bounds, AutocompleteFilter filter) {
        String text = query.toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Place place : Places.known) {
            if ((place.getName() + " " + place.getAddress()).toLowerCase(Locale.ROOT).contains(text)) {
                predictions.add(new AutocompletePrediction(place));
            }
        }
        return Tasks.forResult(new AutocompletePredictionBufferResponse(predictions));
    }

    public Task<PlaceBufferResponse> getPlaceById(String... placeIds) {
        List<Place> found = new ArrayList<>();
        for (Place place : Places.known) {
            if (Arrays.asList(placeIds).contains(place.getId())) {
                found.add(place);
            }
        }
        return Tasks.forResult(new PlaceBufferResponse(found));
    }
}
