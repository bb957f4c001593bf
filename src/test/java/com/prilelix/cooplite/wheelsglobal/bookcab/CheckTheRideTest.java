/*
 * Robolectric tests of CheckTheRide, which sends the ride request, and of what follows:
 * RideBooking once a driver accepts, and UpdateAddress for changing the destination. setUp writes
 * the preferences Booking leaves for an Eco city ride with an empty driver list. Drivers, bookings
 * and known places are shared, and tearDown clears them along with RideBooking.instance and the
 * SharedPreference2 file. The tests cover acceptance, no free driver, an unreachable server,
 * cancelling while searching, the search list while a filter runs, and a new destination reaching
 * the server and the recent places.
 */
package com.prilelix.cooplite.wheelsglobal.bookcab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.Places;
import com.prilelix.cooplite.wheelsglobal.Main_activity_wheels_cooplite;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.StandIn;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;
import com.prilelix.cooplite.wheelsglobal.sharedata.SharedPreference2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

import standin.server.Bookings;
import standin.server.Rides;
import standin.server.StandInServer;

/**
 * Registers DeviceFilter as the shadow of android.widget.Filter for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CheckTheRideTest.DeviceFilter.class)
public class CheckTheRideTest {

    /** Filters run on their own thread, as on a device (Robolectric's own shadow runs them at once). */
    @Implements(Filter.class)
    public static class DeviceFilter {
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
    /**
     * The shared server whose drivers and bookings tests seed and then inspect.
     */
    private final StandInServer server = StandIn.server();

    @Before
    public void setUp() {
        // A city cab as Booking.confirm() leaves it.
        prefs.edit().putString("customerkey", "c-ride").putString("CabA", "Eco").putString("radius_range_cab", "5")
                .putString(ShareData.pickUpLocation_latitude, "21.17").putString(ShareData.pickUpLocation_longitude, "72.83")
                .putString(ShareData.DES_Location_latitude, "21.2").putString(ShareData.DES_Location_longitude, "72.85")
                .putString(ShareData.PICKUP_ADDRESS_ONE, "Ring Road").putString(ShareData.DES_ADDRESS_ONE, "Athwa Gate")
                .putString(ShareData.driverarray, "[]").commit();
    }

    @After
    public void tearDown() {
        prefs.edit().clear().commit();
        server.rides.drivers.clear();
        server.bookings.bookings.clear();
        // Places.known and RideBooking.instance are static, so they would carry into the next test
        // unless reset.
        Places.known.clear();
        RideBooking.instance = null;
        // Recent places are kept in the SharedPreference2 file; clearing it keeps one test's saved
        // destination out of the next test's recent list.
        app.getSharedPreferences(SharedPreference2.PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }

    private Rides.Driver driver() {
        // The one Eco driver these tests use, about 0.001 degrees from the pickup, with the name,
        // plate and model RideBooking displays.
        Rides.Driver driver = server.rides.addDriver("d-ride", "Eco", 21.171, 72.831);
        driver.name = "Ravi Patel";
        driver.cabNumber = "GJ05 AB 1234";
        driver.carModel = "Swift";
        return driver;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next screen of the app that is started (the permission request is the system's). */
    private Intent nextStarted() {
        Intent[] started = new Intent[1];
        // Intents with no component are taken and skipped while polling.
        StandIn.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return started[0];
    }

    /**
     * Builds CheckTheRide and waits for the server's token to reach preferences. It then advances
     * the main looper five seconds so that work posted within that time runs. Finally it builds
     * RideBooking from the intent it started.
     */
    private RideBooking acceptedRide() {
        Robolectric.buildActivity(CheckTheRide.class).setup();
        StandIn.idleUntil(() -> !prefs.getString(ShareData.TOKEN, "").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent started = nextStarted();
        assertEquals(RideBooking.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(RideBooking.class, started).setup().get();
    }

    @Test
    public void anAcceptedCityBookingOpensRideBookingWithTheDriver() {
        Rides.Driver driver = driver();
        RideBooking ride = acceptedRide();
        // Booking the ride marks the driver as not free.
        assertFalse(driver.free);
        assertEquals("Ravi Patel", text(ride, R.id.driver_name));
        // The car line joins the cab type and the model, giving Eco Swift.
        assertEquals("Eco Swift", text(ride, R.id.car_model));
        // The OTP shows as four digits after its label.
        assertTrue(text(ride, R.id.otp).matches("OTP \\d{4}"));
    }

    @Test
    public void noFreeDriverShowsAllBookedAndTryAgain() {
        // No driver exists, so the request finds none and the screen shows try again.
        CheckTheRide ride = Robolectric.buildActivity(CheckTheRide.class).setup().get();
        StandIn.idleUntil(() -> ride.findViewById(R.id.try_again).getVisibility() == View.VISIBLE);
        assertEquals("Currently all our cabs are booked", text(ride, R.id.currently));
        ride.findViewById(R.id.try_again).performClick();
        assertEquals(Main_activity_wheels_cooplite.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aBookingThatCannotReachTheServerOffersTryAgain() {
        String server = System.getProperty(ShareData.SERVER_PROPERTY);
        // An unreachable loopback address; the screen must hide its progress and offer try again.
        System.setProperty(ShareData.SERVER_PROPERTY, "http://127.0.0.1:1/");
        try {
            CheckTheRide ride = Robolectric.buildActivity(CheckTheRide.class).setup().get();
            StandIn.idleUntil(() -> ride.findViewById(R.id.try_again).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, ride.findViewById(R.id.progress).getVisibility());
        } finally {
            System.setProperty(ShareData.SERVER_PROPERTY, server);
        }
    }

    @Test
    public void cancelWhileSearchingFreesTheDriver() {
        Rides.Driver driver = driver();
        CheckTheRide ride = Robolectric.buildActivity(CheckTheRide.class).setup().get();
        // A token in preferences means the booking exists and the driver is held.
        StandIn.idleUntil(() -> !prefs.getString(ShareData.TOKEN, "").isEmpty());
        assertFalse(driver.free);
        ride.findViewById(R.id.cancel).performClick();
        // Confirming the cancel dialog returns home, frees the driver and marks the booking
        // cancelled.
        ShadowDialog.getLatestDialog().findViewById(R.id.yescanceltxt).performClick();
        assertEquals(Main_activity_wheels_cooplite.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(driver.free);
        assertEquals("cancelled", server.bookings.bookings.values().iterator().next().status);
    }

    @Test
    public void theSearchRowsChangeOnlyWhenTheListIsTold() throws InterruptedException {
        driver();
        // Both known places match the text station.
        Places.known.add(new Place("p-station", "Surat Railway Station", "Station Road, Surat", new LatLng(21.205, 72.841)));
        Places.known.add(new Place("p-bus", "Surat Bus Station", "Ring Road, Surat", new LatLng(21.18, 72.82)));
        RideBooking ride = acceptedRide();
        ride.findViewById(R.id.change_destination).performClick();
        UpdateAddress update = Robolectric.buildActivity(UpdateAddress.class, nextStarted()).setup().get();
        update.findViewById(R.id.location_address).performClick();
        EditText search = update.findViewById(R.id.home_office_address_search_edit_text);
        search.requestFocus();
        search.setText("station");
        RecyclerView list = update.findViewById(R.id.home_office_recycler);
        StandIn.idleUntil(() -> list.getChildCount() == 2);

        // The lookup of the longer text runs on the filter's thread; until its result reaches the
        // main thread, the list's adapter still holds the two rows the list shows.
        search.append(" road");
        // Twenty-five checks 20 ms apart give the filter thread about half a second while the main
        // looper is not run.
        for (int i = 0; i < 25; i++) {
            assertEquals(2, list.getAdapter().getItemCount());
            Thread.sleep(20);
        }
        // Running the looper delivers the result, and only one place matches the longer text.
        StandIn.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("Surat Railway Station", ((TextView) list.getChildAt(0).findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void aDestinationFoundInUpdateAddressReachesTheRideAndTheServer() {
        driver();
        Places.known.add(new Place("p-station", "Surat Railway Station", "Station Road, Surat", new LatLng(21.205, 72.841)));
        RideBooking ride = acceptedRide();
        ride.findViewById(R.id.change_destination).performClick();
        UpdateAddress update = Robolectric.buildActivity(UpdateAddress.class, nextStarted()).setup().get();
        // Save before any address was chosen does nothing.
        update.findViewById(R.id.save_address).performClick();
        assertFalse(update.isFinishing());
        update.findViewById(R.id.location_address).performClick();
        EditText search = update.findViewById(R.id.home_office_address_search_edit_text);
        search.requestFocus();
        search.setText("station");
        RecyclerView list = update.findViewById(R.id.home_office_recycler);
        StandIn.idleUntil(() -> list.getChildCount() > 0);
        // Choosing the first row fills the address field with that place's address.
        list.getChildAt(0).performClick();
        StandIn.idleUntil(() -> text(update, R.id.location_address).equals("Station Road, Surat"));
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Saving under the comma locale must still store the latitude with a point, as 21.205.
            update.findViewById(R.id.save_address).performClick();
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("21.205", prefs.getString(ShareData.Temp_dest_latcab, ""));

        // RideBooking shows the new destination, and the server booking holds the same address and
        // latitude.
        StandIn.idleUntil(() -> text(ride, R.id.destination).equals("Station Road, Surat"));
        Bookings.Booking booking = server.bookings.bookings.get(prefs.getString(ShareData.BOOKINGID, ""));
        assertEquals("Station Road, Surat", booking.dropAddress);
        assertEquals(21.205, booking.dropLatitude, 1e-6);

        // The next change lists it under the recent places, and choosing it sets the destination.
        ride.findViewById(R.id.change_destination).performClick();
        UpdateAddress next = Robolectric.buildActivity(UpdateAddress.class, nextStarted()).setup().get();
        next.findViewById(R.id.location_address).performClick();
        // The recent section is visible before any search text is typed.
        assertEquals(View.VISIBLE, next.findViewById(R.id.recentid).getVisibility());
        RecyclerView recent = next.findViewById(R.id.home_office_recycler);
        StandIn.idleUntil(() -> recent.getChildCount() > 0);
        assertEquals("Station Road, Surat", ((TextView) recent.getChildAt(0).findViewById(R.id.address)).getText().toString());
        recent.getChildAt(0).performClick();
        // Tapping the recent row sets the field UpdateAddress keeps as the chosen address.
        assertEquals("Station Road, Surat", next.home_office_address);
    }
}
