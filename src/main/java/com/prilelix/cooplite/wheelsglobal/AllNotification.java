/*
 * Shows the app's notification screen: on opening it clears every notification the app has posted
 * and pins the font scale. It then fills a tabbed ViewPager whose only page is a CabNotification
 * fragment titled "Cab ". An "action" extra equal to "wheel" (ignoring case) asks the pager for
 * item 2; otherwise item 0 is selected. The back icon routes through onBackPressed, which finishes
 * the activity.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AllNotification extends AppCompatActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Toolbar toolbar;
    ImageView backPressed_fuc;
    String action;

    private Context myContext;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration configuration = getResources().getConfiguration();
        // The font scale is pinned before setContentView runs.
        adjustFontScale(configuration);
        setContentView(R.layout.all_notification);
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Opening this screen removes every notification this app has showing in the status bar.
        manager.cancelAll();
        tabLayout = (TabLayout) findViewById(R.id.tabss);
        viewPager = (ViewPager) findViewById(R.id.viewpagercarfleet);
        backPressed_fuc = (ImageView) findViewById(R.id.back_notification);
        myContext = AllNotification.this;
        // The tabs are linked to the pager before the adapter exists; they take their labels from
        // the adapter's page titles once setupViewPager sets it.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(3);
        setupViewPager(viewPager);
        // With no "action" extra, action is null and equalsIgnoreCase throws a
        // NullPointerException; the catch only prints it, so the pager stays on its default first
        // page.
        try {
           action = getIntent().getStringExtra("action");
           if(action.equalsIgnoreCase("wheel")){
               viewPager.setCurrentItem(2);
               // Removing the extra means later reads of this intent find no "action".
               getIntent().removeExtra("action");
           }else{
               viewPager.setCurrentItem(0);
           }
        } catch (Exception e) {
            e.printStackTrace();
        }
        backPressed_fuc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              onBackPressed();
            }
        });
    }

    /**
     * Fragments and titles live in two parallel lists that addFragment fills together, so index i
     * in each list describes the same page.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<Fragment>();
        private final List<String> mFragmentTitleList = new ArrayList<String>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Only one page is registered, so the adapter's count is 1.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        CabNotification tab1=new CabNotification();
        adapter.addFragment(tab1, "Cab ");
        viewPager.setAdapter(adapter);

    }

    // Pins the font scale to 1 so the system font size setting does not affect this screen.
    public void adjustFontScale(Configuration configuration) {
    DisplayMetrics metrics;
    float scale = 1;
    configuration.fontScale = scale;
        metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (wm != null) {
            // Refreshes the metrics from the default display before the scaled density is
            // recomputed from them.
            wm.getDefaultDisplay().getMetrics(metrics);// getting device default metrics
        }
        // With a fontScale of 1, sp and dp become equal; for example, a density of 2.0 gives a
        // scaledDensity of 2.0.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
    getApplicationContext().getResources().updateConfiguration(configuration, metrics);
    }
}
