/*
 * Runs the post-ride rating screen under Robolectric and checks the map the server keeps for each
 * booking. The helper rate writes the preferences a finished ride leaves, builds the screen,
 * submits a note, stars and a compliment, waits for the home screen and returns the stored map.
 * The test calls it twice to cover both endpoints. tearDown removes both bookings' ratings and
 * clears the preferences, so reruns start empty.
 */
package com.prilelix.cooplite.wheelsglobal.bookcab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.prilelix.cooplite.wheelsglobal.Main_activity_wheels_cooplite;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.StandIn;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Wallets wallets = StandIn.server().wallets;
    private final SharedPreferences prefs = app.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);

    @After
    public void tearDown() {
        wallets.ratings.remove("BK6006");
        wallets.ratings.remove("BK6007");
        prefs.edit().clear().commit();
    }

    // The ride flow's prefs for a finished ride, then the driver rated with stars, a compliment and a comment.
    private Map<String, String> rate(String booking, String outstation, float stars, int compliment) {
        prefs.edit().putString("customerkey", "C6006").putString(ShareData.BOOKINGID, booking).putString(ShareData.DRIVER_ID, "D61")
                .putString("bookdriver_name_key", "Ravi").putString("book_cabno_key", "KA01AB1234").putString("outstation", outstation).commit();
        Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
        assertEquals("Ravi", ((TextView) feedback.findViewById(R.id.driver_name)).getText().toString());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.thanku_notes)).setText("Smooth ride");
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_rating).performClick();
        ((RatingBar) feedback.findViewById(R.id.ratingBar)).setRating(stars);
        feedback.findViewById(compliment).performClick();
        feedback.findViewById(R.id.submit).performClick();
        Intent[] started = new Intent[1];
        // Submitting completes after background work, so this idles until a started activity is
        // recorded; the one-slot array carries that intent out of the lambda.
        StandIn.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Main_activity_wheels_cooplite.class.getName(), started[0].getComponent().getClassName());
        // The booking id is reset to an empty string rather than removed, so the check is against
        // "" and not null.
        assertEquals("", prefs.getString(ShareData.BOOKINGID, null));
        return wallets.ratings.get(booking);
    }

    @Test
    public void ratingIsStoredForTheBookingAndEndsHome() {
        Map<String, String> rating = rate("BK6006", "", 4, R.id.imagegrtConversation);
        assertEquals("cab", rating.get("endpoint"));
        assertEquals("4", rating.get("rating"));
        // The compliment clicked by its view id reaches the server as this text key.
        assertEquals("great_conversation", rating.get("star_rating"));
        assertEquals("Smooth ride", rating.get("notes"));
        assertEquals("C6006", rating.get("user_id"));
        assertEquals("D61", rating.get("uid"));
        // With outstation set to "yes" the same flow stores the endpoint outstation, where the
        // empty string above gave cab.
        assertEquals("outstation", rate("BK6007", "yes", 5, R.id.great_attitude).get("endpoint"));
    }
}
