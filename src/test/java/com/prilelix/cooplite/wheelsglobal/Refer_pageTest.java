/*
 * Follows an invite from the home screen to sign-in. Refer_page shows the stored invite code, and
 * sharing sends plain text that ends in a short link. Opening that link resolves to
 * Login_coop_lite, which stores the code again under refer_code.
 */
package com.prilelix.cooplite.wheelsglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.TextView;

import com.prilelix.cooplite.wheelsglobal.coop_lite.Login_coop_lite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Refer_pageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);

    @Test
    public void homeOpensTheInvitePageWhichSharesALinkCarryingTheInviteCode() {
        prefs.edit().putString("invite_code", "10007").commit();
        Robolectric.buildActivity(Main_activity_wheels_cooplite.class).setup().get().findViewById(R.id.refer).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Refer_page.class.getName(), open.getComponent().getClassName());

        Refer_page refer = Robolectric.buildActivity(Refer_page.class, open).setup().get();
        assertEquals("10007", ((TextView) refer.findViewById(R.id.refer_code)).getText().toString());
        refer.findViewById(R.id.share).performClick();
        Intent[] sent = new Intent[1];
        // The share intent comes after an asynchronous step, so the looper is run until it
        // appears. The assignment keeps the popped intent.
        StandIn.idleUntil(() -> (sent[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, sent[0].getAction());
        assertEquals("text/plain", sent[0].getType());
        String text = sent[0].getStringExtra(Intent.EXTRA_TEXT);
        // The link is everything after "Use link:". The pattern then requires one word of path
        // after the host.
        String link = text.substring(text.indexOf("Use link:") + "Use link:".length());
        assertTrue(link, link.matches("https://sharelink\\.example/\\w+"));

        // whoever opens the short link comes to the sign-in with the code kept for the sign-up
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // resolveActivity matches the link against the intent filters in the manifest.
        assertEquals(Login_coop_lite.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // The invite code is removed before sign-in opens, so a refer_code of "10007" can only
        // come from the link.
        prefs.edit().remove("invite_code").commit();
        Robolectric.buildActivity(Login_coop_lite.class, view).setup();
        StandIn.idleUntil(() -> "10007".equals(prefs.getString("refer_code", "")));
    }
}
