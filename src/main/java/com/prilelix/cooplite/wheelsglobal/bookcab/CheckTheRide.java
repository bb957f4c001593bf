/*
 * Runs the screen shown while a ride request waits for a driver. onCreate reads the pickup,
 * destination and ride-kind flags from one shared preferences file, starts a GeoFire search for
 * online drivers near the pickup, and calls initializeMap, which sends the first booking request
 * when no booking token is stored. The "outstation", "rental" and "CabA" keys are checked again
 * and again, and each answer selects a base path under ShareData.server() (plain, rental/ or
 * outstation/) and a matching Retrofit call. A Handler polls the ride-check endpoint every 5
 * seconds; when it answers True, or a "provider" broadcast arrives, a detail fetch stores the
 * driver's data and opens RideBooking. The stored token ties the calls together: booking responses
 * write it, polling and cancelling read it, and the reset paths blank it with the other booking
 * keys before returning to Main_activity_wheels_cooplite.
 */
package com.prilelix.cooplite.wheelsglobal.bookcab;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import com.arsy.maps_library.MapRipple;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.GeoQuery;
import com.firebase.geofire.GeoQueryDataEventListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.prilelix.cooplite.wheelsglobal.Api;
import com.prilelix.cooplite.wheelsglobal.BookingPo;
import com.prilelix.cooplite.wheelsglobal.BookingPojo1;
import com.prilelix.cooplite.wheelsglobal.Detailgettersetter;
import com.prilelix.cooplite.wheelsglobal.Main_activity_wheels_cooplite;
import com.prilelix.cooplite.wheelsglobal.PlaceModel;
import com.prilelix.cooplite.wheelsglobal.Pojocancelnew;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.Ridecheck;
import com.prilelix.cooplite.wheelsglobal.SortPlaces;
import com.prilelix.cooplite.wheelsglobal.User;
import com.prilelix.cooplite.wheelsglobal.database.ConnectivityReceiver;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import okhttp3.OkHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements OnMapReadyCallback only to keep the GoogleMap passed to onMapReady. The static
 * instance field lets other classes reach the live screen through Instance(); it is set in
 * onCreate and onResume and cleared in onDestroy.
 */
public class CheckTheRide extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Read only in onDestroy, where a null check and a catch-all wrap the call that stops the
     * ripple animation.
     */
    private MapRipple mapRipple;
    /**
     * Built in onCreate from the activity context. Its canGetLocation() result decides whether the
     * location-settings alert is shown or the runtime permission is requested.
     */
    private GPSTracker locationTrackObj;
    /**
     * cid_number and paymentype are reloaded from "customerkey" and "paytype_key" at the start of
     * every booking method, just before the request is built. bookingID is read from preferences
     * in onCreate and is passed to the cancel methods.
     */
    String cid_number, paymentype, bookingID;
    private Context context;

    /**
     * latLng1 holds the pickup point and latLng2 the destination. latLng2 is assigned only when
     * the ride is not a rental, so it stays null for rentals; the rental request methods receive
     * it but never read its coordinates.
     */
    LatLng latLng1, latLng2, latLng3, latLng4;
    LatLng car_loc;
    /**
     * Points to the same preferences file as the preferences field below. A value written through
     * one field can be read through the other, which the reset blocks depend on when they mix the
     * two.
     */
    SharedPreferences sharedPreferences;
    ProgressBar progress;
    /**
     * These four views, together with progress, make up the two screen states. "Searching" shows
     * cancel, progress and finding_text; "all booked" shows currently and try_again. Every branch
     * below toggles all five views together.
     */
    TextView currently,cancel, finding_text,try_again;
    /**
     * handler runs the 5-second ride-check loop in runnable. handler1 runs runnable1, the
     * 10-second retry loop for detail fetches, which is limited by count.
     */
    Handler handler;
    Handler handler1;
    Runnable runnable, runnable1;
    /**
     * These are filled from preferences in onCreate. picaddress1 and picaddress2 are joined into
     * the pickup address sent with booking requests, and desaddress1 is sent as the destination
     * address. driverIds receives the driver id from the first detail record.
     */
    String rate, picaddress1, picaddress2, desaddress1,desaddress2,deviceId,driverIds;
    /**
     * Filled once in onCreate from the device clock, so every plain-ride booking request made by
     * this instance sends the same date and time.
     */
    String current_date, current_time;
    Intent intent12;
    SharedPreferences preferences;
    private Firebase mRef;

    private LatLng latLng = new LatLng(28.7938709, 77.1427639);
    private GoogleMap mMap;
    ImageView imgfindride;
    /**
     * Request code 100. It is passed to requestPermissions and matched in
     * onRequestPermissionsResult.
     */
    private final int MY_PERMISSIONS_REQUEST_FINE_LOCATION = 100;
    private final int ANIMATION_TYPE_RIPPLE = 0;
    /**
     * 30 * 1000 = 30000 ms. With the 1000 ms tick interval passed to CountDownTimer this gives
     * about 30 onTick calls before onFinish runs.
     */
    private long timeCountInMilliSeconds = 30 * 1000;
    /**
     * Created lazily in onResume. mReceiver listens for the "provider" action and mReceiver1 for
     * "dcancel". Both are unregistered in onDestroy.
     */
    private BroadcastReceiver mReceiver, mReceiver1;
    /**
     * Filled from the first record of a detail response. Most of these are copied into preferences
     * right away so RideBooking can read them after this screen finishes.
     */
    String driver_name_res = null, driver_number_res = null, cab_type_res = null, car_model_res = null,
            cab_number_res = null, driver_reg_token = null, image_res =null,driver_lat_res = null,
            driver_lng_res = null,booking_id_res = null, digit_code_res = null, driver_est_time = null,driver_rating=null;
    /**
     * countDownTimer re-sends the booking with a sorted driver list when it finishes. The cancel
     * dialog, both receivers and onDestroy cancel it so that re-send cannot fire after the search
     * has been stopped.
     */
    CountDownTimer countDownTimer1,countDownTimer;
    /**
     * Parsed from the stored pickup coordinates in onCreate. It is the centre of the GeoFire
     * search and the reference point given to SortPlaces when the countdown finishes.
     */
    private LatLng pickUpLocationlatlang;

    Timer t;
    /**
     * Points to the "geofire" child of the database that belongs to the secondary FirebaseApp
     * named "third". searchNearby builds its GeoFire instance on this reference.
     */
    private DatabaseReference mDatabaseRefernace;


    /**
     * iscountdowntimerrunning is true from the first tick until onFinish. newride starts true and
     * is turned off the first time initializeMap sees a stored token, so the resume branch runs at
     * most once per instance. mIsResumed follows onResume and onPause.
     */
    boolean iscountdowntimerrunning = false, newride = true, mIsResumed;
    /**
     * Filled asynchronously by searchNearby with online drivers inside the radius. When the
     * countdown finishes it holds only the entries whose Firebase reads have already returned.
     */
    private ArrayList<PlaceModel> places;
    /**
     * Attempt counter for runnable1. The runnable stops rescheduling when count reaches 4. A
     * detail response of any kind resets it to 0, and so does onDestroy.
     */
    private int count = 0;
    /**
     * Static handle to the current screen. It is set in onCreate and onResume and reset to null in
     * onDestroy, so Instance() returns null whenever no instance is alive.
     */
    @SuppressLint("StaticFieldLeak")
    static CheckTheRide instance;
    /**
     * Driver keys built from places when the countdown finishes. Its toString() is compared with
     * "[]" to choose between the request variants without a driver list and those with one.
     */
    private JSONArray driverarray = new JSONArray();

    /**
     * Public no-argument constructor, which the Android framework uses to create the activity.
     */
    public CheckTheRide() {
    }

    /**
     * Returns the live screen or null. Callers must check for null, because instance is cleared in
     * onDestroy.
     */
    public static CheckTheRide Instance() {
        return instance;
    }

    /**
     * Sends a cancel request for a plain ride, posting the stored token and the reason to
     * cab_services/. If the server reports that a driver has already accepted (ride_accepted
     * "yes"), the method does not finish the screen: it fetches the driver details and moves on to
     * RideBooking. Otherwise it clears the booking state and returns to the main screen. A null
     * response body throws inside the try block and is only printed, after the progress dialog has
     * already been dismissed.
     */
    private void cancelReasonsKaabit(LatLng latLng, String deviceId, Context mContext, String reasons, String bookingid) {
        // Both callbacks dismiss this progress dialog first, so it also closes on a network
        // failure.
        ShareData.progressShow(mContext);
        String driver_Id = preferences.getString(ShareData.DRIVER_ID, "");
        // A new Retrofit instance is built on every call. Only the base path differs between the
        // plain, rental and outstation variants.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api request = retrofit.create(Api.class);
        Call<Pojocancelnew> call = request.getcustomercancelJSON(preferences.getString(ShareData.TOKEN, ""), reasons);
        call.enqueue(new Callback<Pojocancelnew>() {
            @Override
            public void onFailure(Call<Pojocancelnew> call, Throwable t) {
                ShareData.progressDismish();

            }

            @Override
            public void onResponse(Call<Pojocancelnew> call, Response<Pojocancelnew> response) {
                ShareData.progressDismish();
                try {
                    // The response carries three strings: response is the overall status,
                    // ride_accepted tells whether a driver had already taken the ride, and
                    // booking_id is the server's booking id.
                    String status = response.body().getResponse();
                    String booking_status = response.body().getRide_accepted();
                    String booking_id = response.body().getBooking_id();
                    // The match is exact and case-sensitive here, while the ride-check methods use
                    // equalsIgnoreCase, so "true" in lower case counts as failure and shows "Try
                    // again".
                    if (status.equals("True")) {
                        if (booking_status.equals("yes")) {
                            // Outstation is tested before rental, so if both flags say "yes" the
                            // outstation detail endpoint is used.
                            if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                                ridenowoutstation(booking_id);
                            } else if (sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
                                // The rental branch passes this method's bookingid argument, while
                                // the other two branches pass the booking_id from the response.
                                ridenowRental(bookingid);
                            } else {
                                ridenow(booking_id);
                            }
                        } else if (booking_status.equals("no")) {
                            // The reset block sets the status flag to "not_ride" and blanks the
                            // driver and cab keys, the token and the fare keys. Clearing TOKEN
                            // matters: the next time this screen opens, initializeMap sees an
                            // empty token and sends a new booking request instead of resuming.
                            preferences.edit().putString(ShareData.booking_status_flag, "not_ride").apply();
                            Intent intent1 = new Intent(CheckTheRide.this, Main_activity_wheels_cooplite.class);
                            preferences.edit().putString(ShareData.BOOKINGID, "").apply();
                            preferences.edit().putString(ShareData.DRIVER_Rating, "").apply();
                            preferences.edit().putString(ShareData.KAABIT_BOOKING_OTP, "").apply();
                            preferences.edit().putString(ShareData.Imagedrive, "").apply();
                            preferences.edit().putString("book_cabno_key", "").apply();
                            preferences.edit().putString("book_cabtype_key", "").apply();
                            preferences.edit().putString("book_cabmodel_key", "").apply();
                            preferences.edit().putString("bookdriver_name_key", "").apply();
                            preferences.edit().putString("bookdriver_num_key", "").apply();
                            preferences.edit().putString(ShareData.TOKEN, "").apply();
                            sharedPreferences.edit().putString("coop_min_fare", "").apply();
                            sharedPreferences.edit().putString("coop_wating_charge", "").apply();
                            sharedPreferences.edit().putString("coop_base_fare", "").apply();
                            sharedPreferences.edit().putString("coop_km_charge_fare", "").apply();
                            sharedPreferences.edit().putString("coop_toll_charge_fare", "").apply();
                            sharedPreferences.edit().putString("coop_sur_charge_fare", "").apply();
                            sharedPreferences.edit().putString("duration_eco_or_plus", "").apply();
                            sharedPreferences.edit().putString("coop_toll_charge_tax", "").apply();
                            sharedPreferences.edit().putString("coop_toll_charge_gst", "").apply();
                            // CouponCode is reset to "no" rather than "", and that value is passed
                            // on as couponCode in later booking requests.
                            sharedPreferences.edit().putString("CouponCode", "no").apply();
                            sharedPreferences.edit().putString("coop_ApproxCoupon", "").apply();
                            // Setting "newride" to "no" keeps a later initializeMap from taking
                            // the reassignment path through newridedetails.
                            sharedPreferences.edit().putString("newride", "no").apply();
                            sharedPreferences.edit().putString("newridecheck", "").apply();
                            // "Rating" is written through preferences here and through
                            // sharedPreferences in the else branch. Both fields open the same
                            // file, so the outcome is the same.
                            preferences.edit().putString("Rating", "yes").apply();
                            // The main screen is started before finish(), so the task still has a
                            // screen on top when this one closes.
                            startActivity(intent1);
                            finish();
                        } else {

                            // Any ride_accepted value other than "yes" or "no" (for example null
                            // would throw earlier) gets the same reset as "no".
                            preferences.edit().putString(ShareData.booking_status_flag, "not_ride").apply();
                            Intent intent1 = new Intent(CheckTheRide.this, Main_activity_wheels_cooplite.class);
                            preferences.edit().putString(ShareData.BOOKINGID, "").apply();
                            preferences.edit().putString(ShareData.DRIVER_Rating, "").apply();
                            preferences.edit().putString(ShareData.KAABIT_BOOKING_OTP, "").apply();
                            preferences.edit().putString(ShareData.Imagedrive, "").apply();
                            preferences.edit().putString("book_cabno_key", "").apply();
                            preferences.edit().putString("book_cabtype_key", "").apply();
                            preferences.edit().putString("book_cabmodel_key", "").apply();
                            preferences.edit().putString("bookdriver_name_key", "").apply();
                            preferences.edit().putString("bookdriver_num_key", "").apply();
                            preferences.edit().putString(ShareData.TOKEN, "").apply();
                            sharedPreferences.edit().putString("coop_min_fare", "").apply();
                            sharedPreferences.edit().putString("coop_wating_charge", "").apply();
                            sharedPreferences.edit().putString("coop_base_fare", "").apply();
                            sharedPreferences.edit().putString("coop_km_charge_fare", "").apply();
                            sharedPreferences.edit().putString("coop_toll_charge_fare", "").apply();
                            sharedPreferences.edit().putString("coop_sur_charge_fare", "").apply();
                            sharedPreferences.edit().putString("duration_eco_or_plus", "").apply();
                            sharedPreferences.edit().putString("coop_toll_charge_tax", "").apply();
                            sharedPreferences.edit().putString("coop_toll_charge_gst", "").apply();
                            sharedPreferences.edit().putString("CouponCode", "no").apply();
                            sharedPreferences.edit().putString("coop_ApproxCoupon", "").apply();
                            sharedPreferences.edit().putString("newride", "no").apply();
                            sharedPreferences.edit().putString("newridecheck", "").apply();
                            sharedPreferences.edit().putString("Rating", "yes").apply();
                            startActivity(intent1);
                            finish();

                        }
                    } else {
                        // Any status other than the exact string "True" leaves the screen and all
                        // preferences as they are; only a short toast is shown.
                        Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rental version of the cancel request. It uses the rental/ base path and the
     * getcustomercancelJSONRental call. Its reset also sets "cashback" to "no" and clears the
     * whole task before the main screen opens. The response booking id is stored before the status
     * is checked.
     */
    private void cancelReasonsKaabitRental(LatLng latLng, String deviceId, Context mContext, String reasons, String bookingid) {
        ShareData.progressShow(mContext);
        String driver_Id = preferences.getString(ShareData.DRIVER_ID, "");


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/rental/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api request = retrofit.create(Api.class);
        Call<Pojocancelnew> call = request.getcustomercancelJSONRental(preferences.getString(ShareData.TOKEN, ""), reasons);
        call.enqueue(new Callback<Pojocancelnew>() {
            @Override
            public void onFailure(Call<Pojocancelnew> call, Throwable t) {
                ShareData.progressDismish();

            }

            @Override
            public void onResponse(Call<Pojocancelnew> call, Response<Pojocancelnew> response) {
                ShareData.progressDismish();
                try {
                    String status = response.body().getResponse();
                    String booking_status = response.body().getRide_accepted();
                    String booking_id = response.body().getBooking_id();
                    // Written before the status check, so even a non-True reply replaces the
                    // stored booking id with whatever the server returned.
                    sharedPreferences.edit().putString(ShareData.BOOKINGID, booking_id).apply();
                    if (status.equals("True")) {
                        if (booking_status.equals("yes")) {
                            if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                                ridenowoutstation(booking_id);
                            } else if (sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
                                // Unlike the plain cancel, this branch passes the booking id from
                                // the response.
                                ridenowRental(booking_id);
                            } else {
                                ridenow(booking_id);
                            }
                        } else if (booking_status.equals("no")) {
                            preferences.edit().putString(ShareData.booking_status_flag, "not_ride").apply();
                            Intent intent1 = new Intent(CheckTheRide.this, Main_activity_wheels_cooplite.class);
                            // NEW_TASK together with CLEAR_TASK empties the current task, so the
                            // main screen becomes its only screen and back cannot return to a
                            // screen from the cancelled booking.
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            preferences.edit().putString(ShareData.BOOKINGID, "").apply();
                            preferences.edit().putString(ShareData.DRIVER_Rating, "").apply();
                            preferences.edit().putString(ShareData.KAABIT_BOOKING_OTP, "").apply();
                            preferences.edit().putString(ShareData.Imagedrive, "").apply();
                            preferences.edit().putString("book_cabno_key", "").apply();
                            preferences.edit().putString("book_cabtype_key", "").apply();
                            preferences.edit().putString("book_cabmodel_key", "").apply();
                            preferences.edit().putString("bookdriver_name_key", "").apply();
                            preferences.edit().putString("bookdriver_num_key", "").apply();
                            preferences.edit().putString(ShareData.TOKEN, "").apply();
                            sharedPreferences.edit().putString("coop_min_fare", "").apply();
                            sharedPreferences.edit().putString("coop_wating_charge", "").apply();
                            sharedPreferences.edit().putString("coop_base_fare", "").apply();
                            sharedPreferences.edit().putString("coop_km_charge_fare", "").apply();
                            sharedPreferences.edit().putString("coop_toll_charge_fare", "").apply();
                            sharedPreferences.edit().putString("coop_sur_charge_fare", "").apply();
                            sharedPreferences.edit().putString("duration_eco_or_plus", "").apply();
                            sharedPreferences.edit().putString("coop_toll_charge_tax", "").apply();
                            sharedPreferences.edit().putString("coop_toll_charge_gst", "").apply();
                            sharedPreferences.edit().putString("CouponCode", "no").apply();
                            // Only the rental reset blocks clear "cashback"; the plain and
                            // outstation resets leave it untouched.
                            sharedPreferences.edit().putString("cashback", "no").apply();
                            sharedPreferences.edit().putString("coop_ApproxCoupon", "").apply();
                            sharedPreferences.edit().putString("newride", "no").apply();
                            sharedPreferences.edit().putString("newridecheck", "").apply();
                            preferences.edit().putString("Rating", "yes").apply();
                            startActivity(intent1);
                            finish();
                        } else {

                            preferences.edit().putString(ShareData.booking_status_flag, "not_ride").apply();
                            Intent intent1 = new Intent(CheckTheRide.this, Main_activity_wheels_cooplite.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            preferences.edit().putString(ShareData.BOOKINGID, "").apply();
                            preferences.edit().putString(ShareData.DRIVER_Rating, "").apply();
                            preferences.edit().putString(ShareData.KAABIT_BOOKING_OTP, "").apply();
                            preferences.edit().putString(ShareData.Imagedrive, "").apply();
                            preferences.edit().putString("book_cabno_key", "").apply();
                            preferences.edit().putString("book_cabtype_key", "").apply();
                            preferences.edit().putString("book_cabmodel_key", "").apply();
                            preferences.edit().putString("bookdriver_name_key", "").apply();
                            preferences.edit().putString("bookdriver_num_key", "").apply();
                            preferences.edit().putString(ShareData.TOKEN, "").apply();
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
                            sharedPreferences.edit().putString("cashback", "no").apply();
                            sharedPreferences.edit().putString("coop_ApproxCoupon", "").apply();
                            sharedPreferences.edit().putString("newride", "no").apply();
                            sharedPreferences.edit().putString("newridecheck", "").apply();
                            sharedPreferences.edit().putString("Rating", "yes").apply();
                            startActivity(intent1);
                            finish();
                        }
                    } else {
                        Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Outstation version of the cancel request. It uses the same getcustomercancelJSON call as the
     * plain ride but against the outstation/ base path. After a "yes" acceptance the rental branch
     * uses the caller's bookingiD, and the other branches use the response id.
     */
    private void cancelReasonsKaabitoutstation(final LatLng latLng, String deviceId, final Context mContext, String reasons, String bookingiD) {
        ShareData.progressShow(mContext);
        String driver_Id = preferences.getString(ShareData.DRIVER_ID, "");

        //Creating an object of our api interface
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/outstation/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api request = retrofit.create(Api.class);
        Call<Pojocancelnew> call = request.getcustomercancelJSON(preferences.getString(ShareData.TOKEN, ""), reasons);
        call.enqueue(new Callback<Pojocancelnew>() {
            @Override
            public void onFailure(Call<Pojocancelnew> call, Throwable t) {
                ShareData.progressDismish();

            }

            @Override
            public void onResponse(Call<Pojocancelnew> call, Response<Pojocancelnew> response) {
                ShareData.progressDismish();
                try {
                    String status = response.body().getResponse();
                    String booking_status = response.body().getRide_accepted();
                    String booking_id = response.body().getBooking_id();
                    if (status.equals("True")) {
                        if (booking_status.equals("yes")) {
                            if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                                ridenowoutstation(booking_id);
                            } else if (sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
                                ridenowRental(bookingiD);
                            } else {
                                ridenow(booking_id);
                            }
                        } else if (booking_status.equals("no")) {
                            preferences.edit().putString(ShareData.booking_status_flag, "not_ride").apply();
                            Intent intent1 = new Intent(CheckTheRide.this, Main_activity_wheels_cooplite.class);
                            preferences.edit().putString(ShareData.BOOKINGID, "").apply();
                            preferences.edit().putString(ShareData.DRIVER_Rating, "").apply();
                            preferences.edit().putString(ShareData.KAABIT_BOOKING_OTP, "").apply();
                            preferences.edit().putString(ShareData.Imagedrive, "").apply();
                            preferences.edit().putString("book_cabno_key", "").apply();
                            preferences.edit().putString("book_cabtype_key", "").apply();
                            preferences.edit().putString("book_cabmodel_key", "").apply();
                            preferences.edit().putString("bookdriver_name_key", "").apply();
                            preferences.edit().putString("bookdriver_num_key", "").apply();
                            preferences.edit().putString(ShareData.TOKEN, "").apply();
                            sharedPreferences.edit().putString("coop_min_fare", "").apply();
                            sharedPreferences.edit().putString("coop_wating_charge", "").apply();
                            sharedPreferences.edit().putString("coop_base_fare", "").apply();
                            sharedPreferences.edit().putString("coop_km_charge_fare", "").apply();
                            sharedPreferences.edit().putString("coop_toll_charge_fare", "").apply();
                            sharedPreferences.edit().putString("coop_sur_charge_fare", "").apply();
                            sharedPreferences.edit().putString("duration_eco_or_plus", "").apply();
                            sharedPreferences.edit().putString("coop_toll_charge_tax", "").apply();
                            sharedPreferences.edit().putString("coop_toll_charge_gst", "").apply();
                            sharedPreferences.edit().putString("CouponCode", "no").apply();
                            sharedPreferences.edit().putString("coop_ApproxCoupon", "").apply();
                            sharedPreferences.edit().putString("newride", "no").apply();
                            sharedPreferences.edit().putString("newridecheck", "").apply();
                            preferences.edit().putString("Rating", "yes").apply();
                            startActivity(intent1);
                            finish();
                        } else {

                            preferences.edit().putString(ShareData.booking_status_flag, "not_ride").apply();
                            Intent intent1 = new Intent(CheckTheRide.this, Main_activity_wheels_cooplite.class);
                            preferences.edit().putString(ShareData.BOOKINGID, "").apply();
                            preferences.edit().putString(ShareData.DRIVER_Rating, "").apply();
                            preferences.edit().putString(ShareData.KAABIT_BOOKING_OTP, "").apply();
                            preferences.edit().putString(ShareData.Imagedrive, "").apply();
                            preferences.edit().putString("book_cabno_key", "").apply();
                            preferences.edit().putString("book_cabtype_key", "").apply();
                            preferences.edit().putString("book_cabmodel_key", "").apply();
                            preferences.edit().putString("bookdriver_name_key", "").apply();
                            preferences.edit().putString("bookdriver_num_key", "").apply();
                            preferences.edit().putString(ShareData.TOKEN, "").apply();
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
                            sharedPreferences.edit().putString("newride", "no").apply();
                            sharedPreferences.edit().putString("newridecheck", "").apply();
                            preferences.edit().putString("Rating", "yes").apply();
                            startActivity(intent1);
                            finish();

                        }
                    } else {
                        Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Sets up the screen, location checks, both Firebase clients, the driver search and the
     * timers, then calls initializeMap, which sends or resumes the booking. The stored pickup
     * coordinates and the radius key for the current ride kind must hold numeric strings, because
     * parseDouble of the "" default throws NumberFormatException and onCreate would fail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_the_ride);
        // Pins the font scale at 1.0 for the application's resources, whatever text size the
        // system setting asks for.
        adjustFontScale(getResources().getConfiguration());

        cancel = findViewById(R.id.cancel);
        // Both fields open the same private preferences file. They are kept separately, but reads
        // and writes through either one see the same data.
        sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        preferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);


        context = this;
        // Published before any request starts, so Instance() already returns this screen while the
        // first calls are in flight.
        instance = this;
        locationTrackObj = new GPSTracker(context);

        // If location is unavailable the settings alert is shown and no permission request is
        // made. On Android M and later the permission check runs only when location is available,
        // and its boolean result is not used here.
        if (!locationTrackObj.canGetLocation()) {
            locationTrackObj.showSettingsAlert();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkLocationPermission();

            }
        }

        currently = (TextView) findViewById(R.id.currently);
        finding_text = findViewById(R.id.finding_text);
        progress = findViewById(R.id.progress);
        // The "CabA" value picks the wording of the "all booked" message. A case-insensitive
        // "Auto" or "Bike" gets its own text; anything else, including an empty value, uses the
        // cab text.
        String cabA = preferences.getString("CabA", "");
        if (cabA.equalsIgnoreCase("Auto")) {
            currently.setText("Currently all our autos are booked");
        } else if (cabA.equalsIgnoreCase("Bike")) {
            currently.setText("Currently all our bikes are booked");
        } else {
            currently.setText("Currently all our cabs are booked");
        }


        rate = sharedPreferences.getString("coop_Approx", "");
        picaddress1 = sharedPreferences.getString(ShareData.PICKUP_ADDRESS_ONE, "");
        picaddress2 = sharedPreferences.getString(ShareData.PICKUP_ADDRESS_TWO, "");
        desaddress1 = sharedPreferences.getString(ShareData.DES_ADDRESS_ONE, "");
        desaddress2 = sharedPreferences.getString(ShareData.PICKUP_ADDRESS_ONE, "");


        // parseDouble of the "" default throws, so a missing pickup latitude or longitude ends
        // onCreate with an exception before any search or request begins.
        double pickup_latitude = Double.parseDouble(sharedPreferences.getString(ShareData.pickUpLocation_latitude, ""));
        double pickup_longitude = Double.parseDouble(sharedPreferences.getString(ShareData.pickUpLocation_longitude, ""));


        places = new ArrayList<>();

        // The legacy Firebase client needs the Android context before a Firebase reference is
        // created. mRef reaches the "user" and "driver" nodes used by the booking callbacks and by
        // searchNearby.
        Firebase.setAndroidContext(this);
        mRef = new Firebase("https://your-project-id.firebaseio.com/");


        // Options for a secondary FirebaseApp named "third". GeoFire works on this app's database,
        // separate from the legacy mRef client.
        FirebaseOptions.Builder optionsBuilder = new FirebaseOptions.Builder();
        optionsBuilder.setApplicationId("YOUR_FIREBASE_APP_ID");
        optionsBuilder.setDatabaseUrl("https://your-project-id.firebaseio.com/");
        FirebaseOptions options = optionsBuilder.build();

        // initializeApp throws IllegalStateException when an app named "third" already exists in
        // the process, for example when this screen is opened a second time. The catch deletes
        // that app and registers it again, so mDatabaseRefernace is set in both cases.
        try {
            FirebaseApp.initializeApp(CheckTheRide.this, options, "third");
            FirebaseDatabase firebase = FirebaseDatabase.getInstance(FirebaseApp.getInstance("third"));
            mDatabaseRefernace = firebase.getReference().child("geofire");
        } catch (IllegalStateException ex) {
            FirebaseApp.getInstance("third").delete();
            FirebaseApp.initializeApp(CheckTheRide.this, options, "third");
            FirebaseDatabase firebase = FirebaseDatabase.getInstance(FirebaseApp.getInstance("third"));
            mDatabaseRefernace = firebase.getReference().child("geofire");
        }


        // Parsed from the same keys as pickup_latitude and pickup_longitude above, and with the
        // same precondition: both values must be numeric strings.
        pickUpLocationlatlang = new LatLng(Double.parseDouble(sharedPreferences.getString(ShareData.pickUpLocation_latitude, "")), Double.parseDouble(sharedPreferences.getString(ShareData.pickUpLocation_longitude, "")));
        // The radius key depends on the ride kind. The order is rental, then outstation, then
        // "CabA" Auto, then Bike, then the default "radius_range_cab". For example, a rental read
        // with "rental" = "yes" uses Radius_Rangerental, whatever CabA says. GeoFire treats the
        // radius as kilometres.
        if (preferences.getString("rental", "").equalsIgnoreCase("yes")) {
            double   Radius_Rangerental = Double.parseDouble(preferences.getString(ShareData.Radius_Rangerental, ""));
            searchNearby(Radius_Rangerental, pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);

        } else if (preferences.getString("outstation", "").equalsIgnoreCase("yes")) {
            double   Radius_Rangeoutstation = Double.parseDouble(preferences.getString(ShareData.Radius_Rangeoutstation, ""));
            searchNearby(Radius_Rangeoutstation, pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);

        } else if (preferences.getString("CabA", "").equalsIgnoreCase("Auto")) {
            double   Radius_Rangeauto= Double.parseDouble(preferences.getString(ShareData.Radius_Rangeauto, ""));
            searchNearby(Radius_Rangeauto, pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);

        } else if (preferences.getString("CabA", "").equalsIgnoreCase("Bike")) {
            double   Radius_Rangebike= Double.parseDouble(preferences.getString(ShareData.Radius_Rangebike, ""));
            searchNearby(Radius_Rangebike, pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);

        } else {
            double   radius_range_cab= Double.parseDouble(preferences.getString("radius_range_cab", ""));
            searchNearby(radius_range_cab, pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);
        }


        String cabCatogry = sharedPreferences.getString("CabA", "");
        String kabAModel = sharedPreferences.getString("duration_eco_or_plus", "");
        // Rentals have no destination, so its coordinates are parsed only for other ride kinds.
        // For any other kind, missing destination values throw here just as missing pickup values
        // do.
        if (!sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
            double desLat = Double.parseDouble(sharedPreferences.getString(ShareData.DES_Location_latitude, ""));
            double desLongitude = Double.parseDouble(sharedPreferences.getString(ShareData.DES_Location_longitude, ""));

            latLng2 = new LatLng(desLat, desLongitude);
        }

        latLng1 = new LatLng(pickup_latitude, pickup_longitude);


        Calendar c = Calendar.getInstance();
        // The format has a single space before the time. For example, a formatted time part "03:45
        // PM" is split with limit 2 at the first space, so parts[0] gets the date and parts[1]
        // keeps "03:45 PM" including its AM/PM marker, which the default locale renders.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm a");


        String formattedDate = df.format(c.getTime());
        String[] parts = formattedDate.split(" ", 2);
        current_date = parts[0];
        current_time = parts[1];

        try_again = findViewById(R.id.try_again);

        // Try again does not send a new request. It marks the ride as "not_ride", clears the
        // booking, driver and fare keys including the token, and opens the main screen so the user
        // can book again.
        try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                preferences.edit().putString(ShareData.booking_status_flag, "not_ride").apply();
                Intent intent1 = new Intent(CheckTheRide.this, Main_activity_wheels_cooplite.class);
                preferences.edit().putString(ShareData.BOOKINGID, "").apply();
                preferences.edit().putString(ShareData.DRIVER_Rating, "").apply();
                preferences.edit().putString(ShareData.KAABIT_BOOKING_OTP, "").apply();
                preferences.edit().putString(ShareData.Imagedrive, "").apply();
                preferences.edit().putString("book_cabno_key", "").apply();
                preferences.edit().putString("book_cabtype_key", "").apply();
                preferences.edit().putString("book_cabmodel_key", "").apply();
                preferences.edit().putString("bookdriver_name_key", "").apply();
                preferences.edit().putString("bookdriver_num_key", "").apply();
                preferences.edit().putString(ShareData.TOKEN, "").apply();
                sharedPreferences.edit().putString("coop_min_fare", "").apply();
                sharedPreferences.edit().putString("coop_wating_charge", "").apply();
                sharedPreferences.edit().putString("coop_base_fare", "").apply();
                sharedPreferences.edit().putString("coop_km_charge_fare", "").apply();
                sharedPreferences.edit().putString("coop_toll_charge_fare", "").apply();
                sharedPreferences.edit().putString("coop_sur_charge_fare", "").apply();
                sharedPreferences.edit().putString("duration_eco_or_plus", "").apply();
                sharedPreferences.edit().putString("coop_toll_charge_tax", "").apply();
                sharedPreferences.edit().putString("coop_toll_charge_gst", "").apply();
                sharedPreferences.edit().putString("CouponCode", "no").apply();
                sharedPreferences.edit().putString("coop_ApproxCoupon", "").apply();
                sharedPreferences.edit().putString("newride", "no").apply();
                sharedPreferences.edit().putString("newridecheck", "").apply();
                preferences.edit().putString("Rating", "yes").apply();

                startActivity(intent1);
                finish();
            }
        });


        // Read again after initializeMap, because the booking callbacks and ride checks may have
        // stored a newer id in the meantime.
        bookingID = preferences.getString(ShareData.BOOKINGID, "");

        handler = new Handler();
        // 30-second countdown with 1-second ticks. When it finishes it orders the drivers found so
        // far and sends the booking again with their keys in driverarray. The ridenowKab variants
        // it calls read driverarray directly, while the ridenowKaabit variants used at start-up
        // read the driver list from preferences.
        countDownTimer = new CountDownTimer(timeCountInMilliSeconds, 1000) {

            public void onTick(long millisUntilFinished) {


                // Set on every tick rather than once. It goes back to false only in onFinish, so
                // cancelling the timer leaves it true.
                iscountdowntimerrunning = true;
                System.out.println("timer running ");

            }

            public void onFinish() {
                iscountdowntimerrunning = false;
                System.out.println("timer finished ");
                iscountdowntimerrunning = false;
                System.out.println("timer finished ");
                // A fresh array is made before filling, so a second finish does not add duplicate
                // keys after those from an earlier run.
                driverarray = new JSONArray();
                // The SortPlaces comparator orders the places relative to the pickup point.
                // driverarray receives the keys in that order.
                Collections.sort(places, new SortPlaces(new LatLng(pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude)));
                for (PlaceModel place : places) {
                    Log.i("Places after sorting", "Place: " + place.getName());
                    driverarray.put(place.getName());
                }


                // For outstation rides only a "ride_type" of "oneway" or "round" sends a request.
                // Any other value, including an empty one, finishes the countdown without sending
                // anything.
                if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                    String outRideA = sharedPreferences.getString("ride_type", "");
                    if (outRideA.equalsIgnoreCase("oneway")) {
                        ridenowKaboneway(latLng1, latLng2, "Eco", context, picaddress1, picaddress2, sharedPreferences.getString("CouponCode", ""));
                    } else if (outRideA.equalsIgnoreCase("round")) {
                        ridenowKabround(latLng1, latLng2, "Eco", context, picaddress1, picaddress2, sharedPreferences.getString("CouponCode", ""));
                    }
                } else if (sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
                    ridenowKabRental(latLng1, latLng2, "Eco", context, picaddress1, picaddress2, sharedPreferences.getString("CouponCode", ""));

                } else {
                    ridenowKab(latLng1, latLng2, "Eco", context, picaddress1, picaddress2, sharedPreferences.getString("CouponCode", ""));
                }


            }
        };

        // The cancel button opens a confirm dialog that cannot be dismissed by tapping outside it.
        // "No" closes it and shows the progress bar again; "Yes" stops the countdown,
        // notifications and polling, then clears local state or calls the cancel endpoint for the
        // ride kind.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog cancelDialog = new Dialog(CheckTheRide.this);
                cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                cancelDialog.setContentView(R.layout.cancelpartially);
                android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
                Window window = cancelDialog.getWindow();
                params.copyFrom(window.getAttributes());
                // The dialog window is stretched to full width with content height. The attributes
                // are copied from the window first, so the other window settings stay as they
                // were.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
                cancelDialog.show();
                // The progress bar is hidden while the dialog is visible. Both buttons make it
                // visible again.
                progress.setVisibility(View.GONE);

                cancelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cancelDialog.setCancelable(false);
                TextView cancelreason = (TextView) cancelDialog.findViewById(R.id.cancelreason);
                TextView bookingid = (TextView) cancelDialog.findViewById(R.id.bookingid);
                Button notxt = (Button) cancelDialog.findViewById(R.id.notxt);
                Button yescanceltxt = (Button) cancelDialog.findViewById(R.id.yescanceltxt);

                notxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                        progress.setVisibility(View.VISIBLE);


                    }
                });
                yescanceltxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling the countdown first stops it from re-sending the booking
                        // request after the user has asked to cancel.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        cancelDialog.dismiss();
                        progress.setVisibility(View.VISIBLE);
                        String reason = "User has cancelled the request to find cab";
                        String token = preferences.getString(ShareData.TOKEN, "");

                        // cancelAll removes every notification this app is currently showing, not
                        // only those that belong to this booking.
                        NotificationManager nManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                        if (nManager != null) {
                            nManager.cancelAll();
                        }
                        // Removing the pending runnable stops the 5-second ride check, so a later
                        // True answer cannot carry a cancelled booking on to RideBooking.
                        handler.removeCallbacks(runnable);

                        // Without a token there is nothing to send to the cancel endpoint, so only
                        // local keys are cleared before going home. This reset leaves
                        // booking_status_flag and Rating as they were, unlike the other reset
                        // blocks.
                        if (token == null || token.equals("")) {
                            Intent i = new Intent(CheckTheRide.this, Main_activity_wheels_cooplite.class);

                            preferences.edit().putString(ShareData.BOOKINGID, "").apply();
                            preferences.edit().putString(ShareData.TOKEN, "").apply();


                            preferences.edit().putString(ShareData.DRIVER_Rating, "").apply();
                            preferences.edit().putString(ShareData.KAABIT_BOOKING_OTP, "").apply();
                            preferences.edit().putString(ShareData.Imagedrive, "").apply();

                            preferences.edit().putString("book_cabno_key", "").apply();
                            preferences.edit().putString("book_cabtype_key", "").apply();
                            preferences.edit().putString("book_cabmodel_key", "").apply();
                            preferences.edit().putString("bookdriver_name_key", "").apply();
                            preferences.edit().putString("bookdriver_num_key", "").apply();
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


                            sharedPreferences.edit().putString("newride", "no").apply();


                            startActivity(i);
                            finish();

                        } else {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // The ride kind is checked in the order outstation, then rental, then
                            // plain, the same order used by the polling and broadcast handlers.
                            if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                                cancelReasonsKaabitoutstation(latLng1, deviceId, context, reason, bookingID);
                            } else if (sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
                                cancelReasonsKaabitRental(latLng1, deviceId, context, reason, bookingID);
                            } else {
                                cancelReasonsKaabit(latLng1, deviceId, context, reason, bookingID);
                            }

                        }

                    }
                });
            }
        });

        // initializeMap either sends the first booking request or resumes an earlier one. It needs
        // latLng1, latLng2, the addresses and current_date/current_time, so it must run after they
        // are set above.
        initializeMap();


        // deviceId is only passed on to the cancel methods.
        deviceId = preferences.getString("device_id", "");
        bookingID = preferences.getString(ShareData.BOOKINGID, "");

        // Polls every 5 seconds, starting 5 seconds from now. The runnable posts itself again
        // before any reply arrives, so when a ride check answers True its removeCallbacks drops
        // that pending post and the loop stops. The check is skipped while RideBooking.instance is
        // non-null, but the loop keeps running.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {

                if (RideBooking.instance == null) {
                    if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                        ridencheckoutstation();
                    } else if (sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
                        ridencheckRenatl();
                    } else {
                        ridencheck();
                    }
                }
                handler.postDelayed(this, 5000);
            }
        }, 5000);


        // Retry loop for detail fetches. It is not started here; the onFailure of the ridenow
        // methods posts it 10 seconds after a failed call. On each run it tries again until count
        // reaches 4.
        handler1 = new Handler();
        runnable1 = new Runnable() {

            @Override
            public void run() {

                // count goes 0, 1, 2, 3 across runs, and each of those runs sends a request. On
                // the run that sees 4 the loop stops, so one chain makes at most four attempts
                // unless a response resets count to 0.
                if (count == 4) {
                    handler1.removeCallbacks(runnable1);

                } else {

                    // When ConnectivityReceiver reports no connection, this run only shows a
                    // toast, but count still rises and the next run is still scheduled.
                    if (ConnectivityReceiver.isConnected()) {
                        String bookingid = sharedPreferences.getString(ShareData.BOOKINGID, "");
                        Log.d("getBookingDetails", count + "");
                        if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                            ridenowoutstation(bookingid);
                        } else if (sharedPreferences.getString("button_pressed", "").equalsIgnoreCase("rental")) {
                            ridenowRental(bookingid);
                        } else {
                            ridenow(bookingid);
                        }
                    } else {
                        Toast.makeText(context, "Your internet connection may slow", Toast.LENGTH_SHORT).show();
                    }
                    // On the third attempt (count 2) a second slow-connection toast is shown. Both
                    // branches increase count by one.
                    if (count == 2) {
                        count++;
                        Toast.makeText(CheckTheRide.this, "Your internet connection may slow", Toast.LENGTH_SHORT).show();
                    } else {
                        count++;
                    }
                    handler1.postDelayed(this, 10000);
                }
            }
        };
    }

    /**
     * Asks the lite endpoint for a new driver for an existing booking. The reply's details string
     * acts as a status or a token: "Failure" shows the all-booked state, "False" reports that the
     * driver cancelled and returns home, and any other value is stored as the new token while the
     * named driver's status in the Firebase "user" node is set to "yes".
     */
    private void newridedetails(String booking_id) {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(30000, TimeUnit.MILLISECONDS);
        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/lite/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<BookingPojo1> call;
        // An empty JSONArray turns into the string "[]", so while no drivers have been gathered
        // the variant without a driver list is called.
        if (driverarray.toString().equalsIgnoreCase("[]")) {


            call = api.getnewridedtailsold(booking_id);
        } else {
            call = api.getnewridedtails(driverarray.toString(), booking_id);
        }

        call.enqueue(new Callback<BookingPojo1>() {
            @Override
            public void onResponse(Call<BookingPojo1> call, Response<BookingPojo1> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {

                        // A null details string makes the equals call throw, and the catch below
                        // only prints the exception.
                        String list = response.body().getDetails();

                        System.out.print("list" + list);
                        if (list.equals("Failure")) {


                            cancel.setVisibility(View.GONE);
                            progress.setVisibility(View.GONE);
                            finding_text.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);


                            try_again.setVisibility(View.VISIBLE);

                            // Clearing "newride" and "newridecheck" here means a later
                            // initializeMap will not ask for reassignment again for this booking.
                            sharedPreferences.edit().putString("newride", "no").apply();
                            sharedPreferences.edit().putString("newridecheck", "").apply();
                            sharedPreferences.edit().putString("Rating", "yes").apply();
                        } else if (list.equals("False")) {
                            sharedPreferences.edit().putString("Rating", "yes").apply();
                            Toast.makeText(CheckTheRide.this, "Driver has cancelled the ride,Please try again", Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getApplicationContext(), Main_activity_wheels_cooplite.class);
                            sharedPreferences.edit().putString("newride", "no").apply();
                            sharedPreferences.edit().putString("newridecheck", "").apply();
                            sharedPreferences.edit().putString("Rating", "yes").apply();
                            startActivity(i);
                            finish();

                        } else {
                            Toast.makeText(CheckTheRide.this, "Unfortunately ! Driver has cancelled the ride. so we are finding a new driver for you thank you for your patience", Toast.LENGTH_LONG).show();
                            // The token stored here is what the 5-second ride check sends next, so
                            // polling continues on the reassigned booking.
                            sharedPreferences.edit().putString(ShareData.TOKEN, list).apply();
                            sharedPreferences.edit().putString("newridecheck", "").apply();
                            String did = response.body().getDriver();

                            // Marks the assigned driver as taken in the Firebase "user" node. A
                            // null driver id throws here and is caught below after the token has
                            // already been saved.
                            mRef.child("user").child(did).child("status").setValue("yes");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BookingPojo1> call, Throwable t) {
            }
        });

    }


    /**
     * One ride-check poll for plain rides. It sends the stored token, always stores the returned
     * booking id, and on a case-insensitive "True" stops polling and fetches the driver details.
     * Any other answer, or a failure, changes nothing else, and the next poll runs 5 seconds
     * later.
     */
    private void ridencheck() {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(30000, TimeUnit.MILLISECONDS);
        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/")
                .client(client)

                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<Ridecheck> call = api.ridecheck(sharedPreferences.getString(ShareData.TOKEN, ""));
        call.enqueue(new Callback<Ridecheck>() {
            @Override
            public void onResponse(Call<Ridecheck> call, Response<Ridecheck> response) {


                try {
                    String response1, booking_id;
                    response1 = response.body().getResponse();

                    booking_id = response.body().getBooking_id();

                    // Saved before the status check, so each poll replaces BOOKINGID even when no
                    // driver has accepted yet.
                    sharedPreferences.edit().putString(ShareData.BOOKINGID, booking_id).apply();

                    if (response1.equalsIgnoreCase("True")) {
                        // Stopping the poll loop here keeps another 5-second check from starting a
                        // second detail fetch.
                        handler.removeCallbacks(runnable);
                        finding_text.setText("Fetching Driver Details...");
                        if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                            ridenowoutstation(booking_id);
                        } else if (sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
                            ridenowRental(booking_id);
                        } else {
                            ridenow(booking_id);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Ridecheck> call, Throwable t) {

            }
        });


    }

    /**
     * Rental version of the ride check, using the rental/ path and the ridecheckRental call.
     * Besides "True" it handles "Cancelled" by running the full rental reset and opening the main
     * screen as a new task.
     */
    private void ridencheckRenatl() {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(30000, TimeUnit.MILLISECONDS);
        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/rental/")
                .client(client)

                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<Ridecheck> call = api.ridecheckRental(sharedPreferences.getString(ShareData.TOKEN, ""));
        call.enqueue(new Callback<Ridecheck>() {
            @Override
            public void onResponse(Call<Ridecheck> call, Response<Ridecheck> response) {


                try {
                    String response1, booking_id;
                    response1 = response.body().getResponse();

                    booking_id = response.body().getBooking_id();

                    sharedPreferences.edit().putString(ShareData.BOOKINGID, booking_id).apply();

                    if (response1.equalsIgnoreCase("True")) {
                        handler.removeCallbacks(runnable);
                        finding_text.setText("Fetching Driver Details...");
                        if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                            ridenowoutstation(booking_id);
                        } else if (sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
                            ridenowRental(booking_id);
                        } else {
                            ridenow(booking_id);
                        }
                    } else if (response1.equalsIgnoreCase("Cancelled")) {

                        preferences.edit().putString(ShareData.booking_status_flag, "not_ride").apply();
                        Intent intent1 = new Intent(CheckTheRide.this, Main_activity_wheels_cooplite.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        preferences.edit().putString(ShareData.BOOKINGID, "").apply();
                        preferences.edit().putString(ShareData.DRIVER_Rating, "").apply();
                        preferences.edit().putString(ShareData.KAABIT_BOOKING_OTP, "").apply();
                        preferences.edit().putString(ShareData.Imagedrive, "").apply();
                        preferences.edit().putString("book_cabno_key", "").apply();
                        preferences.edit().putString("book_cabtype_key", "").apply();
                        preferences.edit().putString("book_cabmodel_key", "").apply();
                        preferences.edit().putString("bookdriver_name_key", "").apply();
                        preferences.edit().putString("bookdriver_num_key", "").apply();
                        preferences.edit().putString(ShareData.TOKEN, "").apply();
                        sharedPreferences.edit().putString("coop_min_fare", "").apply();
                        sharedPreferences.edit().putString("coop_wating_charge", "").apply();
                        sharedPreferences.edit().putString("coop_base_fare", "").apply();
                        sharedPreferences.edit().putString("coop_km_charge_fare", "").apply();
                        sharedPreferences.edit().putString("coop_toll_charge_fare", "").apply();
                        sharedPreferences.edit().putString("coop_sur_charge_fare", "").apply();
                        sharedPreferences.edit().putString("duration_eco_or_plus", "").apply();
                        sharedPreferences.edit().putString("coop_toll_charge_tax", "").apply();
                        sharedPreferences.edit().putString("coop_toll_charge_gst", "").apply();
                        sharedPreferences.edit().putString("CouponCode", "no").apply();
                        sharedPreferences.edit().putString("cashback", "no").apply();
                        sharedPreferences.edit().putString("coop_ApproxCoupon", "").apply();
                        sharedPreferences.edit().putString("newride", "no").apply();
                        sharedPreferences.edit().putString("newridecheck", "").apply();
                        preferences.edit().putString("Rating", "yes").apply();
                        startActivity(intent1);
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Ridecheck> call, Throwable t) {

            }
        });


    }

    /**
     * Outstation version of the ride check, using the shared ridecheck call against outstation/.
     * After "True" it routes only to the outstation or plain detail fetch; it has no rental
     * branch.
     */
    private void ridencheckoutstation() {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(30000, TimeUnit.MILLISECONDS);
        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/outstation/")
                .client(client)

                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<Ridecheck> call = api.ridecheck(sharedPreferences.getString(ShareData.TOKEN, ""));
        call.enqueue(new Callback<Ridecheck>() {
            @Override
            public void onResponse(Call<Ridecheck> call, Response<Ridecheck> response) {


                try {
                    String response1, booking_id;
                    response1 = response.body().getResponse();

                    booking_id = response.body().getBooking_id();

                    sharedPreferences.edit().putString(ShareData.BOOKINGID, booking_id).apply();

                    if (response1.equalsIgnoreCase("True")) {
                        handler.removeCallbacks(runnable);
                        finding_text.setText("Fetching Driver Details...");
                        if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                            ridenowoutstation(booking_id);
                        } else {
                            ridenow(booking_id);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Ridecheck> call, Throwable t) {

            }
        });


    }


    /**
     * Fetches the assigned driver for a plain ride. It shows the searching state first. A
     * non-empty detail list saves the first record into preferences, marks the booking as
     * "RideBooking" and opens RideBooking. An empty list clears DRIVER_ID and shows the all-booked
     * state. A network failure shows the error and schedules the retry runnable in 10 seconds.
     */
    private void ridenow(String bookingid) {
        cancel.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        finding_text.setVisibility(View.VISIBLE);
        currently.setVisibility(View.GONE);
        try_again.setVisibility(View.GONE);

        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(30000, TimeUnit.MILLISECONDS);
        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/")
                .client(client)

                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        // This local variable hides the field with the same name but opens the same preferences
        // file, so the writes below are visible through both fields.
        SharedPreferences sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        Call<BookingPo> call = api.getDetails(bookingid);
        call.enqueue(new Callback<BookingPo>() {
            @Override
            public void onResponse(Call<BookingPo> call, Response<BookingPo> response) {
                // Any response, success or not, stops the retry loop and resets count. An
                // unsuccessful HTTP status therefore ends retries without changing the screen.
                handler1.removeCallbacks(runnable1);
                count = 0;

                List<Detailgettersetter> list = new ArrayList<>();

                try {
                    if (response.isSuccessful() && response.body() != null) {

                        list = response.body().getDetails();

                        System.out.println("listtt" + list);
                        if (list.size() != 0) {
                            // Rating "no" is stored once a driver record exists; every reset path
                            // sets it back to "yes".
                            preferences.edit().putString("Rating", "no").apply();
                            // Every read uses index 0 and the loop ends with break, so the body
                            // runs once for any non-empty list and later records are ignored.
                            for (int i = 0; i < list.size(); i++) {
                                driver_name_res = list.get(0).getDriverName();
                                driver_number_res = list.get(0).getDriverNumber();
                                driver_est_time = list.get(0).getEstimatedtime();
                                driver_rating = list.get(0).getRating();
                                cab_type_res = list.get(0).getCabType();
                                car_model_res = list.get(0).getCarModel();
                                cab_number_res = list.get(0).getCabNumber();
                                image_res = list.get(0).getImage();
                                driverIds = list.get(0).getDriverId();
                                driver_reg_token = list.get(0).getRegToken();
                                driver_lat_res = list.get(0).getDriverLat();
                                driver_lng_res = list.get(0).getDriverLng();
                                booking_id_res = list.get(0).getBookingId();
                                // String.valueOf on a null Integer gives the four-letter string
                                // "null", so a record with no code stores "null" as the OTP rather
                                // than an empty value.
                                Integer digot_res = list.get(0).getDigitCode();
                                digit_code_res = String.valueOf(digot_res);

                                sharedPreferences.edit().putString(ShareData.BOOKINGID, booking_id_res).apply();
                                sharedPreferences.edit().putString(ShareData.DRIVER_Rating, driver_rating).apply();
                                sharedPreferences.edit().putString(ShareData.KAABIT_BOOKING_OTP, digit_code_res).apply();
                                sharedPreferences.edit().putString(ShareData.DRIVER_ID, driverIds).apply();
                                sharedPreferences.edit().putString(ShareData.Imagedrive, image_res).apply();
                                sharedPreferences.edit().putString(ShareData.Imagedrive1, image_res).apply();
                                sharedPreferences.edit().putString("book_cabno_key", cab_number_res).apply();
                                sharedPreferences.edit().putString("book_cabtype_key", cab_type_res).apply();
                                sharedPreferences.edit().putString("book_cabmodel_key", car_model_res).apply();
                                sharedPreferences.edit().putString("bookdriver_name_key", driver_name_res).apply();
                                sharedPreferences.edit().putString("bookdriver_num_key", driver_number_res).apply();
                                // initializeMap reads this flag. If the screen is opened again
                                // with a token still stored, it skips booking and fetches the
                                // driver details directly.
                                sharedPreferences.edit().putString(ShareData.booking_status_flag, "RideBooking").apply();
                                Intent intent = new Intent(CheckTheRide.this, RideBooking.class);

                                // finish() follows startActivity, so back from RideBooking does
                                // not return to this waiting screen.
                                startActivity(intent);
                                finish();
                                break;

                            }
                        } else {
                            preferences.edit().putString(ShareData.DRIVER_ID, "").apply();
                            cancel.setVisibility(View.GONE);
                            progress.setVisibility(View.GONE);
                            finding_text.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);
                            try_again.setVisibility(View.VISIBLE);


                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BookingPo> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                // Each failure posts runnable1 again, and runnable1 calls this method again, so
                // failures chain through the count limit in runnable1.
                handler1.postDelayed(runnable1, 10000);
            }
        });
    }

    /**
     * Sends the first booking request for a plain ride. It reads the customer, payment, city,
     * distance and route values from preferences and sends "no", the parking and extra-fare values
     * and the "androidlite" client tag. A "Failure" or "False" reply shows the all-booked state.
     * Any other reply is stored as the token that the ride check polls with, and the returned
     * driver's Firebase status is set to "yes" unless the id is "No".
     */
    private void ridenowKaabit(LatLng latLng, LatLng latLng2, String selectCabType, Context mContext, String address, String address1, String couponCode) {
        Log.d("driver_uids", "" + preferences.getString(ShareData.driverarray, ""));
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/").client(client).addConverterFactory(GsonConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);
        SharedPreferences sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        cid_number = sharedPreferences.getString("customerkey", "");
        paymentype = sharedPreferences.getString("paytype_key", "");
        String cabA = sharedPreferences.getString("CabA", "");
        // The two pickup parts are joined with no separator. For example "12 Main Rd" and "Sector
        // 4" are sent as "12 Main RdSector 4".
        String address22 = address + address1;
        String address33 = desaddress1;
        Call<BookingPojo1> call;
        String city = sharedPreferences.getString(ShareData.Citynamee, "");
        String distance = sharedPreferences.getString(ShareData.distancefrom, "");
        String source_city = sharedPreferences.getString(ShareData.SOURCE_CITY, "");
        String destination_city = sharedPreferences.getString(ShareData.DESTINATION_CITY, "");

        // Debug log of every value in the request, written before the call is built.
        Log.d("Surat Location Test", "Surat" + cid_number + "" + "\n" +
                latLng.latitude + "" + "\n" + latLng.longitude + "\n" + latLng2.latitude
                + "\n" + latLng2.longitude + "" + "\n" + cabA + "" + "\n" + city + "" + "\n" + distance + "\n" + address22 + "" + "\n" + address33 + "" +
                "\n" + current_date + "\n" + current_time + "\n" + System.currentTimeMillis() + "" +
                "\n" + paymentype + "" + "\n" + source_city + "" + "\n" + destination_city + "\n" + couponCode);

        // The driver list is taken from preferences under ShareData.driverarray. An empty string
        // or "[]" selects the request variant that has no driver-list parameter.
        if (preferences.getString(ShareData.driverarray, "").equalsIgnoreCase("")
                || preferences.getString(ShareData.driverarray, "").equalsIgnoreCase("[]")) {

            call = api.getbookingdetailold(cid_number, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude),
                    String.valueOf(latLng2.latitude), String.valueOf(latLng2.longitude), cabA, city, distance, address22, address33, current_date, current_time
                    , System.currentTimeMillis(), paymentype, source_city, destination_city, couponCode, "no", sharedPreferences.getString("Parking_new", ""), sharedPreferences.getString("extrafarecity", ""), "androidlite");

        } else {

            call = api.getbookingdetail(cid_number, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude),
                    String.valueOf(latLng2.latitude), String.valueOf(latLng2.longitude), cabA, city, distance, address22, address33, current_date, current_time
                    , System.currentTimeMillis(), paymentype, source_city, destination_city, couponCode, "no", sharedPreferences.getString("Parking_new", ""), preferences.getString(ShareData.driverarray, ""), sharedPreferences.getString("extrafarecity", ""), "androidlite");


        }
        call.enqueue(new Callback<BookingPojo1>() {
            @Override
            public void onResponse(Call<BookingPojo1> call, Response<BookingPojo1> response) {


                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String list = response.body().getDetails();

                        System.out.print("list" + list);
                        if (list.equals("Failure")) {
                            progress.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);
                            try_again.setVisibility(View.VISIBLE);
                            finding_text.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                        } else if (list.equals("False")) {
                            progress.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);
                            try_again.setVisibility(View.VISIBLE);
                            finding_text.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                        } else {
                            // The details string is stored as the token. The next ride-check poll
                            // sends it to find out whether a driver accepted.
                            sharedPreferences.edit().putString(ShareData.TOKEN, list).apply();
                            String did = response.body().getDriver();
                            // "No" (in any case) means no driver was named, so the method returns
                            // without writing to Firebase; the stored token still lets polling
                            // continue.
                            if (did.equalsIgnoreCase("No")) {
                                return;
                            } else {
                                mRef.child("user").child(did).child("status").setValue("yes");
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BookingPojo1> call, Throwable t) {
                // On a network failure the searching views are hidden and try_again is shown, but
                // currently stays as it was.
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                progress.setVisibility(View.GONE);
                finding_text.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                try_again.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Sends the first booking request for a rental. Only the pickup coordinates are sent, together
     * with the "pkg_id" package value, so the null latLng2 of a rental is never read. The response
     * handling matches ridenowKaabit.
     */
    private void ridenowKaabitRental(LatLng latLng, LatLng latLng2, String selectCabType, Context mContext, String address, String address1, String couponCode) {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/rental/").client(client).addConverterFactory(GsonConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);
        SharedPreferences sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        cid_number = sharedPreferences.getString("customerkey", "");
        paymentype = sharedPreferences.getString("paytype_key", "");
        String cabA = sharedPreferences.getString("CabA", "");

        String address22 = address + address1;
        Call<BookingPojo1> call;
        String city = sharedPreferences.getString(ShareData.Citynamee, "");
        String distance = sharedPreferences.getString(ShareData.distancefrom, "");
        String source_city = sharedPreferences.getString(ShareData.SOURCE_CITY, "");
        String destination_city = sharedPreferences.getString(ShareData.DESTINATION_CITY, "");

        if (preferences.getString(ShareData.driverarray, "").equalsIgnoreCase("")
                || preferences.getString(ShareData.driverarray, "").equalsIgnoreCase("[]")) {
            call = api.getbookingdetailrentalold(cid_number, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude), cabA, city, address22, paymentype, source_city, couponCode, preferences.getString("pkg_id", ""), System.currentTimeMillis(), "androidlite");
        } else {
            call = api.getbookingdetailrental(cid_number, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude), cabA, city, address22, paymentype, source_city, couponCode, preferences.getString("pkg_id", ""), System.currentTimeMillis(), preferences.getString(ShareData.driverarray, ""), "androidlite");
        }

        call.enqueue(new Callback<BookingPojo1>() {
            @Override
            public void onResponse(Call<BookingPojo1> call, Response<BookingPojo1> response) {


                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String list = response.body().getDetails();

                        System.out.print("list" + list);
                        if (list.equals("Failure")) {
                            progress.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);
                            try_again.setVisibility(View.VISIBLE);
                            finding_text.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                        } else if (list.equals("False")) {
                            progress.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);
                            try_again.setVisibility(View.VISIBLE);
                            finding_text.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                        } else {
                            sharedPreferences.edit().putString(ShareData.TOKEN, list).apply();
                            String did = response.body().getDriver();
                            if (did.equalsIgnoreCase("No")) {
                                return;
                            } else {
                                mRef.child("user").child(did).child("status").setValue("yes");
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BookingPojo1> call, Throwable t) {
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                progress.setVisibility(View.GONE);
                finding_text.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                try_again.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends the first booking request for a one-way outstation ride. It adds the stored
     * "ride_duration" and takes the driver list from preferences. The response handling matches
     * ridenowKaabit.
     */
    private void ridenowKaabitoneway(LatLng latLng, LatLng latLng2, String selectCabType, Context mContext, String address, String address1, String couponCode) {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/outstation/").client(client).addConverterFactory(GsonConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);
        SharedPreferences sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        cid_number = sharedPreferences.getString("customerkey", "");
        paymentype = sharedPreferences.getString("paytype_key", "");
        String cabA = sharedPreferences.getString("CabA", "");
        String address22 = address + address1;
        String address33 = desaddress1;
        Call<BookingPojo1> call;
        String city = sharedPreferences.getString(ShareData.Citynamee, "");
        String distance = sharedPreferences.getString(ShareData.distancefrom, "");
        String source_city = sharedPreferences.getString(ShareData.SOURCE_CITY, "");
        String destination_city = sharedPreferences.getString(ShareData.DESTINATION_CITY, "");

        if (preferences.getString(ShareData.driverarray, "").equalsIgnoreCase("")
                || preferences.getString(ShareData.driverarray, "").equalsIgnoreCase("[]")) {
            call = api.getbookingdetailoutstationold(cid_number, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude),
                    String.valueOf(latLng2.latitude), String.valueOf(latLng2.longitude), cabA, city, distance, address22, address33, paymentype, source_city, destination_city, couponCode, sharedPreferences.getString("ride_duration", ""), System.currentTimeMillis(), "androidlite");
        } else {
            call = api.getbookingdetailoutstation(cid_number, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude),
                    String.valueOf(latLng2.latitude), String.valueOf(latLng2.longitude), cabA, city, distance, address22, address33, paymentype, source_city, destination_city, couponCode, sharedPreferences.getString("ride_duration", ""), System.currentTimeMillis(), preferences.getString(ShareData.driverarray, ""), "androidlite");
        }
        call.enqueue(new Callback<BookingPojo1>() {
            @Override
            public void onResponse(Call<BookingPojo1> call, Response<BookingPojo1> response) {


                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String list = response.body().getDetails();

                        System.out.print("list" + list);
                        if (list.equals("Failure")) {
                            progress.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);
                            try_again.setVisibility(View.VISIBLE);
                            finding_text.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                        } else if (list.equals("False")) {
                            progress.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);
                            try_again.setVisibility(View.VISIBLE);
                            finding_text.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                        } else {
                            sharedPreferences.edit().putString(ShareData.TOKEN, list).apply();
                            String did = response.body().getDriver();
                            if (did.equalsIgnoreCase("No")) {
                                return;
                            } else {
                                mRef.child("user").child(did).child("status").setValue("yes");
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BookingPojo1> call, Throwable t) {
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                progress.setVisibility(View.GONE);
                finding_text.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                try_again.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * One-way outstation booking re-sent when the countdown finishes. It differs from
     * ridenowKaabitoneway only in taking the driver list from the driverarray field, and it does
     * nothing on a network failure.
     */
    private void ridenowKaboneway(LatLng latLng, LatLng latLng2, String selectCabType, Context mContext, String address, String address1, String couponCode) {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/outstation/").client(client).addConverterFactory(GsonConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);
        SharedPreferences sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        cid_number = sharedPreferences.getString("customerkey", "");
        paymentype = sharedPreferences.getString("paytype_key", "");
        String cabA = sharedPreferences.getString("CabA", "");
        String address22 = address + address1;
        String address33 = desaddress1;
        Call<BookingPojo1> call;
        String city = sharedPreferences.getString(ShareData.Citynamee, "");
        String distance = sharedPreferences.getString(ShareData.distancefrom, "");
        String source_city = sharedPreferences.getString(ShareData.SOURCE_CITY, "");
        String destination_city = sharedPreferences.getString(ShareData.DESTINATION_CITY, "");

        // A "[]" array means no online driver had been found when the countdown finished, so the
        // variant without a list is used.
        if (driverarray.toString().equalsIgnoreCase("[]")) {
            call = api.getbookingdetailoutstationold(cid_number, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude),
                    String.valueOf(latLng2.latitude), String.valueOf(latLng2.longitude), cabA, city, distance, address22, address33, paymentype, source_city, destination_city, couponCode, sharedPreferences.getString("ride_duration", ""), System.currentTimeMillis(), "androidlite");
        } else {
            call = api.getbookingdetailoutstation(cid_number, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude),
                    String.valueOf(latLng2.latitude), String.valueOf(latLng2.longitude), cabA, city, distance, address22, address33, paymentype, source_city, destination_city, couponCode, sharedPreferences.getString("ride_duration", ""), System.currentTimeMillis(), driverarray.toString(), "androidlite");


        }
        call.enqueue(new Callback<BookingPojo1>() {
            @Override
            public void onResponse(Call<BookingPojo1> call, Response<BookingPojo1> response) {


                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String list = response.body().getDetails();

                        System.out.print("list" + list);
                        if (list.equals("Failure")) {
                            progress.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);
                            try_again.setVisibility(View.VISIBLE);
                            finding_text.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                        } else if (list.equals("False")) {
                            progress.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);
                            try_again.setVisibility(View.VISIBLE);
                            finding_text.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                        } else {
                            sharedPreferences.edit().putString(ShareData.TOKEN, list).apply();
                            String did = response.body().getDriver();
                            if (did.equalsIgnoreCase("No")) {
                                return;
                            } else {
                                mRef.child("user").child(did).child("status").setValue("yes");
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BookingPojo1> call, Throwable t) {
            }
        });
    }

    /**
     * Sends the first booking request for a round-trip outstation ride. It adds the stored
     * "start_date_round" and takes the driver list from preferences. The response handling matches
     * ridenowKaabit.
     */
    private void ridenowKaabitround(LatLng latLng, LatLng latLng2, String selectCabType,
                                    Context mContext, String address, String address1, String couponCode) {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/outstation/").client(client).addConverterFactory(GsonConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);
        SharedPreferences sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        cid_number = sharedPreferences.getString("customerkey", "");
        paymentype = sharedPreferences.getString("paytype_key", "");
        String cabA = sharedPreferences.getString("CabA", "");
        String address22 = address + address1;
        String address33 = desaddress1;
        Call<BookingPojo1> call;
        String city = sharedPreferences.getString(ShareData.Citynamee, "");
        String distance = sharedPreferences.getString(ShareData.distancefrom, "");
        String source_city = sharedPreferences.getString(ShareData.SOURCE_CITY, "");
        String destination_city = sharedPreferences.getString(ShareData.DESTINATION_CITY, "");

        if (preferences.getString(ShareData.driverarray, "").equalsIgnoreCase("")
                || preferences.getString(ShareData.driverarray, "").equalsIgnoreCase("[]")) {
            call = api.getbookingdetailoutstationroundold(cid_number, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude),
                    String.valueOf(latLng2.latitude), String.valueOf(latLng2.longitude), cabA,
                    city, distance, address22, address33, paymentype, source_city, destination_city, couponCode, sharedPreferences.getString("start_date_round", ""), System.currentTimeMillis(), "androidlite");

        } else {
            call = api.getbookingdetailoutstationround(cid_number, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude),
                    String.valueOf(latLng2.latitude), String.valueOf(latLng2.longitude), cabA,
                    city, distance, address22, address33, paymentype, source_city, destination_city, couponCode, sharedPreferences.getString("start_date_round", ""), System.currentTimeMillis(), preferences.getString(ShareData.driverarray, ""), "androidlite");


        }
        call.enqueue(new Callback<BookingPojo1>() {
            @Override
            public void onResponse(Call<BookingPojo1> call, Response<BookingPojo1> response) {


                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String list = response.body().getDetails();

                        System.out.print("list" + list);
                        if (list.equals("Failure")) {
                            progress.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);
                            try_again.setVisibility(View.VISIBLE);
                            finding_text.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                        } else if (list.equals("False")) {
                            progress.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);
                            try_again.setVisibility(View.VISIBLE);
                            finding_text.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                        } else {
                            sharedPreferences.edit().putString(ShareData.TOKEN, list).apply();
                            String did = response.body().getDriver();
                            if (did.equalsIgnoreCase("No")) {
                                return;
                            } else {
                                mRef.child("user").child(did).child("status").setValue("yes");
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BookingPojo1> call, Throwable t) {
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                progress.setVisibility(View.GONE);
                finding_text.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                try_again.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Plain-ride booking re-sent when the countdown finishes, with the sorted keys from
     * driverarray. "Failure" and "False" share one branch. This callback has no try block, and a
     * network failure is ignored.
     */
    private void ridenowKab(LatLng latLng, LatLng latLng2, String selectCabType, Context mContext, String address, String address1, String couponCode) {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/").client(client).addConverterFactory(GsonConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);
        SharedPreferences sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        cid_number = sharedPreferences.getString("customerkey", "");
        paymentype = sharedPreferences.getString("paytype_key", "");
        String cabA = sharedPreferences.getString("CabA", "");

        String address22 = address + address1;
        String address33 = desaddress1;
        Call<BookingPojo1> call;
        String city = sharedPreferences.getString(ShareData.Citynamee, "");
        String distance = sharedPreferences.getString(ShareData.distancefrom, "");
        String source_city = sharedPreferences.getString(ShareData.SOURCE_CITY, "");
        String destination_city = sharedPreferences.getString(ShareData.DESTINATION_CITY, "");
        if (driverarray.toString().equalsIgnoreCase("[]")) {
            call = api.getbookingdetailold(cid_number, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude),
                    String.valueOf(latLng2.latitude), String.valueOf(latLng2.longitude), cabA, city, distance, address22, address33, current_date, current_time
                    , System.currentTimeMillis(), paymentype, source_city, destination_city, couponCode, "no", sharedPreferences.getString("Parking_new", ""), sharedPreferences.getString("extrafarecity", ""), "androidlite");

        } else {
            call = api.getbookingdetail(cid_number, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude),
                    String.valueOf(latLng2.latitude), String.valueOf(latLng2.longitude), cabA, city, distance, address22, address33, current_date, current_time
                    , System.currentTimeMillis(), paymentype, source_city, destination_city, couponCode, "no", sharedPreferences.getString("Parking_new", ""), driverarray.toString(), sharedPreferences.getString("extrafarecity", ""), "androidlite");


        }
        call.enqueue(new Callback<BookingPojo1>() {
            @Override
            public void onResponse(Call<BookingPojo1> call, Response<BookingPojo1> response) {

                if (response.isSuccessful() && response.body() != null) {
                    String list = response.body().getDetails();
                    System.out.print("list" + list);
                    if (list.equals("Failure") || list.equals("False")) {
                        progress.setVisibility(View.GONE);
                        currently.setVisibility(View.VISIBLE);
                        try_again.setVisibility(View.VISIBLE);
                        finding_text.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);

                    } else {
                        sharedPreferences.edit().putString(ShareData.TOKEN, list).apply();
                        String did = response.body().getDriver();
                        // The Firebase status write is skipped for a driver id of "No" in any
                        // case. The token has already been saved, so polling continues either way.
                        if (!did.equalsIgnoreCase("No")) {
                            mRef.child("user").child(did).child("status").setValue("yes");
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<BookingPojo1> call, Throwable t) {
            }
        });
    }

    /**
     * Rental booking re-sent when the countdown finishes, sending the pickup point, "pkg_id" and
     * the sorted driver keys from driverarray. A network failure is ignored.
     */
    private void ridenowKabRental(LatLng latLng, LatLng latLng2, String selectCabType, Context mContext, String address, String address1, String couponCode) {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/rental/").client(client).addConverterFactory(GsonConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);
        SharedPreferences sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        cid_number = sharedPreferences.getString("customerkey", "");
        paymentype = sharedPreferences.getString("paytype_key", "");
        String cabA = sharedPreferences.getString("CabA", "");
        String address22 = address + address1;


        Call<BookingPojo1> call;
        String city = sharedPreferences.getString(ShareData.Citynamee, "");

        String source_city = sharedPreferences.getString(ShareData.SOURCE_CITY, "");

        if (driverarray.toString().equalsIgnoreCase("[]")) {

            call = api.getbookingdetailrentalold(cid_number, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude), cabA, city, address22, paymentype, source_city, couponCode, preferences.getString("pkg_id", ""), System.currentTimeMillis(), "androidlite");
        } else {

            call = api.getbookingdetailrental(cid_number, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude), cabA, city, address22, paymentype, source_city, couponCode, preferences.getString("pkg_id", ""), System.currentTimeMillis(), driverarray.toString(), "androidlite");


        }
        call.enqueue(new Callback<BookingPojo1>() {
            @Override
            public void onResponse(Call<BookingPojo1> call, Response<BookingPojo1> response) {


                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String list = response.body().getDetails();

                        System.out.print("list" + list);
                        if (list.equals("Failure")) {
                            progress.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);
                            try_again.setVisibility(View.VISIBLE);
                            finding_text.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                        } else if (list.equals("False")) {
                            progress.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);
                            try_again.setVisibility(View.VISIBLE);
                            finding_text.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                        } else {
                            sharedPreferences.edit().putString(ShareData.TOKEN, list).apply();
                            String did = response.body().getDriver();
                            if (did.equalsIgnoreCase("No")) {
                                return;
                            } else {
                                mRef.child("user").child(did).child("status").setValue("yes");
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BookingPojo1> call, Throwable t) {
            }
        });
    }

    /**
     * Round-trip outstation booking re-sent when the countdown finishes, sending
     * "start_date_round" and the driver keys from driverarray. A network failure is ignored.
     */
    private void ridenowKabround(LatLng latLng, LatLng latLng2, String selectCabType,
                                 Context mContext, String address, String address1, String couponCode) {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/outstation/").client(client).addConverterFactory(GsonConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);
        SharedPreferences sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        cid_number = sharedPreferences.getString("customerkey", "");
        paymentype = sharedPreferences.getString("paytype_key", "");
        String cabA = sharedPreferences.getString("CabA", "");
        String address22 = address + address1;
        String address33 = desaddress1;
        Call<BookingPojo1> call;
        String city = sharedPreferences.getString(ShareData.Citynamee, "");
        String distance = sharedPreferences.getString(ShareData.distancefrom, "");
        String source_city = sharedPreferences.getString(ShareData.SOURCE_CITY, "");
        String destination_city = sharedPreferences.getString(ShareData.DESTINATION_CITY, "");

        if (driverarray.toString().equalsIgnoreCase("[]")) {
            call = api.getbookingdetailoutstationroundold(cid_number, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude),
                    String.valueOf(latLng2.latitude), String.valueOf(latLng2.longitude), cabA,
                    city, distance, address22, address33, paymentype, source_city, destination_city, couponCode, sharedPreferences.getString("start_date_round", ""), System.currentTimeMillis(), "androidlite");

        } else {
            call = api.getbookingdetailoutstationround(cid_number, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude),
                    String.valueOf(latLng2.latitude), String.valueOf(latLng2.longitude), cabA,
                    city, distance, address22, address33, paymentype, source_city, destination_city, couponCode, sharedPreferences.getString("start_date_round", ""), System.currentTimeMillis(), driverarray.toString(), "androidlite");

        }
        call.enqueue(new Callback<BookingPojo1>() {
            @Override
            public void onResponse(Call<BookingPojo1> call, Response<BookingPojo1> response) {


                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String list = response.body().getDetails();

                        System.out.print("list" + list);
                        if (list.equals("Failure")) {
                            progress.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);
                            try_again.setVisibility(View.VISIBLE);
                            finding_text.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                        } else if (list.equals("False")) {
                            progress.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);
                            try_again.setVisibility(View.VISIBLE);
                            finding_text.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                        } else {
                            sharedPreferences.edit().putString(ShareData.TOKEN, list).apply();
                            String did = response.body().getDriver();
                            if (did.equalsIgnoreCase("No")) {
                                return;
                            } else {
                                mRef.child("user").child(did).child("status").setValue("yes");
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BookingPojo1> call, Throwable t) {
            }
        });
    }

    /**
     * Outstation version of ridenow, fetching details from outstation/. It also stores the
     * record's end code under ShareData.END_CODE, and it writes Rating "no" inside the single loop
     * pass rather than before it.
     */
    private void ridenowoutstation(String bookingid) {
        cancel.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        finding_text.setVisibility(View.VISIBLE);
        currently.setVisibility(View.GONE);
        try_again.setVisibility(View.GONE);

        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(30000, TimeUnit.MILLISECONDS);
        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/outstation/")
                .client(client)

                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        SharedPreferences sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        Call<BookingPo> call = api.getDetails(bookingid);
        call.enqueue(new Callback<BookingPo>() {
            @Override
            public void onResponse(Call<BookingPo> call, Response<BookingPo> response) {
                handler1.removeCallbacks(runnable1);
                // Any response ends the retry chain and puts count back to 0, the same as in
                // ridenow.
                count = 0;

                List<Detailgettersetter> list = new ArrayList<>();

                try {
                    if (response.isSuccessful() && response.body() != null) {

                        list = response.body().getDetails();

                        System.out.println("listtt" + list);
                        if (list.size() != 0) {
                            for (int i = 0; i < list.size(); i++) {
                                preferences.edit().putString("Rating", "no").apply();

                                driver_name_res = list.get(0).getDriverName();
                                driver_number_res = list.get(0).getDriverNumber();
                                driver_est_time = list.get(0).getEstimatedtime();
                                driver_rating = list.get(0).getRating();
                                cab_type_res = list.get(0).getCabType();
                                car_model_res = list.get(0).getCarModel();
                                cab_number_res = list.get(0).getCabNumber();
                                image_res = list.get(0).getImage();
                                driverIds = list.get(0).getDriverId();
                                driver_reg_token = list.get(0).getRegToken();
                                driver_lat_res = list.get(0).getDriverLat();
                                driver_lng_res = list.get(0).getDriverLng();
                                booking_id_res = list.get(0).getBookingId();
                                Integer digot_res = list.get(0).getDigitCode();
                                digit_code_res = String.valueOf(digot_res);


                                sharedPreferences.edit().putString(ShareData.BOOKINGID, booking_id_res).apply();
                                // Only the outstation detail fetch stores this end code.
                                sharedPreferences.edit().putString(ShareData.END_CODE, list.get(0).getEnd_code()).apply();
                                sharedPreferences.edit().putString(ShareData.DRIVER_Rating, driver_rating).apply();
                                sharedPreferences.edit().putString(ShareData.KAABIT_BOOKING_OTP, digit_code_res).apply();
                                sharedPreferences.edit().putString(ShareData.DRIVER_ID, driverIds).apply();
                                sharedPreferences.edit().putString(ShareData.Imagedrive, image_res).apply();
                                sharedPreferences.edit().putString(ShareData.Imagedrive1, image_res).apply();
                                sharedPreferences.edit().putString("book_cabno_key", cab_number_res).apply();
                                sharedPreferences.edit().putString("book_cabtype_key", cab_type_res).apply();
                                sharedPreferences.edit().putString("book_cabmodel_key", car_model_res).apply();
                                sharedPreferences.edit().putString("bookdriver_name_key", driver_name_res).apply();
                                sharedPreferences.edit().putString("bookdriver_num_key", driver_number_res).apply();
                                sharedPreferences.edit().putString(ShareData.booking_status_flag, "RideBooking").apply();


                                Intent intent = new Intent(CheckTheRide.this, RideBooking.class);

                                startActivity(intent);
                                finish();
                                break;

                            }
                        } else {
                            preferences.edit().putString(ShareData.DRIVER_ID, "").apply();
                            cancel.setVisibility(View.GONE);
                            progress.setVisibility(View.GONE);
                            finding_text.setVisibility(View.GONE);
                            currently.setVisibility(View.VISIBLE);
                            try_again.setVisibility(View.VISIBLE);


                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BookingPo> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                // Schedules the shared retry runnable. runnable1 checks the "outstation" key
                // first, so it calls this method again for outstation bookings.
                handler1.postDelayed(runnable1, 10000);
            }
        });
    }

    /**
     * Rental version of ridenow, using the getDetailsRental call under rental/. It does not switch
     * the views to the searching state first, and an empty list only clears DRIVER_ID, so the
     * screen stays as it was.
     */
    private void ridenowRental(String bookingid) {


        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(30000, TimeUnit.MILLISECONDS);
        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/rental/")
                .client(client)

                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        SharedPreferences sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        Call<BookingPo> call = api.getDetailsRental(bookingid);
        call.enqueue(new Callback<BookingPo>() {
            @Override
            public void onResponse(Call<BookingPo> call, Response<BookingPo> response) {
                handler1.removeCallbacks(runnable1);
                count = 0;

                List<Detailgettersetter> list = new ArrayList<>();

                try {
                    if (response.isSuccessful() && response.body() != null) {

                        list = response.body().getDetails();

                        System.out.println("listtt" + list);
                        if (list.size() != 0) {
                            preferences.edit().putString("Rating", "no").apply();
                            for (int i = 0; i < list.size(); i++) {

                                driver_name_res = list.get(0).getDriverName();
                                driver_number_res = list.get(0).getDriverNumber();
                                driver_est_time = list.get(0).getEstimatedtime();
                                driver_rating = list.get(0).getRating();
                                cab_type_res = list.get(0).getCabType();
                                car_model_res = list.get(0).getCarModel();
                                cab_number_res = list.get(0).getCabNumber();
                                image_res = list.get(0).getImage();
                                driverIds = list.get(0).getDriverId();
                                driver_reg_token = list.get(0).getRegToken();
                                driver_lat_res = list.get(0).getDriverLat();
                                driver_lng_res = list.get(0).getDriverLng();
                                booking_id_res = list.get(0).getBookingId();
                                Integer digot_res = list.get(0).getDigitCode();
                                digit_code_res = String.valueOf(digot_res);

                                sharedPreferences.edit().putString(ShareData.BOOKINGID, booking_id_res).apply();
                                sharedPreferences.edit().putString(ShareData.DRIVER_Rating, driver_rating).apply();
                                sharedPreferences.edit().putString(ShareData.KAABIT_BOOKING_OTP, digit_code_res).apply();
                                sharedPreferences.edit().putString(ShareData.DRIVER_ID, driverIds).apply();
                                sharedPreferences.edit().putString(ShareData.Imagedrive, image_res).apply();
                                sharedPreferences.edit().putString(ShareData.Imagedrive1, image_res).apply();
                                sharedPreferences.edit().putString("book_cabno_key", cab_number_res).apply();
                                sharedPreferences.edit().putString("book_cabtype_key", cab_type_res).apply();
                                sharedPreferences.edit().putString("book_cabmodel_key", car_model_res).apply();
                                sharedPreferences.edit().putString("bookdriver_name_key", driver_name_res).apply();
                                sharedPreferences.edit().putString("bookdriver_num_key", driver_number_res).apply();
                                sharedPreferences.edit().putString(ShareData.booking_status_flag, "RideBooking").apply();


                                Intent intent = new Intent(CheckTheRide.this, RideBooking.class);

                                startActivity(intent);
                                finish();
                                break;

                            }
                        } else {
                            // Unlike the plain and outstation fetches, an empty rental list leaves
                            // the views unchanged rather than showing the all-booked state.
                            preferences.edit().putString(ShareData.DRIVER_ID, "").apply();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BookingPo> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                handler1.postDelayed(runnable1, 10000);
            }
        });
    }

    /**
     * Sets scaledDensity equal to density times 1.0, so sp sizes render the same as dp. For
     * example, with density 2.75 scaledDensity becomes 2.75 whatever the system font setting is.
     * The result is applied to the application context's resources.
     */
    public void adjustFontScale(Configuration configuration) {
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getApplicationContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Returns true only when fine location is already granted. Otherwise both branches make the
     * same request under code 100 and return false, because the user's answer arrives later in
     * onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)) {

                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_FINE_LOCATION);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_FINE_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Empty override that does not call super, so the back key does nothing and the user must
     * leave through cancel, try again or a completed booking.
     */
    @Override
    public void onBackPressed() {



        return;

    }

    /**
     * Chooses between sending a new booking and resuming an existing one, and does not touch the
     * map. With no stored token it sends the first request for the current ride kind. With a
     * token, and only on the first call per instance, it either asks for reassignment when
     * "newride" is "yes" or fetches the driver details when the flag is "RideBooking". In any
     * other case it waits for the poll loop.
     */
    private void initializeMap() {
        preferences = getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
        // booking_status_flag falls back to "not_ride" when it is missing, so a fresh install
        // never takes the RideBooking resume branch.
        String button_pressed = preferences.getString(ShareData.booking_status_flag, "not_ride");
        if (preferences.getString(ShareData.TOKEN, "").equals("")) {
            if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                String outRideA = sharedPreferences.getString("ride_type", "");
                // An outstation ride whose "ride_type" is neither "oneway" nor "round" sends no
                // first request, leaving the screen in its searching state.
                if (outRideA.equalsIgnoreCase("oneway")) {
                    ridenowKaabitoneway(latLng1, latLng2, "Eco", context, picaddress1, picaddress2, sharedPreferences.getString("CouponCode", ""));
                } else if (outRideA.equalsIgnoreCase("round")) {
                    ridenowKaabitround(latLng1, latLng2, "Eco", context, picaddress1, picaddress2, sharedPreferences.getString("CouponCode", ""));
                }
            } else if (sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
                ridenowKaabitRental(latLng1, latLng2, "Eco", context, picaddress1, picaddress2, sharedPreferences.getString("CouponCode", ""));
            } else {
                ridenowKaabit(latLng1, latLng2, "Eco", context, picaddress1, picaddress2, sharedPreferences.getString("CouponCode", ""));
            }
        } else {

            if (newride) {
                // Cleared before branching, so even when neither inner case matches, a later call
                // on this instance will not try to resume again.
                newride = false;
                if (sharedPreferences.getString("newride", "").equalsIgnoreCase("yes")) {
                    // The old token is cleared before the reassignment request, and newridedetails
                    // stores the new one if the server returns it. Until then the ride check polls
                    // with an empty token.
                    sharedPreferences.edit().putString(ShareData.TOKEN, "").apply();
                    newridedetails(sharedPreferences.getString(ShareData.BOOKINGID, ""));
                } else if (button_pressed.equalsIgnoreCase("RideBooking")) {
                    // When resuming a booking that already has a driver, the cancel button is
                    // hidden, because the driver has already been assigned.
                    currently.setVisibility(View.GONE);
                    try_again.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    finding_text.setText("Fetching Driver Details...");
                    String bookingid = sharedPreferences.getString(ShareData.BOOKINGID, "");
                    if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                        ridenowoutstation(bookingid);
                    } else if (sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
                        ridenowRental(bookingid);
                    } else {
                        ridenow(bookingid);
                    }
                }
            }
        }
    }

    /**
     * Stops everything this screen started: the ripple animation, the countdown, both handler
     * loops and the two receivers. It also resets count and the static instance so Instance() no
     * longer returns this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            if (mapRipple != null) {
                mapRipple.stopRippleMapAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        handler.removeCallbacks(runnable);
        // Both receivers are registered in onResume, and unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so this relies on
        // onResume having run at least once.
        unregisterReceiver(mReceiver);
        unregisterReceiver(mReceiver1);
        handler1.removeCallbacks(runnable1);
        count = 0;
        instance = null;
    }

    /**
     * Keeps the map handed over by the framework. No markers, camera moves or ripple are set up
     * here.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume to mark whether the screen is in the foreground.
        mIsResumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only code 100 is handled, and it returns without any further action whether the
        // permission was granted or denied.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_FINE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // nothing further is done with the result
                }
                return;
            }
        }
    }

    /**
     * Creates the two broadcast receivers once per instance and registers them on every resume,
     * then republishes the static instance. "provider" either shows the all-booked state (msg
     * "cancel") or stops polling and fetches the driver details for the current ride kind.
     * "dcancel" clears the token and shows the all-booked state.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mIsResumed = true;

        preferences = getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    Bundle extras = intent.getExtras();
                    assert extras != null;
                    // The intent must carry a "msg" extra. Without it, get returns null and
                    // toString throws, because the assert above is not enforced at runtime on
                    // Android.
                    String msg = extras.get("msg").toString();

                    if (msg.equals("cancel")) {
                        cancel.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                        finding_text.setVisibility(View.GONE);
                        currently.setVisibility(View.VISIBLE);
                        try_again.setVisibility(View.VISIBLE);

                    } else {
                        // Any msg other than "cancel" is taken to mean a driver was assigned.
                        // Polling stops so it cannot start a second detail fetch for the same
                        // booking.
                        handler.removeCallbacks(runnable);
                        finding_text.setText("Fetching Driver Details...");
                        String bookingid = sharedPreferences.getString(ShareData.BOOKINGID, "");
                        assert bookingid != null;
                        if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                            ridenowoutstation(bookingid);
                        } else if (sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
                            ridenowRental(bookingid);
                        } else {
                            ridenow(bookingid);
                        }
                    }
                }
            };
        }
        registerReceiver(mReceiver, new IntentFilter("provider"));
        if (mReceiver1 == null) {
            mReceiver1 = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Clearing the token means that if the screen is opened again, initializeMap
                    // sends a new booking request instead of resuming this one.
                    preferences.edit().putString(ShareData.TOKEN, "").apply();
                    cancel.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                    finding_text.setVisibility(View.GONE);
                    currently.setVisibility(View.VISIBLE);
                    try_again.setVisibility(View.VISIBLE);
                    preferences.edit().putString("Rating", "yes").apply();

                }
            };
        }
        registerReceiver(mReceiver1, new IntentFilter("dcancel"));
        instance = this;
    }

    /**
     * Starts a GeoFire query around the given centre with a radius in kilometres and empties
     * places first. For each key that enters the area it makes one read of that key under the
     * legacy "driver" node and adds the key with its GeoFire location to places only if the stored
     * User status is "online" in any case. Exits, moves and changes are not handled, so places
     * only grows while the query runs.
     */
    public void searchNearby(double radius, double cLatitude, double cLongitude) {

        GeoFire geoFire = new GeoFire(mDatabaseRefernace);
        // The query runs on the "geofire" reference of the secondary "third" app, while driver
        // status is read through mRef, so the two lookups use different Firebase clients.
        GeoQuery geoQuery = geoFire.queryAtLocation(new GeoLocation(cLatitude, cLongitude), radius);
        places.clear();
        geoQuery.addGeoQueryDataEventListener(new GeoQueryDataEventListener() {
            @Override
            public void onDataEntered(com.google.firebase.database.DataSnapshot dataSnapshot, final GeoLocation location) {
                if (dataSnapshot.exists()) {

                    mRef.child("driver").child(dataSnapshot.getKey()).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot1) {
                            if (dataSnapshot1.exists()) {
                                User user=dataSnapshot1.getValue(User.class);
                                // The status is compared case-insensitively. Any other status
                                // keeps the driver out of places and so out of the driver list
                                // sent when the countdown finishes.
                                if (user.getStatus().equalsIgnoreCase("online")){
                                    Log.i("Places before sorting", "Place: " + dataSnapshot1.getKey() + " location " + location);
                                    // The point stored comes from the GeoFire entry, not from the
                                    // driver record, and SortPlaces orders places by this point
                                    // relative to the pickup.
                                    places.add(new PlaceModel(dataSnapshot1.getKey(), new LatLng(location.latitude, location.longitude)));

                                }


                            }
                        }

                        @Override
                        public void onCancelled(FirebaseError firebaseError) {

                        }
                    });
                }
            }

            @Override
            public void onDataExited(com.google.firebase.database.DataSnapshot dataSnapshot) {

            }

            @Override
            public void onDataMoved(com.google.firebase.database.DataSnapshot dataSnapshot, GeoLocation location) {

            }

            @Override
            public void onDataChanged(com.google.firebase.database.DataSnapshot dataSnapshot, GeoLocation location) {

            }

            @Override
            public void onGeoQueryReady() {

            }

            @Override
            public void onGeoQueryError(com.google.firebase.database.DatabaseError error) {
            }
        });
    }
}
