package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.F;
import androidx.fragment.app.i;
import androidx.fragment.app.k;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class MyRides extends i {
        private LinearLayout back;
        private TabLayout tabLayout;
        private ViewPager viewPager;




        /**
         * Hosts the Cab, Outstation and Rental history tabs above one shared container.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

           View view=inflater.inflate(R.layout.ridelayout,container,false);

        Configuration configuration=getResources().getConfiguration();

        // Fixes the font scale before any views are inflated into this screen.
        adjustFontScale(configuration);

        back=view.findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((k) getActivity()).finish();
            }
        });



        tabLayout=view.findViewById(R.id.tabLayout);
        // The order the tabs are added in is their position, 0 Cab, 1 Outstation, 2 Rental, which
        // the listener below relies on.
        TabLayout.f_2 cabTab=tabLayout.b();
        cabTab.b("Cab");
        tabLayout.a(cabTab);
        TabLayout.f_2 outstationTab=tabLayout.b();
        outstationTab.b("Outstation");
        tabLayout.a(outstationTab);
        TabLayout.f_2 rentalTab=tabLayout.b();
        rentalTab.b("Rental");
        tabLayout.a(rentalTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);




        final F fm = getActivity().getSupportFragmentManager().a();


// The listener only reacts to later tab changes, so Cab history is loaded here to match the first
// tab.
fm.a(R.id.framlayout_new,new HistoryAllCabs(),"FleetsFragment");

fm.a();


        tabLayout.a(new TabLayout.c_2() {
            @Override
            public void onTabSelected(TabLayout.f_2 tab)
            {
                Log.d("tablayout", "" + tabLayout.getSelectedTabPosition());

                if (tabLayout.getSelectedTabPosition()==0)
                {
                    final F fm = getActivity().getSupportFragmentManager().a();


                    // Every tab uses the same container and the same "FleetsFragment" tag.
                    fm.a(R.id.framlayout_new,new HistoryAllCabs(),"FleetsFragment");

                    fm.a();

                }
                else if (tabLayout.getSelectedTabPosition()==1)
                {
                    final F fm = getActivity().getSupportFragmentManager().a();


                    fm.a(R.id.framlayout_new,new OutstationRides(),"FleetsFragment");

                    fm.a();

                }
                else if (tabLayout.getSelectedTabPosition()==2) {
                    final F fm = getActivity().getSupportFragmentManager().a();


                    fm.a(R.id.framlayout_new,new Rental_History(),"FleetsFragment");

                    fm.a();


                }


            }

            @Override
            public void onTabUnselected(TabLayout.f_2 tab) {

            }

            @Override
            public void onTabReselected(TabLayout.f_2 tab) {

            }
        });


        return view;
    }


    /**
     * Pins fontScale to 1.0 so the user's system font size setting does not resize text. With
     * density 2.0, scaledDensity becomes 1.0 × 2.0 = 2.0.
     */
    public void adjustFontScale(Configuration configuration) {

    configuration.fontScale=(float)1.0;

    DisplayMetrics display=getResources().getDisplayMetrics();

    WindowManager wm=(WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

    if (wm!=null)
    {
        wm.getDefaultDisplay().getMetrics(display);
    }

    display.scaledDensity=configuration.fontScale*display.density;

    getResources().updateConfiguration(configuration,display);
}
}
