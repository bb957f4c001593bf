package com.prilelix.cooplite.wheelsglobal;

import android.os.Bundle;

import androidx.appcompat.app.o;
import androidx.fragment.app.F;

public class Profile_lite extends o {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_lite);

        // Creates a new Profile_Fragment tagged "ProfileFragment" for Fullframlayout on every
        // onCreate, including after recreation.
        F transaction = getSupportFragmentManager().a();
        transaction.a(R.id.Fullframlayout, new Profile_Fragment(), "ProfileFragment");
        transaction.b();

    }
}
