/*
 * Hosts a MyRides fragment in the layout's full-frame container, adding it only when the activity
 * is first created.
 */
package com.prilelix.cooplite.wheelsglobal.coop_lite;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.prilelix.cooplite.wheelsglobal.MyRides;
import com.prilelix.cooplite.wheelsglobal.R;

public class History_activity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_activity);


        // A recreated screen gets its rides fragment back from the saved state.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // replace removes whatever already sits in the frame, and "FleetsFragment" is the tag
            // for finding this fragment later through the fragment manager.
            ft.replace(R.id.Fullframlayout, new MyRides(), "FleetsFragment");
            ft.commit();
        }
    }
}
