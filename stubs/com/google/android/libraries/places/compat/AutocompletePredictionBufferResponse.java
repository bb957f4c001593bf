/*
 * Stand-in for Places compat (com.google.android.libraries.places:places-compat, not served here):
 * the predictions of one request.
 */
package com.google.android.libraries.places.compat;

import java.util.Iterator;
import java.util.List;

public final class AutocompletePredictionBufferResponse implements Iterable<AutocompletePrediction> {

    private final List<AutocompletePrediction> predictions;

    AutocompletePredictionBufferResponse(List<AutocompletePrediction> predictions) {
        this.predictions = predictions;
    }

    public int getCount() {
        return predictions.size();
    }

    @Override
    public Iterator<AutocompletePrediction> iterator() {
        return predictions.iterator();
    }

    /**
     * release does nothing here; the real buffer frees its data on release.
     */
    public void release() {
    }
}
