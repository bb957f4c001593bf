/*
 * Drives the home screen against the local server from StandIn.server() and checks the fare shown
 * for each kind of ride and the preference keys that each ride button writes. setUp fills the
 * app's preferences with a customer, a pickup and a destination, then builds the activity, which
 * reads them as it opens. Fares arrive asynchronously, so fare() runs the main looper until a fare
 * text holds a rupee sign before any text is read.
 */
package com.prilelix.cooplite.wheelsglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Main_activity_wheels_coopliteTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
    private Main_activity_wheels_cooplite home;

    @Before
    public void setUp() {
        // Called first so that the server exists and its URL is in the system property before the
        // app makes its first request.
        StandIn.server();
        // Uses commit rather than apply so that the values are written before the activity is
        // built.
        prefs.edit().putString("customerkey", "c-home")
                .putString(ShareData.pickUpLocation_latitude, "21.17").putString(ShareData.pickUpLocation_longitude, "72.83")
                .putString(ShareData.PICKUP_ADDRESS_ONE, "Ring Road")
                .putString(ShareData.DES_Location_latitude, "21.2").putString(ShareData.DES_Location_longitude, "72.85")
                .putString(ShareData.DES_ADDRESS_ONE, "Station Road").commit();
        home = Robolectric.buildActivity(Main_activity_wheels_cooplite.class).setup().get();
    }

    private String fare(int id) {
        // Returns once the text holds "₹". StandIn.idleUntil throws an AssertionError after about
        // ten seconds if it never does.
        StandIn.idleUntil(() -> ((TextView) home.findViewById(id)).getText().toString().contains("₹"));
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private int rupees(String fare) {
        // The leading .* is greedy, so this takes the last "₹ " followed by digits. "Plus  ₹ 145"
        // gives 145, and "● Eco  ₹ 120 (₹ 70 with coupon)" would give 70. Text with no match comes
        // back unchanged, and parseInt then throws.
        return Integer.parseInt(fare.replaceAll(".*₹ (\\d+).*", "$1"));
    }

    @Test
    public void showsTheFaresOfEachKindOfRideAndAnAppliedCoupon() {
        assertEquals("Ring Road", home.serch_pickup_txt.getText().toString());
        assertEquals("Station Road", home.searchdesText.getText().toString());
        assertTrue(fare(R.id.eco_fare).startsWith("● Eco  ₹ "));
        assertTrue(fare(R.id.plus_fare).startsWith("Plus  ₹ "));
        // Auto and bike are only waited for, so the radius values below are read after all four
        // fares have shown.
        fare(R.id.auto_fare);
        fare(R.id.bike_fare);
        assertEquals("5", prefs.getString("radius_range_cab", ""));
        assertEquals("3", prefs.getString(ShareData.Radius_Rangeauto, ""));

        // Rental sets its preferences and hides the auto fare. The Eco fare is waited for first so
        // that the switch has finished.
        home.findViewById(R.id.rental_ride).performClick();
        fare(R.id.eco_fare);
        assertEquals("yes", prefs.getString("rental", ""));
        assertEquals("rental", prefs.getString("button_pressed", ""));
        assertEquals("1", prefs.getString("pkg_id", ""));
        assertEquals(View.GONE, home.findViewById(R.id.auto_fare).getVisibility());

        // The one-way amount is kept so that the round-trip amount can be checked against it. The
        // round-trip amount must be strictly higher.
        home.findViewById(R.id.oneway_ride).performClick();
        int oneWay = rupees(fare(R.id.eco_fare));
        assertEquals("yes", prefs.getString("outstation", ""));
        assertEquals("oneway", prefs.getString("ride_type", ""));
        home.findViewById(R.id.round_ride).performClick();
        assertTrue(rupees(fare(R.id.eco_fare)) > oneWay);
        assertEquals("round", prefs.getString("ride_type", ""));

        // Calls coupon_apply directly with thirteen string arguments. With "70" first, the Eco
        // line gains "(₹ 70 with coupon)" and SAVE10 is stored as CouponCode.
        home.coupon_apply(home, "70", "4", "90", "5", "SAVE10", "normal", "flat", "null", "0", "no", "no", "null", "0");
        assertEquals("Coupon SAVE10 applied", ((TextView) home.findViewById(R.id.coupon_text)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.eco_fare)).getText().toString().endsWith("(₹ 70 with coupon)"));
        assertEquals("SAVE10", prefs.getString("CouponCode", ""));
    }
}
