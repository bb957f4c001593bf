/*
 * Keeps one live ride screen in step with shared preferences and the server. onCreate reads the
 * rental and outstation flags once, and those two flags choose both the server path in api() and
 * the call each request makes, with outstation taking priority over rental. showRide paints from
 * preferences; fetchBooking overwrites those preferences from the server and paints again. The
 * static instance lets other classes call updateAddress, cancelPopupActivity and ride_again on the
 * open screen, and onDestroy releases it and both receivers.
 */
package com.prilelix.cooplite.wheelsglobal.bookcab;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.prilelix.cooplite.wheelsglobal.AddAddressPojo;
import com.prilelix.cooplite.wheelsglobal.Api;
import com.prilelix.cooplite.wheelsglobal.BookingPo;
import com.prilelix.cooplite.wheelsglobal.CircleTransformation;
import com.prilelix.cooplite.wheelsglobal.Detailgettersetter;
import com.prilelix.cooplite.wheelsglobal.Main_activity_wheels_cooplite;
import com.prilelix.cooplite.wheelsglobal.PojoCancel;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ride screen that CheckTheRide opens once a driver has accepted: the booked driver, cab and
 * OTP from the preferences CheckTheRide stored, reloaded from the server; the destination changed
 * through UpdateAddress; the rider's cancel; the message of the "Started" push (its "providers"
 * broadcast); the end of the ride (the "provid" broadcast of the "Cab Booking" push) opens FinalPayment.
 */
public class RideBooking extends AppCompatActivity {

    /**
     * Extra key under which makeNotificationIntent puts the push message.
     */
    private static final String NOTIFICATION_MSG = "NOTIFICATION MSG";

    /**
     * The screen now created, or null after onDestroy. Callers of Instance() must check for null,
     * since there may be no screen open.
     */
    @SuppressLint("StaticFieldLeak")
    static RideBooking instance;
    SharedPreferences sharedPreferences;
    TextView destination;
    /**
     * Each flag is true only when its preference holds the text "yes", in any case; a missing key
     * gives false.
     */
    boolean rental, outstation;
    BroadcastReceiver rideOver, rideStarted;

    public static RideBooking Instance() {
        return instance;
    }

    /**
     * Builds an Intent that opens this screen with the message as an extra; the caller chooses the
     * flags and how to start it.
     */
    public static Intent makeNotificationIntent(Context context, String msg) {
        Intent intent = new Intent(context, RideBooking.class);
        intent.putExtra(NOTIFICATION_MSG, msg);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_booking);
        // From here on, other classes reach this screen through Instance().
        instance = this;
        sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        rental = sharedPreferences.getString("rental", "").equalsIgnoreCase("yes");
        outstation = sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes");
        destination = findViewById(R.id.destination);
        // First paint from whatever the preferences hold now; fetchBooking below paints again when
        // the server answers.
        showRide();

        findViewById(R.id.change_destination).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rental has no destination yet: the map starts at the pickup.
                String lat = sharedPreferences.getString(ShareData.DES_Location_latitude, "");
                String lng = sharedPreferences.getString(ShareData.DES_Location_longitude, "");
                // Only the latitude is tested, but the longitude is swapped with it, so the pair
                // always comes from the same place; both may still be empty.
                if (lat.equals("")) {
                    lat = sharedPreferences.getString(ShareData.pickUpLocation_latitude, "");
                    lng = sharedPreferences.getString(ShareData.pickUpLocation_longitude, "");
                }
                Intent intent = new Intent(RideBooking.this, UpdateAddress.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                // No result is awaited here; the new destination comes back through updateAddress
                // or updateAddressnew.
                startActivity(intent);
            }
        });
        findViewById(R.id.cancel_ride).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCancel();
            }
        });
        // Runs after showRide, so the server values replace the stored ones on screen when they
        // arrive.
        fetchBooking();
        rideOver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any "provid" broadcast ends this screen, whatever its extras, and FinalPayment
                // takes over.
                startActivity(new Intent(RideBooking.this, FinalPayment.class));
                finish();
            }
        };
        // Registered with an action filter only. It receives broadcasts for as long as the
        // activity lives, in the background too, until onDestroy unregisters it.
        registerReceiver(rideOver, new IntentFilter("provid"));
        // Shows the "msg" extra of a "providers" broadcast; an intent without that extra sets
        // null, which the TextView shows as empty.
        rideStarted = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ((TextView) findViewById(R.id.ride_message)).setText(intent.getStringExtra("msg"));
            }
        };
        registerReceiver(rideStarted, new IntentFilter("providers"));
    }

    /**
     * Rewrites every field from preferences, so it can run again after any of them change. Missing
     * keys show as empty text, apart from the fixed "Rating " and "OTP " prefixes.
     */
    private void showRide() {
        ((TextView) findViewById(R.id.driver_name)).setText(sharedPreferences.getString("bookdriver_name_key", ""));
        ((TextView) findViewById(R.id.driver_number)).setText(sharedPreferences.getString("bookdriver_num_key", ""));
        ((TextView) findViewById(R.id.driver_rating)).setText("Rating " + sharedPreferences.getString(ShareData.DRIVER_Rating, ""));
        ((TextView) findViewById(R.id.car_number)).setText(sharedPreferences.getString("book_cabno_key", ""));
        ((TextView) findViewById(R.id.car_model)).setText(sharedPreferences.getString("book_cabtype_key", "") + " " + sharedPreferences.getString("book_cabmodel_key", ""));
        ((TextView) findViewById(R.id.otp)).setText("OTP " + sharedPreferences.getString(ShareData.KAABIT_BOOKING_OTP, ""));
        // A destination changed in UpdateAddress is kept under the Temp_ keys; Booking clears a
        // rental's destination point, and the address it leaves is not this ride's.
        String changed = sharedPreferences.getString(rental ? ShareData.Temp_Destination_Address : ShareData.Temp_Destination_Addresscab, "");
        // For a rental whose destination latitude is empty, booked is "" even if DES_ADDRESS_ONE
        // holds text; a city ride, or a rental with a latitude, shows DES_ADDRESS_ONE.
        String booked = rental && sharedPreferences.getString(ShareData.DES_Location_latitude, "").equals("") ? "" : sharedPreferences.getString(ShareData.DES_ADDRESS_ONE, "");
        // A non-empty changed address wins. For example, changed "" and booked "Airport" shows
        // "Airport".
        destination.setText(changed.equals("") ? booked : changed);

        String driverimage = sharedPreferences.getString(ShareData.Imagedrive, "");
        // Picasso is asked only when a URL is stored; otherwise the layout's own image stays.
        if (!driverimage.equalsIgnoreCase("")) {
            Picasso.with(this).load(driverimage).transform(new CircleTransformation()).into((ImageView) findViewById(R.id.driver_image));
        }
    }

    /**
     * Built anew on each call. The path follows the same priority as the calls: outstation, then
     * rental, then city cab; for example, a rental alone gives server() + "cab_services/rental/".
     * Retrofit requires a base URL ending in "/", which each path has.
     */
    private Api api() {
        String path = outstation ? "cab_services/outstation/" : rental ? "cab_services/rental/" : "cab_services/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + path)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(Api.class);
    }

    /** Reloads the booked driver and cab (the screen may be opened from a notification). */
    private void fetchBooking() {
        // An empty stored id is sent as it is; the screen then keeps its stored values unless the
        // server returns details.
        String bookingId = sharedPreferences.getString(ShareData.BOOKINGID, "");
        Call<BookingPo> call = outstation ? api().getDetailshomeout(bookingId) : rental ? api().getDetailsRentalhome(bookingId) : api().getDetailshome(bookingId);
        call.enqueue(new Callback<BookingPo>() {
            @Override
            public void onResponse(Call<BookingPo> call, Response<BookingPo> response) {
                // Only the first detail is used. A missing body, a missing list or an empty list
                // leaves preferences and screen unchanged.
                if (response.body() != null && response.body().getDetails() != null && response.body().getDetails().size() != 0) {
                    Detailgettersetter detail = response.body().getDetails().get(0);
                    // Written to preferences before repainting, because showRide reads nothing
                    // else.
                    sharedPreferences.edit().putString("bookdriver_name_key", detail.getDriverName())
                            .putString("bookdriver_num_key", detail.getDriverNumber())
                            .putString(ShareData.DRIVER_Rating, detail.getRating())
                            .putString("book_cabno_key", detail.getCabNumber())
                            .putString("book_cabtype_key", detail.getCabType())
                            .putString("book_cabmodel_key", detail.getCarModel())
                            .putString(ShareData.KAABIT_BOOKING_OTP, String.valueOf(detail.getDigitCode()))
                            .putString(ShareData.Imagedrive, detail.getImage()).apply();
                    showRide();
                }
            }

            // A failed request is ignored, and the screen keeps showing the stored values.
            @Override
            public void onFailure(Call<BookingPo> call, Throwable t) {
            }
        });
    }

    /** The new destination of a rental ride, chosen in UpdateAddress. */
    public void updateAddress(String address, LatLng latLng) {
        // Does the same as updateAddressnew: the rental flag, not which method is called, chooses
        // the request.
        addDestination(address, latLng);
    }

    /** The new destination of a city cab ride, chosen in UpdateAddress. */
    public void updateAddressnew(String address, LatLng latLng) {
        addDestination(address, latLng);
    }

    private void addDestination(final String address, LatLng latLng) {
        String bookingId = sharedPreferences.getString(ShareData.BOOKINGID, "");
        String uid = sharedPreferences.getString("customerkey", "");
        // Throws NumberFormatException if the pickup latitude or longitude was never stored, since
        // "" is not a number.
        double fromLat = Double.parseDouble(sharedPreferences.getString(ShareData.pickUpLocation_latitude, ""));
        double fromLng = Double.parseDouble(sharedPreferences.getString(ShareData.pickUpLocation_longitude, ""));
        String fromAddress = sharedPreferences.getString(ShareData.PICKUP_ADDRESS_ONE, "");
        float[] metres = new float[1];
        // Straight-line distance between the pickup and the new point, not road distance;
        // metres[0] receives it.
        Location.distanceBetween(fromLat, fromLng, latLng.latitude, latLng.longitude, metres);
        // Kilometres with at most two decimals. For example, 12345.6 m gives "12.35" and 5000 m
        // gives "5". The text follows the default locale, so the separator may be a comma.
        String kms = new DecimalFormat("#.##").format(metres[0] / 1000);
        Call<AddAddressPojo> call = rental
                ? api().rideAddAddress(bookingId, uid, fromLat, fromLng, fromAddress, latLng.latitude, latLng.longitude, address, kms)
                : api().rideAddAddressCab(bookingId, uid, fromLat, fromLng, fromAddress, latLng.latitude, latLng.longitude, address, kms);
        call.enqueue(new Callback<AddAddressPojo>() {
            @Override
            public void onResponse(Call<AddAddressPojo> call, Response<AddAddressPojo> response) {
                // The shown text changes only on an answer of "True", in any case; nothing is
                // written to preferences here.
                if (response.body() != null && "True".equalsIgnoreCase(response.body().getResponse())) {
                    destination.setText(address);
                } else {
                    Toast.makeText(RideBooking.this, "Try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddAddressPojo> call, Throwable t) {
                Toast.makeText(RideBooking.this, "Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Asks the server whether a cancel is free now, then asks the rider. */
    private void checkCancel() {
        api().checktimeforcancel(sharedPreferences.getString(ShareData.BOOKINGID, "")).enqueue(new Callback<PojoCancel>() {
            @Override
            public void onResponse(Call<PojoCancel> call, Response<PojoCancel> response) {
                // A null body does nothing: no dialog and no message.
                if (response.body() != null) {
                    // A "True" answer is taken as a free cancel, and any other text as a charged
                    // one.
                    showCancel("True".equalsIgnoreCase(response.body().getResponse()));
                }
            }

            @Override
            public void onFailure(Call<PojoCancel> call, Throwable t) {
                Toast.makeText(RideBooking.this, "Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The free flag picks only the wording and, on yes, the cancelcharges value: free sends "no"
     * and charged sends "yes".
     */
    private void showCancel(final boolean free) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cancelpartially);
        ((TextView) dialog.findViewById(R.id.cancelreason)).setText(free ? "Do you want to cancel this ride?" : "A cancellation charge applies. Do you want to cancel this ride?");
        ((TextView) dialog.findViewById(R.id.bookingid)).setText("Booking ID " + sharedPreferences.getString(ShareData.BOOKINGID, ""));
        dialog.findViewById(R.id.notxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.yescanceltxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelRide(free ? "no" : "yes");
            }
        });
        dialog.show();
    }

    private void cancelRide(String cancelcharges) {
        String uid = sharedPreferences.getString("customerkey", "");
        String bookingId = sharedPreferences.getString(ShareData.BOOKINGID, "");
        String reason = "User has cancelled the ride";
        // Only the city cab call sends cancelcharges. The outstation and rental calls send just
        // the uid, the booking id and the fixed reason.
        Call<PojoCancel> call = outstation ? api().getcanceloldJSONOutSation(uid, bookingId, reason)
                : rental ? api().getcancelJSONRental(uid, bookingId, reason) : api().getcancelJSON(uid, bookingId, reason, cancelcharges);
        call.enqueue(new Callback<PojoCancel>() {
            @Override
            public void onResponse(Call<PojoCancel> call, Response<PojoCancel> response) {
                if (response.body() != null && "True".equalsIgnoreCase(response.body().getResponse())) {
                    // On success the ride state is reset: status "not_ride", an empty booking id,
                    // token and driver id, and "Rating" set to "yes". The driver and cab keys stay
                    // as they were.
                    sharedPreferences.edit().putString(ShareData.booking_status_flag, "not_ride").putString(ShareData.BOOKINGID, "")
                            .putString(ShareData.TOKEN, "").putString(ShareData.DRIVER_ID, "").putString("Rating", "yes").apply();
                    startActivity(new Intent(RideBooking.this, Main_activity_wheels_cooplite.class));
                    finish();
                } else {
                    Toast.makeText(RideBooking.this, "Try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PojoCancel> call, Throwable t) {
                Toast.makeText(RideBooking.this, "Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The ride was cancelled (a push): says so, then goes back to the home screen. */
    public void cancelPopupActivity(Context context) {
        // runOnUiThread runs the block at once on the main thread, or posts it there from any
        // other thread, so this can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is not cancelable, so OK is the only way out, and it always returns
                // to the home screen.
                new AlertDialog.Builder(RideBooking.this)
                        .setMessage("Your ride has been cancelled")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(RideBooking.this, Main_activity_wheels_cooplite.class));
                                finish();
                            }
                        }).show();
            }
        });
    }

    /** The driver cancelled before the ride started (a push): the search for a driver starts again. */
    public void ride_again(Context context) {
        // Replaces this screen with CheckTheRide and leaves the booking preferences as they are.
        startActivity(new Intent(this, CheckTheRide.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the two registerReceiver calls in onCreate; unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        unregisterReceiver(rideOver);
        unregisterReceiver(rideStarted);
        // Clears the static reference, so Instance() returns null once this screen is gone.
        instance = null;
    }
}
