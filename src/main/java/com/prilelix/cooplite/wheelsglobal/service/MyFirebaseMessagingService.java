/*
 * Receives push messages from Firebase Cloud Messaging, sorts each one by the text of its "title"
 * data field, and turns it into ride-state changes in shared preferences, local database rows,
 * in-app broadcasts and system notifications. onMessageReceived loads the preferences into a field
 * first, and every helper here reads that field, so the helpers work only after it has run. The
 * title is kept in the orderid field and the body in message. Several notification builders read
 * orderid and picture as fields rather than parameters, so their tap intents carry values from the
 * current or an earlier message. Detail lookups run as Volley POSTs whose replies fill static
 * lists in ShareData later, and every notification goes to one channel with notification id 0.
 */
package com.prilelix.cooplite.wheelsglobal.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.prilelix.cooplite.wheelsglobal.CabNotification_click;
import com.prilelix.cooplite.wheelsglobal.CoopWallet;
import com.prilelix.cooplite.wheelsglobal.Main_activity_wheels_cooplite;
import com.prilelix.cooplite.wheelsglobal.NotificationClick;
import com.prilelix.cooplite.wheelsglobal.Notification_getter_setter;
import com.prilelix.cooplite.wheelsglobal.Notification_image;
import com.prilelix.cooplite.wheelsglobal.Notificationwheel_getter_setter;
import com.prilelix.cooplite.wheelsglobal.Offers;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.bookcab.CheckTheRide;
import com.prilelix.cooplite.wheelsglobal.bookcab.FinalPayment;
import com.prilelix.cooplite.wheelsglobal.bookcab.RideBooking;
import com.prilelix.cooplite.wheelsglobal.coop_lite.Login_coop_lite;
import com.prilelix.cooplite.wheelsglobal.database.DBHandler;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance fields keep their values between messages for as long as this service instance
 * lives. So picture, bitmap, badgeCount and intent still hold the previous message's values until
 * a branch overwrites them.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMessageService";
    /**
     * One channel id is shared by every notification built below. On Android O and later, the
     * first creation of a channel fixes its importance, lights and vibration, and later
     * createNotificationChannel calls with the same id do not change those settings.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "10002";
    /**
     * Assigned at the start of onMessageReceived and onNewToken. The helpers use it without a null
     * check, so calling one before either method has run throws NullPointerException.
     */
    SharedPreferences sharedPreferences;
    Context context;
    DBHandler dbHandler;
    Intent intent;
    /**
     * orderid holds the raw title of the message being handled, which is often an event word
     * rather than an id, and message holds its body. picture keeps the last "picture" value from a
     * Messaged push, and the Invite branch reuses it. orderidd is the first space-separated word
     * of a Success title.
     */
    String key, orderid,orderidd , picture,message;
    /**
     * Scratch copy of the badge count for general notifications. It is reloaded from the badgeskey
     * preference before each increment, so the stored string, not this field, is the real count.
     */
    int badgeCount;
    /**
     * Separate counter kept under badgeskey1 for offer pushes. ShortcutBadger shows whichever
     * count was applied last, so this counter and badgeCount overwrite each other on the launcher
     * icon.
     */
    int badgeCount1;
    RemoteViews remoteViews;
    Bitmap bitmap ,bitmap1;
    /**
     * Reassigned for each image entry in a detail reply; the ShareData list holds all the objects,
     * while this field holds only the last one.
     */
    Notification_image notification_image;


    /**
     * Called by the Invite branch; tapping the notification opens CoopWallet. title becomes the
     * content title and notification_type becomes the content text, while the message parameter is
     * never displayed. Before posting, the method writes mainflagkey = wheel.
     */
    private void NotificationcabRefer(String title,  String message, String notification_type) {
        Intent intent2 = new Intent(this, CoopWallet.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        sharedPreferences.edit().putString("mainflagkey", "wheel").apply();
        // Uses request code 0 with FLAG_ONE_SHOT and no update flag. If a matching PendingIntent
        // for CoopWallet already exists, the system hands that one back unchanged, and once tapped
        // it cannot fire again.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(notification_type);
        notificationBuilder.setAutoCancel(true);
        // PRIORITY_HIGH matters only below Android O. From O on, the importance of the channel
        // created below decides how the notification is presented.
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O. On older versions no channel is made, and the
        // builder's own priority and sound settings apply.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel id and its visible name are literals repeated in every builder in this
            // class. Changing them in one place alone would split notifications across two
            // channels.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME_1", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Android reads the array as alternating off and on durations in milliseconds,
            // starting with a delay before the first buzz.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // Every notify call in this service uses id 0, so posting here replaces any notification
        // this service is still showing.
        if (mNotificationManager != null)
            mNotificationManager.notify(0, notificationBuilder.build());

    }


    /**
     * Counts and stores a general notification. It raises the saved badge count, updates the
     * launcher badge and sends a local "noti" broadcast so open screens can refresh, then writes a
     * row through DBHandler. The date argument is whatever the caller passes: the Messaged branch
     * passes the picture URL and the default branch passes "no".
     */
    private void insert_Notification_into_databases(String orderid, String profile_name, String status_View,
                                                    String status_content, String date) {

        String br = sharedPreferences.getString("badgeskey", "");

        // An absent, empty or literal "null" value restarts the count at 0. Any other non-numeric
        // text makes parseInt throw NumberFormatException, which this method does not catch. The
        // exception then reaches onMessageReceived's empty catch, and the rest of that branch is
        // skipped.
        if (br.equals("null") || br.equals("")) {
            badgeCount = 0;
        } else {
            badgeCount = Integer.parseInt(br);
        }
        // Example: a stored "4" becomes 5, the launcher badge shows 5, and "5" is written back
        // under badgeskey.
        badgeCount++;
        ShortcutBadger.applyCount(this, badgeCount);
        sharedPreferences.edit().putString("badgeskey", String.valueOf(badgeCount)).apply();
        // LocalBroadcastManager delivers only inside this process, so only in-app receivers
        // registered for "noti" get it. The extra is a fixed marker with no data.
        Intent intent=new Intent("noti");
        intent.putExtra("noti","hello");
        LocalBroadcastManager.getInstance(MyFirebaseMessagingService.this).sendBroadcast(intent);

        // A fresh DBHandler is opened and closed for each insert. Any failure is printed and
        // swallowed, so the badge may already count a row that was never written.
        try {
            dbHandler = new DBHandler(MyFirebaseMessagingService.this);
            dbHandler.openToWrite();
            dbHandler.insert_Notification_into_database(orderid, profile_name, status_View, status_content,date);
            dbHandler.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles Success pushes with the same badge handling as the general insert but without the
     * "noti" broadcast. It then stores a row through insert_carNotification_into_database. The
     * bitmap parameter is the image URL string, not a decoded Bitmap.
     */
    private void insert_carNotification_into_databases(String orderidd, String i, String bitmap, String message) {
        String br = sharedPreferences.getString("badgeskey", "");

        if (br.equals("null") || br.equals("")) {
            badgeCount = 0;
        } else {
            badgeCount = Integer.parseInt(br);
        }
        badgeCount++;
        ShortcutBadger.applyCount(this, badgeCount);
        sharedPreferences.edit().putString("badgeskey", String.valueOf(badgeCount)).apply();

        try {
            dbHandler = new DBHandler(MyFirebaseMessagingService.this);
            dbHandler.openToWrite();
            dbHandler.insert_carNotification_into_database(orderidd, i, bitmap, message);
            dbHandler.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles offer pushes: it raises the badgeskey1 counter and badge, then posts a notification
     * that opens Offers when tapped. It writes nothing to the database. Its argument is the whole
     * title, shown as content text under a fixed offer sentence.
     */
    private void insert_carNotification_into_databases1( String orderid) {
        String br = sharedPreferences.getString("badgeskey1", "");

        if (br.equals("null") || br.equals("")) {
            badgeCount1 = 0;
        } else {
            badgeCount1 = Integer.parseInt(br);
        }
        badgeCount1++;
        ShortcutBadger.applyCount(this, badgeCount1);
        sharedPreferences.edit().putString("badgeskey1", String.valueOf(badgeCount1)).apply();
        Intent intent2 = new Intent(MyFirebaseMessagingService.this, Offers.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Offers reads the kind of ride from its extras: a push opens the offers as for a city cab.
        intent2.putExtra("ridetype", "samestation");
        intent2.putExtra("autoride", "city");
        sharedPreferences.edit().putString("mainflagkey", "wheel").apply();
        // With request code 0, FLAG_UPDATE_CURRENT replaces the extras of an existing
        // PendingIntent for Offers with these ones. FLAG_ONE_SHOT lets that intent fire only on
        // the first tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, intent2, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this);
        notificationBuilder.setSmallIcon(R.drawable.coop_lite_icon);
        notificationBuilder.setContentText(orderid);
        notificationBuilder.setContentTitle("Ride Hub has sent a exclusive offer just for you. To avail book a Ride Hub now ");
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager mNotificationManager = (NotificationManager) MyFirebaseMessagingService.this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME_1", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        mNotificationManager.notify(0, notificationBuilder.build());

    }

    /**
     * Posts order_id and email_id to NOTIFICATION_detail. When the reply arrives on the main
     * thread, it appends one Notification_image per planeimages entry and one
     * Notification_getter_setter to the static ShareData lists. The caller clears those lists
     * first, so they describe this request only after its reply lands. Code that reads them
     * earlier sees them empty.
     */
    private void notification_detail(final String mailId_value, final String id) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ShareData.NOTIFICATION_detail,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Only the first element of the response array is read. A missing field
                        // throws JSONException before the image loop, so nothing is added. A bad
                        // image entry stops the loop after the earlier images were added and skips
                        // the summary object.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("response");
                            JSONObject object = jsonArray.getJSONObject(0);

                            String service = object.getString("service");
                            String departure = object.getString("departure");
                            String dep_lat = object.getString("dep_lat");
                            String dep_long = object.getString("dep_long");
                            String dept_pincode = object.getString("dept_pincode");
                            String destination_id = object.getString("destination_id");
                            String dest_lat = object.getString("dest_lat");
                            String dest_long = object.getString("dest_long");
                            String dest_pincode = object.getString("dest_pincode");
                            String pax = object.getString("pax");
                            String model = object.getString("model");
                            String pick_date = object.getString("pick_date");
                            String pick_time = object.getString("pick_time");
                            String return_date = object.getString("return_date");
                            String return_time = object.getString("return_time");

                            JSONArray jsonArray1 = object.getJSONArray("planeimages");
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject object4 = jsonArray1.getJSONObject(i);

                                String image = object4.getString("image");
                                String type = object4.getString("type");


                                notification_image = new Notification_image(image,type);
                                ShareData.notification_image_list.add(notification_image);
                            }

                            Notification_getter_setter notification_getter_setter = new Notification_getter_setter(service,
                                    departure,dep_lat,dep_long,dept_pincode,destination_id,dest_lat,dest_long,dest_pincode,
                                    pax , model ,pick_date ,pick_time,return_date,return_time);
                            ShareData.notification_getter_setters_list.add(notification_getter_setter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            // Network and server errors are ignored, which leaves the ShareData lists as the
            // caller cleared them.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            // Volley calls getParams when it builds the form-encoded POST body, so the captured
            // email and id values are sent as form fields.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("order_id", id);
                map.put("email_id", mailId_value);

                return map;
            }
        };

        // A new request queue is built on every call; the request is only queued here, and the
        // method returns before any reply arrives.
        Volley.newRequestQueue(MyFirebaseMessagingService.this).add(stringRequest);


    }

    /**
     * Counterpart of notification_detail for Success pushes. It posts order_id and email (the key
     * is email, not email_id) to NOTIFICATION_detailwheel. From the first response element it
     * builds a single Notificationwheel_getter_setter and appends it to ShareData.
     */
    private void notification_detailwheel(final String mailId_value, final String id) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ShareData.NOTIFICATION_detailwheel,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A reply that is not JSON, or that lacks any of the six fields, is
                        // printed and adds nothing to the list.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("response");
                            JSONObject object = jsonArray.getJSONObject(0);

                            String car_name = object.getString("car_name");
                            String pickup_location = object.getString("pickup_location");
                            String Picup_datetime = object.getString("Picup_datetime");
                            String Drop_datetime = object.getString("Drop_datetime");
                            String total_fare = object.getString("total_fare");
                            String image = object.getString("image");

                            Notificationwheel_getter_setter notificationwheel_getter_setter = new Notificationwheel_getter_setter(
                                    car_name, pickup_location, Picup_datetime, Drop_datetime, total_fare, image);

                            ShareData.notificationwheel_getter_setters_list.add(notificationwheel_getter_setter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("order_id", id);
                map.put("email", mailId_value);

                return map;
            }
        };

        Volley.newRequestQueue(MyFirebaseMessagingService.this).add(stringRequest);


    }



    /**
     * Posts the default notification with a large picture; tapping it opens NotificationClick. The
     * default branch passes the push body as title and the fixed label as message. The "message"
     * and "id" extras come from the fields instead, holding the body and the title, with action1 =
     * firebase.
     */
    private void sendNotification(String title, Bitmap bitmap, String message) {
        Intent intent2 = new Intent(this, NotificationClick.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent2.putExtra("message", this.message);
        intent2.putExtra("id", orderid);
        intent2.putExtra("action1", "firebase");
        sharedPreferences.edit().putString("mainflagkey", "wheel").apply();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.coop_lite_icon);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        NotificationCompat.BigPictureStyle picturebigStyle = new NotificationCompat.BigPictureStyle();
        // bitmap is null whenever getBitmapfromUrl could not download or decode the image.
        picturebigStyle.bigPicture(bitmap);
        // In the expanded view, the summary line repeats the title, which is the push body here.
        picturebigStyle.setSummaryText(title);
        notificationBuilder.setStyle(picturebigStyle);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME_1", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        mNotificationManager.notify(0, notificationBuilder.build());

    }


    /**
     * Tells the user the account works again; tapping opens Login_coop_lite with flag = main. The
     * fixed sentence is both the collapsed title and the expanded body. messageBody becomes the
     * content text and the expanded title.
     */
    private void sendNotificationActivate(String messageBody) {
        Intent intent = new Intent(this, Login_coop_lite.class);
        intent.putExtra("flag", "main");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.coop_lite_icon);
        notificationBuilder.setContentTitle("Your account is re-activated, Please login to continue.");
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSound(defaultSoundUri);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(messageBody);
        bigTextStyle.bigText("Your account is re-activated, Please login to continue.");
        notificationBuilder.setStyle(bigTextStyle);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME_1", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        if (mNotificationManager != null)
            mNotificationManager.notify(0, notificationBuilder.build());
    }


    /**
     * Same layout as the activate notice but with the disabled-account sentence. Besides posting
     * the notice, it also launches the login screen at once instead of waiting for a tap.
     */
    private void sendNotificationDeactivate(String messageBody) {
        Intent intent = new Intent(this, Login_coop_lite.class);
        intent.putExtra("flag", "main");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.coop_lite_icon);
        notificationBuilder.setContentTitle("Your account is currently disabled. To activate please visit ridehub.example");
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSound(defaultSoundUri);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(messageBody);
        bigTextStyle.bigText("Your account is currently disabled. To activate please visit ridehub.example");
        notificationBuilder.setStyle(bigTextStyle);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME_1", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        if (mNotificationManager != null)
            mNotificationManager.notify(0, notificationBuilder.build());


        // A service has no task of its own, so startActivity needs FLAG_ACTIVITY_NEW_TASK.
        // Combined with CLEAR_TASK, it empties the app's existing task, leaving only the login
        // screen on the back stack.
        Intent intent1 = new Intent(MyFirebaseMessagingService.this, Login_coop_lite.class);
        intent1.putExtra("flag", "main");
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.addFlags(Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent1);
    }


    /**
     * Shows the end meter reading and the trip-ending OTP. There is no content intent, so a tap
     * only dismisses the notification. The id parameter is not used and message is the fixed
     * label. Because of string concatenation, a push without kms or otp data shows the word null
     * in the text.
     */
    private void sendNotificationEndKms(String id, String meter_reading, String message, String otp) {

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.coop_lite_icon);
        notificationBuilder.setContentTitle("Your Cab end meter reading is " + meter_reading + ". Kindly verify with the driver. Your four digit otp to end trip is " + otp);
        notificationBuilder.setContentText(message);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setSound(defaultSoundUri);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(message);
        bigTextStyle.bigText("Your Cab end meter reading is " + meter_reading + ". Kindly verify with the driver. Your four digit otp to end trip is " + otp);
        notificationBuilder.setStyle(bigTextStyle);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME_1", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        if (mNotificationManager != null)
            mNotificationManager.notify(0, notificationBuilder.build());
    }





    /**
     * Start-meter notice: kms comes from the push's kms field and s is the fixed label, while id
     * is unused. Like the end notice, it has no tap action.
     */
    private void sendNotificationStartKms(String id, String kms, String s) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.coop_lite_icon);
        notificationBuilder.setContentTitle("Your Cab starting meter reading is " + kms + ". Kindly verify with the driver.");
        notificationBuilder.setContentText(s);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setSound(defaultSoundUri);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(s);
        bigTextStyle.bigText("Your Cab starting meter reading is " + kms + ". Kindly verify with the driver.");
        notificationBuilder.setStyle(bigTextStyle);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME_1", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        if (mNotificationManager != null)
            mNotificationManager.notify(0, notificationBuilder.build());
    }


    /**
     * Ride-finished notice used by the Cab Booking branch; tapping it opens FinalPayment with the
     * body and title as extras. It does nothing unless RideBooking.Instance() returns non-null, so
     * no notification appears when that static instance is unset.
     */
    private void sendNotificationcab(String message, String id) {
        if (RideBooking.Instance() != null) {
            Intent intent2 = new Intent(this, FinalPayment.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent2.putExtra("message", message);
            intent2.putExtra("id", id);
            sharedPreferences.edit().putString("mainflagkey", "wheel").apply();
            sharedPreferences.edit().putString("DriverImageAccept", "").apply();
            // The payment screen is reached only from this PendingIntent. FLAG_UPDATE_CURRENT
            // makes sure it carries this ride's message and id rather than extras from an earlier
            // one.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setSmallIcon(R.drawable.coop_lite_icon);
            notificationBuilder.setContentTitle("Your ride over,Please process the payment");
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setContentIntent(pendingIntent);

            NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME_1", importance);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }

            if (mNotificationManager != null)
                mNotificationManager.notify(0, notificationBuilder.build());

        }


    }


    /**
     * This overload has three String parameters and is used by the Messaged branch when picture is
     * "no". Tapping opens CabNotification_click with action = firebase. The "message" extra gets
     * the id parameter (the push body), "id" gets the orderid field (the title), and "image" gets
     * the picture value.
     */
    private void sendNotificationcab(String id, String image, String message) {
        Intent intent2 = new Intent(this, CabNotification_click.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent2.putExtra("message", id);
        intent2.putExtra("id", orderid);
        intent2.putExtra("image", image);
        intent2.putExtra("action", "firebase");
        sharedPreferences.edit().putString("mainflagkey", "wheel").apply();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.coop_lite_icon);
        notificationBuilder.setContentTitle(id);
        notificationBuilder.setContentText(message);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME_1", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        if (mNotificationManager != null)
            mNotificationManager.notify(0, notificationBuilder.build());
    }


    /**
     * Picture variant of the previous method, with the same tap extras. The bitmap is placed in
     * the notificationimage layout as the collapsed view and in a BigPictureStyle for the expanded
     * view.
     */
    private void sendNotificationcabimage(String id, String image, String message, Bitmap bitmap) {
        Intent intent2 = new Intent(this, CabNotification_click.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent2.putExtra("message", id);
        intent2.putExtra("id", orderid);
        intent2.putExtra("image", image);
        intent2.putExtra("action", "firebase");
        sharedPreferences.edit().putString("mainflagkey", "wheel").apply();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // setImageViewBitmap targets the view with id image inside the notificationimage layout. A
        // null bitmap, from a failed download, is passed through as is.
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notificationimage);
        remoteViews.setImageViewBitmap(R.id.image, bitmap);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.coop_lite_icon);
        notificationBuilder.setContentTitle(id);
        notificationBuilder.setContentText(message);
        notificationBuilder.setCustomContentView(remoteViews);
        // The summary line of the expanded picture repeats the content title, which is the push
        // body.
        NotificationCompat.BigPictureStyle picturebigStyle = new NotificationCompat.BigPictureStyle();
        picturebigStyle.bigPicture(bitmap);
        picturebigStyle.setSummaryText(id);
        notificationBuilder.setStyle(picturebigStyle);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME_1", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        if (mNotificationManager != null)
            mNotificationManager.notify(0, notificationBuilder.build());


    }


    /**
     * Driver-cancel notice that opens Main_activity_wheels_cooplite on its home fragment. The "id"
     * extra is the orderid field, the whole "<id>,dcancel" title, not the orderid parameter.
     * booking_status_flag is set back to RideBooking before posting.
     */
    private void sendNotificationcancel(String id, String orderid, String s) {
        Intent intent2 = new Intent(this, Main_activity_wheels_cooplite.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent2.putExtra("message", id);
        intent2.putExtra("id", this.orderid);
        intent2.putExtra("action", "Home Fragment");
        // The value is stored before the notification appears, so the app reads it even if the
        // user never taps.
        sharedPreferences.edit().putString(ShareData.booking_status_flag, "RideBooking").apply();
        sharedPreferences.edit().putString("mainflagkey", "wheel").apply();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.coop_lite_icon);
        notificationBuilder.setContentText(s);
        notificationBuilder.setContentTitle(id);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME_1", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        mNotificationManager.notify(0, notificationBuilder.build());

    }

    /**
     * Driver-accepted notice: id is the chosen on-the-way sentence and becomes the title, and s is
     * the fixed label. The tap reopens RideBooking.
     */
    private void sendNotificationdriver(String id, String s) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent2 = new Intent(this, RideBooking.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT without an update flag means a still-pending intent from an earlier accept
        // is returned unchanged. That is harmless here only because this intent carries no extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setContentText(s);
        notificationBuilder.setSmallIcon(R.drawable.coop_lite_icon);
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setContentTitle(id);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME_1", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        if (mNotificationManager != null)
            mNotificationManager.notify(0, notificationBuilder.build());


    }





    /**
     * Downloads and decodes an image on the calling thread, blocking until it is done. It returns
     * null for a null or malformed URL, a network failure, or data BitmapFactory cannot decode,
     * and finally always disconnects. onMessageReceived runs off the main thread, so the blocking
     * call works there, but each download delays the notification that follows it.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }



    /**
     * Entry point for each push. It matches fixed events by exact, case-insensitive title and the
     * rest by substring, testing in the order written so the first hit wins; a title containing
     * both "cancel" and "Offer" is handled as a cancel. Branches that return handle everything
     * themselves. The others leave an Intent in the intent field, which is broadcast at the end.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        sharedPreferences = this.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        String loginemail_value = sharedPreferences.getString("loginemailkey", "");
        // Only the data payload drives behaviour; the notification payload is just logged. A push
        // without a title makes orderid null, so the first equalsIgnoreCase throws
        // NullPointerException and the empty catch drops the message.
        orderid = remoteMessage.getData().get("title");
        message = remoteMessage.getData().get("message");
        Log.d(TAG, "title: " + orderid );

        try {
            Log.d(TAG, "Refreshed token: " + orderid);
            // Ride finished: the branch sends the package-scoped "provid" broadcast and posts the
            // payment notice. It then clears the stored booking, OTP, driver, vehicle and fare
            // fields so the next booking starts empty. CouponCode is reset to "no" rather than to
            // an empty string.
            if (orderid.equalsIgnoreCase("Cab Booking")) {
                intent = new Intent("provid");
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                sendNotificationcab(message, orderid);
                Log.d(TAG, "Cab Booking: " + orderid);
                sharedPreferences.edit().putString("mainbookkey", "finish").apply();
                sharedPreferences.edit().putString("mainhomebookingkey", "finish").apply();
                sharedPreferences.edit().putString(ShareData.booking_status_flag, "notpayment").apply();
                sharedPreferences.edit().putString(ShareData.KAABIT_BOOKING_OTP, "").apply();
                sharedPreferences.edit().putString(ShareData.Imagedrive, "").apply();
                sharedPreferences.edit().putString("book_cabno_key", "").apply();
                sharedPreferences.edit().putString("book_cabtype_key", "").apply();
                sharedPreferences.edit().putString("book_cabmodel_key", "").apply();
                sharedPreferences.edit().putString("bookdriver_name_key", "").apply();
                sharedPreferences.edit().putString("bookdriver_num_key", "").apply();
                sharedPreferences.edit().putString("coop_min_fare", "").apply();
                sharedPreferences.edit().putString("coop_base_fare", "").apply();
                sharedPreferences.edit().putString("coop_wating_charge", "").apply();
                sharedPreferences.edit().putString("coop_km_charge_fare", "").apply();
                sharedPreferences.edit().putString("coop_toll_charge_fare", "").apply();
                sharedPreferences.edit().putString("coop_sur_charge_fare", "").apply();
                sharedPreferences.edit().putString("duration_eco_or_plus", "").apply();
                sharedPreferences.edit().putString("coop_toll_charge_tax", "").apply();
                sharedPreferences.edit().putString("coop_toll_charge_gst", "").apply();
                sharedPreferences.edit().putString("CouponCode", "no").apply();
                sharedPreferences.edit().putString("coop_ApproxCoupon", "").apply();
                return;

            } else if (orderid.contains("Success")) {
                // A Success title carries the booking id as its first word, so "B42 Success"
                // splits on spaces to "B42". The image is downloaded into bitmap1, while the
                // stored row keeps the image URL.
                String image = remoteMessage.getData().get("image");
                bitmap1 = getBitmapfromUrl(image);
                String id = orderid;
                String del[] = id.split(" ");
                String delm = del[0];
                orderidd = delm;
                insert_carNotification_into_databases(orderidd, "RIDE HUB", image, message);
                ShareData.notificationwheel_getter_setters_list.clear();
                notification_detailwheel(loginemail_value, orderidd);
                // This runs after the insert raised and saved badgeskey, so the stored count is
                // emptied again. The next general notification then counts from 1, while the
                // launcher badge keeps the value just applied.
                sharedPreferences.edit().putString("badgeskey", "").apply();
                return;

            }
            else if (orderid.equalsIgnoreCase("accept")) {
                                Log.d(TAG, "accept: " + orderid);
                // The wording depends on the vehicle type stored under CabA. That value is
                // compared case-insensitively with Auto and Bike, and any other value, including
                // empty, gives the cab sentence.
                String img = sharedPreferences.getString("CabA", "");
                                String text = "";
                if(img.equalsIgnoreCase("Auto")) {
                                  text = "Your auto is on the way.After their arrival, they will wait for 5 minutes before charges begin for their time. ";
                                }else if (img.equalsIgnoreCase("Bike"))
                {
                    text = "Your bike is on the way.After their arrival, they will wait for 5 minutes before charges begin for their time. ";
                }else {
                                 text = "Your cab is on the way.After their arrival, they will wait for 5 minutes before charges begin for their time. ";
                                }

                    // The push body of an accept is stored as BOOKINGID. The rider-cancel branch
                    // later compares this value with the id in a cancel title.
                    sharedPreferences.edit().putString(ShareData.BOOKINGID, message).apply();
                    sendNotificationdriver(text, "RIDE HUB");
                    // No return follows, so control falls through to the broadcast at the end,
                    // where receivers registered for "provider" get the same sentence.
                    intent = new Intent("provider");
                    intent.putExtra("msg", text);
                    sharedPreferences.edit().putString("flagatp", "").apply();
                    sharedPreferences.edit().putString(ShareData.booking_status_flag, "RideBooking").apply();


            } else if (orderid.equalsIgnoreCase("Started")) {
                // Ride started: the branch posts no notification and only prepares a "providers"
                // broadcast carrying the body and a ride_start marker.
                String txt = message;
                Log.d(TAG, "Started: " + orderid);
                intent = new Intent("providers");
                intent.putExtra("msg", txt);
                intent.putExtra("ride_start", "rideStartOn");

            } else if (orderid.equalsIgnoreCase("Payment Done")) {
                // Payment confirmed: ridestat is cleared and the body is broadcast on "provider".
                String txt = message;
                Log.d(TAG, "Payment Done: " + orderid);
                intent = new Intent("provider");
                intent.putExtra("msg", txt);
                sharedPreferences.edit().putString("ridestat", "").apply();

            } else if (orderid.equalsIgnoreCase("Activate")) {
                // Account re-enabled: the branch only posts the notice and leaves stored login
                // data untouched.
                sendNotificationActivate("RIDE HUB");
                return;

            } else if (orderid.equalsIgnoreCase("Deactivate")) {
                // Account disabled: after the notice and the login launch, the branch removes the
                // saved login email, mobile number and customer key. It then deletes the local
                // data through DBHandler.deleteall, so the user must sign in again.
                Log.d("Deactivate", "" + orderid);
                sendNotificationDeactivate("RIDE HUB");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.remove("loginemailkey");
                editor.remove("mobile_number_key");
                editor.remove("customerkey");
                editor.apply();
                dbHandler = new DBHandler(MyFirebaseMessagingService.this);
                // The handler returned by openToWrite is kept, and that handler performs the
                // delete and close.
                dbHandler = dbHandler.openToWrite();
                dbHandler.deleteall();
                dbHandler.close();
                return;

            } else if (orderid.contains("cancel")) {
                // title is "<booking id>,<cancel|dcancel>"
                String[] spl = orderid.split(",");
                // A title with no comma gives spl one element, so spl[1] throws
                // ArrayIndexOutOfBoundsException and the empty catch drops the push. Example:
                // "B42,cancel" gives spl1 = "B42" and spl2 = "cancel". Titles containing "dcancel"
                // also reach this branch.
                String spl1 = spl[0];
                String spl2 = spl[1];
                Log.d(TAG, "cancel " + orderid );
                // A rider-side cancel is handled in one of three ways. Outstation and rental
                // bookings reset at once, while other rides go through a two-step newride
                // handshake that first offers a new search.
                if (spl2.equals("cancel")) {
                    // Outstation: the branch marks the cancellation and stores the id and body for
                    // later display. It clears fares, tracking values and newride, and asks for a
                    // rating. It then records newride = no, or shows RideBooking's cancel popup
                    // when that instance exists.
                    if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                        sharedPreferences.edit().putString("new_ride_cancel", "yes").apply();
                        sharedPreferences.edit().putString("ridestat", "").apply();
                        sharedPreferences.edit().putString("cancelflag_key", "finish").apply();
                        sharedPreferences.edit().putString("cancelid_key", spl1).apply();
                        sharedPreferences.edit().putString("cancelmsg_key", message).apply();
                        sharedPreferences.edit().putString("flagatp", "").apply();
                        sharedPreferences.edit().putString(ShareData.GOE_ID, "").apply();
                        sharedPreferences.edit().putString(ShareData.TOKEN, "").apply();
                        sharedPreferences.edit().putString(ShareData.Cancel, "cancel").apply();
                        sharedPreferences.edit().putString("coop_min_fare", "").apply();
                        sharedPreferences.edit().putString("coop_base_fare", "").apply();
                        sharedPreferences.edit().putString("coop_wating_charge", "").apply();
                        sharedPreferences.edit().putString("coop_km_charge_fare", "").apply();
                        sharedPreferences.edit().putString("coop_toll_charge_fare", "").apply();
                        sharedPreferences.edit().putString("coop_sur_charge_fare", "").apply();
                        sharedPreferences.edit().putString("duration_eco_or_plus", "").apply();
                        sharedPreferences.edit().putString("coop_toll_charge_tax", "").apply();
                        sharedPreferences.edit().putString("newride", "").apply();
                        sharedPreferences.edit().putString("Rating", "yes").apply();

                        if (RideBooking.Instance() == null) {
                            // No RideBooking screen is alive, so the choice is left in preferences
                            // for whichever screen opens next.
                            sharedPreferences.edit().putString("newride", "no").apply();
                        } else {
                            RideBooking.Instance().cancelPopupActivity(MyFirebaseMessagingService.this);
                        }


                    } else if (!sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
                        // Acts only when the cancelled id matches the stored BOOKINGID and
                        // newridecheck is empty. Setting newridecheck to yes right away makes
                        // later cancel pushes skip this block until newridecheck is empty again.
                        if (sharedPreferences.getString(ShareData.BOOKINGID, "").equalsIgnoreCase(spl1) && sharedPreferences.getString("newridecheck", "").equalsIgnoreCase("")) {


                            sharedPreferences.edit().putString("newridecheck", "yes").apply();
                            // Second step: newride = yes means a new search was already offered.
                            // If new_ride_cancel is already yes, only newridecheck is reset;
                            // otherwise the full outstation-style reset runs.
                            if (sharedPreferences.getString("newride", "").equalsIgnoreCase("yes")) {
                                if (sharedPreferences.getString("new_ride_cancel", "").equalsIgnoreCase("yes")) {
                                    sharedPreferences.edit().putString("newridecheck", "").apply();
                                } else {
                                    sharedPreferences.edit().putString("new_ride_cancel", "yes").apply();
                                    sharedPreferences.edit().putString("ridestat", "").apply();
                                    sharedPreferences.edit().putString("cancelflag_key", "finish").apply();
                                    sharedPreferences.edit().putString("cancelid_key", spl1).apply();
                                    sharedPreferences.edit().putString("cancelmsg_key", message).apply();
                                    sharedPreferences.edit().putString("flagatp", "").apply();
                                    sharedPreferences.edit().putString(ShareData.GOE_ID, "").apply();
                                    sharedPreferences.edit().putString(ShareData.TOKEN, "").apply();
                                    sharedPreferences.edit().putString(ShareData.Cancel, "cancel").apply();
                                    sharedPreferences.edit().putString("coop_min_fare", "").apply();
                                    sharedPreferences.edit().putString("coop_base_fare", "").apply();
                                    sharedPreferences.edit().putString("coop_wating_charge", "").apply();
                                    sharedPreferences.edit().putString("coop_km_charge_fare", "").apply();
                                    sharedPreferences.edit().putString("coop_toll_charge_fare", "").apply();
                                    sharedPreferences.edit().putString("coop_sur_charge_fare", "").apply();
                                    sharedPreferences.edit().putString("duration_eco_or_plus", "").apply();
                                    sharedPreferences.edit().putString("coop_toll_charge_tax", "").apply();
                                    sharedPreferences.edit().putString("newride", "").apply();
                                    sharedPreferences.edit().putString("Rating", "yes").apply();

                                    if (RideBooking.Instance() == null) {
                                        sharedPreferences.edit().putString("newride", "no").apply();
                                    } else {
                                        RideBooking.Instance().cancelPopupActivity(MyFirebaseMessagingService.this);
                                    }
                                }
                            } else {
                                // First step: records that a new search is under way and sets
                                // booking_status_flag to not_ride. It then opens CheckTheRide, or
                                // calls ride_again on the live RideBooking.
                                sharedPreferences.edit().putString("newride", "yes").apply();
                                sharedPreferences.edit().putString(ShareData.booking_status_flag, "not_ride").apply();
                                if (RideBooking.Instance() == null) {
                                    // With REORDER_TO_FRONT, an existing CheckTheRide instance is
                                    // brought forward instead of a second one being stacked.
                                    Intent cancelintent = new Intent(MyFirebaseMessagingService.this, CheckTheRide.class);
                                    // a service starts a screen only in a task of its own
                                    cancelintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    cancelintent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    cancelintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(cancelintent);
                                } else {
                                    RideBooking.Instance().ride_again(MyFirebaseMessagingService.this);
                                }


                            }

                        }
                    } else {
                        // Rental bookings skip the id check and the handshake and reset the same
                        // way as outstation ones.
                        sharedPreferences.edit().putString("new_ride_cancel", "yes").apply();
                        sharedPreferences.edit().putString("ridestat", "").apply();
                        sharedPreferences.edit().putString("cancelflag_key", "finish").apply();
                        sharedPreferences.edit().putString("cancelid_key", spl1).apply();
                        sharedPreferences.edit().putString("cancelmsg_key", message).apply();
                        sharedPreferences.edit().putString("flagatp", "").apply();
                        sharedPreferences.edit().putString(ShareData.GOE_ID, "").apply();
                        sharedPreferences.edit().putString(ShareData.TOKEN, "").apply();
                        sharedPreferences.edit().putString(ShareData.Cancel, "cancel").apply();
                        sharedPreferences.edit().putString("coop_min_fare", "").apply();
                        sharedPreferences.edit().putString("coop_base_fare", "").apply();
                        sharedPreferences.edit().putString("coop_wating_charge", "").apply();
                        sharedPreferences.edit().putString("coop_km_charge_fare", "").apply();
                        sharedPreferences.edit().putString("coop_toll_charge_fare", "").apply();
                        sharedPreferences.edit().putString("coop_sur_charge_fare", "").apply();
                        sharedPreferences.edit().putString("duration_eco_or_plus", "").apply();
                        sharedPreferences.edit().putString("coop_toll_charge_tax", "").apply();
                        sharedPreferences.edit().putString("newride", "").apply();
                        sharedPreferences.edit().putString("Rating", "yes").apply();

                        if (RideBooking.Instance() == null) {
                            sharedPreferences.edit().putString("newride", "no").apply();
                        } else {
                            RideBooking.Instance().cancelPopupActivity(MyFirebaseMessagingService.this);
                        }
                    }
                    // Every rider-cancel path returns here, so none of them reaches the broadcast
                    // at the end.
                    return;
                } else if (spl2.equals("dcancel")) {
                    // Driver cancel: the body becomes the notification title, and control falls
                    // through to broadcast "dcancel". A second part other than cancel or dcancel,
                    // such as "B42,x", is ignored by the return below.
                    sendNotificationcancel(message, spl1, "RIDE HUB");
                    intent = new Intent("dcancel");

                } else {
                    return;
                }

            } else if (orderid.equalsIgnoreCase("No Cab")) {
                // No driver found: the branch posts no notification and reuses the "dcancel"
                // broadcast with no extras, so receivers handle it like a driver cancel.
                intent = new Intent("dcancel");

            } else if (orderid.contains("Offer")) {
                // Offer titles are matched only after the cancel check, so a title containing both
                // words never reaches this call.
                insert_carNotification_into_databases1(orderid);
                return;

            }
            else if (orderid.contains("Start Kms")) {
                 // Arguments follow the helper's parameter order: body as the unused id, the kms
                 // data value as the reading, and the fixed label as text.
                 String s =remoteMessage.getData().get("kms");
                sendNotificationStartKms(message ,s,"RIDE HUB");
                return;
            }
            else if (orderid.contains("End Kms")) {
                // Same order as the start branch, with the otp data value last. A push missing
                // either key shows null in the sentence.
                String s =remoteMessage.getData().get("kms");
                String otp =remoteMessage.getData().get("otp");
                sendNotificationEndKms(message,s,"RIDE HUB",otp);
                return;
            }
            else if (orderid.contains("Invite")) {
                // picture is the field: it holds the last Messaged picture value, or null if no
                // Messaged push has arrived in this service instance. NotificationcabRefer does
                // not display that argument.
                NotificationcabRefer(message, picture,"RIDE HUB");
                return;

            } else if (orderid.contains("Messaged")) {
                // image is read but not used, and the picture key alone decides the layout. A
                // missing picture key makes picture null, so equalsIgnoreCase throws and nothing
                // is shown or stored.
                String image = remoteMessage.getData().get("image");
                picture = remoteMessage.getData().get("picture");
                // The download is attempted even when picture is "no"; that value is not a URL, so
                // the call returns null.
                bitmap = getBitmapfromUrl(picture);
                if (picture.equalsIgnoreCase("no")) {
                    sendNotificationcab(message, picture,"RIDE HUB");
                } else {
                    sendNotificationcabimage(message, picture,"RIDE HUB",bitmap);
                }
                // Stored as the newest row, the one that the notification's tap ("firebase" on
                // CabNotification_click) shows and marks read.
                insert_Notification_into_databases(orderid, "RIDE HUB", "false", message, picture);
                // Both detail lists are cleared without starting a new request, so they stay empty
                // for the next screen that reads them.
                ShareData.notification_getter_setters_list.clear();
                ShareData.notification_image_list.clear();
                return;
            } else {
                // Default branch for any other title: the title itself is treated as the order id.
                String image = remoteMessage.getData().get("image");
                insert_Notification_into_databases(orderid, "RIDE HUB", "false", message, "no");
                // A missing image key gives a null URL, and getBitmapfromUrl returns null for it.
                bitmap = getBitmapfromUrl(image);
                sendNotification(message, bitmap, "RIDE HUB");
                ShareData.notification_getter_setters_list.clear();
                ShareData.notification_image_list.clear();
                // Runs after the lists were cleared above, so the asynchronous reply refills them
                // for this title alone.
                notification_detail(loginemail_value, orderid);
                return;
            }

            // Only accept, Started, Payment Done, driver cancel and No Cab reach this point, and
            // each of them sets intent. setPackage limits delivery to this app's receivers.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);


        } catch (Exception e) {
        }

    }


    /**
     * Called when the messaging token changes.
     */
    @Override
    public void onNewToken(String s) {
        sharedPreferences = this.getSharedPreferences("maishawheelsandwings",Context.MODE_PRIVATE);
        // The token is saved under device_id in the same preferences file; nothing is sent from
        // this method.
        sharedPreferences.edit().putString("device_id",s).apply();
        Log.d(TAG, "Refreshed token");
    }
}
