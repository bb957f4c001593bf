/*
 * IntentService that handles geofence transition intents from Google Play location services, one
 * at a time on its worker thread. Errors go through getErrorString, and enter or exit transitions
 * get a text summary of the triggering fence ids. On entry it also stores "geocreate" under
 * ShareData.GOE_ID in the "maishawheelsandwings" preferences, then sends a "prov" broadcast with
 * the extra msg="geo".
 */
package com.prilelix.cooplite.wheelsglobal;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.prilelix.cooplite.wheelsglobal.bookcab.RideBooking;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import java.util.ArrayList;
import java.util.List;

public class GeofenceTrasitionService extends IntentService {
    public static final int GEOFENCE_NOTIFICATION_ID = 0;
    private static final String TAG = GeofenceTrasitionService.class.getSimpleName();
    SharedPreferences preferences;

    public GeofenceTrasitionService() {
        // IntentService uses this name for its worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // fromIntent can return null for an intent without geofencing data. Both branches check
        // for that, so such intents do nothing.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        preferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        if (geofencingEvent != null && geofencingEvent.hasError()) {
            getErrorString(geofencingEvent.getErrorCode());

        } else if (geofencingEvent != null) {

            int transition = geofencingEvent.getGeofenceTransition();
            // Dwell and any other transition fall through with no action.
            if (transition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                    transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                getGeofenceTrasitionDetails(transition, geofencingEvent.getTriggeringGeofences());

                // Entering a fence tells the listening screen through a broadcast
                if (transition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                    // apply updates the in-memory preferences at once, so a receiver of the
                    // broadcast below that reads GOE_ID already sees "geocreate".
                    preferences.edit().putString(ShareData.GOE_ID, "geocreate").apply();
                    Intent intent1 = new Intent("prov");
                    intent1.putExtra("msg", "geo");
                    sendBroadcast(intent1);
                }
            }
        }
    }

    /**
     * Joins the request ids of the triggering fences after a status word. Entering fences "a" and
     * "b" gives "Entering a, b". Any other transition leaves status null, which concatenates as
     * "null".
     */
    private String getGeofenceTrasitionDetails(int transition, List<Geofence> triggerFenceList) {
        ArrayList<String> fenceId = new ArrayList<>();
        for (Geofence fence : triggerFenceList) {
            fenceId.add(fence.getRequestId());
        }
        String status = null;
        if (transition == Geofence.GEOFENCE_TRANSITION_ENTER)
            status = "Entering ";
        else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT)
            status = "Exiting ";
        return status + TextUtils.join(", ", fenceId);
    }

    /**
     * Maps three Play services geofence status codes to messages; every other code gives "Unknown
     * error.".
     */
    private static String getErrorString(int errorcode) {
        switch (errorcode) {
            case GeofenceStatusCodes
                    .GEOFENCE_NOT_AVAILABLE:
                return "GeoFence not available";
            case GeofenceStatusCodes
                    .GEOFENCE_TOO_MANY_GEOFENCES:
                return "Too many GeoFences";
            case GeofenceStatusCodes
                    .GEOFENCE_TOO_MANY_PENDING_INTENTS:
                return "Too many pending intents";
            default:
                return "Unknown error.";
        }
    }

    private void sendNotification(String msg) {
        Intent notificationIntent = RideBooking.makeNotificationIntent(getApplicationContext(), msg);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(RideBooking.class);
        stackBuilder.addNextIntent(notificationIntent);
        PendingIntent notificationPendingIntent = stackBuilder.getPendingIntent
                (0, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(GEOFENCE_NOTIFICATION_ID, createNotification(msg, notificationPendingIntent));
    }

    private android.app.Notification createNotification(String msg, PendingIntent notificationPendingIntent) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.car1)
                .setColor(Color.RED)
                .setContentTitle(msg)
                .setContentText("Geofence Notification!")
                .setContentIntent(notificationPendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
                .setAutoCancel(true);
        return notificationBuilder.build();
    }
}
