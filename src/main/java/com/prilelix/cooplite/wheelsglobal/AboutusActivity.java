package com.prilelix.cooplite.wheelsglobal;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The About us page of the profile screen.
 */
public class AboutusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
    }
}
