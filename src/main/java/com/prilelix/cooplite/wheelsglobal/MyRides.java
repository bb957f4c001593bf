/*
 * Hosts the ride history screen, with three tabs labelled Cab, Outstation and Rental. Each tab
 * swaps a matching fragment into framlayout_new. onCreateView first pins the font scale, then
 * wires the back control to finish the hosting activity and adds the tabs. Every selection
 * replaces the frame's content with a new fragment instance under the same tag, so only one
 * history fragment is attached at a time.
 */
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class MyRides extends Fragment {
        private LinearLayout back;
        private TabLayout tabLayout;
        private ViewPager viewPager;




        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

           View view=inflater.inflate(R.layout.ridelayout,container,false);

        Configuration configuration=getResources().getConfiguration();

        adjustFontScale(configuration);

        back=view.findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getActivity().finish();
            }
        });



        tabLayout=view.findViewById(R.id.tabLayout);
        TabLayout.Tab cabTab=tabLayout.newTab();
        cabTab.setText("Cab");
        tabLayout.addTab(cabTab);
        TabLayout.Tab outstationTab=tabLayout.newTab();
        outstationTab.setText("Outstation");
        tabLayout.addTab(outstationTab);
        TabLayout.Tab rentalTab=tabLayout.newTab();
        rentalTab.setText("Rental");
        tabLayout.addTab(rentalTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);




        // The first tab becomes selected when it is added, but the listener is registered
        // afterwards and never sees that selection. The Cab history is therefore placed here by
        // hand; without it the frame would start empty.
        final FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();


fm.replace(R.id.framlayout_new,new HistoryAllCabs(),"FleetsFragment");

fm.commit();


        // Only onTabSelected acts, so reselecting the current tab does nothing and the shown
        // fragment is not reloaded.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                Log.d("tablayout", "" + tabLayout.getSelectedTabPosition());

                // Position 0 is Cab, 1 Outstation and 2 Rental, matching the order in which the
                // tabs were added above.
                if (tabLayout.getSelectedTabPosition()==0)
                {
                    // Each branch begins its own transaction, since a transaction can be committed
                    // only once.
                    final FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();


                    fm.replace(R.id.framlayout_new,new HistoryAllCabs(),"FleetsFragment");

                    fm.commit();

                }
                else if (tabLayout.getSelectedTabPosition()==1)
                {
                    final FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();


                    fm.replace(R.id.framlayout_new,new OutstationRides(),"FleetsFragment");

                    fm.commit();

                }
                else if (tabLayout.getSelectedTabPosition()==2) {
                    final FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();


                    fm.replace(R.id.framlayout_new,new Rental_History(),"FleetsFragment");

                    fm.commit();


                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        return view;
    }


    /**
     * Forces fontScale to 1.0 so text ignores the system font-size setting. scaledDensity is
     * recomputed as 1.0 × density; for example, density 2.0 gives scaledDensity 2.0. The changed
     * configuration and metrics are then written back into this fragment's Resources.
     */
    public void adjustFontScale(Configuration configuration) {

    configuration.fontScale=1.0f;

    DisplayMetrics display=getResources().getDisplayMetrics();

    WindowManager wm=(WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

    if (wm!=null)
    {
        // Refreshes the metrics from the default display when the window service is available;
        // otherwise the resources' current metrics are kept.
        wm.getDefaultDisplay().getMetrics(display);
    }

    display.scaledDensity=configuration.fontScale*display.density;

    getResources().updateConfiguration(configuration,display);
}
}
