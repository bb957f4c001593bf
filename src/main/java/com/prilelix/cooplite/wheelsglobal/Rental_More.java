/*
 * Shows the details of one rental trip: route, date, driver, rating, package and a fare breakdown.
 * Every value comes from string extras on the launching intent. onCreate pins the font scale,
 * binds views and reads the extras. It then sets row visibility from sentinel strings: "0" hides
 * extra-charge rows, "No"/"no" hides ratings, notes and destination, and all-zero totals swap the
 * fare block for a cancel image. An arrow button collapses or expands the fare breakdown by
 * repeating the same checks. A Help tab and a Receipt tab are added, and a static instance is set
 * in onCreate and cleared in onDestroy.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The launching intent must carry extras, and most extras must be non-null strings. Many of them
 * are compared with equalsIgnoreCase or passed to Float.parseFloat before any null check.
 */
public class Rental_More extends AppCompatActivity {
    private FragmentReceipt fragmentReceipt;
    private FragmentHelp fragmentHelp;

    String dropoff;
    TextView tv_base_fare_txt, tv_pickup, tv_dest, tv_star_rating, tv_you_rated, tv_rating_notes, tv_total_cost, tv_date_time, tv_gst, tv_gst_r, tv_coupon, tv_couponapply, tv_base_fare_txt_r, tv_total_cost_r;
    String booking_time, driver_name, booking_status, image, drop_lat, drop_lng, pickup, car_model, payment_mode, ride_completed, total, gst, wait_charges, mcd_tax, toll_tax, base_fare, minute_charges, km_charges, parking, trip_fare, sub_total, pickup_lat, pickup_lng, rating;
    ImageView iv_map,iv_cancel_ride;
    LinearLayout iv_back_press;
    CircleImageView driver_img;
    Button btn_arrow_click;
    LinearLayout linlay_coupon, linLay_gst, linLay_basefare;
    LinearLayout main_lay;
    private LinearLayout destination_layout;
    ScrollView myScrollView;
    TextView btn_tripDetails;
    String Couponappply, Cancelcharge, start_rating_string, note_rating_string;
    RatingBar textViewRatingss;
    private String extra_km;
    private String extra_min;
    private String extra_km_charges;
    private String extra_min_charges;
    private LinearLayout extrakm_fare_layout;
    private LinearLayout extraduration_fare_layout;
    private String packages;
    /**
     * Looked up in getAllWidgets, which has to run before bindWidgetsWithAnEvent and
     * setupTabLayout, because both dereference it.
     */
    private TabLayout allTabs;
    /**
     * Holds the most recently created activity; getInstance returns null until onCreate has run
     * and once it is destroyed.
     */
    public static Rental_More instance; /* put the instance in onCreate() */
    public static Rental_More getInstance() { return instance; }
    TextView trip_package ,extrakm_fare,extra_km_text, extra_duration, extradurationfare;
    /**
     * Forwards each newly selected tab's position to setCurrentTabFragment. The listener is
     * registered before the tabs are added, so adding Help as the selected tab reports position 0
     * to it.
     */
    private void bindWidgetsWithAnEvent() {
        allTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setCurrentTabFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    private void setCurrentTabFragment(int tabPosition) {
    }
    /**
     * Replaces whatever fragment sits in frame_container, using the open transition. commit only
     * schedules the transaction, and calling it after the activity has saved its state throws
     * IllegalStateException.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }
    private void getAllWidgets() {
        allTabs = (TabLayout) findViewById(R.id.tabssss);
    }
    /**
     * Help goes in at position 0 and is selected. Receipt goes in at position 1 and is not
     * selected.
     */
    private void setupTabLayout() {
        TabLayout.Tab help = this.allTabs.newTab();
        help.setText("Help");
        this.allTabs.addTab(help, true);
        TabLayout.Tab receipt = this.allTabs.newTab();
        receipt.setText("Receipt");
        this.allTabs.addTab(receipt);
    }
    /**
     * Forces a font scale of 1.0 so text ignores the system font-size setting. scaledDensity is
     * set equal to density. For example, density 2.0 with a user scale of 1.3 would give 2.6, but
     * here it becomes 2.0. The result is pushed into the application context's resources.
     */
    public void adjustFontScale(Configuration configuration) {
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // Refreshes the metrics from the default display when the window service exists.
            // Otherwise the resources' own metrics are used as they are.
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getApplicationContext().getResources().updateConfiguration(configuration, metrics);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rental__more);
        adjustFontScale(getResources().getConfiguration());

        iv_back_press=(LinearLayout) findViewById(R.id.iv_back_press);
        iv_back_press.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the main activity with the "Home Fragment" action and finishes this
                // screen, instead of only returning to the previous one.
                Intent i=new Intent(getApplicationContext(), Main_activity_wheels_cooplite.class);
                i.putExtra("action","Home Fragment");
                startActivity(i);
                finish();
            }
        });
        instance = this;
        // These three calls must stay in this order: find the tab view, attach the listener, then
        // add the tabs.
        getAllWidgets();
        bindWidgetsWithAnEvent();
        setupTabLayout();
        myScrollView = (ScrollView) findViewById(R.id.scroolView);
        myScrollView.setVerticalScrollBarEnabled(false);
        myScrollView.setHorizontalScrollBarEnabled(false);
        linlay_coupon = (LinearLayout) findViewById(R.id.linLay_couponapplied);
        btn_arrow_click = (Button) findViewById(R.id.btn_arrow_click);
        linLay_basefare = (LinearLayout) findViewById(R.id.linLay_basefare);
        linLay_gst = (LinearLayout) findViewById(R.id.linLay_gst);

        main_lay = (LinearLayout) findViewById(R.id.main_lay);
        iv_cancel_ride = (ImageView) findViewById(R.id.iv_cancel_ride);
        textViewRatingss = (RatingBar) findViewById(R.id.textViewRatingss);


        extrakm_fare_layout = (LinearLayout) findViewById(R.id.extrakm_fare_layout);
        extra_km_text = (TextView) findViewById(R.id.extra_km);
        extrakm_fare = (TextView) findViewById(R.id.extrakm_fare);
        extra_duration = (TextView) findViewById(R.id.extra_duration);
        extraduration_fare_layout = (LinearLayout) findViewById(R.id.extraduration_fare_layout);
        extradurationfare = (TextView) findViewById(R.id.extradurationfare);
        trip_package = findViewById(R.id.trip_package);
        destination_layout = findViewById(R.id.destination_layout);
        tv_star_rating = (TextView) findViewById(R.id.star_rating_moredetails);
        tv_rating_notes = (TextView) findViewById(R.id.notes_rating_moredetails);
        iv_map = (ImageView) findViewById(R.id.iv_map);
        driver_img = (CircleImageView) findViewById(R.id.driver_img);
        tv_total_cost = (TextView) findViewById(R.id.tv_total_cost);

        tv_total_cost_r = (TextView) findViewById(R.id.tv_total_cost_r);

        tv_base_fare_txt = (TextView) findViewById(R.id.tv_base_fare_txt);
        tv_base_fare_txt_r = (TextView) findViewById(R.id.tv_base_fare_txt_r);
        tv_pickup = (TextView) findViewById(R.id.tv_pickup);
        tv_dest = (TextView) findViewById(R.id.tv_dest);
        tv_date_time = (TextView) findViewById(R.id.tv_date_time);

        tv_you_rated = (TextView) findViewById(R.id.tv_you_rated);
        tv_gst = (TextView) findViewById(R.id.tv_gst);
        tv_gst_r = (TextView) findViewById(R.id.tv_gst_r);

        tv_couponapply = (TextView) findViewById(R.id.tv_coupo_r);
        tv_coupon = (TextView) findViewById(R.id.tv_coupon);

        btn_arrow_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The breakdown counts as expanded when the base fare and GST rows both report
                // isShown, which also requires every ancestor to be visible. In that case every
                // breakdown row is collapsed. Otherwise the rows are expanded.
                if (linLay_basefare.isShown() && linLay_gst.isShown()) {
                    linLay_basefare.setVisibility(View.GONE);
                    extrakm_fare_layout.setVisibility(View.GONE);
                    extraduration_fare_layout.setVisibility(View.GONE);
                    linLay_gst.setVisibility(View.GONE);
                    linlay_coupon.setVisibility(View.GONE);
                    btn_arrow_click.setBackgroundResource(R.drawable.downarrow);
                } else {
                    // The coupon row stays hidden only when the coupon extra equals "no" in any
                    // letter case. Any other value shows it.
                    if (Couponappply.equalsIgnoreCase("no")) {
                        linlay_coupon.setVisibility(View.GONE);
                    } else {
                        linlay_coupon.setVisibility(View.VISIBLE);
                    }

                    linLay_basefare.setVisibility(View.VISIBLE);
                    linLay_gst.setVisibility(View.VISIBLE);


                    // Uses the same textual test as onCreate, so a value such as "0.00" counts as
                    // non-zero and its row is shown.
                    if(extra_km_charges.equalsIgnoreCase("0"))
                    {
                        extrakm_fare_layout.setVisibility(View.GONE);
                    }
                    else
                    {
                        extrakm_fare_layout.setVisibility(View.VISIBLE);
                        extrakm_fare.setText("₹ " + extra_km_charges);
                        extra_km_text.setText("Extra KM Charges("+extra_km+")");
                    }
                    if(extra_min_charges.equalsIgnoreCase("0"))
                    {
                        extraduration_fare_layout.setVisibility(View.GONE);
                    }
                    else
                    {
                        extraduration_fare_layout.setVisibility(View.VISIBLE);
                        extra_duration.setText("Extra Duration Charges("+extra_min+")");
                        extradurationfare.setText("₹ " + extra_min_charges);
                    }
                    btn_arrow_click.setBackgroundResource(R.drawable.arrowup);
                }
            }
        });

        // getExtras returns null when the intent has no extras, and every read below depends on
        // it.
        Bundle extras = getIntent().getExtras();
        booking_time = extras.getString("booking_time");
        driver_name = extras.getString("driver_name");
        booking_status = extras.getString("booking_status");
        pickup_lat = extras.getString("pickup_lat");
        pickup_lng = extras.getString("pickup_lng");
        image = extras.getString("image");
        drop_lat = extras.getString("drop_lat");
        drop_lng = extras.getString("drop_lng");
        pickup = extras.getString("pickup");
        dropoff = extras.getString("dropoff");
        car_model = extras.getString("car_model");
        payment_mode = extras.getString("payment_mode");
        ride_completed = extras.getString("ride_completed");
        total = extras.getString("total");
        wait_charges = extras.getString("wait_charges");
        mcd_tax = extras.getString("mcd_tax");
        toll_tax = extras.getString("toll_tax");
        gst = extras.getString("gst");
        base_fare = extras.getString("base_fare");
        minute_charges = extras.getString("minute_charges");
        km_charges = extras.getString("km_charges");
        parking = extras.getString("parking");
        trip_fare = extras.getString("trip_fare");
        sub_total = extras.getString("sub_total");
        rating = extras.getString("rating");
        Couponappply = extras.getString("coupon");
        Cancelcharge = extras.getString("cancelationcharge");
        start_rating_string = extras.getString("star_rating_more");
        note_rating_string = extras.getString("notes_rating_more");
        extra_km_charges = extras.getString("extra_km_charges");
        extra_min_charges = extras.getString("extra_min_charges");
        extra_min = extras.getString("extra_min");
        extra_km = extras.getString("extra_km");
        packages  = extras.getString("package");
        Log.d("extra_km_charges",extra_km_charges+"");
        Log.d("extra_km_charges",extra_min_charges+"");
        Log.d("extra_km_charges",extra_min+"");
        Log.d("extra_km_charges",extra_km+"");

        trip_package.setText("Trip Package "+packages);

        // Disabled so the bar shows the stored rating and ignores touches.
        textViewRatingss.setEnabled(false);
        // Initial state of the extra-charge rows. It matches the expand branch of the arrow
        // button, so the first toggle gives the same result.
        if(extra_km_charges.equalsIgnoreCase("0"))
        {
            extrakm_fare_layout.setVisibility(View.GONE);
        }
        else
        {
            extrakm_fare_layout.setVisibility(View.VISIBLE);
            extrakm_fare.setText("₹ " + extra_km_charges);
            extra_km_text.setText("Extra KM Charges("+extra_km+")");
        }
        if(extra_min_charges.equalsIgnoreCase("0"))
        {
            extraduration_fare_layout.setVisibility(View.GONE);
        }
        else
        {
            extraduration_fare_layout.setVisibility(View.VISIBLE);
            extra_duration.setText("Extra Duration Charges("+extra_min+")");
            extradurationfare.setText("₹ " + extra_min_charges);
        }
        // The fare block is hidden only when all three strings are exactly "0". For example, total
        // "0", trip_fare "0" and sub_total "0" show the cancel image, while total "120" with the
        // other two at "0" shows the fare block.
        if (total.equalsIgnoreCase("0") && trip_fare.equalsIgnoreCase("0") && sub_total.equalsIgnoreCase("0")) {
            main_lay.setVisibility(View.GONE);
            iv_cancel_ride.setVisibility(View.VISIBLE);
        } else {
            main_lay.setVisibility(View.VISIBLE);
            iv_cancel_ride.setVisibility(View.GONE);
        }

        // <-  To Display Star Ratings --->
        if (start_rating_string.equalsIgnoreCase("No")) {
            tv_star_rating.setVisibility(View.GONE);
        } else {
            tv_star_rating.setVisibility(View.VISIBLE);
            // The rating text is shown wrapped in literal double quotes.
            tv_star_rating.setText("\"" + start_rating_string + "\"");
        }

        // <-  To Display Notes Ratings --->
        if (note_rating_string.equalsIgnoreCase("No")) {
            tv_rating_notes.setVisibility(View.GONE);
        } else {
            tv_rating_notes.setVisibility(View.VISIBLE);
            tv_rating_notes.setText("\"" + note_rating_string + "\"");
        }

        // The rating must be numeric text. For example, "4.5" gives four and a half stars, and a
        // non-numeric value throws NumberFormatException.
        float star = Float.parseFloat(rating);
        textViewRatingss.setRating(star);
        tv_total_cost_r.setText("₹ " + sub_total);
        tv_base_fare_txt_r.setText("₹ " + trip_fare);
        tv_pickup.setText(pickup);
        // A dropoff of "no", in any letter case, hides both the destination text and its layout.
        if (dropoff.equalsIgnoreCase("no")) {
            tv_dest.setVisibility(View.GONE);
            destination_layout.setVisibility(View.GONE);

        } else {
            destination_layout.setVisibility(View.VISIBLE);
            tv_dest.setVisibility(View.VISIBLE);
            tv_dest.setText(dropoff);
        }
        tv_date_time.setText(booking_time);
        tv_you_rated.setText(driver_name);
        tv_gst_r.setText("₹ " + gst);
        // Overwrites the trip fare set earlier in this view, so the base fare is what stays shown.
        tv_base_fare_txt_r.setText("₹ " + base_fare);
        // Overwrites the earlier sub-total text, so the total is what stays shown.
        tv_total_cost_r.setText("₹ " + total);
        tv_couponapply.setText("₹ " + Couponappply);

        // INVISIBLE keeps the row's space in the layout while hiding the missing name.
        if (driver_name == null) {
            tv_you_rated.setVisibility(View.INVISIBLE);
        }
        // Picasso loads the driver image asynchronously. It shows the profile drawable while
        // loading and the same drawable if loading fails.
        Picasso.with(Rental_More.this)
                .load(image)
                .placeholder(R.drawable.profileiocn)
                .error(R.drawable.profileiocn)
                .into(driver_img);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the finished screen and its views go.
        if (instance == this) {
            instance = null;
        }
    }
}
