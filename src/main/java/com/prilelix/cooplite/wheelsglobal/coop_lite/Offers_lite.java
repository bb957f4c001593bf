/*
 * Shows a RestPoint_fragments fragment in the full-frame container of its layout, adding it on
 * every onCreate call.
 */
package com.prilelix.cooplite.wheelsglobal.coop_lite;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.RestPoint_fragments;

public class Offers_lite extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers_lite);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.Fullframlayout, new RestPoint_fragments(), "ProfileFragment");
        // This commits even when the activity state is already saved, so the transaction can be
        // lost if the activity is later restored.
        ft.commitAllowingStateLoss();
    }
}
