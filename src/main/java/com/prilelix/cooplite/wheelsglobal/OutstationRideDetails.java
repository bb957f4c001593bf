/*
 * Shows the details of one outstation ride that the caller passes in as string extras on the
 * Intent. onCreate copies the extras into fields and fills in route, date, driver, rating and
 * total. It starts a background download of a static route map and loads the driver photo. It
 * wires the arrow button to expand or collapse the fare breakdown, which is filled in lazily from
 * the same fields on each expand. The static instance handle exposes the live screen between
 * onCreate and onDestroy.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import java.math.BigDecimal;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The screen's state lives in fields so that the arrow-button listener can read the fare strings
 * long after onCreate has returned.
 */
public class OutstationRideDetails extends AppCompatActivity {

    TextView tv_pickup, tv_dest, tv_total_cost, tv_base_fare_txt, tv_min_charges, tv_km_charges, tv_gst, tv_mcd_tax,tv_toll_tax, tv_base_fare_txt_r,tv_parking, tv_parking_r,
            tv_total_cost_r, tv_min_charges_r, tv_km_charges_r, tv_gst_r, tv_mcd_tax_r, tv_toll_tax_r, tv_date_time, tv_you_rated,tv_cancelchrgetxt,tv_cancelchare,tv_coupon,tv_couponapply,
            tv_tax, tv_tax_r, tv_total_earn, tv_total_earn_r;
        LinearLayout LinLay_cancelchrge,LinLay_wait;
    LinearLayout linLay_basefare, linLay_gst, linLay_mcd_tax,linLay_toll_tax, linLay_min_charges, linLay_km_charges, linLay_parking;
    Button btn_arrow_click;
    Typeface typeface, typeface_roboto, typeface_verdana;
    /**
     * Tracks whether the fare breakdown is expanded. It starts false, so the first tap on the
     * arrow expands it and the next tap collapses it.
     */
    boolean click = false;
    private TabLayout allTabs;
    TextView fare_details;
    ImageView iv_map;
    /**
     * Raw text copied from the Intent extras, kept unparsed. Each fare value is compared against
     * "0" as text and only turned into a number where the breakdown sums or prints it.
     */
    String booking_time,driver_name,booking_status,pickup_lat,pickup_lng,image,drop_lat,drop_lng,pickup,dropoff,car_model,payment_mode,ride_completed,total,mcd_tax,base_fare,minute_charges,km_charges,trip_fare,sub_total,rating,trip,kms,duration,
            duration_charges,driver_charges,night_charges,parking,toll_tax,gst,base_km,km_base_charges,wait_charges,remaining_kms,remaining_kms_charges;
    TextView tv_wait_timee, tv_wait_time;
    LinearLayout main_lay;
    CircleImageView driver_img;
    TextView iv_cancel_ride;
    RatingBar textViewRatingss;
    LinearLayout iv_back_press;
    /**
     * onCreate sets this static handle and onDestroy clears it, so getInstance() returns the live
     * screen, or null once it is destroyed.
     */
    public static OutstationRideDetails instance;

    TextView tv_star_rating,tv_rating_notes,remaining_km_charge,km_chargestxt,duration_chargestxt,driver_chargestxt,night_chargestxt;
    LinearLayout remaining_km_layout,km_charges_layout,duration_charges_layout,driver_allowance_layout,night_charge_layout;
    String start_rating_string,note_rating_string,Cancelcharge,Couponappply;
    ScrollView myScrollView;

    public static OutstationRideDetails getInstance() {
        return instance;
    }
    /**
     * Pins the font scale to 1.0 so that text sizes ignore the user's system font-size setting.
     */
    public void adjustFontScale(Configuration configuration) {
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        // With fontScale fixed at 1.0, scaledDensity equals density, so sp units render like dp.
        // For example, a density of 2.0 gives a scaledDensity of 2.0 whatever the system font
        // scale is.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        // Writes the changed configuration into the application context's resources, so it affects
        // resources loaded through that context rather than only this activity.
        getApplicationContext().getResources().updateConfiguration(configuration, metrics);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outstation_ride_details);

        iv_back_press=(LinearLayout)findViewById(R.id.iv_back_pressout);
        iv_back_press.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Registered before the extras are read, so getInstance() already returns this screen even
        // if a later step in onCreate throws.
        instance = this;
        myScrollView = (ScrollView) findViewById(R.id.scroolViewout);
        myScrollView.setVerticalScrollBarEnabled(false);
        myScrollView.setHorizontalScrollBarEnabled(false);
        btn_arrow_click = (Button) findViewById(R.id.btn_arrow_clickout);
        linLay_basefare = (LinearLayout) findViewById(R.id.linLay_basefareout);
        linLay_gst = (LinearLayout) findViewById(R.id.linLay_gstout);
        main_lay=(LinearLayout)findViewById(R.id.main_layout);
        iv_cancel_ride=(TextView)findViewById(R.id.iv_cancel_rideout);
        textViewRatingss=(RatingBar)findViewById(R.id.textViewRatingssout);
        tv_star_rating=(TextView)findViewById(R.id.star_rating_moredetailsout);
        tv_rating_notes=(TextView)findViewById(R.id.notes_rating_moredetails);
        remaining_km_charge=(TextView)findViewById(R.id.remaining_km_charge);

        fare_details=(TextView)findViewById(R.id.fare_details);
        iv_map = (ImageView)findViewById(R.id.iv_mapout);
        driver_img=(CircleImageView)findViewById(R.id.driver_imgout);
        tv_total_cost=(TextView)findViewById(R.id.tv_total_costout);
        tv_total_cost_r=(TextView)findViewById(R.id.tv_total_cost_rout);
        tv_base_fare_txt=(TextView)findViewById(R.id.tv_base_fare_txtout);
        tv_base_fare_txt_r=(TextView)findViewById(R.id.tv_base_fare_txt_rout);
        remaining_km_layout=(LinearLayout) findViewById(R.id.remaining_km_layout);
        km_chargestxt=(TextView) findViewById(R.id.km_charges);
        km_charges_layout=(LinearLayout) findViewById(R.id.km_charges_layout);
        duration_chargestxt=(TextView) findViewById(R.id.duration_charges);
        duration_charges_layout=(LinearLayout) findViewById(R.id.duration_charges_layout);
        driver_chargestxt=(TextView) findViewById(R.id.driver_charges);
        driver_allowance_layout=(LinearLayout) findViewById(R.id.driver_allowance_layout);
        night_chargestxt=(TextView) findViewById(R.id.night_charges);
        night_charge_layout=(LinearLayout) findViewById(R.id.night_charge_layout);
        tv_pickup = (TextView)findViewById(R.id.tv_pickupout);
        tv_dest = (TextView)findViewById(R.id.tv_destout);
        tv_date_time = (TextView)findViewById(R.id.tv_date_timeout);
        tv_you_rated = (TextView)findViewById(R.id.tv_you_ratedout);
        tv_gst = (TextView)findViewById(R.id.tv_gstout);
        tv_gst_r = (TextView)findViewById(R.id.tv_gst_rout);
        // getExtras() is used without a null check, so the screen must be started with a bundle.
        // trip, km_base_charges and both rating strings are dereferenced in onCreate, so a missing
        // key throws NullPointerException here.
        Bundle extras = getIntent().getExtras();
        booking_time = extras.getString("booking_time");
        driver_name = extras.getString("driver_name");
        booking_status= extras.getString("booking_status");
        pickup_lat = extras.getString("pickup_lat");
        pickup_lng= extras.getString("pickup_lng");
        image = extras.getString("image");
        drop_lat= extras.getString("drop_lat");
        drop_lng = extras.getString("drop_lng");
        pickup = extras.getString("pickup");
        dropoff= extras.getString("dropoff");
        car_model = extras.getString("car_model");
        payment_mode = extras.getString("payment_mode");
        ride_completed = extras.getString("ride_completed");
        total= extras.getString("total");
        mcd_tax= extras.getString("tax");
        toll_tax= extras.getString("tax");
        gst= extras.getString("tax");
        base_fare= extras.getString("base_fare");
        minute_charges= extras.getString("minute_charges");
        km_charges= extras.getString("km_charges");
        trip_fare= extras.getString("trip_fare");
        sub_total= extras.getString("total");
        rating= extras.getString("rating");
        trip= extras.getString("trip");
        kms=extras.getString("kms");
        duration= extras.getString("duration");
        duration_charges= extras.getString("duration_charges");
        driver_charges= extras.getString("driver_charges");
        night_charges= extras.getString("night_charges");
        base_km= extras.getString("base_km");
        km_base_charges= extras.getString("base_km_charges");
        remaining_kms= extras.getString("remaining_kms");
        remaining_kms_charges= extras.getString("remaining_kms_charges");
        start_rating_string= extras.getString("star_rating_more");
        note_rating_string= extras.getString("notes_rating_more");

        // Matching ignores case, so "Round" or "ROUND" also count as a round trip. Any other value
        // is labelled a one-way trip below.
        if(trip.equalsIgnoreCase("round")){
            // The total is shown as received with a rupee prefix, so "2450" displays as "₹ 2450".
            tv_total_cost_r.setText("₹ "+total);
        }
        else {
            tv_total_cost_r.setText("₹ "+total);
        }


        // Disabling the bar makes it display-only, so taps cannot change the rating shown.
        textViewRatingss.setEnabled(false);
        if(trip.equalsIgnoreCase("round")){
            fare_details.setText("Fare Details" + "  (" +"Round trip"+")");
        }
        else {
            fare_details.setText("Fare Details" + "  (" +"Oneway trip"+")");
        }
        try {
            // Start marker labelled S at the pickup point and destination marker labelled D at the
            // drop point, each given as "lat,lng".
            String markers_source = "color:orange|label:S|" + pickup_lat + "," + pickup_lng;
            String marjer_destination = "color:orange|label:D|" + drop_lat + "," + drop_lng;
            // Google Static Maps request for a 400x180 roadmap at zoom 5, with both markers and a
            // 5-pixel path drawn between the two points. Each value is URL-encoded so its '|' and
            // ',' separators survive inside the query string.
            final String finalURL = "https://maps.googleapis.com/maps/api/staticmap?&zoom=5&size=400x180&maptype=roadmap&key=YOUR_API_KEY" + "&markers=" + URLEncoder.encode(markers_source, "UTF-8") + "&markers=" + URLEncoder.encode(marjer_destination, "UTF-8") +
                    "&sensor=true&path=" + URLEncoder.encode("weight:5|color:0xff0000ff|" + pickup_lat + "," + pickup_lng + "|" + drop_lat + "," + drop_lng, "UTF-8");
            // The download runs in doInBackground off the main thread; onPostExecute then runs on
            // the main thread, where touching iv_map is allowed.
            new AsyncTask<Void, Void, Bitmap>() {

                @Override
                protected Bitmap doInBackground(Void... params) {
                    Bitmap map = null;
                    HttpClient httpclient = new DefaultHttpClient();
                    HttpGet request = new HttpGet(finalURL);
                    try {
                        HttpResponse response = httpclient.execute(request);
                        InputStream in = response.getEntity().getContent();
                        // decodeStream returns null when the body is not a decodable image, and
                        // that null flows through to onPostExecute.
                        map = BitmapFactory.decodeStream(in);
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closes the connection, and with it a stream left open by a failed read.
                        httpclient.getConnectionManager().shutdown();
                    }
                    return map;
                }
                protected void onPostExecute(Bitmap map) {
                    // A null bitmap leaves iv_map showing whatever the layout gave it.
                    if (map != null) {
                        iv_map.setImageBitmap(map);
                    }
                }
            }.execute();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Each tap flips the click flag and either hides every breakdown row or rebuilds the rows
        // from the current field values.
        btn_arrow_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapse branch: hides all seven breakdown rows, including the night-charge row,
                // and switches the button to the down arrow.
                if (click) {
                    click = false;
                    linLay_basefare.setVisibility(View.GONE);
                    remaining_km_layout.setVisibility(View.GONE);
                    km_charges_layout.setVisibility(View.GONE);
                    duration_charges_layout.setVisibility(View.GONE);
                    driver_allowance_layout.setVisibility(View.GONE);
                    night_charge_layout.setVisibility(View.GONE);
                    linLay_gst.setVisibility(View.GONE);
                    btn_arrow_click.setBackgroundResource(R.drawable.downarrow);
                } else {
                    // Expand branch: first shows the rows, then the checks below hide each row
                    // whose value is exactly "0". The night-charge row is shown only through its
                    // own check.
                    click = true;
                    linLay_basefare.setVisibility(View.VISIBLE);
                    remaining_km_layout.setVisibility(View.VISIBLE);
                    km_charges_layout.setVisibility(View.VISIBLE);
                    duration_charges_layout.setVisibility(View.VISIBLE);
                    driver_allowance_layout.setVisibility(View.VISIBLE);
                    linLay_gst.setVisibility(View.VISIBLE);
                    btn_arrow_click.setBackgroundResource(R.drawable.arrowup);

                    // Only the exact text "0" hides a row, so a value such as "0.00" stays
                    // visible. A null value throws here on the first expand.
                    if(km_base_charges.equalsIgnoreCase("0")){
                       linLay_basefare.setVisibility(View.GONE);
                    }
                    else {
                        linLay_basefare.setVisibility(View.VISIBLE);
                        tv_base_fare_txt_r.setText("₹ "+km_base_charges);
                    }
                    // Each of the six charge checks below follows the same rule: a row is either
                    // hidden or shown with the value printed after a rupee sign.
                    if(remaining_kms_charges.equalsIgnoreCase("0")){
                        remaining_km_layout.setVisibility(View.GONE);
                    }
                    else {
                        remaining_km_layout.setVisibility(View.VISIBLE);
                        remaining_km_charge.setText("₹ "+remaining_kms_charges);
                    }
                    if(duration_charges.equalsIgnoreCase("0")){
                        duration_charges_layout.setVisibility(View.GONE);
                    }
                    else {
                        duration_charges_layout.setVisibility(View.VISIBLE);
                        duration_chargestxt.setText("₹ "+duration_charges);
                    }
                    if (gst.equalsIgnoreCase("0")) {
                        linLay_gst.setVisibility(View.GONE);
                    } else {
                        linLay_gst.setVisibility(View.VISIBLE);
                        tv_gst_r.setText("₹ " + gst);
                    }
                    if (driver_charges.equalsIgnoreCase("0")) {
                        driver_allowance_layout.setVisibility(View.GONE);
                    } else {
                        driver_allowance_layout.setVisibility(View.VISIBLE);
                        driver_chargestxt.setText("₹ "+driver_charges);
                    }
                    if (night_charges.equalsIgnoreCase("0")) {
                        night_charge_layout.setVisibility(View.GONE);
                    } else {
                        night_charge_layout.setVisibility(View.VISIBLE);
                        night_chargestxt.setText("₹ "+night_charges);
                    }
                    // Round trips show base-km plus remaining-km charges, e.g. "1200" and "300"
                    // give ₹ 1500, and "1200.50" and "300" give ₹ 1500.50.
                    if(trip.equalsIgnoreCase("round")){
                        km_chargestxt.setText("₹ "+new BigDecimal(km_base_charges).add(new BigDecimal(remaining_kms_charges)).toPlainString());
                    }
                    else{
                        // One-way trips show the base-km charge alone. Passing it through
                        // BigDecimal normalises the text, so "1.2E3" prints as "1200" while
                        // "1200.50" keeps its two decimals; text that is not a number throws
                        // NumberFormatException.
                        km_chargestxt.setText("₹ "+new BigDecimal(km_base_charges).toPlainString());
                    }

                }
            }
        });

        tv_pickup.setText(pickup);
        tv_dest.setText(dropoff);
        // A base-km charge of exactly "0" swaps the whole fare section for the iv_cancel_ride
        // text. Any other value shows the fare section and hides that text.
        if(km_base_charges.equalsIgnoreCase("0")){
            main_lay.setVisibility(View.GONE);
            iv_cancel_ride.setVisibility(View.VISIBLE);
        }
        else {
            main_lay.setVisibility(View.VISIBLE);
            iv_cancel_ride.setVisibility(View.GONE);
        }

        // The text "No", in any case, hides the rating line. Any other text is wrapped in quotes,
        // so Smooth ride displays as "Smooth ride".
        if(start_rating_string.equalsIgnoreCase("No")){
            tv_star_rating.setVisibility(View.GONE);
        }
        else {
            tv_star_rating.setVisibility(View.VISIBLE);
            tv_star_rating.setText("\""+start_rating_string+"\"");
        }

        if(note_rating_string.equalsIgnoreCase("No")){
            tv_rating_notes.setVisibility(View.GONE);
        }
        else {
            tv_rating_notes.setVisibility(View.VISIBLE);
            tv_rating_notes.setText("\""+note_rating_string+"\"");
        }

        // rating must parse as a float, or be missing or empty (no stars). Other text throws and
        // ends onCreate.
        float myrating=TextUtils.isEmpty(rating) ? 0 : Float.parseFloat(rating);
        // For example, a rating of "4.5" fills four and a half stars, limited by the bar's own
        // star count and step size.
        textViewRatingss.setRating(myrating);
        tv_date_time.setText(booking_time);
        tv_you_rated.setText(driver_name);
        // Shows profileiocn while the driver image loads and keeps it when the load fails, so
        // driver_img always shows a picture.
        Picasso.with(this).load(image)
                .placeholder(R.drawable.profileiocn)
                .error(R.drawable.profileiocn).into(driver_img);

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
