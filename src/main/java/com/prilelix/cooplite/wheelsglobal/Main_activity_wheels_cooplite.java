package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

/**
 * The home screen: the pickup and destination that Booking fills, and the coupon that Offers applies.
 */
public class Main_activity_wheels_cooplite extends AppCompatActivity {

    public static Main_activity_wheels_cooplite instance;
    public static TextView serch_pickup_txt, card_pick_up_text, pickupLocation;
    public static TextView searchdesText, fade_text_drop, destinatAdress;
    public double lattitude, longitude;
    public int add1;
    SharedPreferences sharedPreferences;

    public static Main_activity_wheels_cooplite getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_wheels_cooplite);
        instance = this;
        sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        serch_pickup_txt = findViewById(R.id.serch_pickup_txt);
        card_pick_up_text = findViewById(R.id.card_pick_up_text);
        pickupLocation = findViewById(R.id.pickupLocation);
        searchdesText = findViewById(R.id.searchdesText);
        fade_text_drop = findViewById(R.id.fade_text_drop);
        destinatAdress = findViewById(R.id.destinatAdress);
        findViewById(R.id.coop_wallet_open).setOnClickListener(v -> startActivity(new Intent(this, CoopWallet.class)));
        showHome(getIntent().getStringExtra("action"));
    }

    // "Home Fragment" (or no action) shows the pickup and destination as last chosen.
    private void showHome(String action) {
        String pickup = sharedPreferences.getString(ShareData.PICKUP_ADDRESS_ONE, "");
        serch_pickup_txt.setText(pickup);
        card_pick_up_text.setText(pickup);
        pickupLocation.setText(pickup);
        String destination = sharedPreferences.getString(ShareData.DES_ADDRESS_ONE, "");
        searchdesText.setText(destination);
        fade_text_drop.setText(destination);
        destinatAdress.setText(destination);
    }

    public void updatelatlong(LatLng latLng, String address) {
        lattitude = latLng.latitude;
        longitude = latLng.longitude;
        sharedPreferences.edit().putString(ShareData.pickUpLocation_latitude, String.valueOf(latLng.latitude))
                .putString(ShareData.pickUpLocation_longitude, String.valueOf(latLng.longitude))
                .putString(ShareData.PICKUP_ADDRESS_ONE, address).apply();
    }

    public void getfare(LatLng destination, String address1, String address2) {
        sharedPreferences.edit().putString(ShareData.DES_Location_latitude, String.valueOf(destination.latitude))
                .putString(ShareData.DES_Location_longitude, String.valueOf(destination.longitude))
                .putString(ShareData.DES_ADDRESS_ONE, address1).apply();
    }

    public void coupon_apply(Context context, String ecoAmount, String ecoGst, String plusAmount, String plusGst, String coupon, String couponKind, String offerType,
                             String autoAmount, String autoGst, String kms, String flat, String bikeAmount, String bikeGst) {
        sharedPreferences.edit().putString("CouponCode", coupon).apply();
    }

    public void coupon_apply_out(Context context, String ecoAmount, String ecoGst, String plusAmount, String plusGst, String coupon) {
        sharedPreferences.edit().putString("CouponCode", coupon).apply();
    }
}
