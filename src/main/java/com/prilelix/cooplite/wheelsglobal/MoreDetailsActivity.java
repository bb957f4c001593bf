/*
 * Shows the details of one ride: route, time, driver, rating and a fare breakdown, all taken from
 * String extras on the launching intent. onCreate fixes the font scale, binds the views, copies
 * the extras into fields, starts a background download of a static route map, and fills the text
 * and visibility of the summary views once. The arrow button then toggles the breakdown rows:
 * collapsing hides them all, expanding shows them and hides again each row whose value is the
 * marker "No" or "0". A static field exposes the latest instance and is cleared on destroy.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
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

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MoreDetailsActivity extends AppCompatActivity {
    private ImageView iv_map;
    private TextView tv_base_fare_txt, tv_base_fare_txt_r, tv_min_charges, tv_min_charges_r, tv_km_charges, tv_km_charges_r, tv_wait_time,tv_wait_timee;
    private TextView tv_pickup, tv_dest, tv_date_time, tv_you_rated,tv_cancelchare;
    /**
     * Assigned in onCreate. onDestroy clears it only while it still refers to the activity being
     * destroyed, so an older instance finishing after a newer one was created leaves the newer
     * reference in place.
     */
    public static MoreDetailsActivity instance;
    /**
     * Copies of the intent extras, set once in onCreate. The arrow listener reads them again on
     * every expand, and no shown code reassigns them.
     */
    private String pickup_lat, pickup_lng, drop_lat, drop_lng, booking_status, image, pickup, dropoff, car_model, booking_time, driver_name, payment_mode;
    private String ride_completed, total, wait_charges, mcd_tax, toll_tax, gst, base_fare,  minute_charges, km_charges, parking, trip_fare, sub_total,Couponappply,Cancelcharge;
    private ScrollView myScrollView;
    private LinearLayout linLay_basefare, linLay_gst, linLay_km_charges, linLay_min_charges, linLay_mcd_tax, linLay_toll_tax, linLay_parking, main_lay;
    private TextView tv_gst, tv_gst_r, tv_mcd_tax, tv_mcd_tax_r, tv_toll_tax, tv_toll_tax_r, tv_parking, tv_parking_r,tv_cancelchrgetxt;
    private RatingBar textViewRatingss;
    private CircleImageView driver_img;
    private TextView tv_total_cost, tv_total_cost_r;
    private String rating, start_rating_string, note_rating_string;
    private LinearLayout iv_back_press,LinLay_wait,LinLay_cancelchrge,linlay_coupon;
    private TextView tv_star_rating,tv_rating_notes,tv_total_earn,tv_total_earn_r,tv_coupon,tv_couponapply;
    private TextView iv_cancel_ride;
    private Button btn_arrow_click;
    private TabLayout allTabs;
    TextView btn_tripDetails;
    /**
     * Expanded state of the fare breakdown. It starts false, so the first tap on the arrow takes
     * the expand branch; each tap flips it.
     */
    boolean click = false;


    /**
     * Returns the most recently created instance, or null before any onCreate has run and once it
     * is destroyed.
     */
    public static MoreDetailsActivity getInstance() {
        return instance;
    }

    /**
     * Mutates the passed configuration to a font scale of 1.0 and sets scaledDensity equal to
     * density, so sp and dp sizes match whatever the user's font-size setting is. For example,
     * density 2.75 gives scaledDensity 1.0 × 2.75 = 2.75. The result is pushed into the
     * application context's resources.
     */
    public void adjustFontScale(Configuration configuration) {
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // Refreshes the metrics from the default display before scaledDensity is overridden;
            // without a window manager the resources' own metrics are kept.
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getApplicationContext().getResources().updateConfiguration(configuration, metrics);
    }



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, the order needed if the font-scale change is to reach the
        // views that call inflates.
        adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_more_details);

        iv_back_press=(LinearLayout)findViewById(R.id.iv_back_press);

        iv_back_press.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the screen leads to onDestroy, which clears the static instance.
                finish();
            }
        });

        // Set before the extras are read and the views filled, so a caller of getInstance during
        // this method sees an activity whose views are still empty.
        instance = this;
        myScrollView = (ScrollView) findViewById(R.id.scroolView);
        myScrollView.setVerticalScrollBarEnabled(false);
        myScrollView.setHorizontalScrollBarEnabled(false);

        linlay_coupon=(LinearLayout)findViewById(R.id.linLay_couponapplied) ;
        LinLay_cancelchrge=(LinearLayout)findViewById(R.id.LinLay_cancelchrge);
        btn_arrow_click = (Button) findViewById(R.id.btn_arrow_click);

        linLay_basefare = (LinearLayout) findViewById(R.id.linLay_basefare);
        LinLay_wait = (LinearLayout) findViewById(R.id.LinLay_wait);
        linLay_gst = (LinearLayout) findViewById(R.id.linLay_gst);
        linLay_km_charges = (LinearLayout) findViewById(R.id.linLay_km_charges);
        linLay_min_charges = (LinearLayout) findViewById(R.id.linLay_min_charges);
        linLay_mcd_tax = (LinearLayout) findViewById(R.id.linLay_mcd_tax);
        linLay_toll_tax = (LinearLayout) findViewById(R.id.linLay_toll_tax);
        linLay_parking = (LinearLayout) findViewById(R.id.linLay_parking);
        main_lay = (LinearLayout) findViewById(R.id.main_lay);

        iv_cancel_ride = (TextView) findViewById(R.id.iv_cancel_ride);
        textViewRatingss = (RatingBar) findViewById(R.id.textViewRatingss);
        tv_cancelchrgetxt=(TextView)findViewById(R.id.tv_cancelchrgetxt);
        tv_star_rating = (TextView) findViewById(R.id.star_rating_moredetails);
        tv_rating_notes = (TextView) findViewById(R.id.notes_rating_moredetails);

        iv_map = (ImageView) findViewById(R.id.iv_map);
        driver_img = (CircleImageView) findViewById(R.id.driver_img);

        tv_total_cost = (TextView) findViewById(R.id.tv_total_cost);
        tv_total_cost_r = (TextView) findViewById(R.id.tv_total_cost_r);
        tv_base_fare_txt = (TextView) findViewById(R.id.tv_base_fare_txt);
        tv_base_fare_txt_r = (TextView) findViewById(R.id.tv_base_fare_txt_r);
        tv_min_charges = (TextView) findViewById(R.id.tv_min_charges);
        tv_min_charges_r = (TextView) findViewById(R.id.tv_min_charges_r);
        tv_wait_timee = (TextView) findViewById(R.id.tv_wait_timee);
        tv_wait_time = (TextView) findViewById(R.id.tv_wait_time);
        tv_km_charges = (TextView) findViewById(R.id.tv_km_charges);
        tv_km_charges_r = (TextView) findViewById(R.id.tv_km_charges_r);
        tv_pickup = (TextView) findViewById(R.id.tv_pickup);
        tv_dest = (TextView) findViewById(R.id.tv_dest);
        tv_date_time = (TextView) findViewById(R.id.tv_date_time);
        tv_you_rated = (TextView) findViewById(R.id.tv_you_rated);

        tv_gst = (TextView) findViewById(R.id.tv_gst);
        tv_gst_r = (TextView) findViewById(R.id.tv_gst_r);
        tv_mcd_tax = (TextView) findViewById(R.id.tv_mcd_tax);
        tv_mcd_tax_r = (TextView) findViewById(R.id.tv_mcd_tax_r);
        tv_toll_tax = (TextView) findViewById(R.id.tv_toll_tax);
        tv_toll_tax_r = (TextView) findViewById(R.id.tv_toll_tax_r);
        tv_parking = (TextView) findViewById(R.id.tv_parking);
        tv_parking_r = (TextView) findViewById(R.id.tv_parking_r);
        tv_cancelchare=(TextView)findViewById(R.id.tv_cancelchrge) ;
        tv_couponapply=(TextView)findViewById(R.id.tv_coupo_r);
        tv_coupon=(TextView)findViewById(R.id.tv_coupon);

        // The extras bundle must be present. Every key is read as a String, and an absent key
        // gives null. The fare, coupon and cancellation values are later used with
        // equalsIgnoreCase, so they must be present.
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
        Cancelcharge= extras.getString("cancelationcharge");
        start_rating_string = extras.getString("star_rating_more");
        note_rating_string = extras.getString("notes_rating_more");
        // Disabled so the bar only displays the ride's rating and touches cannot change it.
        textViewRatingss.setEnabled(false);

        // Static map with pickup (S) and drop (D) markers joined by a path
        try {
            // Coordinates are joined exactly as received, so a missing extra becomes the text
            // "null". With pickup_lat "28.6" and pickup_lng "77.2" this gives
            // "color:orange|label:S|28.6,77.2".
            String center = "color:orange|label:S|" + pickup_lat + "," + pickup_lng;
            String endCenter = "color:orange|label:D|" + drop_lat + "," + drop_lng;
            // A 5-pixel line from pickup to drop; the colour is in the Static Maps 0xRRGGBBAA
            // form.
            String path = "weight:5|color:0xff0000ff|" + pickup_lat + "," + pickup_lng + "|" + drop_lat + "," + drop_lng;
            // Only the marker and path values are URL-encoded, turning pipes, colons and commas
            // into %7C, %3A and %2C; the fixed parameters ask for a 400x180 roadmap at zoom 9.
            // Naming the charset as a String is what makes encode throw the checked
            // UnsupportedEncodingException caught below.
            final String finalURL = "https://maps.googleapis.com/maps/api/staticmap?&zoom=9&size=400x180&maptype=roadmap&key=YOUR_GOOGLE_MAPS_API_KEY" + "&markers=" + URLEncoder.encode(center, "UTF-8") + "&markers=" + URLEncoder.encode(endCenter, "UTF-8") + "&sensor=true&path=" + URLEncoder.encode(path, "UTF-8");

            // The download runs in doInBackground on a worker thread because network calls are not
            // allowed on the main thread; onPostExecute runs back on the UI thread, where touching
            // iv_map is permitted.
            new AsyncTask<Void, Void, Bitmap>() {
                protected Bitmap doInBackground(Void... params) {
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpGet httpGet = new HttpGet(finalURL);
                    Bitmap googleMap = null;
                    try {
                        HttpResponse response = httpClient.execute(httpGet);
                        InputStream in = response.getEntity().getContent();
                        // decodeStream yields null when the bytes are not an image, for example an
                        // error page, and the status code is not checked first.
                        googleMap = BitmapFactory.decodeStream(in);
                        in.close();
                    } catch (Exception e) {
                        // Any network or read failure ends here with googleMap still null.
                        e.printStackTrace();
                    } finally {
                        // Closes the connection, and with it a stream left open by a failed read.
                        httpClient.getConnectionManager().shutdown();
                    }
                    return googleMap;
                }

                protected void onPostExecute(Bitmap googleMap) {
                    // A null bitmap means the fetch or decode failed, and the image view keeps
                    // whatever the layout gave it.
                    if (googleMap != null) {
                        iv_map.setImageBitmap(googleMap);

                    }
                }
            }.execute();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        btn_arrow_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapse: hides all ten breakdown rows and switches to the down arrow. main_lay
                // and the cancelled-ride notice keep their current state.
                if (click) {
                    click = false;
                    linLay_basefare.setVisibility(View.GONE);
                    LinLay_wait.setVisibility(View.GONE);
                    linLay_parking.setVisibility(View.GONE);
                    linLay_gst.setVisibility(View.GONE);
                    linLay_mcd_tax.setVisibility(View.GONE);
                    linLay_toll_tax.setVisibility(View.GONE);
                    linLay_min_charges.setVisibility(View.GONE);
                    linLay_km_charges.setVisibility(View.GONE);
                    linlay_coupon.setVisibility(View.GONE);
                    LinLay_cancelchrge.setVisibility(View.GONE);
                    btn_arrow_click.setBackgroundResource(R.drawable.downarrow);


                } else {
                    // Expand: every row is first made visible, then the checks below hide those
                    // whose values are "No" or "0". The later checks must come after the blanket
                    // VISIBLE calls or they would be overridden.
                    click = true;
                    // The coupon row hides only on "no" in any letter case; any other value,
                    // including "0", shows it with the value as text.
                    if(Couponappply.equalsIgnoreCase("no"))
                    {
                        linlay_coupon.setVisibility(View.GONE);
                    }
                    else
                    {
                        linlay_coupon.setVisibility(View.VISIBLE);
                    }
                    if(Cancelcharge.equalsIgnoreCase("0"))
                    {
                        LinLay_cancelchrge.setVisibility(View.GONE);
                    }
                    else
                    {
                        LinLay_cancelchrge.setVisibility(View.VISIBLE);
                    }
                    linLay_basefare.setVisibility(View.VISIBLE);
                    LinLay_wait.setVisibility(View.VISIBLE);
                    linLay_gst.setVisibility(View.VISIBLE);
                    linLay_mcd_tax.setVisibility(View.VISIBLE);
                    linLay_toll_tax.setVisibility(View.VISIBLE);
                    linLay_min_charges.setVisibility(View.VISIBLE);
                    linLay_km_charges.setVisibility(View.VISIBLE);
                    linLay_parking.setVisibility(View.VISIBLE);

                    // Wait-time label and amount disappear together. For example "0" hides both,
                    // while "15" shows "₹ 15".
                    if (wait_charges.equalsIgnoreCase("No") || wait_charges.equalsIgnoreCase("0")) {
                        tv_wait_timee.setVisibility(View.GONE);
                        tv_wait_time.setVisibility(View.GONE);
                    } else {
                        tv_wait_timee.setText("₹ " + wait_charges);
                        tv_wait_timee.setVisibility(View.VISIBLE);
                        tv_wait_time.setVisibility(View.VISIBLE);
                    }

                    // All four amounts must be the literal text "0" for the ride to be shown as
                    // cancelled: the fare layout is hidden and the cancel notice shown. The
                    // comparison is textual, so "0.00" counts as a non-zero fare.
                    if (total.equalsIgnoreCase("0") &&
                            trip_fare.equalsIgnoreCase("0") && sub_total.equalsIgnoreCase("0") &&
                            wait_charges.equalsIgnoreCase("0")) {
                        main_lay.setVisibility(View.GONE);
                        iv_cancel_ride.setVisibility(View.VISIBLE);
                    } else {
                        main_lay.setVisibility(View.VISIBLE);
                        iv_cancel_ride.setVisibility(View.GONE);
                    }

                    if (start_rating_string.equalsIgnoreCase("No")) {
                        tv_star_rating.setVisibility(View.GONE);
                    } else {
                        tv_star_rating.setVisibility(View.VISIBLE);
                        tv_star_rating.setText("\"" + start_rating_string + "\"");
                    }

                    if (note_rating_string.equalsIgnoreCase("No")) {
                        tv_rating_notes.setVisibility(View.GONE);
                    } else {
                        tv_rating_notes.setVisibility(View.VISIBLE);
                        tv_rating_notes.setText("\"" + note_rating_string + "\"");
                    }

                    float myrating = TextUtils.isEmpty(rating) ? 0 : Float.parseFloat(rating);
                    textViewRatingss.setRating(myrating);
                    // This row is written again below with total, so after an expand it shows
                    // total rather than sub_total.
                    tv_total_cost_r.setText("₹ " + sub_total);
                    // Replaced by base_fare further down unless base_fare is "No" or "0", in which
                    // case the whole row is hidden anyway.
                    tv_base_fare_txt_r.setText("₹ " + trip_fare);
                    tv_pickup.setText(pickup);
                    tv_dest.setText(dropoff);
                    tv_date_time.setText(booking_time);
                    tv_you_rated.setText(driver_name);

                    // Only "0" hides GST; any other text, "No" included, is shown after the ₹
                    // sign.
                    if (gst.equalsIgnoreCase("0")) {
                        linLay_gst.setVisibility(View.GONE);
                        // Debug trace: the prefix 1 marks the hidden case and 2 the shown case.
                        Log.d("gst","1"+gst) ;
                    } else {
                        linLay_gst.setVisibility(View.VISIBLE);
                        tv_gst_r.setText("₹ " + gst);
                        Log.d("gst","2"+gst) ;
                    }

                    if (mcd_tax.equalsIgnoreCase("No") || mcd_tax.equalsIgnoreCase("0")) {
                        linLay_mcd_tax.setVisibility(View.GONE);
                    } else {
                        linLay_mcd_tax.setVisibility(View.VISIBLE);
                        tv_mcd_tax_r.setText("₹ " + mcd_tax);
                    }

                    if (toll_tax.equalsIgnoreCase("No") || toll_tax.equalsIgnoreCase("0")) {
                        linLay_toll_tax.setVisibility(View.GONE);
                    } else {
                        linLay_toll_tax.setVisibility(View.VISIBLE);
                        tv_toll_tax_r.setText("₹ " + toll_tax);
                    }

                    if (base_fare.equalsIgnoreCase("No") || base_fare.equalsIgnoreCase("0")) {
                        linLay_basefare.setVisibility(View.GONE);
                    } else {
                        linLay_basefare.setVisibility(View.VISIBLE);
                        tv_base_fare_txt_r.setText("₹ " + base_fare);
                    }

                    tv_total_cost_r.setText("₹ " + total);

                    if (minute_charges.equalsIgnoreCase("No") || minute_charges.equalsIgnoreCase("0")) {
                        linLay_min_charges.setVisibility(View.GONE);
                    } else {
                        linLay_min_charges.setVisibility(View.VISIBLE);
                        tv_min_charges_r.setText("₹ " + minute_charges);
                    }

                    if (km_charges.equalsIgnoreCase("No") || km_charges.equalsIgnoreCase("0")) {
                        linLay_km_charges.setVisibility(View.GONE);
                    } else {
                        linLay_km_charges.setVisibility(View.VISIBLE);
                        tv_km_charges_r.setText("₹ " + km_charges);
                    }

                   // Same test as the wait texts above, now applied to the wait row itself, which
                   // the blanket VISIBLE call had shown.
                   if (wait_charges.equalsIgnoreCase("No") || wait_charges.equalsIgnoreCase("0")) {
                      LinLay_wait.setVisibility(View.GONE);
                    } else {
                        LinLay_wait.setVisibility(View.VISIBLE);
                        tv_wait_timee.setText("₹ " + wait_charges);
                    }

                    if (parking.equalsIgnoreCase("No") || parking.equalsIgnoreCase("0")) {
                        linLay_parking.setVisibility(View.GONE);
                    } else {
                        linLay_parking.setVisibility(View.VISIBLE);
                        tv_parking_r.setText("₹ " + parking);
                    }
                    // Re-checks the cancellation row with "No" added, overriding the "0"-only
                    // decision made at the start of this branch.
                    if (Cancelcharge.equalsIgnoreCase("No") || Cancelcharge.equalsIgnoreCase("0")) {
                        LinLay_cancelchrge.setVisibility(View.GONE);
                    } else {
                        LinLay_cancelchrge.setVisibility(View.VISIBLE);
                        tv_cancelchare.setText("₹ " + Cancelcharge);
                    }
                    tv_couponapply.setText(Couponappply);
                    // The up arrow marks the expanded state that click now records.
                    btn_arrow_click.setBackgroundResource(R.drawable.arrowup);

                }
            }
        });

            // The same wait, cancel-notice and rating checks as the expand branch run once at
            // creation. The breakdown rows themselves keep the visibility the layout gives them
            // until the first tap.
            if (wait_charges.equalsIgnoreCase("No") || wait_charges.equalsIgnoreCase("0")) {
                tv_wait_timee.setVisibility(View.GONE);
                tv_wait_time.setVisibility(View.GONE);
            } else {
                tv_wait_timee.setText("₹ " + wait_charges);
                tv_wait_timee.setVisibility(View.VISIBLE);
                tv_wait_time.setVisibility(View.VISIBLE);
            }

            if (total.equalsIgnoreCase("0") &&
                    trip_fare.equalsIgnoreCase("0") && sub_total.equalsIgnoreCase("0") &&
                    wait_charges.equalsIgnoreCase("0")) {
                main_lay.setVisibility(View.GONE);
                iv_cancel_ride.setVisibility(View.VISIBLE);
            } else {
                main_lay.setVisibility(View.VISIBLE);
                iv_cancel_ride.setVisibility(View.GONE);
            }

            if (start_rating_string.equalsIgnoreCase("No")) {
                tv_star_rating.setVisibility(View.GONE);
            } else {
                tv_star_rating.setVisibility(View.VISIBLE);
                tv_star_rating.setText("\"" + start_rating_string + "\"");
            }

            if (note_rating_string.equalsIgnoreCase("No")) {
                tv_rating_notes.setVisibility(View.GONE);
            } else {
                tv_rating_notes.setVisibility(View.VISIBLE);
                tv_rating_notes.setText("\"" + note_rating_string + "\"");
            }

            // rating must parse as a float, such as "4" or "4.5", or be missing or empty (no
            // stars). A non-numeric string throws NumberFormatException.
            float myrating = TextUtils.isEmpty(rating) ? 0 : Float.parseFloat(rating);
            textViewRatingss.setRating(myrating);
            // Texts are filled unconditionally here so they are already in place before any tap.
            // The later writes to the same views win: the fare row ends with base_fare and the
            // total row with total.
            tv_total_cost_r.setText("₹ " + sub_total);
            tv_base_fare_txt_r.setText("₹ " + trip_fare);
            tv_pickup.setText(pickup);
            tv_dest.setText(dropoff);
            tv_date_time.setText(booking_time);
            tv_you_rated.setText(driver_name);

            // Set even for marker values, so gst "0" shows "₹ 0"; whether the row is visible is
            // decided on expand.
            tv_gst_r.setText("₹ " + gst);

            tv_mcd_tax_r.setText("₹ " + mcd_tax);

            tv_toll_tax_r.setText("₹ " + toll_tax);

            tv_base_fare_txt_r.setText("₹ " + base_fare);

            tv_total_cost_r.setText("₹ " + total);

            tv_min_charges_r.setText("₹ " + minute_charges);

            tv_km_charges_r.setText("₹ " + km_charges);

            tv_wait_timee.setText("₹ " + wait_charges);

            tv_parking_r.setText("₹ " + parking);

            tv_cancelchare.setText("₹ " + Cancelcharge);

            tv_couponapply.setText(Couponappply);

        // INVISIBLE keeps the view's space in the layout. Its text was already set from the null
        // value above.
        if (driver_name == null){
            tv_you_rated.setVisibility(View.INVISIBLE);
        }

        // Picasso loads the driver photo asynchronously into the circular view, showing the same
        // drawable while loading and if the load fails.
        Picasso.with(this).load(image).placeholder(R.drawable.profileiocn).error(R.drawable.profileiocn).into(driver_img);

    }

    @Override
    protected void onDestroy() {
        // The superclass runs its own teardown before the static reference is dropped.
        super.onDestroy();
        // Lets the finished screen and its views go.
        if (instance == this) {
            instance = null;
        }
    }


}
