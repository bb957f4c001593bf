package com.prilelix.cooplite.wheelsglobal.bookcab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.prilelix.cooplite.wheelsglobal.CircleTransformation;
import com.prilelix.cooplite.wheelsglobal.Main_activity_wheels_cooplite;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;
import com.squareup.picasso.Picasso;

/**
 * The ride screen that CheckTheRide opens once a driver has accepted: the booked driver, cab and
 * OTP from the preferences CheckTheRide stored.
 */
public class RideBooking extends AppCompatActivity {

    private static final String NOTIFICATION_MSG = "NOTIFICATION MSG";

    @SuppressLint("StaticFieldLeak")
    static RideBooking instance;
    SharedPreferences sharedPreferences;
    TextView destination;

    public static RideBooking Instance() {
        return instance;
    }

    public static Intent makeNotificationIntent(Context context, String msg) {
        Intent intent = new Intent(context, RideBooking.class);
        intent.putExtra(NOTIFICATION_MSG, msg);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_booking);
        instance = this;
        sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);

        ((TextView) findViewById(R.id.driver_name)).setText(sharedPreferences.getString("bookdriver_name_key", ""));
        ((TextView) findViewById(R.id.driver_number)).setText(sharedPreferences.getString("bookdriver_num_key", ""));
        ((TextView) findViewById(R.id.driver_rating)).setText("Rating " + sharedPreferences.getString(ShareData.DRIVER_Rating, ""));
        ((TextView) findViewById(R.id.car_number)).setText(sharedPreferences.getString("book_cabno_key", ""));
        ((TextView) findViewById(R.id.car_model)).setText(sharedPreferences.getString("book_cabtype_key", "") + " " + sharedPreferences.getString("book_cabmodel_key", ""));
        ((TextView) findViewById(R.id.otp)).setText("OTP " + sharedPreferences.getString(ShareData.KAABIT_BOOKING_OTP, ""));
        destination = findViewById(R.id.destination);
        destination.setText(sharedPreferences.getString(ShareData.DES_ADDRESS_ONE, ""));

        String driverimage = sharedPreferences.getString(ShareData.Imagedrive, "");
        if (!driverimage.equalsIgnoreCase("")) {
            Picasso.with(this).load(driverimage).transform(new CircleTransformation()).into((ImageView) findViewById(R.id.driver_image));
        }
    }

    /** The new destination of a rental ride, chosen in UpdateAddress. */
    public void updateAddress(String address, LatLng latLng) {
        destination.setText(address);
    }

    /** The new destination of a city cab ride, chosen in UpdateAddress. */
    public void updateAddressnew(String address, LatLng latLng) {
        destination.setText(address);
    }

    /** The ride was cancelled (a push): says so, then goes back to the home screen. */
    public void cancelPopupActivity(Context context) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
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
        startActivity(new Intent(this, CheckTheRide.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
