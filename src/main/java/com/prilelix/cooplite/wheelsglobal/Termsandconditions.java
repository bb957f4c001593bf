package com.prilelix.cooplite.wheelsglobal;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The Terms and Conditions page of the profile screen.
 */
public class Termsandconditions extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termsandconditions);
    }
}
