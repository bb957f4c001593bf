/*
 * Checks the offers flow from the home screen. Offers is built from the intent that the home
 * screen started, and it lists the coupons that the server's Coupons store holds for the current
 * kind of ride. An applied coupon's discounted fare appears back on the home screen. setUp adds
 * GIFT30 and stores a route before building the home activity. tearDown undoes every change to the
 * coupon store and clears preferences, because StandIn.server() hands every test the same server
 * object. The helpers run the main looper until a server reply shows: the Eco fare, a listed code,
 * or a toast.
 */
package com.prilelix.cooplite.wheelsglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

import standin.server.Coupons;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
    /**
     * The same server instance comes back on every call, so changes made here outlive a test
     * unless tearDown removes them.
     */
    private final Coupons coupons = StandIn.server().coupons;
    private Main_activity_wheels_cooplite home;

    @Before
    public void setUp() {
        prefs.edit().putString("customerkey", "c-offers").putString("USER_CITY_pick", "Surat")
                .putString(ShareData.pickUpLocation_latitude, "21.17").putString(ShareData.pickUpLocation_longitude, "72.83")
                .putString(ShareData.PICKUP_ADDRESS_ONE, "Ring Road")
                .putString(ShareData.DES_Location_latitude, "21.2").putString(ShareData.DES_Location_longitude, "72.85")
                .putString(ShareData.DES_ADDRESS_ONE, "Station Road").commit();
        // GIFT30 has null as its third argument. The cab test expects it to be left out of the
        // list.
        coupons.add(new Coupons.Coupon("GIFT30", "Rs 30 off", null, true, 30, List.of("Valid once per user")));
        home = Robolectric.buildActivity(Main_activity_wheels_cooplite.class).setup().get();
    }

    @After
    public void tearDown() {
        // Each test's changes are undone here, so later tests see only the coupons the server
        // started with.
        coupons.used.remove("c-offers");
        coupons.coupons.remove("GIFT30");
        coupons.cashback.clear();
        prefs.edit().clear().commit();
    }

    private int ecoFare() {
        TextView eco = home.findViewById(R.id.eco_fare);
        StandIn.idleUntil(() -> eco.getText().toString().contains("₹"));
        // Unlike the greedy form, ^[^₹]* stops at the first rupee sign. "● Eco  ₹ 120 (₹ 70 with
        // coupon)" gives 120, the fare before any coupon.
        return Integer.parseInt(eco.getText().toString().replaceAll("^[^₹]*₹ (\\d+).*", "$1"));
    }

    /** Offers as the home screen's link opens it. */
    private Offers openOffers() {
        home.findViewById(R.id.offers).performClick();
        // getNextStartedActivity pops the intent, so each click's intent can be read once. Reusing
        // the intent to build Offers gives the activity whatever extras the home screen put in it.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Offers.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(Offers.class, open).setup().get();
    }

    private View row(Offers offers, String code) {
        RecyclerView list = offers.findViewById(R.id.recyclerView_offer);
        // A one-slot array lets the lambda hand back the match, because a lambda may only capture
        // effectively final locals.
        View[] found = new View[1];
        StandIn.idleUntil(() -> {
            // Only the children the RecyclerView has laid out are searched. If two rows share a
            // code, the last one is kept.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (code.equals(((TextView) list.getChildAt(i).findViewById(R.id.text_coupan_code)).getText().toString())) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Opens the code entry, types the code and submits it, then waits until the latest toast
     * equals the expected text.
     */
    private void typeCode(Offers offers, String code, String toast) {
        offers.findViewById(R.id.coupon_layout).performClick();
        ((EditText) offers.findViewById(R.id.coupan_edit_text)).setText(code);
        offers.findViewById(R.id.coupon_linear2).performClick();
        StandIn.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void appliedOnHome(String code, int fare) {
        // Offers hands the coupon back asynchronously, so the coupon line is awaited before the
        // Eco suffix is checked.
        StandIn.idleUntil(() -> ((TextView) home.findViewById(R.id.coupon_text)).getText().toString().equals("Coupon " + code + " applied"));
        assertTrue(((TextView) home.findViewById(R.id.eco_fare)).getText().toString().endsWith("(₹ " + fare + " with coupon)"));
        assertEquals(code, prefs.getString("CouponCode", ""));
    }

    @Test
    public void homeOpensTheOffersAndAListedCouponsDiscountShowsOnTheHomeScreen() {
        int fare = ecoFare();
        Offers offers = openOffers();
        // Once Offers is open, the shown Eco fare is also in preferences under Offers_eco.
        assertEquals(String.valueOf(fare), prefs.getString("Offers_eco", ""));

        // Opens CAB50's details sheet. Its title, its first condition line with a bullet prefix,
        // and its ride-kind line are checked, and then it is applied from the sheet.
        row(offers, "CAB50").findViewById(R.id.more_details).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Rs 50 off a city cab ride", ((TextView) sheet.findViewById(R.id.more_title)).getText().toString());
        assertEquals("•  Valid once per user", ((TextView) ((LinearLayout) sheet.findViewById(R.id.text_linear)).getChildAt(0)).getText().toString());
        assertEquals("•  Valid for city cab ride", ((TextView) sheet.findViewById(R.id.t5)).getText().toString());
        sheet.findViewById(R.id.apply_coupon).performClick();

        // CAB50 takes 50 off, so an Eco fare of 200 must end in "(₹ 150 with coupon)".
        appliedOnHome("CAB50", fare - 50);
        // Applying a coupon closes Offers.
        assertTrue(offers.isFinishing());
    }

    @Test
    public void aListedCashbackCouponShowsItsFareOnTheHomeScreen() {
        int fare = ecoFare();
        // Added after the fare arrives but before Offers opens. The home screen then reports a
        // cashback coupon, with the same 50 taken off.
        coupons.cashback.add("CAB50");
        Offers offers = openOffers();
        row(offers, "CAB50").findViewById(R.id.coupon_apply).performClick();
        StandIn.idleUntil(() -> ((TextView) home.findViewById(R.id.coupon_text)).getText().toString().equals("Cashback coupon CAB50 applied"));
        assertTrue(((TextView) home.findViewById(R.id.eco_fare)).getText().toString().endsWith("(₹ " + (fare - 50) + " with coupon)"));
    }

    @Test
    public void aCabRideListsOnlyCityCouponsAndRefusesAnInvalidAndAUsedCode() {
        ecoFare();
        // Marks CITY10 as used by this customer. It is then missing from the list, and typing it
        // gives "Already Used".
        coupons.used.put("c-offers", Set.of("CITY10"));
        Offers offers = openOffers();
        row(offers, "CAB50");
        // not AUTO20, TRIP100, the used CITY10, nor GIFT30 that names no kind of ride
        assertEquals(1, ((RecyclerView) offers.findViewById(R.id.recyclerView_offer)).getAdapter().getItemCount());
        typeCode(offers, "NOSUCH", "Invalid Coupon Code");
        typeCode(offers, "CITY10", "Already Used");
        // Neither refused code reached the home screen, whose coupon line stays empty.
        assertEquals("", ((TextView) home.findViewById(R.id.coupon_text)).getText().toString());
    }

    @Test
    public void anOutstationRideTakesOnlyOutstationCoupons() {
        // Picking one-way before the fare is read makes the ride outstation. Only TRIP100 is then
        // listed, and the city code CAB50 is refused as invalid.
        home.findViewById(R.id.oneway_ride).performClick();
        int fare = ecoFare();
        Offers offers = openOffers();
        RecyclerView list = offers.findViewById(R.id.recyclerView_offer);
        row(offers, "TRIP100");
        assertEquals(1, list.getAdapter().getItemCount());
        typeCode(offers, "CAB50", "Invalid Coupon Code");
        row(offers, "TRIP100").findViewById(R.id.coupon_apply).performClick();
        // TRIP100 takes 100 off the one-way Eco fare.
        appliedOnHome("TRIP100", fare - 100);
    }
}
