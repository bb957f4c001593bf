/*
 * Robolectric tests for the splash screen's version check and where it sends the user. The
 * server's currentVersion is reset to "1.0" before and after each test, and with that value the
 * splash opens login when no mobile number is stored and home when one is. A newer server version
 * shows an update dialog, an error answer shows a slow-connection toast, and no network shows a
 * retry dialog that checks again once a network is set. In none of those three cases is any screen
 * started before the user acts.
 */
package com.prilelix.cooplite.wheelsglobal.coop_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;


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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Splash_liteTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.server().currentVersion = "1.0";
    }

    @After
    public void tearDown() {
        StandIn.server().currentVersion = "1.0";
    }

    /**
     * Builds the splash and waits for its first started activity. The array keeps the intent the
     * lambda took, because getNextStartedActivity removes it.
     */
    private Intent startedAfterSplash() {
        Robolectric.buildActivity(Splash_lite.class).setup();
        Intent[] started = new Intent[1];
        StandIn.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void currentVersionOpensLoginWhenNobodyIsSignedIn() {
        assertEquals(Login_coop_lite.class.getName(), startedAfterSplash().getComponent().getClassName());
    }

    @Test
    public void currentVersionOpensHomeWhenSignedIn() {
        // A stored mobile_number_key is what marks the user as signed in.
        app.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE).edit().putString("mobile_number_key", "9876543210").commit();
        assertEquals(Main_activity_wheels_cooplite.class.getName(), startedAfterSplash().getComponent().getClassName());
    }

    @Test
    public void oldVersionShowsTheUpdateDialog() {
        // A server version above "1.0" makes the app's version out of date.
        StandIn.server().currentVersion = "2.0";
        Robolectric.buildActivity(Splash_lite.class).setup();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.update));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anErrorAnswerToTheVersionCheckIsShown() {
        String url = ShareData.server();
        // The property moves the server base URL to a path, and the finally block puts it back
        // even if the wait fails, so later tests reach the right server.
        System.setProperty(ShareData.SERVER_PROPERTY, url + "gone/"); // the server answers 404
        try {
            Robolectric.buildActivity(Splash_lite.class).setup();
            StandIn.idleUntil(() -> "Your Internet connection may slow".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty(ShareData.SERVER_PROPERTY, url);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offlineShowsRetryThatChecksAgainOnceOnline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline, and the retry dialog is already showing when
        // setup returns, with no idling.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Splash_lite.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.retry));

        // Once a connected Wi-Fi network is set, retry runs the version check again and ends on
        // login because nobody is signed in.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        dialog.findViewById(R.id.retry).performClick();
        Intent[] started = new Intent[1];
        StandIn.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Login_coop_lite.class.getName(), started[0].getComponent().getClassName());
    }
}
