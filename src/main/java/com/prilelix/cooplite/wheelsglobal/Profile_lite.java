package com.prilelix.cooplite.wheelsglobal;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

public class Profile_lite extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_lite);

        // Creates a Profile_Fragment tagged "ProfileFragment" for Fullframlayout on the first
        // onCreate; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.Fullframlayout, new Profile_Fragment(), "ProfileFragment");
            transaction.commitAllowingStateLoss();
        }

    }
}
