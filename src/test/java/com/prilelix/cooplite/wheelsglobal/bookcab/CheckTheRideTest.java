package com.prilelix.cooplite.wheelsglobal.bookcab;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.StandIn;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckTheRideTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);

    @After
    public void tearDown() {
        prefs.edit().clear().commit();
    }

    @Test
    public void startsOnTheFindingYourRideScreen() {
        StandIn.server();
        // A city cab as Booking.confirm() leaves it (the server has no booking endpoints yet).
        prefs.edit().putString("customerkey", "c1").putString("CabA", "Eco").putString("radius_range_cab", "5")
                .putString(ShareData.pickUpLocation_latitude, "21.17").putString(ShareData.pickUpLocation_longitude, "72.83")
                .putString(ShareData.DES_Location_latitude, "21.2").putString(ShareData.DES_Location_longitude, "72.8")
                .putString(ShareData.PICKUP_ADDRESS_ONE, "Ring Road").putString(ShareData.driverarray, "[]").commit();

        CheckTheRide ride = Robolectric.buildActivity(CheckTheRide.class).setup().get();

        assertEquals("Finding your ride...", ((TextView) ride.findViewById(R.id.finding_text)).getText().toString());
        assertEquals(View.VISIBLE, ride.findViewById(R.id.finding_text).getVisibility());
        assertEquals(View.GONE, ride.findViewById(R.id.try_again).getVisibility());
    }
}
