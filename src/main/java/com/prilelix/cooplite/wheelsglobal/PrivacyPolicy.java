package com.prilelix.cooplite.wheelsglobal;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The Privacy Policy page of the profile screen.
 */
public class PrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
