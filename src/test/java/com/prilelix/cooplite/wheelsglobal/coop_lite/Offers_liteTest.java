/*
 * Robolectric tests for the offers page, which lists coupons that the server's coupons object
 * holds for the customer key stored in SharedPreferences. One test reaches the page from the home
 * screen and checks the listed codes, the badge, the details sheet, the notification bell and
 * back. The other adds a coupon that names no kind of ride and checks that its sheet hides the
 * validity line. tearDown removes the used-coupon entry and the added coupon and clears the
 * preferences.
 */
package com.prilelix.cooplite.wheelsglobal.coop_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilelix.cooplite.wheelsglobal.AllNotification;
import com.prilelix.cooplite.wheelsglobal.Main_activity_wheels_cooplite;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import standin.server.Coupons;

@RunWith(RobolectricTestRunner.class)
public class Offers_liteTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
    private final Coupons coupons = StandIn.server().coupons;

    /**
     * Only what these tests add is removed. commit writes synchronously, so the next test starts
     * with empty preferences.
     */
    @After
    public void tearDown() {
        coupons.used.remove("c-offers-page");
        coupons.coupons.remove("GIFT30");
        prefs.edit().clear().commit();
    }

    @Test
    public void homeOpensTheOffersPageWhichListsTheUsersCouponsWithTheirSheetBadgeAndBell() {
        // customerkey chooses whose coupons are listed, and badgeskey is the number the badge
        // shows.
        prefs.edit().putString("customerkey", "c-offers-page").putString("badgeskey", "3").commit();
        // With AUTO20 marked used for this customer, the list holds exactly three codes and AUTO20
        // is not among them.
        coupons.used.put("c-offers-page", Set.of("AUTO20"));
        Robolectric.buildActivity(Main_activity_wheels_cooplite.class).setup().get().findViewById(R.id.offers_page).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Offers_lite.class.getName(), open.getComponent().getClassName());
        Offers_lite page = Robolectric.buildActivity(Offers_lite.class, open).setup().get();

        RecyclerView list = page.findViewById(R.id.recyclerView_offer);
        List<String> codes = new ArrayList<>();
        // The wait is on rendered rows, and their order is the order the codes are checked in.
        StandIn.idleUntil(() -> list.getChildCount() == 3);
        for (int i = 0; i < list.getChildCount(); i++) {
            codes.add(((TextView) list.getChildAt(i).findViewById(R.id.text_coupan_code)).getText().toString());
        }
        assertEquals(List.of("CAB50", "CITY10", "TRIP100"), codes);
        assertEquals("3", ((TextView) page.findViewById(R.id.badge)).getText().toString());

        // The third row is TRIP100. Its sheet takes the title from the coupon, and line t5 states
        // the kind of ride it is valid for.
        list.getChildAt(2).findViewById(R.id.more_details).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Rs 100 off an outstation trip", ((TextView) sheet.findViewById(R.id.more_title)).getText().toString());
        assertEquals("•  Valid for outstation ride", ((TextView) sheet.findViewById(R.id.t5)).getText().toString());
        // got_it dismisses the sheet.
        sheet.findViewById(R.id.got_it).performClick();
        assertFalse(sheet.isShowing());

        page.findViewById(R.id.notify_bell_icon).performClick();
        assertEquals(AllNotification.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void anOfferThatNamesNoKindOfRideIsListedWithoutAValidityLine() {
        prefs.edit().putString("customerkey", "c-offers-page").commit();
        // The null third argument gives the coupon no kind of ride, and the last argument is its
        // list of terms.
        coupons.add(new Coupons.Coupon("GIFT30", "Rs 30 off", null, true, 30, List.of("Valid once per user")));
        Offers_lite page = Robolectric.buildActivity(Offers_lite.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView_offer);
        // The adapter's count is checked rather than the rows, because the list may not have laid
        // out every row yet; five includes GIFT30.
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // An explicit 1080 by 4000 measure and layout gives the list room to bind all five rows,
        // so getChildAt(4) exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View gift = list.getChildAt(4);
        assertEquals("GIFT30", ((TextView) gift.findViewById(R.id.text_coupan_code)).getText().toString());
        gift.findViewById(R.id.more_details).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Rs 30 off", ((TextView) sheet.findViewById(R.id.more_title)).getText().toString());
        // With no kind of ride the sheet hides t5 entirely rather than showing an empty line.
        assertEquals(View.GONE, sheet.findViewById(R.id.t5).getVisibility());
    }
}
