/*
 * Stand-in for Places compat (com.google.android.libraries.places:places-compat, not served here):
 * one prediction: the place's id, its name as the primary text and its address as the secondary
 * (the style for matched parts is not applied).
 */
package com.google.android.libraries.places.compat;

import android.text.style.CharacterStyle;

public final class AutocompletePrediction {

    private final Place place;

    AutocompletePrediction(Place place) {
        this.place = place;
    }

    public String getPlaceId() {
        return place.getId();
    }

    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
        return place.getName();
    }

    public CharSequence getSecondaryText(CharacterStyle matchStyle) {
        return place.getAddress();
    }
}
