/*
 * Tests the ride history screen end to end. Rides are booked through HTTP POSTs to the server
 * object StandIn.server() returns, ended there with a distance and duration, and read back through
 * the screen that the home screen's my_rides link opens. The helpers chain in order: book posts a
 * request and finds it, ride ends it, open starts history from the home screen's intent, tab
 * selects a tab and waits for its single row, and toggle checks that a fare breakdown opens and
 * closes. setUp stores the customer key and registers a driver; tearDown removes that driver, this
 * customer's bookings and the preferences.
 */
package com.prilelix.cooplite.wheelsglobal.coop_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prilelix.cooplite.wheelsglobal.Main_activity_wheels_cooplite;
import com.prilelix.cooplite.wheelsglobal.MoreDetailsActivity;
import com.prilelix.cooplite.wheelsglobal.OutstationRideDetails;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.RentalMoreDetails;
import com.prilelix.cooplite.wheelsglobal.StandIn;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import standin.server.Bookings;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class History_activityTest {

    private static final String CID = "c-history";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
    private final StandInServer server = StandIn.server();

    @Before
    public void setUp() {
        prefs.edit().putString("customerkey", CID).commit();
        // The driver is registered in the Eco category at coordinates next to the pickup that book
        // posts.
        server.rides.addDriver("d-history", "Eco", 21.171, 72.831).name = "Ravi Patel";
    }

    @After
    public void tearDown() {
        prefs.edit().clear().commit();
        server.rides.drivers.remove("d-history");
        // Bookings of every kind are matched by customer id, so one sweep clears cab, outstation
        // and rental rides.
        server.bookings.bookings.values().removeIf(b -> b.cid.equals(CID));
    }

    private void post(String path, String body) throws IOException {
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + path).openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // getInputStream sends the request and waits for the reply; closing it discards the body.
        post.getInputStream().close();
    }

    /** A request of this user through the booking endpoint, which a driver is offered. */
    private Bookings.Booking book(String path, String fields) throws IOException {
        post(path, "cid=" + CID + "&category=Eco&pick_latitude=21.17&pick_longitude=72.83&drop_latitude=21.2"
                + "&drop_longitude=72.85&departure=Ring+Road&payment_mode=Cash" + fields);
        // This user's earlier rides have been ended, so the only requested booking is the one just
        // posted; get throws if the server made none.
        return server.bookings.bookings.values().stream().filter(b -> b.cid.equals(CID) && b.status.equals("requested")).findFirst().get();
    }

    /** A ride of this user booked through the booking endpoint, which the driver ends after km and minutes. */
    private void ride(String path, String fields, double km, int minutes) throws IOException {
        server.bookings.end(book(path, fields).id, km, minutes);
    }

    /** History as the home screen's link opens it. */
    private History_activity open() {
        Robolectric.buildActivity(Main_activity_wheels_cooplite.class).setup().get().findViewById(R.id.my_rides).performClick();
        // The click only records an intent, and the screen is built from that same intent.
        return Robolectric.buildActivity(History_activity.class, started(History_activity.class)).setup().get();
    }

    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // This takes the next started intent off the queue, so successive calls check screen
        // changes in the order they happened.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The one list the tab shows (the container holds nothing else) once its rows have arrived. */
    private View tab(History_activity history, int position, int list) {
        ((TabLayout) history.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // Selecting a tab swaps fragments through a pending transaction, and running it now puts
        // the new list in the frame before the wait.
        history.getSupportFragmentManager().executePendingTransactions();
        ViewGroup frame = history.findViewById(R.id.framlayout_new);
        // The frame must hold only this tab's fragment and its list exactly one row, so a stale
        // list or a half-loaded one does not match.
        StandIn.idleUntil(() -> frame.getChildCount() == 1 && ((RecyclerView) frame.findViewById(list)).getChildCount() == 1);
        return ((RecyclerView) frame.findViewById(list)).getChildAt(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The fare breakdown opens with these texts (id, text, ...) and closes again. */
    private static void toggle(Activity details, int button, int row, Object... idsAndTexts) {
        details.findViewById(button).performClick();
        assertEquals(View.VISIBLE, details.findViewById(row).getVisibility());
        // The varargs alternate view id and expected text, so they are read two at a time.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            assertEquals(idsAndTexts[i + 1], text(details, (int) idsAndTexts[i]));
        }
        // A second click on the same button hides the row again.
        details.findViewById(button).performClick();
        assertEquals(View.GONE, details.findViewById(row).getVisibility());
    }

    @Test
    public void aCabRideShowsInTheCabTabWithTheFareItWasPaid() throws IOException {
        ride("cab_services/userbookcab.php", "&destination=Athwa+Gate&coupon_code=CAB50", 6, 20);
        View row = tab(open(), 0, R.id.recyclerView);
        assertEquals("Ravi Patel", text(row, R.id.textViewTitle));
        assertEquals("COMPLETED", text(row, R.id.tv_cancelled));
        // as the payment screen showed it: 50 base, 6 km at 10, 20 min at 1, less the coupon's 50, and 5% GST
        assertEquals("₹ 84", text(row, R.id.textViewPrice));
        row.performClick();
        MoreDetailsActivity details = Robolectric.buildActivity(MoreDetailsActivity.class, started(MoreDetailsActivity.class)).setup().get();
        // The details show the same ₹ 84 as the row; in the breakdown, GST ₹ 4 is 5% of 80,
        // rounded.
        assertEquals("₹ 84", text(details, R.id.tv_total_cost_r));
        assertEquals("Athwa Gate", text(details, R.id.tv_dest));
        toggle(details, R.id.btn_arrow_click, R.id.linLay_basefare, R.id.tv_base_fare_txt_r, "₹ 50", R.id.tv_km_charges_r, "₹ 60",
                R.id.tv_min_charges_r, "₹ 20", R.id.tv_coupo_r, "50", R.id.tv_gst_r, "₹ 4");
    }

    @Test
    public void anOutstationRideShowsAloneInItsTabAndItsDetailsFoldTheNightCharge() throws IOException {
        // Outstation package 1 with distance 50, driven 120 km in 150 minutes.
        ride("cab_services/outstation/bookround.php", "&destination=Vadodara&distance=50&package=1", 120, 150);
        View row = tab(open(), 1, R.id.recyclerView);
        // Base km 1000 + remaining 200 + driver 250 = 1450, with 5% GST 1522.5, shown as ₹ 1523;
        // the night charge added below is not part of it.
        assertEquals("₹ 1523", text(row, R.id.outtextViewPrice));
        row.performClick();
        // a night trip's charge, which the server's rate cards do not have
        Intent night = started(OutstationRideDetails.class).putExtra("night_charges", "300");
        OutstationRideDetails details = Robolectric.buildActivity(OutstationRideDetails.class, night).setup().get();
        assertEquals("₹ 1523", text(details, R.id.tv_total_cost_rout));
        // km_charges shows the base and remaining km charges together, here 1000 + 200.
        toggle(details, R.id.btn_arrow_clickout, R.id.night_charge_layout, R.id.night_charges, "₹ 300", R.id.km_charges, "₹ 1200",
                R.id.remaining_km_charge, "₹ 200", R.id.driver_charges, "₹ 250");
    }

    @Test
    public void aRentalRideShowsInTheRentalTabWithItsPackageAndExtras() throws IOException {
        // Package 2 covers 2 hr and 20 km, and the ride runs 25 km in 150 minutes, 5 km and 30
        // minutes beyond it.
        ride("cab_services/rental/bookrental.php", "&pkg_id=2", 25, 150);
        View row = tab(open(), 2, R.id.recyclerView_rental);
        // 500 + 5 km at 10 + 30 min at 2 = 610, with 5% GST 640.5, shown as ₹ 641; the GST of 30.5
        // appears as ₹ 31.
        assertEquals("₹ 641", text(row, R.id.textViewPrice));
        row.performClick();
        RentalMoreDetails details = Robolectric.buildActivity(RentalMoreDetails.class, started(RentalMoreDetails.class)).setup().get();
        assertEquals("Trip Package 2 hr 20 km", text(details, R.id.trip_package));
        assertEquals("₹ 641", text(details, R.id.tv_total_cost_r));
        // A rental ride has no destination, so that part of the details stays hidden.
        assertEquals(View.GONE, details.findViewById(R.id.destination_layout).getVisibility());
        toggle(details, R.id.btn_arrow_click, R.id.linLay_basefare, R.id.tv_base_fare_txt_r, "₹ 500", R.id.extrakm_fare, "₹ 50",
                R.id.extradurationfare, "₹ 60", R.id.tv_gst_r, "₹ 31");
    }

    @Test
    public void anEmptyHistoryShowsEachTabsPlaceholder() {
        History_activity history = open();
        ViewGroup frame = history.findViewById(R.id.framlayout_new);
        // Each pair is a tab position and the placeholder its empty list shows; the rental tab
        // uses a different placeholder id.
        int[][] tabs = {{0, R.id.tv_please_login}, {1, R.id.tv_please_login}, {2, R.id.linear_rental}};
        for (int[] tab : tabs) {
            ((TabLayout) history.findViewById(R.id.tabLayout)).getTabAt(tab[0]).select();
            history.getSupportFragmentManager().executePendingTransactions();
            // The placeholder can be present before it is made visible, so the wait checks both.
            StandIn.idleUntil(() -> frame.getChildCount() == 1 && frame.findViewById(tab[1]) != null
                    && frame.findViewById(tab[1]).getVisibility() == View.VISIBLE);
        }
    }

    /**
     * Scrolls the tab's list to its end. The newest row, a request given up before a driver took it,
     * hides its driver and rating; a row that reuses its views shows its own again. The oldest row
     * shows its rating of 4.5 stars.
     */
    private View scrollToOldest(History_activity history, int position, int list, int title, int rating) {
        ((TabLayout) history.findViewById(R.id.tabLayout)).getTabAt(position).select();
        history.getSupportFragmentManager().executePendingTransactions();
        ViewGroup frame = history.findViewById(R.id.framlayout_new);
        // More than one row is required, so that both the cancelled request and at least one ride
        // are on screen.
        StandIn.idleUntil(() -> frame.getChildCount() == 1 && ((RecyclerView) frame.findViewById(list)).getChildCount() > 1);
        RecyclerView rows = frame.findViewById(list);
        View givenUp = rows.getChildAt(0);
        // Child 0 is the newest row, the cancelled request with no driver, so its title view is
        // hidden.
        assertEquals(View.INVISIBLE, givenUp.findViewById(title).getVisibility());
        boolean reused = false;
        while (rows.canScrollVertically(1)) {
            // Scrolling 40 pixels at a time makes the list recycle row views, and every row past
            // position 0 is checked as it appears.
            rows.scrollBy(0, 40);
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                if (rows.getChildAdapterPosition(row) > 0) {
                    assertEquals(View.VISIBLE, row.findViewById(title).getVisibility());
                    assertEquals(View.VISIBLE, row.findViewById(rating).getVisibility());
                    // reused records that the cancelled row's view came back for a later position
                    // with its title and rating visible again.
                    reused |= row == givenUp;
                }
            }
        }
        assertTrue(reused);
        View oldest = rows.getChildAt(rows.getChildCount() - 1);
        // Once the list can scroll no further, the last child must be the adapter's last item, the
        // oldest ride.
        assertEquals(rows.getAdapter().getItemCount() - 1, rows.getChildAdapterPosition(oldest));
        assertEquals(4.5f, ((RatingBar) oldest.findViewById(rating)).getRating(), 0);
        return oldest;
    }

    @Test
    public void aLongHistoryShowsEachRowsDriverAndFractionalRatingAndDecimalKmCharges() throws IOException {
        String[][] kinds = {{"cab_services/userbookcab.php", "&destination=Athwa+Gate", "cab_services/customer_cancel_current.php"},
                {"cab_services/outstation/bookround.php", "&destination=Vadodara&distance=50&package=1", "cab_services/outstation/customer_cancel_current.php"},
                {"cab_services/rental/bookrental.php", "&pkg_id=2", "cab_services/rental/usercancel.php"}};
        for (String[] kind : kinds) {
            // the oldest ride holds a rating of 4.5 stars on the server
            ride(kind[0], kind[1], 120, 150);
            // reduce keeps the last of this user's bookings that the map yields, here the ride
            // just ended, and gives it a 4.5 rating.
            server.wallets.ratings.put(server.bookings.bookings.values().stream().filter(b -> b.cid.equals(CID)).reduce((a, b) -> b).get().id, Map.of("rating", "4.5"));
            for (int i = 0; i < 7; i++) {
                // Seven more rides make eight per kind, enough rows that the list has to scroll.
                ride(kind[0], kind[1], 120, 150);
            }
            // One more request is never ended and is cancelled with its token, which makes it the
            // newest row, with no driver.
            post(kind[2], "token=" + book(kind[0], kind[1]).token + "&reason=Changed+plans");
        }
        History_activity history = open();
        scrollToOldest(history, 0, R.id.recyclerView, R.id.textViewTitle, R.id.textViewRating);
        scrollToOldest(history, 2, R.id.recyclerView_rental, R.id.textViewTitle, R.id.textViewRating);
        // The outstation tab comes last because its oldest row is clicked to open the details.
        scrollToOldest(history, 1, R.id.recyclerView, R.id.outtextViewTitle, R.id.outtextViewRating).performClick();
        // the kilometre charges of a ride whose rate card has paise, which the server's rate cards do not have
        Intent paise = started(OutstationRideDetails.class).putExtra("base_km_charges", "1000.50").putExtra("remaining_kms_charges", "200.25");
        OutstationRideDetails details = Robolectric.buildActivity(OutstationRideDetails.class, paise).setup().get();
        assertEquals(4.5f, ((RatingBar) details.findViewById(R.id.textViewRatingssout)).getRating(), 0);
        // km_charges must add the two with their paise intact: 1000.50 + 200.25 = 1200.75.
        toggle(details, R.id.btn_arrow_clickout, R.id.linLay_basefareout, R.id.tv_base_fare_txt_rout, "₹ 1000.50",
                R.id.remaining_km_charge, "₹ 200.25", R.id.km_charges, "₹ 1200.75");
    }

    @Test
    public void aCabHistoryThatFailsAfterTheUserLeftIsToldWithoutACrash() throws IOException {
        Robolectric.buildActivity(Main_activity_wheels_cooplite.class).setup().get().findViewById(R.id.my_rides).performClick();
        Intent history = started(History_activity.class);
        // The server URL comes from this system property, and saving it lets finally restore it
        // for later tests.
        String standIn = System.getProperty(ShareData.SERVER_PROPERTY);
        // a network that takes the request and, once the user has gone back, drops it
        try (ServerSocket network = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty(ShareData.SERVER_PROPERTY, "http://127.0.0.1:" + network.getLocalPort() + "/");
            ActivityController<History_activity> screen = Robolectric.buildActivity(History_activity.class, history).setup();
            // The screen is left and destroyed while its request is still waiting on the socket.
            screen.get().findViewById(R.id.back).performClick();
            assertTrue(screen.get().isFinishing());
            screen.pause().stop().destroy();
            new Thread(() -> {
                try {
                    while (true) {
                        // Each accepted connection is closed at once, so the pending request
                        // fails; accept throws once try-with-resources closes the socket, which
                        // ends the thread.
                        network.accept().close();
                    }
                } catch (IOException closed) {
                    // the test is over
                }
            }).start();
            // The failure must surface as exactly one toast, with no crash from the destroyed
            // screen.
            StandIn.idleUntil(() -> ShadowToast.shownToastCount() == 1);
        } finally {
            // The property is restored even if the wait fails, so later tests reach the usual
            // server.
            System.setProperty(ShareData.SERVER_PROPERTY, standIn);
        }
    }
}
