package com.prilelix.cooplite.wheelsglobal.coop_lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prilelix.cooplite.wheelsglobal.Main_activity_wheels_cooplite;
import com.prilelix.cooplite.wheelsglobal.MoreDetailsActivity;
import com.prilelix.cooplite.wheelsglobal.OutstationRideDetails;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.RentalMoreDetails;
import com.prilelix.cooplite.wheelsglobal.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
        server.rides.addDriver("d-history", "Eco", 21.171, 72.831).name = "Ravi Patel";
    }

    @After
    public void tearDown() {
        prefs.edit().clear().commit();
        server.rides.drivers.remove("d-history");
        server.bookings.bookings.values().removeIf(b -> b.cid.equals(CID));
    }

    /** A ride of this user booked through the booking endpoint, which the driver ends after km and minutes. */
    private void ride(String path, String fields, double km, int minutes) throws IOException {
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + path).openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(("cid=" + CID + "&category=Eco&pick_latitude=21.17&pick_longitude=72.83&drop_latitude=21.2"
                + "&drop_longitude=72.85&departure=Ring+Road&payment_mode=Cash" + fields).getBytes(StandardCharsets.UTF_8));
        post.getInputStream().close();
        server.bookings.end(server.bookings.bookings.values().stream()
                .filter(b -> b.cid.equals(CID) && b.status.equals("requested")).findFirst().get().id, km, minutes);
    }

    /** History as the home screen's link opens it. */
    private History_activity open() {
        Robolectric.buildActivity(Main_activity_wheels_cooplite.class).setup().get().findViewById(R.id.my_rides).performClick();
        return Robolectric.buildActivity(History_activity.class, started(History_activity.class)).setup().get();
    }

    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The one list the tab shows (the container holds nothing else) once its rows have arrived. */
    private View tab(History_activity history, int position, int list) {
        ((TabLayout) history.findViewById(R.id.tabLayout)).getTabAt(position).select();
        history.getSupportFragmentManager().executePendingTransactions();
        ViewGroup frame = history.findViewById(R.id.framlayout_new);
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
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            assertEquals(idsAndTexts[i + 1], text(details, (int) idsAndTexts[i]));
        }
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
        assertEquals("₹ 84", text(details, R.id.tv_total_cost_r));
        assertEquals("Athwa Gate", text(details, R.id.tv_dest));
        toggle(details, R.id.btn_arrow_click, R.id.linLay_basefare, R.id.tv_base_fare_txt_r, "₹ 50", R.id.tv_km_charges_r, "₹ 60",
                R.id.tv_min_charges_r, "₹ 20", R.id.tv_coupo_r, "50", R.id.tv_gst_r, "₹ 4");
    }

    @Test
    public void anOutstationRideShowsAloneInItsTabAndItsDetailsFoldTheNightCharge() throws IOException {
        ride("cab_services/outstation/bookround.php", "&destination=Vadodara&distance=50&package=1", 120, 150);
        View row = tab(open(), 1, R.id.recyclerView);
        assertEquals("₹ 1523", text(row, R.id.outtextViewPrice));
        row.performClick();
        // a night trip's charge, which the server's rate cards do not have
        Intent night = started(OutstationRideDetails.class).putExtra("night_charges", "300");
        OutstationRideDetails details = Robolectric.buildActivity(OutstationRideDetails.class, night).setup().get();
        assertEquals("₹ 1523", text(details, R.id.tv_total_cost_rout));
        toggle(details, R.id.btn_arrow_clickout, R.id.night_charge_layout, R.id.night_charges, "₹ 300", R.id.km_charges, "₹ 1200",
                R.id.remaining_km_charge, "₹ 200", R.id.driver_charges, "₹ 250");
    }

    @Test
    public void aRentalRideShowsInTheRentalTabWithItsPackageAndExtras() throws IOException {
        ride("cab_services/rental/bookrental.php", "&pkg_id=2", 25, 150);
        View row = tab(open(), 2, R.id.recyclerView_rental);
        assertEquals("₹ 641", text(row, R.id.textViewPrice));
        row.performClick();
        RentalMoreDetails details = Robolectric.buildActivity(RentalMoreDetails.class, started(RentalMoreDetails.class)).setup().get();
        assertEquals("Trip Package 2 hr 20 km", text(details, R.id.trip_package));
        assertEquals("₹ 641", text(details, R.id.tv_total_cost_r));
        assertEquals(View.GONE, details.findViewById(R.id.destination_layout).getVisibility());
        toggle(details, R.id.btn_arrow_click, R.id.linLay_basefare, R.id.tv_base_fare_txt_r, "₹ 500", R.id.extrakm_fare, "₹ 50",
                R.id.extradurationfare, "₹ 60", R.id.tv_gst_r, "₹ 31");
    }

    @Test
    public void anEmptyHistoryShowsEachTabsPlaceholder() {
        History_activity history = open();
        ViewGroup frame = history.findViewById(R.id.framlayout_new);
        int[][] tabs = {{0, R.id.tv_please_login}, {1, R.id.tv_please_login}, {2, R.id.linear_rental}};
        for (int[] tab : tabs) {
            ((TabLayout) history.findViewById(R.id.tabLayout)).getTabAt(tab[0]).select();
            history.getSupportFragmentManager().executePendingTransactions();
            StandIn.idleUntil(() -> frame.getChildCount() == 1 && frame.findViewById(tab[1]) != null
                    && frame.findViewById(tab[1]).getVisibility() == View.VISIBLE);
        }
    }
}
