/*
 * Sends GeofenceTrasitionService a geofence-enter event put together by hand and checks that it
 * stores "geocreate" under GOE_ID and broadcasts action "prov" with "msg" set to "geo". A second
 * test hands the service a null intent and checks that it stores nothing and broadcasts nothing.
 */
package com.prilelix.cooplite.wheelsglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GeofenceTrasitionServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);

    @After
    public void tearDown() {
        prefs.edit().clear().commit();
    }

    @Test
    public void enteringTheFenceMarksItAndTellsTheRideScreen() {
        // A 100-metre circle at latitude 21.17, longitude 72.83 that never expires and reports
        // only entry.
        Geofence pickup = new Geofence.Builder().setRequestId("pickup").setCircularRegion(21.17, 72.83, 100)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
        ArrayList<byte[]> fences = new ArrayList<>();
        // The extra holds each geofence as serialized bytes; the cast is needed because the
        // builder's return type is the Geofence interface.
        fences.add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) pickup));
        // the event as Play services' location service sends it (what GeofencingEvent.fromIntent reads)
        Intent event = new Intent(app, GeofenceTrasitionService.class)
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences);
        // handleIntent runs onHandleIntent on the test thread, so its effects are in place for the
        // assertions below.
        Robolectric.buildIntentService(GeofenceTrasitionService.class, event).create().handleIntent();

        assertEquals("geocreate", prefs.getString(ShareData.GOE_ID, ""));
        // The first broadcast the application recorded, which is the service's.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("prov", sent.getAction());
        assertEquals("geo", sent.getStringExtra("msg"));
    }

    @Test
    public void anIntentWithNoEventIsLeftAlone() {
        // an IntentService's onHandleIntent may be handed a null intent, from which no event is built
        GeofenceTrasitionService service = Robolectric.buildIntentService(GeofenceTrasitionService.class).create().get();
        // Called directly, so the null reaches onHandleIntent itself.
        service.onHandleIntent(null);

        // The "" default means nothing was written under GOE_ID.
        assertEquals("", prefs.getString(ShareData.GOE_ID, ""));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
