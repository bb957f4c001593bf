/*
 * Robolectric tests of the Booking map screen, with the GeocoderAnswer shadow supplying geocoder
 * results and with drivers, bookings and OTPs held by StandIn.server(). setUp writes the
 * preferences the home screen leaves for a signed-in user booking an Eco city ride, and sets the
 * one address the shadow returns. The tests cover the address and nearby cars after a camera move,
 * the no-cab state, a closed spinner when a search fails, picking a point for the home screen, and
 * confirming into CheckTheRide. They also cover the driver list sent with the request and OTP
 * checks for an unverified number.
 */
package com.prilelix.cooplite.wheelsglobal.bookcab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.prilelix.cooplite.wheelsglobal.GeocoderAnswer;
import com.prilelix.cooplite.wheelsglobal.Main_activity_wheels_cooplite;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.StandIn;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

import standin.server.Bookings;
import standin.server.Rides;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderAnswer.class)
public class BookingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
    private final Rides rides = StandIn.server().rides;

    /**
     * mobile_number_verify_key set to Verify lets confirm go straight on; tests that set Not
     * Verify go through the number dialog.
     */
    @Before
    public void setUp() {
        // A city cab as the home screen leaves it, for a signed-in user.
        prefs.edit().putString("customerkey", "c-book").putString("loginemailkey", "rider@example.com")
                .putString("mobile_number_key", "9876500000").putString("mobile_number_verify_key", "Verify")
                .putString("CabA", "Eco").putString("rental", "no").putString("outstation", "no").putString("radius_range_cab", "5")
                .putString(ShareData.pickUpLocation_latitude, "21.17").putString(ShareData.pickUpLocation_longitude, "72.83")
                .putString(ShareData.PICKUP_ADDRESS_ONE, "Ring Road")
                .putString(ShareData.DES_Location_latitude, "21.2").putString(ShareData.DES_Location_longitude, "72.85")
                .putString(ShareData.DES_ADDRESS_ONE, "Station Road").commit();
        // The assertions expect the address line and the country name joined by two spaces.
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "12 Ring Road, Surat");
        address.setCountryName("India");
        address.setLocality("Surat");
        address.setAdminArea("Gujarat");
        GeocoderAnswer.addresses = Collections.singletonList(address);
    }

    @After
    public void tearDown() {
        // Drivers and bookings live in the shared server object, so each test starts without those
        // the last one added.
        rides.drivers.clear();
        StandIn.server().bookings.bookings.clear();
    }

    /**
     * Opens Booking, adding the from extra when one is given. It returns once the map exists and
     * the address view holds the geocoded text, which contains the country name set in setUp.
     */
    private Booking open(String from) {
        Intent intent = new Intent(app, Booking.class);
        if (from != null) {
            intent.putExtra("from", from);
        }
        Booking booking = Robolectric.buildActivity(Booking.class, intent).setup().get();
        StandIn.idleUntil(() -> booking.mMap != null && ((TextView) booking.findViewById(R.id.destination_address)).getText().toString().contains("India"));
        return booking;
    }

    @Test
    public void aCameraMoveShowsTheAddressAndTheCarsNearby() {
        // d-near lies about 0.001 degrees from the pickup, d-far more than a degree away, so only
        // one marker appears.
        rides.addDriver("d-near", "Eco", 21.171, 72.831);
        rides.addDriver("d-far", "Auto", 22.5, 73.5);
        Booking booking = open(null);
        StandIn.idleUntil(() -> booking.mMap.getMarkers().size() > 0);
        assertEquals("12 Ring Road, Surat  India", ((TextView) booking.findViewById(R.id.destination_address)).getText().toString());
        assertEquals(1, booking.mMap.getMarkers().size());
        assertEquals(View.GONE, booking.findViewById(R.id.no_cab_service_booking).getVisibility());
    }

    @Test
    public void noCabNearbyShowsNoCabAvailable() {
        // The only driver lies well outside the five-unit radius, so the search finds none.
        rides.addDriver("d-far", "Eco", 22.5, 73.5);
        Booking booking = open(null);
        StandIn.idleUntil(() -> booking.findViewById(R.id.no_cab_service_booking).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) booking.findViewById(R.id.no_cab_message)).getText().toString().endsWith("No cab available"));
        assertEquals(View.GONE, booking.findViewById(R.id.ride_nows).getVisibility());
    }

    /**
     * The searches' spinner is looked for as a ProgressDialog that is still showing.
     */
    private static boolean spinnerShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aCarSearchThatFindsNoCabOrNoServerClosesItsSpinner() {
        rides.addDriver("d-far", "Eco", 22.5, 73.5);
        Booking booking = open(null);
        StandIn.idleUntil(() -> booking.findViewById(R.id.no_cab_service_booking).getVisibility() == View.VISIBLE);
        assertFalse(spinnerShowing());

        // The server property is saved so that finally restores it even if the wait fails, since
        // other tests read the same property.
        String server = System.getProperty(ShareData.SERVER_PROPERTY);
        // An unreachable loopback address, so the search request fails and the app toasts about
        // connectivity.
        System.setProperty(ShareData.SERVER_PROPERTY, "http://127.0.0.1:1/");
        try {
            // A camera move starts a new car search against that server.
            booking.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(21.18, 72.84), 15));
            StandIn.idleUntil(() -> "Check Internet Connectivity".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty(ShareData.SERVER_PROPERTY, server);
        }
        assertFalse(spinnerShowing());
    }

    @Test
    public void rideNowInPickAndDestModeWritesThePointBackToTheHomeScreen() {
        // The home screen is built first, because pick and dest modes write into its static text
        // fields.
        Robolectric.buildActivity(Main_activity_wheels_cooplite.class).setup();
        Booking pick = open("pick");
        pick.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(21.18, 72.84), 15));
        // Waits until the screen's latLng has followed the camera to the new centre.
        StandIn.idleUntil(() -> "21.18".equals(String.valueOf(pick.latLng.latitude)));
        pick.findViewById(R.id.ride_nows).performClick();
        // In pick mode, ride now writes the address and the latitude back for the home screen
        // instead of confirming.
        assertEquals("12 Ring Road, Surat  India", Main_activity_wheels_cooplite.serch_pickup_txt.getText().toString());
        assertEquals("21.18", prefs.getString(ShareData.pickUpLocation_latitude, ""));

        Booking dest = open("dest");
        dest.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(21.21, 72.86), 15));
        StandIn.idleUntil(() -> "21.21".equals(String.valueOf(dest.latLng.latitude)));
        dest.findViewById(R.id.ride_nows).performClick();
        assertEquals("12 Ring Road, Surat  India", Main_activity_wheels_cooplite.searchdesText.getText().toString());
        assertEquals("21.21", prefs.getString(ShareData.DES_Location_latitude, ""));
    }

    private Intent confirm(Booking booking) {
        // Ride now opens the city confirm dialog; its confirm button starts the next screen, which
        // is returned, or null if none started.
        booking.findViewById(R.id.ride_nows).performClick();
        booking.cityconfirm.findViewById(R.id.ride_now_outstation).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void confirmOpensCheckTheRide() {
        Intent started = confirm(open(null));
        assertEquals(CheckTheRide.class.getName(), started.getComponent().getClassName());
        // No drivers were added, so the driver list is stored as an empty JSON array.
        assertEquals("[]", prefs.getString(ShareData.driverarray, ""));
    }

    @Test
    public void aRequestFromTheHomeScreenBooksTheNearestOnlineDriverOfThoseItFound() {
        // By distance from the pickup, the order is d-auto, d-busy, d-near, then d-mid. d-auto is
        // the nearest but an Auto, and d-busy is then marked not free.
        rides.addDriver("d-auto", "Auto", 21.1701, 72.8301);
        rides.addDriver("d-mid", "Eco", 21.178, 72.838);
        Rides.Driver busy = rides.addDriver("d-busy", "Eco", 21.1702, 72.8302);
        rides.addDriver("d-near", "Eco", 21.171, 72.831);
        busy.free = false;
        rides.publish();
        Main_activity_wheels_cooplite home = Robolectric.buildActivity(Main_activity_wheels_cooplite.class).setup().get();
        // A fare carrying the rupee sign shows that the home screen has finished loading.
        StandIn.idleUntil(() -> ((TextView) home.findViewById(R.id.eco_fare)).getText().toString().contains("₹"));
        home.findViewById(R.id.ride_now).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Booking.class.getName(), opened.getComponent().getClassName());
        Booking booking = Robolectric.buildActivity(Booking.class, opened).setup().get();
        StandIn.idleUntil(() -> booking.mMap != null && booking.mMap.getMarkers().size() > 0);
        // Runs the main looper tasks still queued after the markers appear, before confirming.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(CheckTheRide.class.getName(), confirm(booking).getComponent().getClassName());
        // The list holds the three free drivers by distance, the Auto included, and the server
        // gets the same list. The ride still goes to d-near, the nearest Eco driver.
        assertEquals("[\"d-auto\",\"d-near\",\"d-mid\"]", prefs.getString(ShareData.driverarray, ""));
        Robolectric.buildActivity(CheckTheRide.class).setup();
        StandIn.idleUntil(() -> !prefs.getString(ShareData.TOKEN, "").isEmpty());
        Bookings.Booking ride = StandIn.server().bookings.byToken(prefs.getString(ShareData.TOKEN, ""));
        assertEquals("[\"d-auto\",\"d-near\",\"d-mid\"]", ride.request.get("driver_uids"));
        assertEquals("d-near", ride.driver.id);
    }

    @Test
    public void anUnverifiedNumberIsVerifiedByOtpBeforeCheckTheRide() {
        // Not Verify makes confirm open the number dialog instead of starting CheckTheRide.
        prefs.edit().putString("mobile_number_verify_key", "Not Verify").commit();
        Booking booking = open(null);
        confirm(booking);
        Dialog number = ShadowDialog.getLatestDialog();
        // Waits for the country code spinner to fill before submitting.
        StandIn.idleUntil(() -> ((android.widget.Spinner) number.findViewById(R.id.spincountrycode)).getCount() > 0);
        ((EditText) number.findViewById(R.id.number)).setText("9876512345");
        number.findViewById(R.id.submint).performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.otp) != null);
        // The first try uses a code that must differ from the one the server stored: 1111 if that
        // code is 0000, otherwise 0000.
        Dialog otp = ShadowDialog.getLatestDialog();

        ((EditText) otp.findViewById(R.id.otp)).setText("0000".equals(rides.numberOtps.get("9876512345")) ? "1111" : "0000");
        otp.findViewById(R.id.submint).performClick();
        StandIn.idleUntil(() -> "Please,enter correct OTP".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) otp.findViewById(R.id.otp)).setText(rides.numberOtps.get("9876512345"));
        // The stored code then verifies the number; the app starts CheckTheRide, marks the number
        // verified and records it for the customer.
        otp.findViewById(R.id.submint).performClick();
        Intent[] started = new Intent[1];
        StandIn.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(CheckTheRide.class.getName(), started[0].getComponent().getClassName());
        assertEquals("Mobile Verified", ShadowToast.getTextOfLatestToast());
        assertEquals("Verify", prefs.getString("mobile_number_verify_key", ""));
        assertEquals("9876512345", rides.verifiedNumbers.get("c-book"));
        assertNotNull(prefs.getString("mobile_number_code", null));
    }

    @Test
    public void closingTheNumberDialogLetsTheRideBeConfirmedAgainInACommaLocale() {
        prefs.edit().putString("mobile_number_verify_key", "Not Verify").commit();
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma, so any number formatting on this path
        // differs from the default.
        Locale.setDefault(Locale.GERMANY);
        try {
            Booking booking = open(null);
            confirm(booking);
            Dialog number = ShadowDialog.getLatestDialog();
            // Cancelling the number dialog must leave ride now enabled, and a second confirm must
            // open a new number dialog.
            number.findViewById(R.id.cancle).performClick();
            assertTrue(booking.findViewById(R.id.ride_nows).isEnabled());
            confirm(booking);
            Dialog again = ShadowDialog.getLatestDialog();
            assertTrue(again != number && again.isShowing() && again.findViewById(R.id.number) != null);
        } finally {
            // Restores the default locale so later tests are not affected.
            Locale.setDefault(locale);
        }
    }
}
