/*
 * Shows one past rental's receipt. onCreate reads the ride's values as strings from the Intent
 * extras, under the keys RentalHistoryAdapter writes, and fills the route, time, driver name and
 * photo, rating and fare rows from them. Most show-or-hide choices compare those strings with
 * sentinels such as "0" and "no". An arrow button folds or unfolds the fare breakdown rows, using
 * their current visibility as its state. Two tabs, Help and Receipt, are added, and the position
 * of a selected tab goes to setCurrentTabFragment.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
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

public class RentalMoreDetails extends AppCompatActivity {
    ImageView iv_map,iv_cancel_ride;
    CircleImageView driver_img;
    /**
     * All values stay as the raw strings from the extras, and only the rating is parsed, so the
     * comparisons below are textual.
     */
    String  booking_time,   driver_name,     booking_status,pickup_lat,pickup_lng,image,
            drop_lat,   drop_lng,   pickup,dropoff,    car_model,  payment_mode,   ride_completed,total,
            wait_charges,   mcd_tax,    toll_tax,   gst,    base_fare,  minute_charges, km_charges, parking,trip_fare, sub_total,rating,note_rating_string,start_rating_string,Couponappply ,Cancelcharge;
    private String extra_km_charges,extra_min_charges,extra_km,extra_min,packages;
    TextView tv_pickup,tv_dest,tv_date_time,tv_total_cost,tv_total_cost_r,tv_you_rated,tv_gst,tv_base_fare_txt,tv_star_rating, tv_couponapply,tv_coupon,
            tv_base_fare_txt_r,tv_rating_notes,tv_gst_r,extrakm_fare,extra_km_text,extra_duration,extradurationfare,trip_package,btn_tripDetails;
    /**
     * Set in onCreate and cleared in onDestroy. getInstance returns the most recently created
     * screen, or null if none has been created or it is destroyed.
     */
    public static RentalMoreDetails instance;

    LinearLayout  main_lay,linlay_coupon,iv_back_press,linLay_basefare,linLay_gst;
    private LinearLayout destination_layout,extrakm_fare_layout,extraduration_fare_layout;
    private TabLayout allTabs;
    ScrollView myScrollView;
    RatingBar textViewRatingss;
    Button btn_arrow_click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins font scale to 1 so the system text-size setting does not enlarge text loaded
        // through these resources, before the layout is inflated with them.
        adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_rental_more_details);

        iv_back_press=findViewById(R.id.iv_back_press);
        iv_back_press.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        instance = this;

        // getAllWidgets must run first, because bindWidgetsWithAnEvent and setupTabLayout both use
        // the allTabs it looks up. The listener must also be attached before setupTabLayout
        // selects the first tab, so that selection reaches setCurrentTabFragment(0).
        getAllWidgets();
        bindWidgetsWithAnEvent();
        setupTabLayout();
        myScrollView=(ScrollView)findViewById(R.id.scroolView);
        myScrollView.setVerticalScrollBarEnabled(false);
        myScrollView.setHorizontalScrollBarEnabled(false);
        linlay_coupon = findViewById(R.id.linLay_couponapplied);

        btn_arrow_click=(Button)findViewById(R.id.btn_arrow_click);

        linLay_basefare=(LinearLayout)findViewById(R.id.linLay_basefare);
        linLay_gst=(LinearLayout)findViewById(R.id.linLay_gst);
        main_lay=(LinearLayout)findViewById(R.id.main_lay) ;
        iv_cancel_ride=(ImageView)findViewById(R.id.iv_cancel_ride);
        textViewRatingss=(RatingBar)findViewById(R.id.textViewRatingss) ;
        extrakm_fare_layout=(LinearLayout)findViewById(R.id.extrakm_fare_layout);
        extra_km_text=findViewById(R.id.extra_km);
        extrakm_fare=findViewById(R.id.extrakm_fare);
        extra_duration=findViewById(R.id.extra_duration);
        extraduration_fare_layout=findViewById(R.id.extraduration_fare_layout);
        extradurationfare=findViewById(R.id.extradurationfare);
        trip_package=findViewById(R.id.trip_package);
        destination_layout = findViewById(R.id.destination_layout);
        tv_star_rating = findViewById(R.id.star_rating_moredetails);
        tv_rating_notes = findViewById(R.id.notes_rating_moredetails);
        iv_map = findViewById(R.id.iv_map);
        driver_img = findViewById(R.id.driver_img);
        tv_total_cost = findViewById(R.id.tv_total_cost);
        tv_total_cost_r = findViewById(R.id.tv_total_cost_r);
        tv_base_fare_txt = findViewById(R.id.tv_base_fare_txt);
        tv_base_fare_txt_r = findViewById(R.id.tv_base_fare_txt_r);
        tv_pickup = findViewById(R.id.tv_pickup);
        tv_dest = findViewById(R.id.tv_dest);
        tv_date_time = findViewById(R.id.tv_date_time);
        tv_you_rated = findViewById(R.id.tv_you_rated);
        tv_gst = findViewById(R.id.tv_gst);
        tv_gst_r = findViewById(R.id.tv_gst_r);
        tv_couponapply=findViewById(R.id.tv_coupo_r);
        tv_coupon=findViewById(R.id.tv_coupon);
        // getExtras returns null when the Intent carries no extras, so this screen must be started
        // with them; each getString returns null for an absent key.
        Bundle bundle = getIntent().getExtras();
        booking_time = bundle.getString("booking_time");
        driver_name = bundle.getString("driver_name");
        booking_status = bundle.getString("booking_status");
        pickup_lat = bundle.getString("pickup_lat");
        pickup_lng = bundle.getString("pickup_lng");
        image = bundle.getString("image");
        drop_lat = bundle.getString("drop_lat");
        drop_lng = bundle.getString("drop_lng");
        pickup = bundle.getString("pickup");
        dropoff = bundle.getString("dropoff");
        car_model = bundle.getString("car_model");
        payment_mode = bundle.getString("payment_mode");
        ride_completed = bundle.getString("ride_completed");
        total = bundle.getString("total");
        wait_charges = bundle.getString("wait_charges");
        mcd_tax = bundle.getString("mcd_tax");
        toll_tax = bundle.getString("toll_tax");
        gst = bundle.getString("gst");
        base_fare = bundle.getString("base_fare");
        minute_charges = bundle.getString("minute_charges");
        km_charges = bundle.getString("km_charges");
        parking = bundle.getString("parking");
        trip_fare = bundle.getString("trip_fare");
        sub_total = bundle.getString("sub_total");
        rating = bundle.getString("rating");
        Couponappply = bundle.getString("coupon");
        Cancelcharge = bundle.getString("cancelationcharge");
        start_rating_string = bundle.getString("star_rating_more");
        note_rating_string = bundle.getString("notes_rating_more");

        extra_km_charges=bundle.getString("extra_km_charges");
        extra_min_charges=bundle.getString("extra_min_charges");
        extra_min=bundle.getString("extra_min");
        extra_km=bundle.getString("extra_km");
        packages=bundle.getString("package");

        Log.d("extra_km_charges",""+extra_km_charges);
        Log.d("extra_km_charges",""+extra_min_charges);
        Log.d("extra_km_charges",""+extra_min);
        Log.d("extra_km_charges",""+extra_km);
        // A null package prints as "Trip Package null", because string concatenation renders null
        // that way.
        trip_package.setText("Trip Package "+packages);
        textViewRatingss.setEnabled(false);

        btn_arrow_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShown also requires every ancestor to be visible, so if a parent of these rows
                // is hidden, each tap takes the expand branch. The rows count as expanded only
                // when both are shown.
                if(linLay_basefare.isShown()  && linLay_gst.isShown() )
                {
                    // Collapsing hides all five breakdown rows regardless of their values and
                    // flips the arrow to point down.
                    linLay_basefare.setVisibility(View.GONE);
                    extrakm_fare_layout.setVisibility(View.GONE);
                    extraduration_fare_layout.setVisibility(View.GONE);
                    linLay_gst.setVisibility(View.GONE);
                    linlay_coupon.setVisibility(View.GONE);
                    btn_arrow_click.setBackgroundResource(R.drawable.downarrow);

                }
                else
                {
                    // The coupon extra must be non-null here. The text "no" in any case hides the
                    // coupon row, and any other value, e.g. "50", shows it.
                    if (Couponappply.equalsIgnoreCase("no")) {
                        linlay_coupon.setVisibility(View.GONE);
                    }
                    else {
                        linlay_coupon.setVisibility(View.VISIBLE);
                    }
                    linLay_basefare.setVisibility(View.VISIBLE);
                    linLay_gst.setVisibility(View.VISIBLE);

                    // Only the exact text "0" hides the extra-distance row. For example, charges
                    // "120" with extra_km "5" show "₹ 120" beside "Extra KM Charges(5)", while
                    // "0.00" would still show the row.
                    if (extra_km_charges.equalsIgnoreCase("0")) {
                        extrakm_fare_layout.setVisibility(View.GONE);
                    } else {
                        extrakm_fare_layout.setVisibility(View.VISIBLE);
                        extrakm_fare.setText("₹ " + extra_km_charges);
                        extra_km_text.setText("Extra KM Charges("+extra_km+")");
                    }
                    // Extra time follows the same rule: "0" hides the row, and any other value
                    // fills both its label and its amount.
                    if (extra_min_charges.equalsIgnoreCase("0")) {
                        extraduration_fare_layout.setVisibility(View.GONE);
                    } else {
                        extraduration_fare_layout.setVisibility(View.VISIBLE);
                        extra_duration.setText("Extra Duration Charges("+extra_min+")");
                        extradurationfare.setText("₹ " + extra_min_charges);
                    }

                    btn_arrow_click.setBackgroundResource(R.drawable.arrowup);

                }
            }


        });

        // The same checks run once at creation, so the extra rows match the data before the first
        // tap. Both extras must be non-null or this line throws.
        if (extra_km_charges.equalsIgnoreCase("0")) {
            extrakm_fare_layout.setVisibility(View.GONE);
        } else {
            extrakm_fare_layout.setVisibility(View.VISIBLE);
            extrakm_fare.setText("₹ " + extra_km_charges);
            extra_km_text.setText("Extra KM Charges("+extra_km+")");
        }

        if (extra_min_charges.equalsIgnoreCase("0")) {
            extraduration_fare_layout.setVisibility(View.GONE);
        } else {
            extraduration_fare_layout.setVisibility(View.VISIBLE);
            extra_duration.setText("Extra Duration Charges("+extra_min+")");
            extradurationfare.setText("₹ " + extra_min_charges);
        }



        // A ride whose total, trip fare and subtotal are all exactly "0" is shown as cancelled:
        // the fare panel is hidden and the cancel image is shown. If any one of them differs, e.g.
        // a subtotal of "50", the fare panel shows.
        if (total.equalsIgnoreCase("0") && trip_fare.equalsIgnoreCase("0") && sub_total.equalsIgnoreCase("0"))
        {
            main_lay.setVisibility(View.GONE);
            iv_cancel_ride.setVisibility(View.VISIBLE);
        }
        else
        {
            main_lay.setVisibility(View.VISIBLE);
            iv_cancel_ride.setVisibility(View.GONE);
        }

        // The text "No" in any case means no rating text; any other value shows wrapped in quotes,
        // so Good becomes "Good". Both rating strings must be non-null.
        if(start_rating_string.equalsIgnoreCase("No"))
        {
            tv_star_rating.setVisibility(View.GONE);
        }
        else
        {
            tv_star_rating.setVisibility(View.VISIBLE);
            tv_star_rating.setText("\"" + start_rating_string + "\"");
        }
        if(note_rating_string.equalsIgnoreCase("No"))
        {
            tv_rating_notes.setVisibility(View.GONE);
        }
        else
        {
            tv_rating_notes.setVisibility(View.VISIBLE);
            tv_rating_notes.setText("\"" + note_rating_string + "\"");
        }

        // The rating must parse as a float, e.g. "4.5", or be missing or empty (no stars).
        // Non-numeric text throws NumberFormatException.
        float myrating = TextUtils.isEmpty(rating) ? 0 : Float.parseFloat(rating);
        textViewRatingss.setRating(myrating);

        // Both rows are set again further down, with total and base_fare, and those later calls
        // decide what shows.
        tv_total_cost_r.setText("₹ " + sub_total);
        tv_base_fare_txt_r.setText("₹ " + trip_fare);
        tv_pickup.setText(pickup);
        // A dropoff of "no" in any case hides both the destination text and its layout; a null
        // dropoff throws here.
        if (dropoff.equalsIgnoreCase("no")) {
            tv_dest.setVisibility(View.GONE);
            destination_layout.setVisibility(View.GONE);
        }
        else {
            destination_layout.setVisibility(View.VISIBLE);
            tv_dest.setVisibility(View.VISIBLE);
            tv_dest.setText(dropoff);
        }

        tv_date_time.setText(booking_time);
        tv_you_rated.setText(driver_name);

        tv_gst_r.setText("₹ " + gst);
        tv_base_fare_txt_r.setText("₹ " + base_fare);
        tv_total_cost_r.setText("₹ " + total);
        // The coupon row gets its amount even when the coupon is "no"; in this class, that row's
        // visibility is set only by the arrow button.
        tv_couponapply.setText("₹ " + Couponappply);

        // INVISIBLE keeps the name's space in the layout. No else branch is needed, because each
        // screen is created fresh and the view starts in its layout state.
        if(driver_name == null) {
            tv_you_rated.setVisibility(View.INVISIBLE);
        }
        // driver image set here
        Picasso.with(this).load(image).placeholder(R.drawable.profileiocn).error(R.drawable.profileiocn).into(driver_img);

    }
    private void getAllWidgets()
    {
        allTabs = (TabLayout) findViewById(R.id.tabssss);
    }
    private void bindWidgetsWithAnEvent()
    {
        // Only selection is acted on; reselecting the current tab or leaving one does nothing.
        allTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                setCurrentTabFragment(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
    }
    /**
     * Receives the position of the tab just selected: 0 for Help and 1 for Receipt, in the order
     * setupTabLayout adds them.
     */
    private void setCurrentTabFragment(int tabPosition)
    {
    }
    /**
     * Swaps whatever fragment is in frame_container for destFragment, using the open transition.
     * commit schedules the change rather than running it at once, and committing after the
     * activity has saved its state throws IllegalStateException.
     */
    public void replaceFragment(Fragment destFragment)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, destFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }

    public static RentalMoreDetails getInstance() {
        return instance;
    }
    private void setupTabLayout() {
        TabLayout.Tab help = allTabs.newTab();
        help.setText("Help");
        // Adding Help with the selected flag fires onTabSelected at once, because the listener is
        // already attached; Receipt is added unselected.
        allTabs.addTab(help, true);
        TabLayout.Tab receipt = allTabs.newTab();
        receipt.setText("Receipt");
        allTabs.addTab(receipt);
    }
    /**
     * Mutates the given Configuration in place to force fontScale to 1, then refreshes the display
     * metrics from the window manager when one is available. scaledDensity, which converts sp to
     * pixels, then equals density: at density 2.0, 14sp text renders at 28px whatever the user's
     * size setting. The result is written into the application's Resources.
     */
    public void adjustFontScale(Configuration configuration) {
        configuration.fontScale = 1f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getApplicationContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * The identity check clears the field only while it still points at this screen, so a newer
     * screen created before this one is destroyed stays reachable through getInstance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the finished screen and its views go.
        if (instance == this) {
            instance = null;
        }
    }
    }
