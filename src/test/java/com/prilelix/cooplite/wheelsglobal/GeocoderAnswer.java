package com.prilelix.cooplite.wheelsglobal;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's geocoder in the tests (@Config(shadows = GeocoderAnswer.class)): every Geocoder the
 * app makes answers with the addresses set here.
 */
@Implements(Geocoder.class)
public class GeocoderAnswer {

    public static List<Address> addresses = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(addresses);
    }

    @Resetter
    public static void reset() {
        addresses = new ArrayList<>();
    }
}
