/*
 * Lets the user pin a pickup or destination point by panning a map, then works out which drivers,
 * zones and fares apply to that point and passes the booking on. Each time the camera stops, the
 * map centre becomes pickUpLocationlatlang and is reverse-geocoded into the address fields. A
 * GeoFire radius query fills places with online drivers, and the availability service decides
 * which drivers are drawn and whether the ride button shows. The ride button either writes the
 * point back into the main screen's static views and closes, or runs confirm. confirm tests the
 * point against hard-coded polygons, stores the results in SharedPreferences and opens
 * CheckTheRide, the login screen, or the phone number and OTP dialogs. ride_now_flag and the
 * disabled button keep confirm from running twice, and most results travel between screens through
 * keys in the one preferences file that both sharedPreferences and preferences open.
 */
package com.prilelix.cooplite.wheelsglobal.bookcab;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.GeoQuery;
import com.firebase.geofire.GeoQueryDataEventListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.prilelix.cooplite.wheelsglobal.Api;
import com.prilelix.cooplite.wheelsglobal.CountrycodeAdapter;
import com.prilelix.cooplite.wheelsglobal.DriverAvailabilitygettersetter;
import com.prilelix.cooplite.wheelsglobal.Main_activity_wheels_cooplite;
import com.prilelix.cooplite.wheelsglobal.PlaceModel;
import com.prilelix.cooplite.wheelsglobal.PojoAvailabilty;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.SortPlaces;
import com.prilelix.cooplite.wheelsglobal.UpdateNumberModel;
import com.prilelix.cooplite.wheelsglobal.User;
import com.prilelix.cooplite.wheelsglobal.coop_lite.Login_coop_lite;
import com.prilelix.cooplite.wheelsglobal.database.Elements;
import com.prilelix.cooplite.wheelsglobal.database.MyPojodistance;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import okhttp3.OkHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Booking extends AppCompatActivity implements OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Coordinates used by the recenter buttons and the opening camera. onCreate loads them from
     * the pickup keys and, when from is "dest", swaps in the destination coordinates so the map
     * opens on the point being edited; a missing key parses the "0.0" default.
     */
    double piclat, piclng;
    /**
     * latLng is the last camera-idle target and stays null until the first idle. latLng1 is the
     * opening camera target built from piclat/piclng. latLng2 is the stored destination, 0.0,0.0
     * for rentals, and is the far end of getDistanceInfo and the destination in the OTP bundle.
     */
    LatLng latLng, latLng1, latLng2;
    /**
     * picaddress1 and picaddress2 start from the stored pickup lines and are replaced by geocoded
     * text on camera idle, or when the availability call reports no cabs; confirm writes them back
     * to the pickup keys. desaddress1 decides whether the ride button starts visible.
     */
    String picaddress1, picaddress2, desaddress1, desaddress2;
    /**
     * Country code picked in the number dialog's spinner. It is sent with the number in
     * updateNumber and resend requests and in the OTP form, and it is saved with the number after
     * a verified OTP.
     */
    String code;
    TextView coup_applied_status;
    /**
     * Card shown when the availability response has no drivers and show_cabs is not "yes". Panning
     * hides it, and so does the start of every availability response and any request failure.
     */
    CardView card_No_Cab_Avial;
    SharedPreferences sharedPreferencesCab;
    /**
     * Client for the legacy Firebase API. searchNearby reads driver/<key> under it to check the
     * status of each driver that enters the search radius.
     */
    private Firebase mRef;
    /**
     * cid is the customer key read from preferences and sent with number and OTP requests. from
     * comes from the "from" intent extra: "pick" or "dest" make the ride button write an address
     * back to the main screen, while any other value, including the empty default, leads towards
     * confirm.
     */
    String cid, from = "";
    List<DriverAvailabilitygettersetter> availability;
    /**
     * Text of the no-cab card; the availability handler fills it with the geocoded first address
     * line of the point that has no cabs.
     */
    TextView locChangeNameCard;
    /**
     * Passenger note view. onCreate first points it at the city sheet's note and sets that text,
     * then repoints it at the outstation sheet's note and sets that one as well.
     */
    TextView note;
    /**
     * Second handle on the same preferences file as sharedPreferences, so reads and writes through
     * either handle see the same values.
     */
    SharedPreferences preferences;
    ImageView myLocationCustomButton;
    LinearLayout coupon_layout, coupon_linear, coupon_linear1, coupon_linear2;
    SharedPreferences sharedPreferences;
    /**
     * Location services client. onResume and onMapReady each build and connect a new one and
     * overwrite this field, so the most recent build is the one the recenter buttons pass to
     * getLastLocation.
     */
    protected GoogleApiClient mGoogleApiClient;
    /**
     * Set in onMapReady and null until then. The camera listeners, and the availability call
     * started from camera idle, are all driven by map events, so they only run once it is set.
     */
    GoogleMap mMap;
    TextView destxt1, confirm_your_pickup;
    double longitude, latitude;
    /**
     * Ride button. It is hidden while the camera moves and at the start of each idle. A GeoFire
     * lookup, or an availability response with drivers or with show_cabs "yes", shows it again; a
     * no-cab response hides it.
     */
    Button ride_now;
    /**
     * dis starts from the "dis" preference and is replaced by getDistanceInfo with a kilometre
     * string. extrafarecity holds the zone label that confirm stores under "extrafarecity".
     */
    private String dis, extrafarecity;
    /**
     * Raw distance text from the distance response, such as "1,234 km" or "850 m", which
     * getDistanceInfo normalises into dis.
     */
    private String disvalue;
    /**
     * city_pickup is the geocoder locality of the last point. city_pickup_new is its normalised
     * city name: it starts as the stored source city, is sent to the availability service, and is
     * saved as the source city when the point lies outside the Surat polygon.
     */
    String city_pickup, city_pickup_new;
    /**
     * Driver keys from places, in the order SortPlaces gives relative to the pickup. They are
     * stored as JSON under ShareData.driverarray on the verified path before CheckTheRide starts.
     */
    private JSONArray driverarray;
    /**
     * Online drivers collected by searchNearby's callbacks. The list is cleared whenever a new
     * query starts and sorted in confirm, so it holds whichever lookups have finished by the time
     * the user confirms.
     */
    private ArrayList<PlaceModel> places;
    private Context context;
    TextView cardTryAgain;
    String driverIds;
    /**
     * Map-centre coordinates rounded to six decimals, which are then written to preferences or to
     * the main screen's fields.
     */
    Double latitude_p, longitude_p;
    /**
     * Progress dialog for the availability request. Camera idle creates a new one just before
     * getKaabitCabDetailUber, and that method shows it straight away, so it must be set before the
     * call.
     */
    ProgressDialog pf;
    private EditText coupan_edit_text;
    /**
     * position2 is the last point parsed by ParserTas, where it places the route marker.
     * pickUpLocationlatlang is the current map centre, which is the pickup or the destination
     * depending on from, and it is the point that confirm classifies and stores.
     */
    LatLng position2, pickUpLocationlatlang;
    /**
     * Set by confirm while a booking is in progress. Both sheet buttons check it, and closing the
     * number or OTP dialog, or a refused or failed number update, clears it.
     */
    Boolean ride_now_flag = false;
    /**
     * "geofire" node in the database of the named app "third"; the GeoFire queries in searchNearby
     * run against it.
     */
    private DatabaseReference mDatabaseRefernace;
    /**
     * mobileNo_value is the number typed into the number dialog, kept in a field so the OTP dialog
     * can resend and save it. mailId is the stored login email and is empty when the user is not
     * logged in by email.
     */
    String mobileNo_value, mailId;
    private ValueEventListener mListener;
    /**
     * Together these give a point 0.2 km due east (bearing 90 degrees) of the pickup. That point
     * is the far end of the route drawn when no drivers are listed but show_cabs is "yes"; at
     * latitude 21.17 it is a longitude shift of about 0.0019 degrees.
     */
    double radiusInKM = 0.2;
    double bearing = 90.0;
    /**
     * Handles of the markers drawn by the availability and route code. mMap.clear() removes the
     * drawn markers from the map.
     */
    List<Marker> markers = new ArrayList<>();
    /**
     * Drivers from the last availability response. It is set to a new empty list on every response
     * before the drivers are read.
     */
    List<DriverAvailabilitygettersetter> availabilitylist;
    /**
     * Bottom sheets that ask the user to confirm the point. The city sheet is used for ordinary
     * rides and the outstation sheet for outstation rides; the button on each leads to confirm.
     */
    BottomSheetDialog cityconfirm, outstationconfirm;
    /**
     * Spinner adapter and its backing list of country codes. Countrycode appends the codes from
     * the server response and refreshes the adapter.
     */
    CountrycodeAdapter countrycodeadapter;
    List<String> countrycodelist = new ArrayList<>();
    SharedPreferences.Editor editor;

    /**
     * show_cabs value of the last availability response that had no drivers. "yes" still allows
     * booking and draws a route marker; any other value shows the no-cab card.
     */
    String show;

    /**
     * Pins text scaling to the default so layouts keep their size whatever font size the system
     * uses. It sets fontScale to 1.0, refreshes the display metrics, derives scaledDensity from
     * density, and pushes both into the application resources.
     */
    public void adjustFontScale(Configuration configuration) {
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null)
            wm.getDefaultDisplay().getMetrics(metrics);
        // sp units are multiplied by scaledDensity. With fontScale fixed at 1.0 it equals density:
        // on a 2.75-density screen it stays 2.75 instead of the 3.575 a 1.3 system scale would
        // give.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getApplicationContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Coupon code handed to CheckTheRide as "coupon_code". This class never changes it from "no".
     */
    String couponcode = "no";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both handles open the same private file, and later code uses them interchangeably.
        sharedPreferences = getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
        preferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        setContentView(R.layout.booking);

        // from says what the caller wants edited. It is read once here and stays fixed for the
        // life of the activity.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("from")) {
            from = extras.getString("from", "");
        }

        adjustFontScale(getResources().getConfiguration());
        context = Booking.this;
        card_No_Cab_Avial = findViewById(R.id.no_cab_service_booking);
        ride_now = findViewById(R.id.ride_nows);
        card_No_Cab_Avial.setVisibility(View.GONE);
        ride_now.setVisibility(View.VISIBLE);
        // An empty email together with an empty stored number later sends confirm to the login
        // screen.
        mailId = sharedPreferences.getString("loginemailkey", "");

        sharedPreferencesCab = getSharedPreferences("CabDATA", Context.MODE_PRIVATE);
        confirm_your_pickup = findViewById(R.id.confirm_your_pickup);
        // Stored pickup lines; they are shown in the address field until the first camera idle
        // replaces them.
        picaddress1 = sharedPreferences.getString(ShareData.PICKUP_ADDRESS_ONE, "");
        picaddress2 = sharedPreferences.getString(ShareData.PICKUP_ADDRESS_TWO, "");

        desaddress1 = sharedPreferences.getString(ShareData.DES_ADDRESS_ONE, "");
        desaddress2 = sharedPreferences.getString(ShareData.PICKUP_ADDRESS_ONE, "");

        // Double.parseDouble throws NumberFormatException on non-numeric text. The "0.0" default
        // only covers a missing key, not a stored empty value.
        piclat = Double.parseDouble(sharedPreferences.getString(ShareData.pickUpLocation_latitude, "0.0"));
        piclng = Double.parseDouble(sharedPreferences.getString(ShareData.pickUpLocation_longitude, "0.0"));

        double deslat = 0.0, deslag = 0.0;
        // Rental bookings have no destination, so deslat/deslag stay 0.0 and the destination keys
        // are never parsed.
        if (!sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
            deslat = Double.parseDouble(sharedPreferences.getString(ShareData.DES_Location_latitude, "0.0"));
            deslag = Double.parseDouble(sharedPreferences.getString(ShareData.DES_Location_longitude, "0.0"));
        }


        // Firebase
        places = new ArrayList<>();

        // The legacy Firebase client needs the Android context set before any Firebase object is
        // built.
        Firebase.setAndroidContext(this);
        mRef = new Firebase("https://driver-db.example/");

        // Options for a second, named Firebase app that points at the driver database and is
        // separate from the default app.
        FirebaseOptions.Builder builder = new FirebaseOptions.Builder()
                .setApplicationId("YOUR_FIREBASE_APP_ID")
                .setDatabaseUrl("https://driver-db.example/");

        FirebaseOptions options = builder.build();

        // FirebaseApp.initializeApp throws IllegalStateException when an app named "third" already
        // exists, for example when this activity opens a second time in the same process. The
        // catch deletes that app and initialises it again with the same options.
        try {
            FirebaseApp.initializeApp(Booking.this, options, "third");
            mDatabaseRefernace = FirebaseDatabase.getInstance(FirebaseApp.getInstance("third")).getReference().child("geofire");
        } catch (IllegalStateException e) {
            FirebaseApp.getInstance("third").delete();
            FirebaseApp.initializeApp(Booking.this, options, "third");
            mDatabaseRefernace = FirebaseDatabase.getInstance(FirebaseApp.getInstance("third")).getReference().child("geofire");
        }

        // The default here is "", which Double.parseDouble rejects, unlike the parses above. The
        // pickup coordinates must therefore already be stored when this screen opens.
        pickUpLocationlatlang = new LatLng(Double.parseDouble(sharedPreferences.getString(ShareData.pickUpLocation_latitude, "")), Double.parseDouble(sharedPreferences.getString(ShareData.pickUpLocation_longitude, "")));

        // The radius is chosen in this order: rental, then outstation, then cab type "Auto", then
        // "Bike", then the plain cab radius. For example, rental "yes" with cab type "Bike" uses
        // the rental radius. Each chosen key must hold a number because its "" default cannot be
        // parsed. Camera idle repeats the same chain.
        if (preferences.getString("rental", "").equalsIgnoreCase("yes")) {
            searchNearby(Double.parseDouble(preferences.getString(ShareData.Radius_Rangerental, "")), pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);

        } else {
            if (preferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                searchNearby(Double.parseDouble(preferences.getString(ShareData.Radius_Rangeoutstation, "")), pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);
            } else if (preferences.getString("CabA", "").equalsIgnoreCase("Auto")) {
                searchNearby(Double.parseDouble(preferences.getString(ShareData.Radius_Rangeauto, "")), pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);
            } else if (preferences.getString("CabA", "").equalsIgnoreCase("Bike")) {
                searchNearby(Double.parseDouble(preferences.getString(ShareData.Radius_Rangebike, "")), pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);
            } else {
                searchNearby(Double.parseDouble(preferences.getString("radius_range_cab", "")), pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);
            }
        }


        coupon_layout = findViewById(R.id.coupon_layout);
        coupon_linear = findViewById(R.id.coupan_linear);
        coupon_linear1 = findViewById(R.id.coupon_linear1);
        coupon_linear2 = findViewById(R.id.coupon_linear2);
        coupan_edit_text = findViewById(R.id.coupan_edit_text);
        coup_applied_status = findViewById(R.id.applied_text_booking);
        city_pickup_new = sharedPreferences.getString(ShareData.SOURCE_CITY, "");
        dis = sharedPreferences.getString("dis", "");
        locChangeNameCard = findViewById(R.id.no_cab_message);
        cardTryAgain = findViewById(R.id.no_cab_try_again_booking);
        destxt1 = findViewById(R.id.destination_address);
        // In "dest" mode the map opens on the destination and the labels and button text change.
        // In "pick" mode only the labels change. For any other value the layout's texts remain.
        if (from.equalsIgnoreCase("dest")) {
            piclat = deslat;
            piclng = deslag;
            destxt1.setText(desaddress1);
            ride_now.setText("Confirm Destination");
            destxt1.setHint("Destination");
            confirm_your_pickup.setText("Confirm your destination");
        } else {
            if (from.equalsIgnoreCase("pick")) {
                confirm_your_pickup.setText("Confirm your pickup ");
                destxt1.setText(picaddress1);
                destxt1.setHint("Pickup");
            }
        }
        // Rental rides need no destination, so the button stays visible. Otherwise it is hidden
        // while no destination address exists, although later GeoFire and availability callbacks
        // can show it again.
        if (sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
            ride_now.setVisibility(View.VISIBLE);
        } else {
            if (desaddress1 == null || desaddress1.equalsIgnoreCase("")) {
                ride_now.setVisibility(View.GONE);
            }
        }


        // Opening the coupon area hides the collapsed row and shows the two entry rows.
        coupon_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                coupon_linear.setVisibility(View.GONE);
                coupon_linear1.setVisibility(View.VISIBLE);
                coupon_linear2.setVisibility(View.VISIBLE);

            }
        });

        coupon_linear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coupan_edit_text.getText().toString().trim();
            }
        });

        // The Done key only hides the keyboard, and returning true marks that action as handled.
        // Other actions return false and keep their default handling.
        coupan_edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    return true;
                }
                return false;
            }
        });
        // Makes "CouponCode" hold "no" rather than an empty value when nothing was stored.
        if (sharedPreferences.getString("CouponCode", "").equalsIgnoreCase("")) {
            sharedPreferences.edit().putString("CouponCode", "no").apply();
        }

        // The sheet is stretched to full width with wrap-content height and a transparent window
        // background, so only the layout's own background shows.
        cityconfirm = new BottomSheetDialog(context);
        cityconfirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cityconfirm.setContentView(R.layout.cab_confirm_pick_up);

        final WindowManager.LayoutParams layoutParams1 = new WindowManager.LayoutParams();
        Window window = cityconfirm.getWindow();
        if (window != null) {
            layoutParams1.copyFrom(window.getAttributes());
            layoutParams1.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams1.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams1);
            cityconfirm.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Passenger note chosen by the stored cab type. "Plus", "Auto" and "Bike" each get their
        // own text, and any other value gets the default four-passenger text.
        note = cityconfirm.findViewById(R.id.note);
        if (sharedPreferences.getString("CabA", "").equalsIgnoreCase("Plus")) {
            note.setText("● 4 Passenger, 2 Luggage bag and 2 hand bag are allowed.");
        } else if (sharedPreferences.getString("CabA", "").equalsIgnoreCase("Auto")) {
            note.setText("● 3 Passengers are allowed.");
        } else if (sharedPreferences.getString("CabA", "").equalsIgnoreCase("Bike")) {
            note.setText("● 1 Passengers are allowed.");
        } else {
            note.setText("● 4 Passenger and 2 Luggage bag are allowed.");
        }

        // Clears the temporary cab destination address and coordinates every time the screen
        // opens.
        sharedPreferences.edit().putString(ShareData.Temp_Destination_Addresscab, "").apply();
        sharedPreferences.edit().putString(ShareData.Temp_dest_latcab, "").apply();
        sharedPreferences.edit().putString(ShareData.Temp_dest_lngcab, "").apply();

        outstationconfirm = new BottomSheetDialog(context);
        outstationconfirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        outstationconfirm.setContentView(R.layout.outstation_confirm_pick_up);


        final WindowManager.LayoutParams layoutParams11 = new WindowManager.LayoutParams();
        Window window11 = outstationconfirm.getWindow();
        if (window11 != null) {
            layoutParams11.copyFrom(window11.getAttributes());
            layoutParams11.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams11.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window11.setAttributes(layoutParams11);
            outstationconfirm.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Reassigns note to the outstation sheet's view; from here on, note refers to that sheet.
        note = outstationconfirm.findViewById(R.id.note);
        if (sharedPreferences.getString("CabA", "").equalsIgnoreCase("Plus")) {
            note.setText("● 4 Passenger, 2 Luggage bag and 2 hand bag are allowed.");
        } else if (sharedPreferences.getString("CabA", "").equalsIgnoreCase("Auto")) {
            note.setText("● 3 Passengers are allowed.");
        } else if (sharedPreferences.getString("CabA", "").equalsIgnoreCase("Bike")) {
            note.setText("● 1 Passengers are allowed.");
        } else {
            note.setText("● 4 Passenger and 2 Luggage bag are allowed.");
        }


        // Both sheet layouts use the id ride_now_outstation for their button. The sheet closes
        // first. confirm runs only when no confirm is in progress; otherwise a toast asks the user
        // to wait.
        cityconfirm.findViewById(R.id.ride_now_outstation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cityconfirm.dismiss();
                if (!ride_now_flag) {
                    confirm();
                } else {
                    Toast.makeText(context, "Plesae wait..", Toast.LENGTH_SHORT).show();
                }

            }
        });

        outstationconfirm.findViewById(R.id.ride_now_outstation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outstationconfirm.dismiss();
                if (!ride_now_flag) {
                    confirm();
                } else {
                    Toast.makeText(context, "Plesae wait..", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The outstation sheet can be dismissed with back or by tapping outside, and nothing
        // further happens then.
        outstationconfirm.setCancelable(true);
        outstationconfirm.setCanceledOnTouchOutside(true);

        // Zone boundaries used for extra fare, parking, source city and hotel checks
        LatLng latLng1 = new LatLng(22.421089, 73.276616);
        // These locals shadow the fields latLng1 and latLng2 for the rest of onCreate; the fields
        // themselves are set later through this.
        LatLng latLng2 = new LatLng(22.405714, 73.290025);
        LatLng latLng3 = new LatLng(22.335520, 73.272810);
        LatLng latLng4 = new LatLng(22.327592, 73.275691);
        LatLng latLng5 = new LatLng(22.327592, 73.275691);
        LatLng latLng6 = new LatLng(22.263008, 73.283405);
        LatLng latLng7 = new LatLng(22.244633, 73.264323);
        LatLng latLng8 = new LatLng(22.240520, 73.221878);
        LatLng latLng9 = new LatLng(22.219377, 73.212487);
        LatLng latLng10 = new LatLng(22.220910, 73.165988);
        LatLng latLng11 = new LatLng(22.229223, 73.103178);
        LatLng latLng12 = new LatLng(22.223520, 73.086058);
        LatLng latLng13 = new LatLng(22.264394, 73.068103);
        LatLng latLng14 = new LatLng(22.312448, 73.086538);
        LatLng latLng15 = new LatLng(22.324247, 73.079937);
        LatLng latLng16 = new LatLng(22.351185, 73.076536);
        LatLng latLng17 = new LatLng(22.381268, 73.087700);
        LatLng latLng18 = new LatLng(22.391145, 73.079444);
        LatLng latLng19 = new LatLng(22.410924, 73.074094);
        LatLng latLng20 = new LatLng(22.427426, 73.088437);
        LatLng latLng21 = new LatLng(22.423848, 73.117585);
        LatLng latLng22 = new LatLng(22.421128, 73.165188);
        LatLng latLng23 = new LatLng(22.397754, 73.179734);
        LatLng latLng24 = new LatLng(22.411701, 73.195312);
        LatLng latLng25 = new LatLng(22.418850, 73.225624);
        LatLng latLng26 = new LatLng(22.421089, 73.276616);


        // Every polygon list repeats its first vertex at the end, because isPointInPolygon only
        // tests the edges between consecutive entries. Without the repeat the closing edge would
        // be skipped and the inside test could give the opposite answer.
        arrayListlat_vadodara_new = new ArrayList<>();
        arrayListlat_vadodara_new.add(latLng1);
        arrayListlat_vadodara_new.add(latLng2);
        arrayListlat_vadodara_new.add(latLng3);
        arrayListlat_vadodara_new.add(latLng4);
        arrayListlat_vadodara_new.add(latLng5);
        arrayListlat_vadodara_new.add(latLng6);
        arrayListlat_vadodara_new.add(latLng7);
        arrayListlat_vadodara_new.add(latLng8);
        arrayListlat_vadodara_new.add(latLng9);
        arrayListlat_vadodara_new.add(latLng10);
        arrayListlat_vadodara_new.add(latLng11);
        arrayListlat_vadodara_new.add(latLng12);
        arrayListlat_vadodara_new.add(latLng13);
        arrayListlat_vadodara_new.add(latLng14);
        arrayListlat_vadodara_new.add(latLng15);
        arrayListlat_vadodara_new.add(latLng16);
        arrayListlat_vadodara_new.add(latLng17);
        arrayListlat_vadodara_new.add(latLng18);
        arrayListlat_vadodara_new.add(latLng19);
        arrayListlat_vadodara_new.add(latLng20);
        arrayListlat_vadodara_new.add(latLng21);
        arrayListlat_vadodara_new.add(latLng22);
        arrayListlat_vadodara_new.add(latLng23);
        arrayListlat_vadodara_new.add(latLng24);
        arrayListlat_vadodara_new.add(latLng25);
        arrayListlat_vadodara_new.add(latLng26);

        LatLng latLng268 = new LatLng(22.331246, 73.220291);
        LatLng latLng269 = new LatLng(22.328696, 73.217640);
        LatLng latLng270 = new LatLng(22.330913, 73.215775);
        LatLng latLng271 = new LatLng(22.332106, 73.215778);
        LatLng latLng272 = new LatLng(22.332722, 73.216282);
        LatLng latLng273 = new LatLng(22.332947, 73.216085);
        LatLng latLng274 = new LatLng(22.333136, 73.216263);
        LatLng latLng275 = new LatLng(22.333037, 73.216601);
        LatLng latLng276 = new LatLng(22.334175, 73.217307);
        LatLng latLng277 = new LatLng(22.334242, 73.217677);
        LatLng latLng278 = new LatLng(22.334575, 73.217976);
        LatLng latLng279 = new LatLng(22.333151, 73.219995);
        LatLng latLng280 = new LatLng(22.331246, 73.220291);
        // Thirteen entries, the last equal to the first, so twelve edges are tested. confirm
        // checks this area last among the extra-fare zones.
        arrayListlat_harniairport = new ArrayList<>();
        arrayListlat_harniairport.add(latLng268);
        arrayListlat_harniairport.add(latLng269);
        arrayListlat_harniairport.add(latLng270);
        arrayListlat_harniairport.add(latLng271);
        arrayListlat_harniairport.add(latLng272);
        arrayListlat_harniairport.add(latLng273);
        arrayListlat_harniairport.add(latLng274);
        arrayListlat_harniairport.add(latLng275);
        arrayListlat_harniairport.add(latLng276);
        arrayListlat_harniairport.add(latLng277);
        arrayListlat_harniairport.add(latLng278);
        arrayListlat_harniairport.add(latLng279);
        arrayListlat_harniairport.add(latLng280);

        LatLng latLng281 = new LatLng(22.252090, 73.176955);
        LatLng latLng282 = new LatLng(22.250222, 73.193955);
        LatLng latLng283 = new LatLng(22.245031, 73.193483);
        LatLng latLng284 = new LatLng(22.244145, 73.190163);
        LatLng latLng285 = new LatLng(22.241610, 73.188467);
        LatLng latLng286 = new LatLng(22.239106, 73.188790);
        LatLng latLng287 = new LatLng(22.228194, 73.187355);
        LatLng latLng288 = new LatLng(22.228522, 73.181025);
        LatLng latLng289 = new LatLng(22.225733, 73.180964);
        LatLng latLng290 = new LatLng(22.225097, 73.175180);
        LatLng latLng291 = new LatLng(22.252090, 73.176955);
        // Eleven entries give ten edges; this is one of the extra-fare areas tested in confirm.
        arrayListlat_maneja = new ArrayList<>();
        arrayListlat_maneja.add(latLng281);
        arrayListlat_maneja.add(latLng282);
        arrayListlat_maneja.add(latLng283);
        arrayListlat_maneja.add(latLng284);
        arrayListlat_maneja.add(latLng285);
        arrayListlat_maneja.add(latLng286);
        arrayListlat_maneja.add(latLng287);
        arrayListlat_maneja.add(latLng288);
        arrayListlat_maneja.add(latLng289);
        arrayListlat_maneja.add(latLng290);
        arrayListlat_maneja.add(latLng291);

        LatLng latLng292 = new LatLng(22.305762, 73.254316);
        LatLng latLng293 = new LatLng(22.311734, 73.254770);
        LatLng latLng294 = new LatLng(22.311908, 73.257019);
        LatLng latLng295 = new LatLng(22.313727, 73.257135);
        LatLng latLng296 = new LatLng(22.313548, 73.259646);
        LatLng latLng297 = new LatLng(22.308628, 73.259814);
        LatLng latLng298 = new LatLng(22.305370, 73.259507);
        LatLng latLng299 = new LatLng(22.305479, 73.257236);
        LatLng latLng300 = new LatLng(22.305762, 73.254316);

        // Nine entries, eight edges; confirm tests this extra-fare area after the Surat-side
        // zones.
        arrayListlat_landt = new ArrayList<>();
        arrayListlat_landt.add(latLng292);
        arrayListlat_landt.add(latLng293);
        arrayListlat_landt.add(latLng294);
        arrayListlat_landt.add(latLng295);
        arrayListlat_landt.add(latLng296);
        arrayListlat_landt.add(latLng297);
        arrayListlat_landt.add(latLng298);
        arrayListlat_landt.add(latLng299);
        arrayListlat_landt.add(latLng300);

        LatLng latLng301 = new LatLng(22.381747, 73.136871);
        LatLng latLng302 = new LatLng(22.387457, 73.145816);
        LatLng latLng303 = new LatLng(22.381628, 73.152574);
        LatLng latLng304 = new LatLng(22.375332, 73.158989);
        LatLng latLng305 = new LatLng(22.375519, 73.164629);
        LatLng latLng306 = new LatLng(22.374193, 73.168315);
        LatLng latLng307 = new LatLng(22.363404, 73.159508);
        LatLng latLng308 = new LatLng(22.366241, 73.145995);
        LatLng latLng309 = new LatLng(22.368480, 73.146728);
        LatLng latLng310 = new LatLng(22.372592, 73.150702);
        LatLng latLng311 = new LatLng(22.375046, 73.147743);
        LatLng latLng312 = new LatLng(22.373994, 73.143552);
        LatLng latLng313 = new LatLng(22.377367, 73.143057);
        LatLng latLng314 = new LatLng(22.378253, 73.139790);
        LatLng latLng315 = new LatLng(22.381747, 73.136871);

        // Fifteen entries forming a closed ring; one of the extra-fare areas tested in confirm.
        arrayListlat_gsfc = new ArrayList<>();
        arrayListlat_gsfc.add(latLng301);
        arrayListlat_gsfc.add(latLng302);
        arrayListlat_gsfc.add(latLng303);
        arrayListlat_gsfc.add(latLng304);
        arrayListlat_gsfc.add(latLng305);
        arrayListlat_gsfc.add(latLng306);
        arrayListlat_gsfc.add(latLng307);
        arrayListlat_gsfc.add(latLng308);
        arrayListlat_gsfc.add(latLng309);
        arrayListlat_gsfc.add(latLng310);
        arrayListlat_gsfc.add(latLng311);
        arrayListlat_gsfc.add(latLng312);
        arrayListlat_gsfc.add(latLng313);
        arrayListlat_gsfc.add(latLng314);
        arrayListlat_gsfc.add(latLng315);

        LatLng latLng316 = new LatLng(21.318234, 72.792260);
        LatLng latLng317 = new LatLng(21.320100, 72.794799);
        LatLng latLng318 = new LatLng(21.320812, 72.800396);
        LatLng latLng319 = new LatLng(21.319931, 72.806145);
        LatLng latLng320 = new LatLng(21.318264, 72.808672);
        LatLng latLng321 = new LatLng(21.311932, 72.808474);
        LatLng latLng322 = new LatLng(21.309176, 72.800646);
        LatLng latLng323 = new LatLng(21.308400, 72.794471);
        LatLng latLng324 = new LatLng(21.312270, 72.790750);
        LatLng latLng325 = new LatLng(21.315468, 72.790460);
        LatLng latLng326 = new LatLng(21.318234, 72.792260);

        arrayListlat_karamala = new ArrayList<>();
        arrayListlat_karamala.add(latLng316);
        arrayListlat_karamala.add(latLng317);
        arrayListlat_karamala.add(latLng318);
        arrayListlat_karamala.add(latLng319);
        arrayListlat_karamala.add(latLng320);
        arrayListlat_karamala.add(latLng321);
        arrayListlat_karamala.add(latLng322);
        arrayListlat_karamala.add(latLng323);
        arrayListlat_karamala.add(latLng324);
        arrayListlat_karamala.add(latLng325);
        arrayListlat_karamala.add(latLng326);

        LatLng latLng327 = new LatLng(21.270930, 72.911929);
        LatLng latLng328 = new LatLng(21.274564, 72.908484);
        LatLng latLng329 = new LatLng(21.278019, 72.913209);
        LatLng latLng330 = new LatLng(21.277134, 72.915533);
        LatLng latLng331 = new LatLng(21.274751, 72.914676);
        LatLng latLng332 = new LatLng(21.271625, 72.912852);
        LatLng latLng333 = new LatLng(21.270930, 72.911929);

        arrayListlat_Abrama = new ArrayList<>();
        arrayListlat_Abrama.add(latLng327);
        arrayListlat_Abrama.add(latLng328);
        arrayListlat_Abrama.add(latLng329);
        arrayListlat_Abrama.add(latLng330);
        arrayListlat_Abrama.add(latLng331);
        arrayListlat_Abrama.add(latLng332);
        arrayListlat_Abrama.add(latLng333);


        LatLng latLng334 = new LatLng(21.275018, 72.703314);
        LatLng latLng335 = new LatLng(21.280252, 72.708566);
        LatLng latLng336 = new LatLng(21.280195, 72.710971);
        LatLng latLng337 = new LatLng(21.273511, 72.712554);
        LatLng latLng338 = new LatLng(21.270803, 72.710409);
        LatLng latLng339 = new LatLng(21.270679, 72.704138);
        LatLng latLng340 = new LatLng(21.272227, 72.702249);
        LatLng latLng341 = new LatLng(21.275018, 72.703314);

        arrayListlat_Narthan = new ArrayList<>();
        arrayListlat_Narthan.add(latLng334);
        arrayListlat_Narthan.add(latLng335);
        arrayListlat_Narthan.add(latLng336);
        arrayListlat_Narthan.add(latLng337);
        arrayListlat_Narthan.add(latLng338);
        arrayListlat_Narthan.add(latLng339);
        arrayListlat_Narthan.add(latLng340);
        arrayListlat_Narthan.add(latLng341);

        LatLng latLng342 = new LatLng(21.295268, 72.928165);
        LatLng latLng343 = new LatLng(21.291464, 72.950733);
        LatLng latLng344 = new LatLng(21.285414, 72.951216);
        LatLng latLng345 = new LatLng(21.285296, 72.932076);
        LatLng latLng346 = new LatLng(21.290144, 72.928724);
        LatLng latLng347 = new LatLng(21.295268, 72.928165);

        arrayListlat_kathor = new ArrayList<>();
        arrayListlat_kathor.add(latLng342);
        arrayListlat_kathor.add(latLng343);
        arrayListlat_kathor.add(latLng344);
        arrayListlat_kathor.add(latLng345);
        arrayListlat_kathor.add(latLng346);
        arrayListlat_kathor.add(latLng347);

        LatLng latLng348 = new LatLng(21.280848, 72.941925);
        LatLng latLng349 = new LatLng(21.282359, 72.950741);
        LatLng latLng350 = new LatLng(21.275833, 72.953811);
        LatLng latLng351 = new LatLng(21.273958, 72.950199);
        LatLng latLng352 = new LatLng(21.274398, 72.949000);
        LatLng latLng353 = new LatLng(21.277009, 72.943931);
        LatLng latLng354 = new LatLng(21.278524, 72.942069);
        LatLng latLng355 = new LatLng(21.280848, 72.941925);

        arrayListlat_kholvad = new ArrayList<>();
        arrayListlat_kholvad.add(latLng348);
        arrayListlat_kholvad.add(latLng349);
        arrayListlat_kholvad.add(latLng350);
        arrayListlat_kholvad.add(latLng351);
        arrayListlat_kholvad.add(latLng352);
        arrayListlat_kholvad.add(latLng353);
        arrayListlat_kholvad.add(latLng354);
        arrayListlat_kholvad.add(latLng355);


        LatLng latLng356 = new LatLng(21.642645, 72.977620);
        LatLng latLng357 = new LatLng(21.664569, 73.028807);
        LatLng latLng358 = new LatLng(21.663146, 73.035959);
        LatLng latLng359 = new LatLng(21.653174, 73.045652);
        LatLng latLng360 = new LatLng(21.638219, 73.064992);
        LatLng latLng361 = new LatLng(21.629866, 73.065706);
        LatLng latLng362 = new LatLng(21.630727, 73.053131);
        LatLng latLng363 = new LatLng(21.613563, 73.053208);
        LatLng latLng364 = new LatLng(21.590241, 73.023620);
        LatLng latLng365 = new LatLng(21.601331, 73.005976);
        LatLng latLng366 = new LatLng(21.598967, 72.993634);
        LatLng latLng367 = new LatLng(21.621824, 72.991174);
        LatLng latLng368 = new LatLng(21.622961, 72.971879);
        LatLng latLng369 = new LatLng(21.634362, 72.972055);
        LatLng latLng370 = new LatLng(21.642645, 72.977620);

        arrayListlat_ankleshwar = new ArrayList<>();
        arrayListlat_ankleshwar.add(latLng356);
        arrayListlat_ankleshwar.add(latLng357);
        arrayListlat_ankleshwar.add(latLng358);
        arrayListlat_ankleshwar.add(latLng359);
        arrayListlat_ankleshwar.add(latLng360);
        arrayListlat_ankleshwar.add(latLng361);
        arrayListlat_ankleshwar.add(latLng362);
        arrayListlat_ankleshwar.add(latLng363);
        arrayListlat_ankleshwar.add(latLng364);
        arrayListlat_ankleshwar.add(latLng365);
        arrayListlat_ankleshwar.add(latLng366);
        arrayListlat_ankleshwar.add(latLng367);
        arrayListlat_ankleshwar.add(latLng368);
        arrayListlat_ankleshwar.add(latLng369);
        arrayListlat_ankleshwar.add(latLng370);

        LatLng latLng371 = new LatLng(23.130487, 72.496554);
        LatLng latLng372 = new LatLng(23.141662, 72.527061);
        LatLng latLng373 = new LatLng(23.127943, 72.644749);
        LatLng latLng374 = new LatLng(23.116798, 72.650997);
        LatLng latLng375 = new LatLng(23.114180, 72.688544);
        LatLng latLng376 = new LatLng(23.018520, 72.705347);
        LatLng latLng378 = new LatLng(23.011920, 72.693886);
        LatLng latLng379 = new LatLng(22.972121, 72.667348);
        LatLng latLng380 = new LatLng(22.943563, 72.685681);
        LatLng latLng381 = new LatLng(22.913455, 72.685326);
        LatLng latLng382 = new LatLng(22.900690, 72.659200);
        LatLng latLng383 = new LatLng(22.921804, 72.628567);
        LatLng latLng384 = new LatLng(22.903351, 72.600845);
        LatLng latLng385 = new LatLng(22.903352, 72.586156);
        LatLng latLng386 = new LatLng(22.919893, 72.577996);
        LatLng latLng387 = new LatLng(22.913903, 72.551074);
        LatLng latLng388 = new LatLng(22.932639, 72.485351);
        LatLng latLng389 = new LatLng(22.966451, 72.462869);
        LatLng latLng390 = new LatLng(23.022434, 72.460051);
        LatLng latLng391 = new LatLng(23.030692, 72.451060);
        LatLng latLng392 = new LatLng(23.043091, 72.453902);
        LatLng latLng393 = new LatLng(23.050989, 72.469003);
        LatLng latLng394 = new LatLng(23.113367, 72.494674);
        LatLng latLng395 = new LatLng(23.125021, 72.495887);
        LatLng latLng396 = new LatLng(23.132165, 72.502008);
        LatLng latLng397 = new LatLng(23.130487, 72.496554);

        arrayListlat_ahmedabad = new ArrayList<>();
        arrayListlat_ahmedabad.add(latLng371);
        arrayListlat_ahmedabad.add(latLng372);
        arrayListlat_ahmedabad.add(latLng373);
        arrayListlat_ahmedabad.add(latLng374);
        arrayListlat_ahmedabad.add(latLng375);
        arrayListlat_ahmedabad.add(latLng376);
        arrayListlat_ahmedabad.add(latLng378);
        arrayListlat_ahmedabad.add(latLng379);
        arrayListlat_ahmedabad.add(latLng380);
        arrayListlat_ahmedabad.add(latLng381);
        arrayListlat_ahmedabad.add(latLng382);
        arrayListlat_ahmedabad.add(latLng383);
        arrayListlat_ahmedabad.add(latLng384);
        arrayListlat_ahmedabad.add(latLng385);
        arrayListlat_ahmedabad.add(latLng386);
        arrayListlat_ahmedabad.add(latLng387);
        arrayListlat_ahmedabad.add(latLng388);
        arrayListlat_ahmedabad.add(latLng389);
        arrayListlat_ahmedabad.add(latLng390);
        arrayListlat_ahmedabad.add(latLng391);
        arrayListlat_ahmedabad.add(latLng392);
        arrayListlat_ahmedabad.add(latLng393);
        arrayListlat_ahmedabad.add(latLng394);
        arrayListlat_ahmedabad.add(latLng395);
        arrayListlat_ahmedabad.add(latLng396);
        arrayListlat_ahmedabad.add(latLng397);

        LatLng latLng398 = new LatLng(21.680865, 72.957645);
        LatLng latLng399 = new LatLng(21.695129, 73.000616);
        LatLng latLng400 = new LatLng(21.716187, 73.044465);
        LatLng latLng401 = new LatLng(21.730983, 73.055991);
        LatLng latLng402 = new LatLng(21.736278, 73.053052);
        LatLng latLng403 = new LatLng(21.737448, 73.030942);
        LatLng latLng404 = new LatLng(21.753855, 73.029053);
        LatLng latLng405 = new LatLng(21.770530, 73.023176);
        LatLng latLng406 = new LatLng(21.775541, 73.009721);
        LatLng latLng407 = new LatLng(21.775274, 72.993063);
        LatLng latLng408 = new LatLng(21.774825, 72.992639);
        LatLng latLng409 = new LatLng(21.725903, 72.977489);
        LatLng latLng410 = new LatLng(21.720156, 72.968778);
        LatLng latLng411 = new LatLng(21.723927, 72.954691);
        LatLng latLng412 = new LatLng(21.720516, 72.950119);
        LatLng latLng413 = new LatLng(21.687236, 72.950602);
        LatLng latLng414 = new LatLng(21.680856, 72.956164);
        LatLng latLng415 = new LatLng(21.680865, 72.957645);

        arrayListlat_bharuch = new ArrayList<>();
        arrayListlat_bharuch.add(latLng398);
        arrayListlat_bharuch.add(latLng399);
        arrayListlat_bharuch.add(latLng400);
        arrayListlat_bharuch.add(latLng401);
        arrayListlat_bharuch.add(latLng402);
        arrayListlat_bharuch.add(latLng403);
        arrayListlat_bharuch.add(latLng404);
        arrayListlat_bharuch.add(latLng405);
        arrayListlat_bharuch.add(latLng406);
        arrayListlat_bharuch.add(latLng407);
        arrayListlat_bharuch.add(latLng408);
        arrayListlat_bharuch.add(latLng409);
        arrayListlat_bharuch.add(latLng410);
        arrayListlat_bharuch.add(latLng411);
        arrayListlat_bharuch.add(latLng412);
        arrayListlat_bharuch.add(latLng413);
        arrayListlat_bharuch.add(latLng414);
        arrayListlat_bharuch.add(latLng415);

        // Delhi airport boundary

        LatLng latLng416 = new LatLng(28.535004, 77.109565);
        LatLng latLng417 = new LatLng(28.546145, 77.060124);
        LatLng latLng418 = new LatLng(28.554441, 77.067126);
        LatLng latLng419 = new LatLng(28.552868, 77.075209);
        LatLng latLng420 = new LatLng(28.559944, 77.076350);
        LatLng latLng421 = new LatLng(28.560959, 77.072758);
        LatLng latLng422 = new LatLng(28.573816, 77.083375);
        LatLng latLng423 = new LatLng(28.572366, 77.086275);
        LatLng latLng424 = new LatLng(28.573079, 77.100350);
        LatLng latLng425 = new LatLng(28.577010, 77.107477);
        LatLng latLng426 = new LatLng(28.573337, 77.120620);
        LatLng latLng427 = new LatLng(28.563162, 77.122814);
        LatLng latLng428 = new LatLng(28.560771, 77.121300);
        LatLng latLng429 = new LatLng(28.558716, 77.132750);
        LatLng latLng430 = new LatLng(28.553474, 77.130546);
        LatLng latLng431 = new LatLng(28.555488, 77.121065);
        LatLng latLng432 = new LatLng(28.549867, 77.118701);
        LatLng latLng433 = new LatLng(28.555216, 77.094521);
        LatLng latLng434 = new LatLng(28.551826, 77.092978);
        LatLng latLng435 = new LatLng(28.548788, 77.095170);
        LatLng latLng436 = new LatLng(28.544169, 77.113302);
        LatLng latLng437 = new LatLng(28.535004, 77.109565);


        // Twenty-two entries forming a closed ring. Together with the Surat airport polygon it
        // decides the "Parking_new" flag in confirm.
        arrayListlat_delhiairport = new ArrayList<>();
        arrayListlat_delhiairport.add(latLng416);
        arrayListlat_delhiairport.add(latLng417);
        arrayListlat_delhiairport.add(latLng418);
        arrayListlat_delhiairport.add(latLng419);
        arrayListlat_delhiairport.add(latLng420);
        arrayListlat_delhiairport.add(latLng421);
        arrayListlat_delhiairport.add(latLng422);
        arrayListlat_delhiairport.add(latLng423);
        arrayListlat_delhiairport.add(latLng424);
        arrayListlat_delhiairport.add(latLng425);
        arrayListlat_delhiairport.add(latLng426);
        arrayListlat_delhiairport.add(latLng427);
        arrayListlat_delhiairport.add(latLng428);
        arrayListlat_delhiairport.add(latLng429);
        arrayListlat_delhiairport.add(latLng430);
        arrayListlat_delhiairport.add(latLng431);
        arrayListlat_delhiairport.add(latLng432);
        arrayListlat_delhiairport.add(latLng433);
        arrayListlat_delhiairport.add(latLng434);
        arrayListlat_delhiairport.add(latLng435);
        arrayListlat_delhiairport.add(latLng436);
        arrayListlat_delhiairport.add(latLng437);

        LatLng latLng438 = new LatLng(21.113960, 72.740943);
        LatLng latLng439 = new LatLng(21.106370, 72.735868);
        LatLng latLng440 = new LatLng(21.111241, 72.731109);
        LatLng latLng441 = new LatLng(21.101287, 72.731780);
        LatLng latLng442 = new LatLng(21.093426, 72.728818);
        LatLng latLng443 = new LatLng(21.091377, 72.732189);
        LatLng latLng444 = new LatLng(21.083580, 72.726052);
        LatLng latLng445 = new LatLng(21.079096, 72.723272);
        LatLng latLng446 = new LatLng(21.081184, 72.708963);
        LatLng latLng447 = new LatLng(21.103063, 72.701059);
        LatLng latLng448 = new LatLng(21.114232, 72.707636);
        LatLng latLng449 = new LatLng(21.117868, 72.709622);
        LatLng latLng450 = new LatLng(21.123459, 72.709296);
        LatLng latLng451 = new LatLng(21.124672, 72.717565);
        LatLng latLng452 = new LatLng(21.129455, 72.716628);
        LatLng latLng453 = new LatLng(21.130200, 72.713706);
        LatLng latLng454 = new LatLng(21.134144, 72.716272);
        LatLng latLng455 = new LatLng(21.133901, 72.727677);
        LatLng latLng456 = new LatLng(21.113960, 72.740943);

        // Nineteen-entry ring; confirm stores the "Dumas" label for pickups inside it.
        arrayListlat_suratdumas = new ArrayList<>();
        arrayListlat_suratdumas.add(latLng438);
        arrayListlat_suratdumas.add(latLng439);
        arrayListlat_suratdumas.add(latLng440);
        arrayListlat_suratdumas.add(latLng441);
        arrayListlat_suratdumas.add(latLng442);
        arrayListlat_suratdumas.add(latLng443);
        arrayListlat_suratdumas.add(latLng444);
        arrayListlat_suratdumas.add(latLng445);
        arrayListlat_suratdumas.add(latLng446);
        arrayListlat_suratdumas.add(latLng447);
        arrayListlat_suratdumas.add(latLng448);
        arrayListlat_suratdumas.add(latLng449);
        arrayListlat_suratdumas.add(latLng450);
        arrayListlat_suratdumas.add(latLng451);
        arrayListlat_suratdumas.add(latLng452);
        arrayListlat_suratdumas.add(latLng453);
        arrayListlat_suratdumas.add(latLng454);
        arrayListlat_suratdumas.add(latLng455);
        arrayListlat_suratdumas.add(latLng456);

        LatLng latLng457 = new LatLng(21.267790, 72.896918);
        LatLng latLng458 = new LatLng(21.289064, 72.916555);
        LatLng latLng459 = new LatLng(21.290149, 72.952382);
        LatLng latLng460 = new LatLng(21.268596, 72.983284);
        LatLng latLng461 = new LatLng(21.227678, 72.987309);
        LatLng latLng462 = new LatLng(21.212611, 72.964493);
        LatLng latLng463 = new LatLng(21.185158, 72.963911);
        LatLng latLng464 = new LatLng(21.171960, 72.989312);
        LatLng latLng465 = new LatLng(21.150151, 72.994215);
        LatLng latLng466 = new LatLng(21.148009, 72.960154);
        LatLng latLng467 = new LatLng(21.156897, 72.937065);
        LatLng latLng468 = new LatLng(21.134272, 72.920902);
        LatLng latLng469 = new LatLng(21.130449, 72.891437);
        LatLng latLng470 = new LatLng(21.192696, 72.918800);
        LatLng latLng471 = new LatLng(21.218803, 72.915990);
        LatLng latLng472 = new LatLng(21.236846, 72.927246);
        LatLng latLng473 = new LatLng(21.267790, 72.896918);


        // Seventeen-entry ring; confirm stores the "Kamrej" label for pickups inside it.
        arrayListlat_suratkamrej = new ArrayList<>();
        arrayListlat_suratkamrej.add(latLng457);
        arrayListlat_suratkamrej.add(latLng458);
        arrayListlat_suratkamrej.add(latLng459);
        arrayListlat_suratkamrej.add(latLng460);
        arrayListlat_suratkamrej.add(latLng461);
        arrayListlat_suratkamrej.add(latLng462);
        arrayListlat_suratkamrej.add(latLng463);
        arrayListlat_suratkamrej.add(latLng464);
        arrayListlat_suratkamrej.add(latLng465);
        arrayListlat_suratkamrej.add(latLng466);
        arrayListlat_suratkamrej.add(latLng467);
        arrayListlat_suratkamrej.add(latLng468);
        arrayListlat_suratkamrej.add(latLng469);
        arrayListlat_suratkamrej.add(latLng470);
        arrayListlat_suratkamrej.add(latLng471);
        arrayListlat_suratkamrej.add(latLng472);
        arrayListlat_suratkamrej.add(latLng473);

        LatLng latLng474 = new LatLng(21.085522, 72.615912);
        LatLng latLng475 = new LatLng(21.058242, 72.655550);
        LatLng latLng476 = new LatLng(21.153006, 72.665444);
        LatLng latLng477 = new LatLng(21.142439, 72.728301);
        LatLng latLng478 = new LatLng(21.151881, 72.743972);
        LatLng latLng479 = new LatLng(21.219174, 72.719409);
        LatLng latLng480 = new LatLng(21.217292, 72.703180);
        LatLng latLng481 = new LatLng(21.230797, 72.691890);
        LatLng latLng482 = new LatLng(21.229627, 72.673042);
        LatLng latLng483 = new LatLng(21.182758, 72.663300);
        LatLng latLng484 = new LatLng(21.192974, 72.646990);
        LatLng latLng485 = new LatLng(21.203756, 72.651616);
        LatLng latLng486 = new LatLng(21.214878, 72.651373);
        LatLng latLng487 = new LatLng(21.215500, 72.620686);
        LatLng latLng488 = new LatLng(21.085522, 72.615912);

        // Fifteen-entry ring; confirm stores the "Hazira" label for pickups inside it.
        arrayListlat_surathazira = new ArrayList<>();
        arrayListlat_surathazira.add(latLng474);
        arrayListlat_surathazira.add(latLng475);
        arrayListlat_surathazira.add(latLng476);
        arrayListlat_surathazira.add(latLng477);
        arrayListlat_surathazira.add(latLng478);
        arrayListlat_surathazira.add(latLng479);
        arrayListlat_surathazira.add(latLng480);
        arrayListlat_surathazira.add(latLng481);
        arrayListlat_surathazira.add(latLng482);
        arrayListlat_surathazira.add(latLng483);
        arrayListlat_surathazira.add(latLng484);
        arrayListlat_surathazira.add(latLng485);
        arrayListlat_surathazira.add(latLng486);
        arrayListlat_surathazira.add(latLng487);
        arrayListlat_surathazira.add(latLng488);

        LatLng latLng489 = new LatLng(21.114613, 72.860329);
        LatLng latLng490 = new LatLng(21.099988, 72.959367);
        LatLng latLng491 = new LatLng(21.064724, 72.972441);
        LatLng latLng492 = new LatLng(21.045300, 72.951372);
        LatLng latLng493 = new LatLng(21.039023, 72.910127);
        LatLng latLng494 = new LatLng(21.034814, 72.861934);
        LatLng latLng495 = new LatLng(21.063210, 72.807780);
        LatLng latLng496 = new LatLng(21.096964, 72.816761);
        LatLng latLng497 = new LatLng(21.111652, 72.840261);
        LatLng latLng498 = new LatLng(21.114613, 72.860329);

        // Ten-entry ring; it is the first extra-fare zone confirm tests and gives the "Sachin"
        // label.
        arrayListlat_suratsachin = new ArrayList<>();
        arrayListlat_suratsachin.add(latLng489);
        arrayListlat_suratsachin.add(latLng490);
        arrayListlat_suratsachin.add(latLng491);
        arrayListlat_suratsachin.add(latLng492);
        arrayListlat_suratsachin.add(latLng493);
        arrayListlat_suratsachin.add(latLng494);
        arrayListlat_suratsachin.add(latLng495);
        arrayListlat_suratsachin.add(latLng496);
        arrayListlat_suratsachin.add(latLng497);
        arrayListlat_suratsachin.add(latLng498);

        LatLng latLng499 = new LatLng(21.120891, 72.740628);
        LatLng latLng500 = new LatLng(21.122338, 72.742209);
        LatLng latLng501 = new LatLng(21.121280, 72.743465);
        LatLng latLng502 = new LatLng(21.121734, 72.744508);
        LatLng latLng503 = new LatLng(21.121715, 72.746503);
        LatLng latLng504 = new LatLng(21.118541, 72.742675);
        LatLng latLng505 = new LatLng(21.120891, 72.740628);

        // Small seven-entry ring; a pickup inside it sets "Parking_new" to "yes".
        arrayListlat_suratairport = new ArrayList<>();
        arrayListlat_suratairport.add(latLng499);
        arrayListlat_suratairport.add(latLng500);
        arrayListlat_suratairport.add(latLng501);
        arrayListlat_suratairport.add(latLng502);
        arrayListlat_suratairport.add(latLng503);
        arrayListlat_suratairport.add(latLng504);
        arrayListlat_suratairport.add(latLng505);

        LatLng latLng506 = new LatLng(21.093387, 72.626963);
        LatLng latLng507 = new LatLng(21.096456, 72.625718);
        LatLng latLng508 = new LatLng(21.119433, 72.628988);
        LatLng latLng509 = new LatLng(21.179805, 72.636173);
        LatLng latLng510 = new LatLng(21.194004, 72.721075);
        LatLng latLng511 = new LatLng(21.258724, 72.776299);
        LatLng latLng512 = new LatLng(21.247525, 72.752857);
        LatLng latLng513 = new LatLng(21.258301, 72.737140);
        LatLng latLng514 = new LatLng(21.283544, 72.755850);
        LatLng latLng515 = new LatLng(21.279392, 72.851744);
        LatLng latLng516 = new LatLng(21.269523, 72.850341);
        LatLng latLng517 = new LatLng(21.261270, 72.873522);
        LatLng latLng518 = new LatLng(21.259126, 72.874118);
        LatLng latLng519 = new LatLng(21.274470, 72.906171);
        LatLng latLng520 = new LatLng(21.289930, 72.938492);
        LatLng latLng521 = new LatLng(21.286128, 72.975578);
        LatLng latLng522 = new LatLng(21.146527, 72.962502);
        LatLng latLng523 = new LatLng(21.130995, 72.887843);
        LatLng latLng524 = new LatLng(21.088360, 72.927689);
        LatLng latLng525 = new LatLng(21.046888, 72.887226);
        LatLng latLng526 = new LatLng(21.063885, 72.798030);
        LatLng latLng527 = new LatLng(21.106882, 72.818046);
        LatLng latLng528 = new LatLng(21.087758, 72.795851);
        LatLng latLng529 = new LatLng(21.065989, 72.789502);
        LatLng latLng530 = new LatLng(21.072317, 72.769799);
        LatLng latLng531 = new LatLng(21.065338, 72.751535);
        LatLng latLng532 = new LatLng(21.087519, 72.706233);
        LatLng latLng533 = new LatLng(21.102675, 72.701759);
        LatLng latLng534 = new LatLng(21.146275, 72.718631);
        LatLng latLng535 = new LatLng(21.158895, 72.679446);
        LatLng latLng536 = new LatLng(21.157984, 72.671254);
        LatLng latLng537 = new LatLng(21.154158, 72.665434);
        LatLng latLng538 = new LatLng(21.089030, 72.654088);
        LatLng latLng539 = new LatLng(21.082710, 72.637730);
        LatLng latLng540 = new LatLng(21.091639, 72.626977);

        LatLng latLng541 = new LatLng(21.093387, 72.626963);

        // The largest ring, with 36 entries. A pickup inside it is stored with source city
        // "Surat", whatever the geocoder reported.
        arrayListlat_surat = new ArrayList<>();
        arrayListlat_surat.add(latLng506);
        arrayListlat_surat.add(latLng507);
        arrayListlat_surat.add(latLng508);
        arrayListlat_surat.add(latLng509);
        arrayListlat_surat.add(latLng510);
        arrayListlat_surat.add(latLng511);
        arrayListlat_surat.add(latLng512);
        arrayListlat_surat.add(latLng513);
        arrayListlat_surat.add(latLng514);
        arrayListlat_surat.add(latLng515);
        arrayListlat_surat.add(latLng516);
        arrayListlat_surat.add(latLng517);
        arrayListlat_surat.add(latLng518);
        arrayListlat_surat.add(latLng519);
        arrayListlat_surat.add(latLng520);
        arrayListlat_surat.add(latLng521);
        arrayListlat_surat.add(latLng522);
        arrayListlat_surat.add(latLng523);
        arrayListlat_surat.add(latLng524);
        arrayListlat_surat.add(latLng525);
        arrayListlat_surat.add(latLng526);
        arrayListlat_surat.add(latLng527);
        arrayListlat_surat.add(latLng528);
        arrayListlat_surat.add(latLng529);
        arrayListlat_surat.add(latLng530);
        arrayListlat_surat.add(latLng531);
        arrayListlat_surat.add(latLng532);
        arrayListlat_surat.add(latLng533);
        arrayListlat_surat.add(latLng534);
        arrayListlat_surat.add(latLng535);
        arrayListlat_surat.add(latLng536);
        arrayListlat_surat.add(latLng537);
        arrayListlat_surat.add(latLng538);
        arrayListlat_surat.add(latLng539);
        arrayListlat_surat.add(latLng540);

        // The closing copy of the first vertex is added last, after the other 35 entries.
        arrayListlat_surat.add(latLng541);

        LatLng latLng542 = new LatLng(21.1766140, 72.7319080);
        LatLng latLng543 = new LatLng(21.1756400, 72.7321650);
        LatLng latLng544 = new LatLng(21.1759090, 72.7335710);
        LatLng latLng545 = new LatLng(21.1768810, 72.7332200);
        LatLng latLng546 = new LatLng(21.1766140, 72.7319080);

        // Small four-sided area made of five entries. A pickup inside it sets "Hotel_yes" to "yes"
        // in confirm.
        arrayListlat = new ArrayList<>();
        arrayListlat.add(latLng542);
        arrayListlat.add(latLng543);
        arrayListlat.add(latLng544);
        arrayListlat.add(latLng545);
        arrayListlat.add(latLng546);

        // Recentres on piclat/piclng at zoom 15 over 660 ms. That is the stored point, not the
        // device location.
        cardTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when neither fine nor coarse location permission is granted; one
                // of the two is enough to continue.
                if (ContextCompat.checkSelfPermission(Booking.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Booking.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(piclat, piclng), 15.0f);
                mMap.animateCamera(update, 660, null);

            }
        });
        // Behaves like the try-again link, from the custom my-location button; the map's own
        // button is disabled in onMapReady.
        myLocationCustomButton = findViewById(R.id.myLocationCustomButton);
        myLocationCustomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(Booking.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Booking.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(piclat, piclng), 15.0f);
                mMap.animateCamera(update, 660, null);

            }
        });

        // Back leaves without saving anything.
        findViewById(R.id.llback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        // This runs after the from branch, so destxt1 shows the stored pickup line even in "dest"
        // mode until the first camera idle writes the geocoded address of the map centre.
        TextView destxt2 = findViewById(R.id.destination_address2);
        destxt1.setText(picaddress1);
        destxt2.setText(picaddress2);

        destxt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });

        // Must run before getMapAsync below, because onMapReady installs onCameraIdleListener and
        // would otherwise install null.
        configureCameraIdle();

        // Dragging hides the ride button and the no-cab card, so no answer is shown for a point
        // that is still moving; camera idle decides again.
        onCameraMoveListener = new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                ride_now.setVisibility(View.GONE);
                card_No_Cab_Avial.setVisibility(View.GONE);
            }
        };


        // Local that shadows the field. Both open the same file, and the ride-button listener
        // below captures this local.
        SharedPreferences sharedPreferences = getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
        cid = sharedPreferences.getString("customerkey", "");

        // Opening camera target for onMapReady; in "dest" mode piclat/piclng already hold the
        // destination.
        this.latLng1 = new LatLng(piclat, piclng);

        // Destination used by getDistanceInfo and the OTP bundle; it is 0.0,0.0 for rentals.
        this.latLng2 = new LatLng(deslat, deslag);
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later on the main thread once the map is ready.
        supportMapFragment.getMapAsync(this);


        // Decides what the ride button does. For outstation rides, "pick" and "dest" write the
        // text back to the main screen and close, and anything else shows the outstation sheet.
        // Otherwise, with "button_pressed" set to "rental", "pick" and "dest" both write the
        // pickup back and close, and anything else runs confirm directly. In every other case,
        // "pick" and "dest" write back and close as for outstation, and anything else shows the
        // city sheet.
        findViewById(R.id.ride_nows).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                    if (from.equalsIgnoreCase("pick")) {
                        // The click already runs on the main thread, so runOnUiThread runs this
                        // block immediately.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Saves the address text the user sees as the pickup line.
                                sharedPreferences.edit().putString(ShareData.PICKUP_ADDRESS_ONE, destxt1.getText().toString()).apply();
                                // The main screen is updated only when its static instance exists;
                                // the address is saved and this screen closes either way.
                                if (Main_activity_wheels_cooplite.getInstance() != null) {


                                    // US symbols keep the decimal separator a dot, so
                                    // Double.valueOf can read the formatted text back. "#.######"
                                    // keeps at most six decimals; for example, 21.17661428 becomes
                                    // 21.176614.
                                    DecimalFormat df = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US));
                                    latitude_p = Double.valueOf(df.format(pickUpLocationlatlang.latitude));
                                    longitude_p = Double.valueOf(df.format(pickUpLocationlatlang.longitude));

                                    Main_activity_wheels_cooplite.instance.longitude = longitude_p;
                                    Main_activity_wheels_cooplite.instance.lattitude = latitude_p;
                                    Main_activity_wheels_cooplite.instance.add1 = 1;

                                    // Passes the rounded point and the address text to the main
                                    // screen.
                                    Main_activity_wheels_cooplite.instance.updatelatlong(new LatLng(latitude_p, longitude_p), destxt1.getText().toString());

                                    // Writes the same text directly into three of the main
                                    // screen's static views.
                                    Main_activity_wheels_cooplite.serch_pickup_txt.setText(destxt1.getText().toString());
                                    Main_activity_wheels_cooplite.card_pick_up_text.setText(destxt1.getText().toString());
                                    Main_activity_wheels_cooplite.pickupLocation.setText(destxt1.getText().toString());
                                }
                                // Returns to the previous screen once the write-back is done.
                                onBackPressed();
                            }
                        });
                    } else if (from.equalsIgnoreCase("dest")) {
                        // Destination write-back. In this mode pickUpLocationlatlang is the map
                        // centre, which is the chosen destination, so getfare receives that point
                        // with the address text as both text arguments.
                        runOnUiThread(() -> {
                            sharedPreferences.edit().putString(ShareData.DES_ADDRESS_ONE, destxt1.getText().toString()).apply();
                            if (Main_activity_wheels_cooplite.getInstance() != null) {

                                Main_activity_wheels_cooplite.searchdesText.setText(destxt1.getText().toString());
                                Main_activity_wheels_cooplite.fade_text_drop.setText(destxt1.getText().toString());
                                Main_activity_wheels_cooplite.destinatAdress.setText(destxt1.getText().toString());

                                DecimalFormat df = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US));
                                latitude_p = Double.valueOf(df.format(pickUpLocationlatlang.latitude));
                                longitude_p = Double.valueOf(df.format(pickUpLocationlatlang.longitude));

                                LatLng latLang11 = new LatLng(latitude_p, longitude_p);

                                // Same call as in the outstation branch, with the rounded
                                // destination point.
                                Main_activity_wheels_cooplite.instance.getfare(latLang11, destxt1.getText().toString(), destxt1.getText().toString());

                            }
                            onBackPressed();
                        });
                    }

                    else {
                        // Outstation bookings go through the outstation sheet, whose button calls
                        // confirm.
                        outstationconfirm.show();
                    }

                } else {

                    if (sharedPreferences.getString("button_pressed", "").equalsIgnoreCase("rental")) {
                        // In this rental branch a "dest" request is handled like "pick": it
                        // updates the pickup address and coordinates on the main screen.
                        if (from.equalsIgnoreCase("pick") || from.equalsIgnoreCase("dest")) {
                            runOnUiThread(() -> {
                                sharedPreferences.edit().putString(ShareData.PICKUP_ADDRESS_ONE, destxt1.getText().toString()).apply();
                                if (Main_activity_wheels_cooplite.getInstance() != null) {


                                    DecimalFormat df = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US));
                                    latitude_p = Double.valueOf(df.format(pickUpLocationlatlang.latitude));
                                    longitude_p = Double.valueOf(df.format(pickUpLocationlatlang.longitude));

                                    Main_activity_wheels_cooplite.instance.longitude = longitude_p;
                                    Main_activity_wheels_cooplite.instance.lattitude = latitude_p;
                                    Main_activity_wheels_cooplite.instance.add1 = 1;

                                    Main_activity_wheels_cooplite.instance.updatelatlong(new LatLng(latitude_p, longitude_p), destxt1.getText().toString());

                                    Main_activity_wheels_cooplite.serch_pickup_txt.setText(destxt1.getText().toString());
                                    Main_activity_wheels_cooplite.card_pick_up_text.setText(destxt1.getText().toString());
                                    Main_activity_wheels_cooplite.pickupLocation.setText(destxt1.getText().toString());
                                }
                                onBackPressed();
                            });

                        } else {

                            // Rental bookings reach confirm without a confirmation sheet.
                            confirm();
                        }

                    } else {
                        if (from.equalsIgnoreCase("pick")) {

                            // Same pickup write-back as the outstation branch: it saves the text,
                            // rounds and passes the point to the main screen, updates its three
                            // pickup views, and returns.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sharedPreferences.edit().putString(ShareData.PICKUP_ADDRESS_ONE, destxt1.getText().toString()).apply();
                                    if (Main_activity_wheels_cooplite.getInstance() != null) {


                                        DecimalFormat df = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US));
                                        latitude_p = Double.valueOf(df.format(pickUpLocationlatlang.latitude));
                                        longitude_p = Double.valueOf(df.format(pickUpLocationlatlang.longitude));

                                        Main_activity_wheels_cooplite.instance.longitude = longitude_p;
                                        Main_activity_wheels_cooplite.instance.lattitude = latitude_p;
                                        Main_activity_wheels_cooplite.instance.add1 = 1;

                                        Main_activity_wheels_cooplite.instance.updatelatlong(new LatLng(latitude_p, longitude_p), destxt1.getText().toString());

                                        Main_activity_wheels_cooplite.serch_pickup_txt.setText(destxt1.getText().toString());
                                        Main_activity_wheels_cooplite.card_pick_up_text.setText(destxt1.getText().toString());
                                        Main_activity_wheels_cooplite.pickupLocation.setText(destxt1.getText().toString());
                                    }
                                    onBackPressed();
                                }
                            });
                        } else if (from.equalsIgnoreCase("dest")) {
                            // Same destination write-back as the outstation branch.
                            runOnUiThread(() -> {
                                sharedPreferences.edit().putString(ShareData.DES_ADDRESS_ONE, destxt1.getText().toString()).apply();
                                if (Main_activity_wheels_cooplite.getInstance() != null) {

                                    Main_activity_wheels_cooplite.searchdesText.setText(destxt1.getText().toString());
                                    Main_activity_wheels_cooplite.fade_text_drop.setText(destxt1.getText().toString());
                                    Main_activity_wheels_cooplite.destinatAdress.setText(destxt1.getText().toString());

                                    DecimalFormat df = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US));
                                    latitude_p = Double.valueOf(df.format(pickUpLocationlatlang.latitude));
                                    longitude_p = Double.valueOf(df.format(pickUpLocationlatlang.longitude));

                                    LatLng latLang11 = new LatLng(latitude_p, longitude_p);

                                    Main_activity_wheels_cooplite.instance.getfare(latLang11, destxt1.getText().toString(), destxt1.getText().toString());

                                }
                                onBackPressed();
                            });
                        }
                        else {
                            // Ordinary rides confirm the pickup on the city sheet first.
                            cityconfirm.show();

                        }
                    }

                }
            }
        });


    }

    /**
     * Finalises the chosen point and moves the booking on. It classifies pickUpLocationlatlang
     * against the zone polygons and stores the results, rounds and saves the coordinates, and
     * builds driverarray from places. It then branches on login and number status: login screen,
     * straight to CheckTheRide, or the number dialog. The login and verified paths end with
     * finish(); the dialog path returns so this screen stays open behind it.
     */
    private void confirm() {

        // ride_now_flag and the disabled button stop a second confirm while this one is running.
        // Both confirmation sheets check the flag and only show "Plesae wait..". Closing the number
        // or OTP dialog, or a failed or refused updateNumber call, sets the flag back to false and
        // re-enables the button.
        ride_now_flag = true;
        findViewById(R.id.ride_nows).setEnabled(false);


        // Clears three booking state keys before the new state is written.
        sharedPreferences.edit().putString("flagatp", "").apply();
        sharedPreferences.edit().putString("mainhomebookingkey", "").apply();
        sharedPreferences.edit().putString("mainbookkey", "").apply();

        // "Verify" marks a verified number. MN is the stored number itself and is used with mailId
        // to decide whether the user is logged in at all.
        String mobileNo = sharedPreferences.getString("mobile_number_verify_key", "");
        String MN = sharedPreferences.getString("mobile_number_key", "");

        // Stores the address lines as last geocoded, which can differ from the values read in
        // onCreate.
        sharedPreferences.edit().putString(ShareData.PICKUP_ADDRESS_ONE, picaddress1).apply();
        sharedPreferences.edit().putString(ShareData.PICKUP_ADDRESS_TWO, picaddress2).apply();

        // pickUpLocationlatlang is set in onCreate and on every camera idle, so this is the normal
        // branch. The else branch rebuilds the point from the stored pickup keys.
        if (pickUpLocationlatlang != null) {

            // Extra-fare zones are only checked when "Pickupbase" is "no"; otherwise the stored
            // "extrafarecity" keeps its previous value. The tests run in this order, the first
            // matching polygon decides the label, and a point in no zone stores "no".
            if (sharedPreferences.getString("Pickupbase", "").equalsIgnoreCase("no")) {
                if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_suratsachin)) {
                    extrafarecity = "Sachin";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                }
                else if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_surathazira)) {
                    extrafarecity = "Hazira";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                } else if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_suratkamrej)) {
                    extrafarecity = "Kamrej";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                } else if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_suratdumas)) {
                    extrafarecity = "Dumas";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                }else if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_gsfc)) {
                    extrafarecity = "Gsfc";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                } else if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_landt)) {
                    extrafarecity = "LT";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                } else if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_maneja)) {
                    extrafarecity = "Siemens";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                }
                else if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_harniairport)) {
                    extrafarecity = "Vadodara Airport";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                }
                else {
                    // No extra-fare zone matched, so "no" is stored and replaces any label left
                    // from an earlier booking.
                    extrafarecity = "no";

                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                }
            }

            // The parking flag is "yes" for a pickup inside either airport polygon and "no"
            // otherwise; it is written on every confirm.
            if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_suratairport) || isPointInPolygon(pickUpLocationlatlang, arrayListlat_delhiairport)) {
                sharedPreferences.edit().putString("Parking_new", "yes").apply();
            } else {
                sharedPreferences.edit().putString("Parking_new", "no").apply();
            }
            // Inside the Surat polygon the source city is forced to "Surat". Elsewhere the
            // normalised geocoder city is stored, which is still the value read in onCreate if no
            // camera idle has changed it.
            if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_surat)) {
                sharedPreferences.edit().putString(ShareData.SOURCE_CITY, "Surat").apply();
            } else {
                sharedPreferences.edit().putString(ShareData.SOURCE_CITY, city_pickup_new).apply();
            }

            DecimalFormat df1 = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US));
            // Hotel flag from the small hotel polygon, written on every confirm.
            if (isPointInPolygon(pickUpLocationlatlang, arrayListlat)) {
                sharedPreferences.edit().putString("Hotel_yes", "yes").apply();
            } else {
                sharedPreferences.edit().putString("Hotel_yes", "no").apply();
            }


            // Example: 22.33124637 is stored as "22.331246". The "#" pattern drops trailing zeros,
            // so 22.3 stays "22.3".
            latitude_p = Double.valueOf(df1.format(pickUpLocationlatlang.latitude));
            longitude_p = Double.valueOf(df1.format(pickUpLocationlatlang.longitude));

            // This is true for every value of from except "dest". "pick", the empty default and
            // any other value write the pickup keys; only "dest" writes the destination keys.
            if (from.equalsIgnoreCase("pick") || !from.equalsIgnoreCase("dest")) {
                sharedPreferences.edit().putString(ShareData.pickUpLocation_latitude, String.valueOf(latitude_p)).apply();
                sharedPreferences.edit().putString(ShareData.pickUpLocation_longitude, String.valueOf(longitude_p)).apply();
            } else {
                sharedPreferences.edit().putString(ShareData.DES_Location_latitude, String.valueOf(latitude_p)).apply();
                sharedPreferences.edit().putString(ShareData.DES_Location_longitude, String.valueOf(longitude_p)).apply();
            }


        } else {
            DecimalFormat df = new DecimalFormat("#.######");

            // Rebuilt from the stored pickup keys, which must hold numbers. This branch classifies
            // the point but neither rounds nor stores the coordinates.
            pickUpLocationlatlang = new LatLng(Double.parseDouble(sharedPreferences.getString(ShareData.pickUpLocation_latitude, "")), Double.parseDouble(sharedPreferences.getString(ShareData.pickUpLocation_longitude, "")));

            if (sharedPreferences.getString("Pickupbase", "").equalsIgnoreCase("no")) {
                if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_suratsachin)) {
                    extrafarecity = "Sachin";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                }
                else if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_surathazira)) {
                    extrafarecity = "Hazira";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                } else if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_suratkamrej)) {
                    extrafarecity = "Kamrej";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                } else if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_suratdumas)) {
                    extrafarecity = "Dumas";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                }else if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_gsfc)) {
                    extrafarecity = "Gsfc";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                } else if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_landt)) {
                    extrafarecity = "LT";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                } else if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_maneja)) {
                    extrafarecity = "Siemens";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                }
                else if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_harniairport)) {
                    extrafarecity = "Vadodara Airport";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                }
                else {
                    extrafarecity = "no";
                    sharedPreferences.edit().putString("extrafarecity", extrafarecity).apply();
                }
            }


            // Same parking, source-city and hotel tests as in the main branch, applied to the
            // point read back from preferences.
            if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_suratairport) || isPointInPolygon(pickUpLocationlatlang, arrayListlat_delhiairport)) {
                sharedPreferences.edit().putString("Parking_new", "yes").apply();
            } else {
                sharedPreferences.edit().putString("Parking_new", "no").apply();
            }
            if (isPointInPolygon(pickUpLocationlatlang, arrayListlat_surat)) {
                sharedPreferences.edit().putString(ShareData.SOURCE_CITY, "Surat").apply();
            } else {
                sharedPreferences.edit().putString(ShareData.SOURCE_CITY, city_pickup_new).apply();
            }

            if (isPointInPolygon(pickUpLocationlatlang, arrayListlat)) {
                sharedPreferences.edit().putString("Hotel_yes", "yes").apply();
            } else {
                sharedPreferences.edit().putString("Hotel_yes", "no").apply();
            }

        }

        // A fresh array on each confirm, so nothing from an earlier confirm remains in it.
        driverarray = new JSONArray();

        // searchNearby fills places asynchronously, so only drivers whose status lookup finished
        // before this call are sorted and sent on.
        Collections.sort(places, new SortPlaces(new LatLng(pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude)));

        for (PlaceModel place : places) {
            Log.i("Places after sorting", "Place: " + place.getName());
            driverarray.put(place.getName());
        }

        // With neither an email nor a stored number the user is sent to login. Execution then
        // reaches finish() at the end, so this screen closes behind the login screen.
        if (mailId.equals("") && MN.equalsIgnoreCase("")) {
            Intent intent = new Intent(context, Login_coop_lite.class);
            intent.putExtra("flag", "remtal");
            intent.putExtra("action", "Home Fragment");
            startActivity(intent);

        } else {
            // A verified number goes straight to CheckTheRide without any dialog.
            if (mobileNo.equalsIgnoreCase("Verify")) {

                if (!mobileNo.equalsIgnoreCase("Verify")) {
                } else if (mobileNo.equalsIgnoreCase("Verify")) {

                    sharedPreferences.edit().putString(ShareData.share_popup_flag, "show").apply();

                    // The intent carries only the coupon code; the rest of the booking is read
                    // from the preferences written above.
                    Intent intent = new Intent(Booking.this, CheckTheRide.class);

                    intent.putExtra("coupon_code", couponcode);

                    // The main screen is finished here, so it is not left on the back stack behind
                    // CheckTheRide.
                    if (Main_activity_wheels_cooplite.getInstance() != null)
                        Main_activity_wheels_cooplite.instance.finish();

                    // Written before startActivity, so the key already holds the sorted driver
                    // list when the next screen starts.
                    sharedPreferences.edit().putString(ShareData.driverarray, driverarray.toString()).apply();
                    // Rental rides clear the destination coordinates here, after classification
                    // has finished.
                    if (preferences.getString("rental", "").equalsIgnoreCase("yes")) {
                        preferences.edit().putString(ShareData.DES_Location_latitude, "").apply();
                        preferences.edit().putString(ShareData.DES_Location_longitude, "").apply();
                    }

                    // Starts CheckTheRide; the finish() below then closes this screen.
                    startActivity(intent);
                }

            } else {

                // Starts fetching country codes. The spinner adapter below is created before the
                // response can arrive, because Volley delivers it on the main thread only after
                // this method returns.
                Countrycode();
                final Dialog numberverifypopup = new Dialog(context);
                numberverifypopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
                numberverifypopup.setContentView(R.layout.enterno_popup);

                // Full-width, wrap-content dialog window, applied only when the dialog has a
                // window.
                final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                Window window = numberverifypopup.getWindow();
                if (window != null) {
                    layoutParams.copyFrom(window.getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(layoutParams);
                }
                numberverifypopup.show();
                // Not cancelable, so only the cancel button closes it, and that button clears the
                // confirm guard.
                numberverifypopup.setCancelable(false);


                final EditText numbereditxt = numberverifypopup.findViewById(R.id.number);

                final Spinner spincountrycode=numberverifypopup.findViewById(R.id.spincountrycode);

                // code follows the spinner selection and stays null until an item is selected.
                spincountrycode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        code=countrycodelist.get(position);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // countrycodelist starts empty here and fills when the country-code response
                // arrives.
                countrycodeadapter=new CountrycodeAdapter(context,countrycodelist);
                spincountrycode.setAdapter(countrycodeadapter);



                // Cancelling closes the dialog and clears the guard so the ride button works
                // again.
                numberverifypopup.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        numberverifypopup.dismiss();
                        ride_now_flag = false;
                        findViewById(R.id.ride_nows).setEnabled(true);
                    }
                });

                numberverifypopup.findViewById(R.id.submint).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Empty input only shows a toast and leaves the dialog open.
                        mobileNo_value = numbereditxt.getText().toString();
                        if (!mobileNo_value.equals("")) {


                            ShareData.progressShow(context);

                            // A new Retrofit instance is built for each request, against the
                            // server's "services/" path.
                            Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "services/").addConverterFactory(GsonConverterFactory.create()).build();
                            Api textInterface = retrofit.create(Api.class);

                            // Sends the customer key, selected country code and typed number.
                            Call<UpdateNumberModel> call = textInterface.updateNumber(cid, code, mobileNo_value);

                            call.enqueue(new Callback<UpdateNumberModel>() {
                                @Override
                                public void onResponse(Call<UpdateNumberModel> call, Response<UpdateNumberModel> response) {

                                    // The progress dialog is dismissed before the body is read.
                                    ShareData.progressDismish();
                                    try {
                                        String response1 = response.body().getResponse();
                                        // "success" closes this dialog and opens the OTP dialog
                                        // with the stored email, customer key, number and code.
                                        // "failure" and any other reply close it, clear the guard
                                        // and show a toast.
                                        if (response1.equalsIgnoreCase("success")) {
                                            numberverifypopup.dismiss();

                                            Otp_Popup_custom(mailId, cid, mobileNo_value, code);

                                        } else if (response1.equalsIgnoreCase("failure")) {
                                            // Refused number: the guard is cleared and the button
                                            // re-enabled so the user can start again.
                                            numberverifypopup.dismiss();
                                            ride_now_flag = false;
                                            findViewById(R.id.ride_nows).setEnabled(true);
                                            Toast.makeText(context, " Please check your mobile Number ", Toast.LENGTH_SHORT).show();
                                        } else {
                                            numberverifypopup.dismiss();
                                            ride_now_flag = false;
                                            findViewById(R.id.ride_nows).setEnabled(true);
                                            Toast.makeText(context, "Check your connection", Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {

                                        e.printStackTrace();

                                    }
                                }

                                @Override
                                public void onFailure(Call<UpdateNumberModel> call, Throwable t) {

                                    // A network failure shows the exception message; the number
                                    // dialog stays open so the user can retry.
                                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                                    // Clears the confirm guard, so the user can press ride now
                                    // again after a network failure.
                                    ride_now_flag = false;
                                    ShareData.progressDismish();
                                    findViewById(R.id.ride_nows).setEnabled(true);
                                }
                            });
                        } else {
                            Toast.makeText(context, "Enter Mobile Number", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // Returning skips the finish() below, keeping this screen under the dialog.
                return;
            }
        }
        // Reached after the login or verified paths, and closes this screen.
        finish();

    }

    /**
     * Shows the OTP dialog after a number update succeeded. Resend repeats the updateNumber call.
     * Submit posts the code with the email, customer key, number and country code; on a verified
     * reply it saves the number as verified, opens CheckTheRide with the addresses and
     * coordinates, and closes this screen. Cancel clears the confirm guard.
     */
    public void Otp_Popup_custom(final String EmailI, final String cid, final String mobile_number_value, final String code) {

        final Dialog OTP_Popup = new Dialog(context);
        OTP_Popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        OTP_Popup.setContentView(R.layout.otp_popup);

        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = OTP_Popup.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        OTP_Popup.show();
        // Not cancelable; the cancel button and a verified reply close it.
        OTP_Popup.setCancelable(false);

        final EditText otpEditText = OTP_Popup.findViewById(R.id.otp);


        OTP_Popup.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OTP_Popup.dismiss();
                ride_now_flag = false;
                findViewById(R.id.ride_nows).setEnabled(true);
            }
        });

        // Resend runs the same updateNumber request as the number dialog and reports the reply
        // with toasts.
        OTP_Popup.findViewById(R.id.resend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShareData.progressShow(context);

                Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "services/").addConverterFactory(GsonConverterFactory.create()).build();
                Api textInterface = retrofit.create(Api.class);

                // Uses the field mobileNo_value, which holds the same number that was passed in as
                // mobile_number_value.
                Call<UpdateNumberModel> call = textInterface.updateNumber(cid, code, mobileNo_value);

                call.enqueue(new Callback<UpdateNumberModel>() {
                    @Override
                    public void onResponse(Call<UpdateNumberModel> call, Response<UpdateNumberModel> response) {

                        ShareData.progressDismish();
                        try {
                            String response1 = response.body().getResponse();
                            // Replies only produce toasts here; the OTP dialog stays open whatever
                            // the reply.
                            if (response1.equalsIgnoreCase("success")) {

                                Toast.makeText(context, "OTP sent to your mobile number", Toast.LENGTH_SHORT).show();
                            } else if (response1.equalsIgnoreCase("failure")) {

                                Toast.makeText(context, "Your Number is not registered,Please try again ", Toast.LENGTH_SHORT).show();
                            } else {

                                Toast.makeText(context, "Check your connection", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {

                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateNumberModel> call, Throwable t) {

                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });

            }
        });


        // Empty input shows a toast and sends nothing.
        OTP_Popup.findViewById(R.id.submint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String otp_value = otpEditText.getText().toString();

                if (!otp_value.equals("")) {


                    ShareData.progressShow(context);
                    // Volley POST to ShareData.OTP; the form fields come from getParams below.
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, ShareData.OTP, new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ShareData.progressDismish();
                            try {
                                // getString throws JSONException when "response" or "email" is
                                // missing. That is caught and printed after the progress dialog
                                // has already closed.
                                JSONObject jsonObject = new JSONObject(response);
                                String res = jsonObject.getString("response");
                                String email = jsonObject.getString("email");
                                // Only "success" together with email "yes" completes verification.
                                // "success" with "no" asks for email verification, "false" with
                                // "wrong otp" asks for the correct code, and anything else reports
                                // a wrong OTP.
                                if (res.equals("success") && (email.equalsIgnoreCase("yes"))) {
                                    // Stores the number, its code and the "Verify" status, so the
                                    // next confirm goes straight to CheckTheRide.
                                    sharedPreferences.edit().putString("mobile_number_key", mobileNo_value).apply();
                                    sharedPreferences.edit().putString("mobile_number_code", code).apply();
                                    sharedPreferences.edit().putString("mobile_number_verify_key", "Verify").apply();

                                    sharedPreferences.edit().putString(ShareData.share_popup_flag, "show").apply();
                                    // Stores the customer key that was sent with the request.
                                    sharedPreferences.edit().putString("customerkey", cid).apply();
                                    Intent intent = new Intent(Booking.this, CheckTheRide.class);
                                    Bundle b = new Bundle();
                                    b.putString("picadress1", picaddress1);
                                    b.putString("picadress2", picaddress2);
                                    b.putString("destinatin1", desaddress1);
                                    b.putString("destinatin2", desaddress2);
                                    // latLng is the last camera-idle target; in "dest" mode it is
                                    // the destination point.
                                    b.putDouble("piclat", latLng.latitude);
                                    b.putDouble("piclag", latLng.longitude);
                                    // Rental bookings carry no destination coordinates.
                                    if (!sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
                                        b.putDouble("deslat", latLng2.latitude);
                                        b.putDouble("deslag", latLng2.longitude);
                                    }


                                    // The cab type in the bundle is fixed to "Eco" on this path.
                                    b.putString("cabmaintype", "Eco");
                                    intent.putExtras(b);
                                    startActivity(intent);

                                    // This screen is finished right after CheckTheRide starts, and
                                    // the dialog is dismissed afterwards.
                                    finish();

                                    OTP_Popup.dismiss();
                                    Toast.makeText(Booking.this, "Mobile Verified", Toast.LENGTH_LONG).show();


                                } else if (res.equals("success") && (email.equalsIgnoreCase("no"))) {
                                    // The email is not verified, so the OTP dialog stays open and
                                    // nothing is saved.
                                    Toast.makeText(Booking.this, "Please verify your email", Toast.LENGTH_SHORT).show();
                                } else if (res.equalsIgnoreCase("false") && (email.equalsIgnoreCase("wrong otp"))) {
                                    Toast.makeText(Booking.this, "Please,enter correct OTP", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(Booking.this, "OTP Wrong", Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A request error only closes the progress dialog; the OTP dialog
                            // stays open.
                            ShareData.progressDismish();
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            HashMap<String, String> stringStringHashMap = new HashMap<>();
                            stringStringHashMap.put("email_id", EmailI);
                            stringStringHashMap.put("cid", cid);
                            stringStringHashMap.put("number", mobile_number_value);
                            stringStringHashMap.put("country_code", code);
                            stringStringHashMap.put("code", otp_value);

                            return stringStringHashMap;
                        }
                    };
                    // A new request queue is created for each submit.
                    RequestQueue queue = Volley.newRequestQueue(context);
                    stringRequest.setShouldCache(false);
                    queue.add(stringRequest);
                } else {
                    Toast.makeText(context, "enter wheelimage four digit code", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks Play services whether the current location settings satisfy a balanced-accuracy request
     * every 30 s, with a fastest interval of 5 s. SUCCESS needs nothing. RESOLUTION_REQUIRED opens
     * the system dialog with request code 1000, whose result reaches onActivityResult, which only
     * acts on code 1. Other status codes are ignored.
     */
    public void locationChecker(GoogleApiClient mGoogleApiClient, final Activity activity) {
        final LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(30000);
        locationRequest.setFastestInterval(5000);
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Asks for the settings dialog to be shown when the settings do not match.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> resultPendingResult = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        resultPendingResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                Status status = locationSettingsResult.getStatus();
                locationSettingsResult.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {

                            // Can throw SendIntentException if the resolution intent cannot be
                            // sent; it is only printed.
                            status.startResolutionForResult(activity, 1000);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }


    @Override
    protected void onResume() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        mGoogleApiClient = builder.build();
        // The settings check is issued right after connect() on the same client.
        mGoogleApiClient.connect();
        locationChecker(mGoogleApiClient, this);
        super.onResume();
    }

    /**
     * Required by LocationListener. Provider changes and location updates are not handled.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Handles a place-picker result with request code 1. It shows the place name and address, then
     * moves and animates the camera to the place at zoom 15; the camera idle that follows geocodes
     * the spot again and overwrites the text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {

                // PlacePicker.getPlace reads the chosen place from the returned intent.
                Place place = PlacePicker.getPlace(this, intent);
                destxt1.setText("" + place.getName() + place.getAddress());


                LatLng queriedLocation = new LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
                // An instant move is followed by an animation to the same target and zoom.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(queriedLocation, 15));


                CameraPosition.Builder builder = new CameraPosition.Builder();
                builder.target(queriedLocation);
                builder.zoom(15);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(builder.build());
                mMap.animateCamera(cameraUpdate);

            } else if (resultCode == 2) {
                PlacePicker.getStatus(this, intent);
            }
        }

    }

    /**
     * Connection events are not acted on; the client is only used for getLastLocation and the
     * settings check.
     */
    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    /**
     * Installs the camera listeners, hides the map's own location and toolbar buttons, builds
     * another location client, and jumps to a zoom-5 view before animating to latLng1 at zoom 15.
     * The camera idle that follows the animation triggers the first geocode, driver search and
     * availability request.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before the listeners are installed, because they read mMap.
        mMap = googleMap;
        card_No_Cab_Avial.setVisibility(View.GONE);
        mMap.setOnCameraIdleListener(onCameraIdleListener);

        // The custom button replaces the built-in my-location button.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.setTrafficEnabled(false);
        mMap.setOnCameraMoveListener(onCameraMoveListener);

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);

        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        // Replaces the client built in onResume; the recenter buttons use this one afterwards.
        mGoogleApiClient = builder.build();
        mGoogleApiClient.connect();

        // The jump target is the centre of these bounds, about 21.85, 80.8, the midpoints of 7.2
        // and 36.5 and of 67.8 and 93.8.
        LatLngBounds Maharastra = new LatLngBounds(new LatLng(7.2, 67.8), new LatLng(36.5, 93.8));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Maharastra.getCenter(), 5.0f));

        CameraPosition.Builder builder1 = new CameraPosition.Builder();
        builder1.target(new LatLng(latLng1.latitude, latLng1.longitude));
        builder1.zoom(15);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(builder1.build());
        // Animates from the zoom-5 view down to the opening point at zoom 15.
        mMap.animateCamera(cameraUpdate);
    }

    /**
     * Downloads the directions JSON off the main thread and hands the text to ParserTas. Any
     * exception leaves the result empty; ParserTas then fails to parse it, so nothing is drawn.
     */
    private class DownloadTas extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String data = "";
            try {
                // Only the first parameter is used as the URL.
                data = downloadUrl(params[0]);
            } catch (Exception e) {

            }

            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            ParserTas parserTas = new ParserTas();
            // onPostExecute runs on the main thread and starts the parser task from there.
            parserTas.execute(result);
        }
    }

    /**
     * Reads the whole response body into one string.
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);

            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.connect();

            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(
                    iStream));

            // Lines are joined without separators, which JSON parsing does not need.
            StringBuffer sb = new StringBuffer();

            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();

            br.close();

        } catch (Exception e) {

        } finally {
            // Closes the stream and disconnects whether or not reading succeeded.
            iStream.close();
            urlConnection.disconnect();
        }
        return data;

    }

    /**
     * Parses directions JSON with DirectionsJSONParser in the background. On the main thread it
     * then walks each route's points, reading "lat" and "lng" as strings, clears the map, and
     * places one car marker at position2.
     */
    private class ParserTas extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        @Override
        protected List<List<HashMap<String, String>>> doInBackground(
                String... jsonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);

                DirectionsJSONParser parser = new DirectionsJSONParser();

                routes = parser.parse(jObject);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // routes stays null when parsing fails, and onPostExecute then does nothing.
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {

            ArrayList<LatLng> points = null;
            MarkerOptions polyLineOptions = null;
            // A null result leaves the map and position2 untouched.
            if (result != null) {

                for (int i = 0; i < result.size(); i++) {
                    points = new ArrayList<LatLng>();
                    polyLineOptions = new MarkerOptions();
                    PolylineOptions mPolylineOptions = new PolylineOptions();
                    List<HashMap<String, String>> path = result.get(i);

                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);

                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        // position2 ends as the last point of the last route, so the marker sits
                        // at the route's end.
                        position2 = new LatLng(lat, lng);

                        points.add(position2);
                    }


                    mPolylineOptions.addAll(points);
                    mPolylineOptions.width(8);
                    mPolylineOptions.color(context.getResources().getColor(R.color.gray_poly));

                }
                // Clearing the map also removes driver markers drawn by earlier responses.
                mMap.clear();
                try {
                    if (position2 != null) {

                        // The marker is added only when at least one route point was parsed, now
                        // or by an earlier run.
                        markers.add(mMap.addMarker(new MarkerOptions().position(position2)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.car_eco_new)).flat(true)));
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Fetches the country-code list with a GET and appends each integer code as a string to
     * countrycodelist, refreshing the adapter. For example, {"code":[91,1]} appends "91" and "1".
     * Errors are ignored.
     */
    private void Countrycode(){
        StringRequest stringRequest=new StringRequest(Request.Method.GET, ShareData.COUNTRY_code, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object=new JSONObject(response);
                    JSONArray jsonArray=object.getJSONArray("code");
                    for (int i=0;i<jsonArray.length();i++){
                        countrycodelist.add(String.valueOf(jsonArray.getInt(i)));
                        // The adapter is refreshed after every appended code.
                        countrycodeadapter.notifyDataSetChanged();

                    }
                    
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley only uses these params for POST and PUT bodies, so for this GET the empty
                // map changes nothing.
                return new HashMap<>();
            }
        };

        // A new request queue is created per call.
        RequestQueue queue = Volley.newRequestQueue(context);
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    /**
     * Asks the availability service about cabs at a point. With drivers, it shows the ride button
     * and draws up to ten markers. With none, it either draws a route marker (show_cabs "yes") or
     * shows the no-cab card and geocodes again. A null body recentres the camera. pf must be set
     * before calling.
     */
    private void getKaabitCabDetailUber(double latitude, double longitude, String city) {

        pf.setCancelable(true);
        pf.show();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Dedicated client with 30-second connect and read timeouts for this call.
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000, TimeUnit.MILLISECONDS);
        OkHttpClient client = builder.build();


        // Base path "cab_services/" on the app server.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/")
                .addConverterFactory(GsonConverterFactory.create()).client(client).build();

        Api textInterface = retrofit.create(Api.class);
        // Coordinates are sent as decimal strings together with the normalised city name.
        Call<PojoAvailabilty> call = textInterface.get_availabilty(String.valueOf(latitude), String.valueOf(longitude), city);
        System.out.println("response1" + latitude + longitude);

        call.enqueue(new Callback<PojoAvailabilty>() {


            @Override
            public void onResponse(Call<PojoAvailabilty> call, Response<PojoAvailabilty> response) {
                // Closes the progress dialog as soon as any response arrives.
                if (pf != null && pf.isShowing()) {
                    pf.dismiss();
                }
                // Every response first hides the no-cab card and clears all markers, so the map
                // only shows this response's drivers.
                card_No_Cab_Avial.setVisibility(View.GONE);
                mMap.clear();


                // A new list on every response, so drivers from a previous point never carry over.
                availabilitylist  = new ArrayList<>();

                System.out.println("response......"+ String.valueOf(response.body()));
                if (response.body() != null) {

                    // A non-empty driver list means cabs are available here.
                    if (response.body().getDrivers().size() > 0) {

                        availabilitylist = response.body().getDrivers();
                        System.out.println("response......"+availabilitylist);


                        card_No_Cab_Avial.setVisibility(View.GONE);
                        if (pf != null && pf.isShowing()) {
                            try {
                                pf.dismiss();
                            } catch (Exception e) {
                                Log.d("Exception", e.getMessage());
                            }
                        }

                        // Booking is possible, so the button returns.
                        ride_now.setVisibility(View.VISIBLE);


                        // Show at most the first ten drivers on the map
                        for (int i = 0; i < availabilitylist.size(); i++) {
                            // Only indices 0 to 9 are drawn. With 14 drivers, ten markers appear
                            // and the last four are skipped.
                            if(i<=9) {
                                availability = response.body().getDrivers();
                                String mlatitude = availabilitylist.get(i).getLatitude();
                                String mlongitude = availabilitylist.get(i).getLongitude();
                                String c_availability = availabilitylist.get(i).getCategory();
                                // A driver with no category gets no marker. "Eco", "Auto" and
                                // "Bike" each get their own icon; any other category gets the
                                // generic car icon.
                                if(c_availability!=null) {
                                    if (c_availability.equals("Eco")) {
                                        // Coordinates arrive as strings and are parsed here; text
                                        // that is not a number throws NumberFormatException.
                                        markers.add(mMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(mlatitude), Double.parseDouble(mlongitude)))
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.car_eco_new)).flat(true)));
                                    } else if (c_availability.equals("Auto")) {
                                        markers.add(mMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(mlatitude), Double.parseDouble(mlongitude)))
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.auto_up)).flat(true)));
                                    } else if (c_availability.equals("Bike")) {
                                        markers.add(mMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(mlatitude), Double.parseDouble(mlongitude)))
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.bike_up)).flat(true)));
                                    } else {

                                        markers.add(mMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(mlatitude), Double.parseDouble(mlongitude)))
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.car1)).flat(true)));
                                    }
                                }
                            }
                        }

                    } else {
                        show = response.body().getShow_cabs();
                        // "yes" keeps booking possible without listed drivers. The button appears
                        // and a route from the pickup to a point 0.2 km east is requested, so a
                        // single car marker is drawn near it.
                        if (show.equals("yes")) {
                            if (pf != null && pf.isShowing()) {
                                pf.dismiss();
                            }
                            ride_now.setVisibility(View.VISIBLE);
                            LatLng origin = new LatLng(latitude, longitude);
                            // Point 0.2 km away at bearing 90 degrees, computed by
                            // getDestinationPoint.
                            LatLng dest = getDestinationPoint(origin, bearing, radiusInKM);
                            LatLng people_location = new LatLng(latitude, longitude);
                            String url = getDirectionsUr(people_location, dest);
                            DownloadTas downloadTask = new DownloadTas();

                            downloadTask.execute(url);
                        } else {
                            System.out.println("response......"+ String.valueOf(response.body()));
                            card_No_Cab_Avial.setVisibility(View.VISIBLE);
                            // No cab: the card is shown and the button hidden until the next
                            // camera idle.
                            ride_now.setVisibility(View.GONE);

                            Geocoder geocoder = new Geocoder(Booking.this);
                            try {
                                // Geocodes latLng, the last camera-idle target, rather than the
                                // latitude and longitude passed in. Both come from the same camera
                                // target when the call starts from camera idle.
                                List<Address> list = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                                if (list != null && list.size() > 0) {
                                    // These locals shadow the fields; the fields are written
                                    // through Booking.this below.
                                    String picaddress1 = list.get(0).getAddressLine(0);
                                    String picaddress2 = list.get(0).getCountryName();

                                    String picaddress3 = list.get(0).getLocality();

                                    String picaddress4 = list.get(0).getAdminArea();
                                    city_pickup = list.get(0).getLocality();
                                    // The address field changes only when both the first address
                                    // line and the country are non-empty.
                                    if (!picaddress1.isEmpty() && !picaddress2.isEmpty()) {
                                        destxt1.setText(picaddress1 + "  " + picaddress2);
                                    }
                                    Booking.this.picaddress1 = picaddress1;
                                    // String concatenation turns a null locality or admin area
                                    // into the text "null".
                                    Booking.this.picaddress2 = picaddress3 + " " + picaddress4 + " " + picaddress2;
                                    locChangeNameCard.setText("On change of Location" + "\n" + "" + list.get(0).getAddressLine(0) + "\nNo cab available");
                                    pickUpLocationlatlang = latLng;

                                    if (city_pickup != null) {
                                        // Normalises locality names to fixed city names: Delhi
                                        // variants to "Delhi", Noida variants to "Noida",
                                        // Gurgaon/Gurugram to "Gurugram". When no locality
                                        // matches, the first address line is searched for the same
                                        // names, then for "Surat", and the raw locality is kept as
                                        // the last resort. A null locality leaves city_pickup_new
                                        // unchanged.
                                        if (city_pickup.equalsIgnoreCase("Delhi") || city_pickup.equalsIgnoreCase("Delhi Ncr")) {
                                            city_pickup_new = "Delhi";
                                        } else if (city_pickup.equalsIgnoreCase("New Delhi")) {
                                            city_pickup_new = "Delhi";
                                        } else if (city_pickup.equalsIgnoreCase("Noida") || city_pickup.equalsIgnoreCase("Greater Noida")) {
                                            city_pickup_new = "Noida";
                                        } else if (city_pickup.equalsIgnoreCase("Gurgaon") || city_pickup.equalsIgnoreCase("Gurugram")) {
                                            city_pickup_new = "Gurugram";
                                        } else if (city_pickup.equalsIgnoreCase("Ghaziabad")) {
                                            city_pickup_new = "Ghaziabad";
                                        } else if (city_pickup.equalsIgnoreCase("Faridabad")) {
                                            city_pickup_new = "Faridabad";
                                        } else if (city_pickup.equalsIgnoreCase("Manesar")) {
                                            city_pickup_new = "Manesar";
                                        } else {
                                            // An address containing "New Delhi" already matches
                                            // the first "Delhi" test, and both give "Delhi".
                                            if (picaddress1.contains("Delhi") || picaddress1.contains("Delhi Ncr")) {
                                                city_pickup_new = "Delhi";
                                            } else if (picaddress1.contains("New Delhi")) {
                                                city_pickup_new = "Delhi";
                                            } else if (picaddress1.contains("Noida") || picaddress1.contains("Greater Noida")) {
                                                city_pickup_new = "Noida";
                                            } else if (picaddress1.contains("Gurgaon") || picaddress1.contains("Gurugram")) {
                                                city_pickup_new = "Gurugram";
                                            } else if (picaddress1.contains("Ghaziabad")) {
                                                city_pickup_new = "Ghaziabad";
                                            } else if (picaddress1.contains("Faridabad")) {
                                                city_pickup_new = "Faridabad";
                                            } else if (picaddress1.contains("Manesar")) {
                                                city_pickup_new = "Manesar";
                                            } else if (city_pickup.equalsIgnoreCase("Surat") || picaddress1.contains("Surat")) {
                                                city_pickup_new = "Surat";
                                            } else {
                                                city_pickup_new = city_pickup;
                                            }
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                // A geocoder IOException only closes the progress dialog; the card
                                // and button states set above remain.
                                if (pf != null && pf.isShowing())
                                    pf.dismiss();
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Null body: recentres on the stored point, or returns early when no location
                    // permission is granted.
                    if (ContextCompat.checkSelfPermission(Booking.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Booking.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(piclat, piclng), 15.0f);
                    mMap.animateCamera(update, 660, null);
                }
            }

            @Override
            public void onFailure(Call<PojoAvailabilty> call, Throwable t) {
                if (pf != null && pf.isShowing()) {
                    pf.dismiss();
                }
                Toast.makeText(context, "Check Internet Connectivity", Toast.LENGTH_SHORT).show();
                card_No_Cab_Avial.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Ray-casting test: it counts how many polygon edges a ray running east from the point
     * crosses, and an odd count means inside. Consecutive entries form the edges, so the list must
     * end with a copy of its first vertex.
     */
    private boolean isPointInPolygon(LatLng tap, ArrayList<LatLng> vertices) {

        int intersectCount = 0;
        // For n entries this tests n-1 edges; the hotel area's five entries give four edges.
        for (int j = 0; j < vertices.size() - 1; j++) {
            if (rayCastIntersect(tap, vertices.get(j), vertices.get(j + 1))) {
                intersectCount++;
            }
        }
        return ((intersectCount % 2) == 1); // odd = inside, even = outside;
    }

    /**
     * Reports whether the edge from vertA to vertB crosses the horizontal ray running east from
     * tap, treating latitude as y and longitude as x.
     */
    private boolean rayCastIntersect(LatLng tap, LatLng vertA, LatLng vertB) {

        double aY = vertA.latitude;
        double bY = vertB.latitude;
        double aX = vertA.longitude;
        double bX = vertB.longitude;
        double pY = tap.latitude;
        double pX = tap.longitude;

        // The comparisons are strict, so when the point lies exactly level with a vertex, both
        // edges that share that vertex reach the crossing test.
        if ((aY > pY && bY > pY) || (aY < pY && bY < pY)
                || (aX < pX && bX < pX)) {
            return false; // a and b can't both be above or below pt.y, and a or
            // b must be east of pt.x
        }

        // Example with tap 21.1762, 72.7325 and the hotel edge from 21.175909, 72.733571 to
        // 21.176881, 72.73322. m is about -2.77 and the crossing x is about 72.733466, east of
        // 72.7325, so this edge counts. The other three hotel edges are rejected by the first
        // test, which leaves one crossing: odd, so the point is inside.
        double m = (aY - bY) / (aX - bX); // Rise over run
        double bee = (-aX) * m + aY; // y = mx + b
        double x = (pY - bee) / m;

        // Only crossings strictly east of the point count.
        return x > pX;
    }

    /**
     * Builds the directions request URL from the two points and the map key in resources.
     * Coordinates are printed with Double.toString, so origin 21.17, 72.83 gives
     * "origin=21.17,72.83".
     */
    private String getDirectionsUr(LatLng origin, LatLng dest) {
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String sensor = "key="
                + getResources().getString(R.string.google_maps_key);

        // Joins origin, destination, the sensor flag and the key with "&".
        String parameters = str_origin + "&" + str_dest + "&sensor=false&"
                + sensor;
        String output = "https://maps.googleapis.com/maps/api/directions/json?";
        String url = output + parameters;

        return url;
    }

    /**
     * Asks the distance matrix service for the distance from the given point to latLng2 in metric
     * units, then normalises the text into a kilometre string in dis. Each nested check stops
     * quietly when part of the reply is missing, and failures are ignored.
     */
    private void getDistanceInfo(double source_lat, double source_lng) {
        Map<String, String> map = new HashMap<String, String>();

        map.put("origins", source_lat + "," + source_lng);
        // latLng2 is 0.0,0.0 for rentals, so the request then measures to that point.
        map.put("destinations", latLng2.latitude + "," + latLng2.longitude);
        map.put("key", getResources().getString(R.string.non_restricted_key_map_key));
        map.put("units", "metric");

        // Separate Retrofit instance with the public maps host as its base URL.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://maps.googleapis.com/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        Api postInterface = retrofit.create(Api.class);

        Call<MyPojodistance> call = postInterface.getDistanceInfo(map);
        call.enqueue(new Callback<MyPojodistance>() {

            @Override
            public void onResponse(Call<MyPojodistance> call, Response<MyPojodistance> response) {
                // A reply without rows, elements, distance or duration leaves dis unchanged.
                if (response.body() != null && response.body().getRows() != null) {
                    if (response.body().getRows().size() > 0) {
                        if (response.body().getRows().get(0) != null) {
                            if (response.body().getRows().get(0).getElements() != null) {
                                if (response.body().getRows().get(0).getElements().size() > 0) {
                                    if (response.body().getRows().get(0).getElements().get(0) != null) {

                                        if (response.body().getRows().get(0).getElements().get(0).getDistance() != null && response.body().getRows().get(0).getElements().get(0).getDuration() != null) {
                                            Elements element = response.body().getRows().get(0).getElements().get(0);

                                            // Raw text such as "1,234 km" or "850 m".
                                            disvalue = element.getDistance().getText();
                                            // Examples: "1,234 km" loses " km" and the comma to
                                            // give "1234"; "12.5 km" gives "12.5".
                                            if (disvalue.contains(",")) {
                                                String dis1 = disvalue.replace(" km", "");
                                                dis = dis1.replace(",", "");
                                            } else {
                                                dis = disvalue.replace(" km", "");
                                            }

                                            // Metre values pass the " km" replace unchanged, so
                                            // "850 m" becomes "850", and 850 / 1000.0 = 0.85 is
                                            // formatted as "0.85". " km" does not contain " m", so
                                            // kilometre values skip this step.
                                            if (disvalue.contains(" m")) {
                                                String meterkm = disvalue.replace(" m", "");
                                                DecimalFormat df = new DecimalFormat("##.###");
                                                dis = String.valueOf(df.format(Integer.parseInt(meterkm.trim()) / 1000.0));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyPojodistance> call, Throwable throwable) {

            }
        });
    }

    // Point at the given distance (km) and bearing (degrees) from the source
    private LatLng getDestinationPoint(LatLng source, double brng, double dist) {
        // Converts kilometres to angular distance on a sphere of radius 6371 km; 0.2 km becomes
        // about 0.0000314 radians.
        dist = dist / 6371;
        brng = Math.toRadians(brng);

        double lat1 = Math.toRadians(source.latitude), lon1 = Math
                .toRadians(source.longitude);
        // Great-circle destination formula. For bearing 90 degrees from latitude 21.17 the
        // latitude barely changes, and lon2 - lon1 is about 0.0000314 / cos(21.17°) ≈ 0.0000337
        // rad, about 0.0019 degrees.
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(dist) + Math.cos(lat1)
                * Math.sin(dist) * Math.cos(brng));
        double lon2 = lon1
                + Math.atan2(Math.sin(brng) * Math.sin(dist) * Math.cos(lat1),
                Math.cos(dist) - Math.sin(lat1) * Math.sin(lat2));

        // Out-of-range inputs can make asin or atan2 produce NaN; null is returned in that case.
        if (Double.isNaN(lat2) || Double.isNaN(lon2)) {
            return null;
        }
        return new LatLng(Math.toDegrees(lat2), Math.toDegrees(lon2));
    }

    /**
     * Creates the idle listener that onMapReady installs. On each stop it hides the button, takes
     * the map centre as the new point, and geocodes it into the address fields and normalised
     * city. It then restarts the driver search with the radius for the ride type, requests the
     * distance to the destination, and asks the availability service. If the geocoder throws
     * IOException only the driver search restarts; an empty result leads only to the permission
     * check.
     */
    private void configureCameraIdle() {
        onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // The button stays hidden until a driver lookup or availability response decides
                // again.
                ride_now.setVisibility(View.GONE);


                // latLng and pickUpLocationlatlang both take the centre before geocoding, so
                // confirm uses this point even when geocoding fails.
                latLng = mMap.getCameraPosition().target;
                pickUpLocationlatlang = latLng;

                Geocoder geocoder = new Geocoder(Booking.this);
                try {
                    // Asks for at most one address for the centre point.
                    List<Address> list = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    if (list != null && list.size() > 0) {
                        String picaddress11 = list.get(0).getAddressLine(0);
                        String picaddress22 = list.get(0).getCountryName();


                        String picaddress33 = list.get(0).getLocality();

                        String picaddress44 = list.get(0).getAdminArea();
                        city_pickup = list.get(0).getLocality();
                        // The address field changes only when both the first address line and the
                        // country are non-empty; otherwise it keeps its previous text.
                        if (!picaddress11.isEmpty() && !picaddress22.isEmpty()) {
                            destxt1.setText(picaddress11 + "  " + picaddress22);
                        }
                        picaddress1 = picaddress11;
                        picaddress2 = picaddress33 + " " + picaddress44 + " " + picaddress22;
                        pickUpLocationlatlang = latLng;
                        // A "Delhi Gate" address with Surat as the destination city is treated as
                        // Surat, so the Delhi rules below do not claim it.
                        if (picaddress1.contains("Delhi Gate") && sharedPreferences.getString(ShareData.DESTINATION_CITY, "").equalsIgnoreCase("Surat")) {
                            city_pickup = "Surat";
                        }

                        // A null locality leaves city_pickup_new at its previous value.
                        if (city_pickup != null) {
                            if (city_pickup.equalsIgnoreCase("Delhi") || city_pickup.equalsIgnoreCase("Delhi Ncr")) {
                                city_pickup_new = "Delhi";
                            } else if (city_pickup.equalsIgnoreCase("New Delhi")) {
                                city_pickup_new = "Delhi";
                            } else if (city_pickup.equalsIgnoreCase("Noida") || city_pickup.equalsIgnoreCase("Greater Noida")) {
                                city_pickup_new = "Noida";
                            } else if (city_pickup.equalsIgnoreCase("Gurgaon") || city_pickup.equalsIgnoreCase("Gurugram")) {
                                city_pickup_new = "Gurugram";
                            } else if (city_pickup.equalsIgnoreCase("Ghaziabad")) {
                                city_pickup_new = "Ghaziabad";
                            } else if (city_pickup.equalsIgnoreCase("Faridabad")) {
                                city_pickup_new = "Faridabad";
                            } else if (city_pickup.equalsIgnoreCase("Manesar")) {
                                city_pickup_new = "Manesar";
                            } else if (city_pickup.equalsIgnoreCase("Surat") || city_pickup.equalsIgnoreCase("Surat") || city_pickup.equalsIgnoreCase("Bardoli") || city_pickup.equalsIgnoreCase("Limla") || city_pickup.equalsIgnoreCase("Kamrej") || city_pickup.equalsIgnoreCase("Sachin INA") || city_pickup.equalsIgnoreCase("Chalthan") || city_pickup.equalsIgnoreCase("Pali") || city_pickup.equalsIgnoreCase("Vav") || city_pickup.equalsIgnoreCase("Kadodara") || city_pickup.equalsIgnoreCase("Dumas") || city_pickup.equalsIgnoreCase("Sonari")) {
                                city_pickup_new = "Surat";
                            } else {
                                if (picaddress1.contains("Delhi") || picaddress1.contains("Delhi Ncr")) {
                                    city_pickup_new = "Delhi";
                                } else if (picaddress1.contains("New Delhi")) {
                                    city_pickup_new = "Delhi";
                                } else if (picaddress1.contains("Noida") || picaddress1.contains("Greater Noida")) {
                                    city_pickup_new = "Noida";
                                } else if (picaddress1.contains("Gurgaon") || picaddress1.contains("Gurugram")) {
                                    city_pickup_new = "Gurugram";
                                } else if (picaddress1.contains("Ghaziabad")) {
                                    city_pickup_new = "Ghaziabad";
                                } else if (picaddress1.contains("Faridabad")) {
                                    city_pickup_new = "Faridabad";
                                } else if (picaddress1.contains("Manesar")) {
                                    // In this fallback only "Surat" is a substring test; the other
                                    // names must equal the whole first address line, ignoring
                                    // case.
                                    city_pickup_new = "Manesar";
                                } else if (picaddress1.contains("Surat") || picaddress1.equalsIgnoreCase("Bardoli") || picaddress1.equalsIgnoreCase("Limla") || picaddress1.equalsIgnoreCase("Kamrej") || picaddress1.equalsIgnoreCase("Sachin INA") || picaddress1.equalsIgnoreCase("Chalthan")) {
                                    city_pickup_new = "Surat";
                                } else {
                                    // Unknown places keep the raw locality as their city.
                                    city_pickup_new = city_pickup;
                                }
                            }
                        }
                        // Same radius chain as in onCreate, run for the new centre.
                        if (preferences.getString("rental", "").equalsIgnoreCase("yes")) {
                            searchNearby(Double.parseDouble(preferences.getString(ShareData.Radius_Rangerental, "")), pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);

                        } else {
                            if (preferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                                searchNearby(Double.parseDouble(preferences.getString(ShareData.Radius_Rangeoutstation, "")), pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);
                            } else if (preferences.getString("CabA", "").equalsIgnoreCase("Auto")) {
                                searchNearby(Double.parseDouble(preferences.getString(ShareData.Radius_Rangeauto, "")), pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);
                            } else if (preferences.getString("CabA", "").equalsIgnoreCase("Bike")) {
                                searchNearby(Double.parseDouble(preferences.getString(ShareData.Radius_Rangebike, "")), pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);
                            } else {
                                searchNearby(Double.parseDouble(preferences.getString("radius_range_cab", "")), pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);
                            }
                        }
                        // Distance from the new point to the stored destination, written into dis.
                        getDistanceInfo(latLng.latitude, latLng.longitude);
                        // A new progress dialog for each request; getKaabitCabDetailUber shows it
                        // and its callbacks dismiss it.
                        pf = new ProgressDialog(Booking.this);
                        pf.setMessage("Please wait...");
                        getKaabitCabDetailUber(latLng.latitude, latLng.longitude, city_pickup_new);
                    }

                    // The my-location layer is enabled only when a location permission is granted;
                    // without one this returns after the requests above have already started.
                    if (ContextCompat.checkSelfPermission(Booking.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Booking.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mMap.setMyLocationEnabled(true);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (preferences.getString("rental", "").equalsIgnoreCase("yes")) {
                        searchNearby(Double.parseDouble(preferences.getString(ShareData.Radius_Rangerental, "")), pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);

                    } else {
                        if (preferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                            searchNearby(Double.parseDouble(preferences.getString(ShareData.Radius_Rangeoutstation, "")), pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);
                        } else if (preferences.getString("CabA", "").equalsIgnoreCase("Auto")) {
                            searchNearby(Double.parseDouble(preferences.getString(ShareData.Radius_Rangeauto, "")), pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);
                        } else if (preferences.getString("CabA", "").equalsIgnoreCase("Bike")) {
                            searchNearby(Double.parseDouble(preferences.getString(ShareData.Radius_Rangebike, "")), pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);
                        } else {
                            searchNearby(Double.parseDouble(preferences.getString("radius_range_cab", "")), pickUpLocationlatlang.latitude, pickUpLocationlatlang.longitude);
                        }
                    }
                }
            }
        };
    }

    /**
     * Camera listeners built in onCreate and installed by onMapReady.
     */
    private GoogleMap.OnCameraIdleListener onCameraIdleListener;
    GoogleMap.OnCameraMoveListener onCameraMoveListener;

    ArrayList<LatLng> arrayListlat;// hotel area
    /**
     * Polygons filled in onCreate, each a closed ring whose last entry repeats the first; confirm
     * tests pickUpLocationlatlang against them.
     */
    ArrayList<LatLng> arrayListlat_surat;
    ArrayList<LatLng> arrayListlat_suratkamrej;
    ArrayList<LatLng> arrayListlat_suratairport;
    ArrayList<LatLng> arrayListlat_surathazira;
    ArrayList<LatLng> arrayListlat_suratsachin;
    ArrayList<LatLng> arrayListlat_bharuch;
    ArrayList<LatLng> arrayListlat_suratdumas;
    ArrayList<LatLng> arrayListlat_delhiairport;
    ArrayList<LatLng> arrayListlat_harniairport;
    ArrayList<LatLng> arrayListlat_vadodara_new;
    ArrayList<LatLng> arrayListlat_karamala;
    ArrayList<LatLng> arrayListlat_Abrama;
    ArrayList<LatLng> arrayListlat_Narthan;
    ArrayList<LatLng> arrayListlat_kathor;
    ArrayList<LatLng> arrayListlat_kholvad;
    ArrayList<LatLng> arrayListlat_ankleshwar;
    ArrayList<LatLng> arrayListlat_ahmedabad;
    ArrayList<LatLng> arrayListlat_gsfc;
    ArrayList<LatLng> arrayListlat_landt;
    ArrayList<LatLng> arrayListlat_maneja;

    // The query of the last pickup point; the one before it stops listening when a new one starts.
    private GeoQuery geoQuery;

    // Collects online drivers within the radius of the pickup point
    public void searchNearby(double radius, double pickUpLatd, double pickUpLangd) {
        // GeoFire works over the "geofire" node of the named app.
        GeoFire geoFire = new GeoFire(mDatabaseRefernace);
        if (geoQuery != null) {
            // Detaches the previous query's listeners so it stops reporting drivers for the old
            // point.
            geoQuery.removeAllListeners();
        }
        // GeoFire radii are in kilometres, so the stored radius values are read as kilometres.
        geoQuery = geoFire.queryAtLocation(new GeoLocation(pickUpLatd, pickUpLangd), radius);
        // places is emptied for the new point and refills as drivers enter the new radius.
        places.clear();
        geoQuery.addGeoQueryDataEventListener(new GeoQueryDataEventListener() {
            @Override
            public void onDataEntered(com.google.firebase.database.DataSnapshot dataSnapshot, final GeoLocation location) {


                // A driver entering the radius is looked up once under driver/<key> through the
                // legacy client.
                if (dataSnapshot.exists()) {
                    mRef.child("driver").child(dataSnapshot.getKey()).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onCancelled(FirebaseError firebaseError) {

                        }

                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            if (dataSnapshot.exists()) {
                                User user = dataSnapshot.getValue(User.class);
                                // Only a status of "online", compared ignoring case, adds the
                                // driver to places with its GeoFire location.
                                if (user.getStatus().equalsIgnoreCase("online")) {
                                    Log.i("Places before sorting", "Place: " + dataSnapshot.getKey() + " location " + String.valueOf(location));
                                    places.add(new PlaceModel(dataSnapshot.getKey(), new LatLng(location.latitude, location.longitude)));
                                }

                            }
                            // The button is shown after every lookup, whether or not the driver
                            // was online.
                            ride_now.setVisibility(View.VISIBLE);

                        }


                    });
                } else {
                    // A snapshot that does not exist still shows the button.
                    ride_now.setVisibility(View.VISIBLE);

                }
            }


            @Override
            public void onDataExited(com.google.firebase.database.DataSnapshot dataSnapshot) {
            }

            @Override
            public void onDataMoved(com.google.firebase.database.DataSnapshot dataSnapshot, GeoLocation location) {
            }

            @Override
            public void onDataChanged(com.google.firebase.database.DataSnapshot dataSnapshot, GeoLocation location) {

            }

            @Override
            public void onGeoQueryReady() {
            }

            @Override
            public void onGeoQueryError(com.google.firebase.database.DatabaseError error) {
            }
        });
    }
}
