/*
 * Runs the home screen where a ride is set up: pickup, destination, kind of ride, cab and coupon.
 * Each change (setKind, updatelatlong, getfare, a picked date or a picked package) ends in
 * searchFares. That method blanks the four fares and asks the cab_services endpoint for this kind
 * of ride; a Fares callback then fills approx and duration by cab index, and showFares redraws
 * them. Almost all state passes through the shared preferences: onCreate seeds defaults, onResume
 * reads the addresses back, and rideNow writes the chosen fare before opening Booking. The static
 * instance lets code without a reference to this activity call updatelatlong, getfare and the
 * coupon methods.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.prilelix.cooplite.wheelsglobal.bookcab.Booking;
import com.prilelix.cooplite.wheelsglobal.bookcab.Eco;
import com.prilelix.cooplite.wheelsglobal.bookcab.GPSTracker;
import com.prilelix.cooplite.wheelsglobal.bookcab.Plu;
import com.prilelix.cooplite.wheelsglobal.coop_lite.History_activity;
import com.prilelix.cooplite.wheelsglobal.database.SearchDestination;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;
import com.prilelix.cooplite.wheelsglobal.sharedata.SharedPreference2;
import com.prilelix.cooplite.wheelsglobal.wingsFragments.ConfirmPickUpModelClass;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The home screen: the pickup and destination that Booking fills, the kind of ride with the fares
 * of each cab from the server's search, the coupon that Offers applies, and the ways into the other
 * screens. What the booking screens read later is kept in the "maishawheelsandwings" preferences.
 */
public class Main_activity_wheels_cooplite extends AppCompatActivity {

    /** Drivers are looked for within this many km of the pickup until the server's search says otherwise. */
    private static final String DEFAULT_RANGE = "5";

    /**
     * Set in onCreate and again in onResume, so it points at the activity that last came to the
     * front; it is null until the first onCreate.
     */
    public static Main_activity_wheels_cooplite instance;
    /**
     * These are static, so they can be reached without the activity. They hold the views from the
     * latest onCreate, and onResume fills them from the preferences.
     */
    public static TextView serch_pickup_txt, card_pick_up_text, pickupLocation;
    public static TextView searchdesText, fade_text_drop, destinatAdress;
    /**
     * The last pickup passed to updatelatlong.
     */
    public double lattitude, longitude;
    public int add1;
    SharedPreferences sharedPreferences;
    TextView eco_fare, plus_fare, auto_fare, bike_fare, coupon_text, outstation_date;
    Spinner package_spinner;
    /** city, rental, oneway or round */
    String kind = "city";
    /**
     * Rental packages in spinner order, so a spinner position indexes this list directly. The list
     * stays empty until getPackage succeeds.
     */
    List<GetPackagePojoModel> packages = new ArrayList<>();
    /**
     * Fare and duration per cab, indexed like CABS (0 Eco, 1 Plus, 2 Auto, 3 Bike). A null entry
     * means there is no fare yet, and searchFares clears both arrays before each request.
     */
    final String[] approx = new String[4];
    final String[] duration = new String[4];
    /**
     * This order fixes the index used by approx, duration, couponAmounts, the four fare views and
     * the Offers_* keys.
     */
    static final String[] CABS = {"Eco", "Plus", "Auto", "Bike"};

    public static Main_activity_wheels_cooplite getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_wheels_cooplite);
        instance = this;
        sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        serch_pickup_txt = findViewById(R.id.serch_pickup_txt);
        card_pick_up_text = findViewById(R.id.card_pick_up_text);
        pickupLocation = findViewById(R.id.pickupLocation);
        searchdesText = findViewById(R.id.searchdesText);
        fade_text_drop = findViewById(R.id.fade_text_drop);
        destinatAdress = findViewById(R.id.destinatAdress);
        eco_fare = findViewById(R.id.eco_fare);
        plus_fare = findViewById(R.id.plus_fare);
        auto_fare = findViewById(R.id.auto_fare);
        bike_fare = findViewById(R.id.bike_fare);
        coupon_text = findViewById(R.id.coupon_text);
        outstation_date = findViewById(R.id.outstation_date);
        package_spinner = findViewById(R.id.package_spinner);

        // Booking gets "pick" or "dest" in the from extra, naming which address is being chosen.
        serch_pickup_txt.setOnClickListener(v -> openBooking("pick"));
        searchdesText.setOnClickListener(v -> openBooking("dest"));
        findViewById(R.id.city_ride).setOnClickListener(v -> setKind("city"));
        findViewById(R.id.rental_ride).setOnClickListener(v -> setKind("rental"));
        findViewById(R.id.oneway_ride).setOnClickListener(v -> setKind("oneway"));
        findViewById(R.id.round_ride).setOnClickListener(v -> setKind("round"));
        TextView[] fares = {eco_fare, plus_fare, auto_fare, bike_fare};
        for (int i = 0; i < fares.length; i++) {
            // A final copy is made on each pass, because the lambda cannot capture the changing
            // loop index.
            final String cab = CABS[i];
            fares[i].setOnClickListener(v -> selectCab(cab));
        }
        outstation_date.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // DatePickerDialog gives a zero-based month, which is what Calendar.set takes. Picking
            // the fifth of March sets month 2, which formats as "-03-05".
            new DatePickerDialog(this, (view, y, m, d) -> {
                c.set(y, m, d);
                setOutstationDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime()));
                // The round-trip search sends start_date_round, so a new date runs the search
                // again.
                searchFares();
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
        package_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position matches packages because getPackage builds the spinner from that
                // list in the same order. Setting that adapter selects the first item, which also
                // runs this listener.
                sharedPreferences.edit().putString("pkg_id", packages.get(position).getId()).apply();
                searchFares();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.ride_now).setOnClickListener(v -> rideNow());
        findViewById(R.id.refer).setOnClickListener(v -> startActivity(new Intent(this, Refer_page.class)));
        findViewById(R.id.coop_wallet_open).setOnClickListener(v -> startActivity(new Intent(this, CoopWallet.class)));
        findViewById(R.id.offers).setOnClickListener(v -> openOffers());
        findViewById(R.id.my_rides).setOnClickListener(v -> startActivity(new Intent(this, History_activity.class)));
        findViewById(R.id.profile).setOnClickListener(v -> startActivity(new Intent(this, Profile_lite.class)));
        findViewById(R.id.offers_page).setOnClickListener(v -> startActivity(new Intent(this, com.prilelix.cooplite.wheelsglobal.coop_lite.Offers_lite.class)));
        findViewById(R.id.notifications).setOnClickListener(v -> startActivity(new Intent(this, AllNotification.class)));

        // Today's date is the outstation date until the user picks one.
        setOutstationDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime()));
        // Eco is the chosen cab until the user picks another.
        if (sharedPreferences.getString("CabA", "").equals("")) {
            sharedPreferences.edit().putString("CabA", "Eco").apply();
        }
        // The map screen reads a pickup and the search ranges before any search has run.
        for (String range : new String[]{"radius_range_cab", ShareData.Radius_Rangeauto, ShareData.Radius_Rangebike, ShareData.Radius_Rangerental, ShareData.Radius_Rangeoutstation}) {
            // Only empty ranges get the default, so any range stored earlier stays.
            if (sharedPreferences.getString(range, "").equals("")) {
                sharedPreferences.edit().putString(range, DEFAULT_RANGE).apply();
            }
        }
        // With no stored pickup, the position from GPSTracker is reverse-geocoded and stored as
        // the pickup, which also starts a search.
        if (sharedPreferences.getString(ShareData.pickUpLocation_latitude, "").equals("")) {
            GPSTracker gps = new GPSTracker(this);
            LatLng here = new LatLng(gps.getLatitude(), gps.getLongitude());
            updatelatlong(here, address(here));
        }
        // "Home Fragment" (or no action) shows the home screen as the ride was last set up.
        String action = getIntent().getStringExtra("action");
        // Example: rental "no", outstation "yes" and ride_type "round" give "round". Outstation
        // with no ride_type gives "oneway", and anything else gives "city".
        String last = sharedPreferences.getString("rental", "").equalsIgnoreCase("yes") ? "rental"
                : sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes") ? sharedPreferences.getString("ride_type", "oneway") : "city";
        // Any other action starts a city ride. setKind writes the kind back and runs a search.
        setKind(action == null || action.equalsIgnoreCase("Home Fragment") ? last : "city");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset here as well, so that instance follows whichever activity is in front.
        instance = this;
        // updatelatlong and getfare keep the addresses in the preferences, possibly while another
        // screen is in front, so they are read back on every return.
        String pickup = sharedPreferences.getString(ShareData.PICKUP_ADDRESS_ONE, "");
        serch_pickup_txt.setText(pickup);
        card_pick_up_text.setText(pickup);
        pickupLocation.setText(pickup);
        String destination = sharedPreferences.getString(ShareData.DES_ADDRESS_ONE, "");
        searchdesText.setText(destination);
        fade_text_drop.setText(destination);
        destinatAdress.setText(destination);
    }

    private void openBooking(String from) {
        Intent intent = new Intent(this, Booking.class);
        // rideNow passes null, which opens Booking without a from extra.
        if (from != null) {
            intent.putExtra("from", from);
        }
        startActivity(intent);
    }

    /** Offers sends the fares shown here with a coupon (prefs Offers_*) and lists the coupons for this kind of ride. */
    private void openOffers() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Written in CABS order; a cab without a fare gets "" rather than null.
        String[] keys = {"Offers_eco", "Offers_plus", "Offers_auto", "Offers_bike"};
        for (int i = 0; i < keys.length; i++) {
            editor.putString(keys[i], approx[i] == null ? "" : approx[i]);
        }
        editor.apply();
        // A cab ride lists the city coupons (their types contain "city"); auto and bike rides list those of their kind.
        String cab = sharedPreferences.getString("CabA", "Eco");
        // One-way and round rides count as outstation, while city and rental rides count as
        // samestation.
        startActivity(new Intent(this, Offers.class)
                .putExtra("ridetype", kind.equals("oneway") || kind.equals("round") ? "outstation" : "samestation")
                .putExtra("autoride", cab.equals("Auto") ? "auto" : cab.equals("Bike") ? "bike" : "city"));
    }

    /** The kind of ride; the booking screens read it from rental, outstation, ride_type and button_pressed. */
    void setKind(String newKind) {
        kind = newKind;
        // Example: "round" stores rental "no", outstation "yes", ride_type "round" and
        // button_pressed "outstation". "city" stores "no", "no", "" and "city".
        boolean rental = kind.equals("rental"), outstation = kind.equals("oneway") || kind.equals("round");
        sharedPreferences.edit().putString("rental", rental ? "yes" : "no")
                .putString("outstation", outstation ? "yes" : "no")
                .putString("ride_type", outstation ? kind : "")
                .putString("button_pressed", rental ? "rental" : outstation ? "outstation" : "city").apply();
        // Rental and outstation searches only fill Eco and Plus, so the auto and bike fares are
        // hidden.
        auto_fare.setVisibility(rental || outstation ? View.GONE : View.VISIBLE);
        bike_fare.setVisibility(rental || outstation ? View.GONE : View.VISIBLE);
        package_spinner.setVisibility(rental ? View.VISIBLE : View.GONE);
        outstation_date.setVisibility(outstation ? View.VISIBLE : View.GONE);
        String cab = sharedPreferences.getString("CabA", "Eco");
        // A chosen Auto or Bike would have no fare in these kinds, so the choice falls back to
        // Eco.
        if ((rental || outstation) && !cab.equals("Eco") && !cab.equals("Plus")) {
            sharedPreferences.edit().putString("CabA", "Eco").apply();
        }
        // Every change of kind runs a new search, which blanks the old fares first.
        searchFares();
    }

    private void setOutstationDate(String date) {
        outstation_date.setText(date);
        // The round-trip search reads the date back from start_date_round.
        sharedPreferences.edit().putString("start_date_round", date).apply();
    }

    private void selectCab(String cab) {
        sharedPreferences.edit().putString("CabA", cab).apply();
        // No new search is needed: all four fares are already in approx, and only the marker
        // moves.
        showFares();
    }

    public void updatelatlong(LatLng latLng, String address) {
        lattitude = latLng.latitude;
        longitude = latLng.longitude;
        // The city is "" when geocoding finds no locality, and it is stored under two keys.
        String city = city(latLng);
        // Coordinates are stored as text; searchFares sends them and parses them back.
        sharedPreferences.edit().putString(ShareData.pickUpLocation_latitude, String.valueOf(latLng.latitude))
                .putString(ShareData.pickUpLocation_longitude, String.valueOf(latLng.longitude))
                .putString(ShareData.PICKUP_ADDRESS_ONE, address)
                .putString(ShareData.Citynamee, city)
                .putString("USER_CITY_pick", city).apply();
        searchFares();
    }

    public void getfare(LatLng destination, String address1, String address2) {
        sharedPreferences.edit().putString(ShareData.DES_Location_latitude, String.valueOf(destination.latitude))
                .putString(ShareData.DES_Location_longitude, String.valueOf(destination.longitude))
                .putString(ShareData.DES_ADDRESS_ONE, address1)
                .putString(ShareData.DESTINATION_CITY, city(destination)).apply();
        // The destination is also added to the saved list, with an empty second address line.
        new SharedPreference2().addFavorite(this, new SearchDestination(address1, "", destination.latitude, destination.longitude));
        searchFares();
    }

    private String city(LatLng latLng) {
        Address found = geocode(latLng);
        // Returns an empty string, never null, when there is no result or no locality.
        return found != null && found.getLocality() != null ? found.getLocality() : "";
    }

    private String address(LatLng latLng) {
        Address found = geocode(latLng);
        // Returns the first address line, or "" when there is none.
        return found != null && found.getAddressLine(0) != null ? found.getAddressLine(0) : "";
    }

    private Address geocode(LatLng latLng) {
        try {
            // Asks for at most one result and returns the first. Any exception, such as the
            // platform geocoder failing without a network, is printed and gives null.
            List<Address> list = new Geocoder(this).getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The Api under cab_services/ and the given sub-path ("", "rental/", "outstation/"). */
    private Api api(String path) {
        // Each request builds a new client with a 30-second connect timeout and a 30-second read
        // timeout.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        // Every path ends in "/" because Retrofit needs a base URL that ends with one.
        return new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/" + path).client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
    }

    private void getPackage() {
        api("rental/").getPackage().enqueue(new Callback<GetPackagePojo>() {
            @Override
            public void onResponse(Call<GetPackagePojo> call, Response<GetPackagePojo> response) {
                // A missing body or package list leaves the spinner as it was and the rental fares
                // blank.
                if (response.body() == null || response.body().getResponse() == null) {
                    return;
                }
                // The list is replaced first; the spinner then gets the names in the same order.
                packages = response.body().getResponse();
                List<String> names = new ArrayList<>();
                for (GetPackagePojoModel p : packages) {
                    names.add(p.getPackage1());
                }
                package_spinner.setAdapter(new ArrayAdapter<>(Main_activity_wheels_cooplite.this, android.R.layout.simple_spinner_dropdown_item, names));
            }

            @Override
            public void onFailure(Call<GetPackagePojo> call, Throwable t) {
                Toast.makeText(Main_activity_wheels_cooplite.this, "Check Internet Connectivity", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Asks the server for the fares of each cab for this kind of ride, pickup and destination. */
    void searchFares() {
        String pickLat = sharedPreferences.getString(ShareData.pickUpLocation_latitude, "");
        String pickLng = sharedPreferences.getString(ShareData.pickUpLocation_longitude, "");
        String dropLat = sharedPreferences.getString(ShareData.DES_Location_latitude, "");
        String dropLng = sharedPreferences.getString(ShareData.DES_Location_longitude, "");
        // Old fares are cleared and drawn as "--" first, so a failed or ignored search never
        // leaves fares from another route or kind.
        java.util.Arrays.fill(approx, null);
        java.util.Arrays.fill(duration, null);
        showFares();
        boolean rental = kind.equals("rental");
        // A rental ride needs only a pickup, while every other kind also needs a destination.
        // Without them, the fares stay "--".
        if (pickLat.equals("") || (!rental && dropLat.equals(""))) {
            return;
        }
        // The first element holds the yyyy-MM-dd date and the second holds the 12-hour time with
        // AM or PM, such as "09:05 PM".
        String[] now = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US).format(Calendar.getInstance().getTime()).split(" ", 2);
        String city = sharedPreferences.getString(ShareData.Citynamee, "");
        String pickAddress = sharedPreferences.getString(ShareData.PICKUP_ADDRESS_ONE, "");
        String cid = sharedPreferences.getString("customerkey", "");
        String drivers = sharedPreferences.getString(ShareData.driverarray, "");
        // An empty or "[]" driver list selects the old variants, which send no driver list.
        boolean old = drivers.equals("") || drivers.equals("[]");
        if (rental) {
            // Without packages there is nothing to search. The search runs again once the spinner
            // selects the first loaded package.
            if (packages.isEmpty()) {
                getPackage();
                return;
            }
            // The package chosen on the spinner, stored by the spinner's listener.
            String pkg = sharedPreferences.getString("pkg_id", "");
            Call<RentalCabSearchPojo> call = old
                    ? api("rental/").confirmPickup_Rentalold(pickLat, pickLng, city, now[0], now[1], city, pickAddress, cid, pkg, "rental")
                    : api("rental/").confirmPickup_Rental(pickLat, pickLng, city, now[0], now[1], city, pickAddress, cid, pkg, drivers, "rental");
            call.enqueue(new Fares<RentalCabSearchPojo>() {
                @Override
                void show(RentalCabSearchPojo body) {
                    // A rental answer resets the rental range to the default, and only the first
                    // Eco and Plus entries are used.
                    sharedPreferences.edit().putString(ShareData.Radius_Rangerental, DEFAULT_RANGE).apply();
                    if (body.getEco() != null && body.getEco().size() > 0) {
                        fare(0, body.getEco().get(0).getApprox(), body.getEco().get(0).getDuration());
                    }
                    if (body.getPlus() != null && body.getPlus().size() > 0) {
                        fare(1, body.getPlus().get(0).getApprox(), body.getPlus().get(0).getDuration());
                    }
                }
            });
            return;
        }
        // The straight-line distance from pickup to destination in km, stored under two keys
        // before the request is sent.
        String distance = distance(pickLat, pickLng, dropLat, dropLng);
        sharedPreferences.edit().putString(ShareData.distancefrom, distance).putString("dis", distance).apply();
        String dropCity = sharedPreferences.getString(ShareData.DESTINATION_CITY, "");
        String dropAddress = sharedPreferences.getString(ShareData.DES_ADDRESS_ONE, "");
        // The stored parking value goes only to the city search.
        String parking = sharedPreferences.getString("Parking_new", "");
        if (kind.equals("city")) {
            Call<ConfirmPickUpModelClass> call = old
                    ? api("").confirmPickupold(pickLat, pickLng, dropLat, dropLng, city, now[0], now[1], distance, "", city, dropCity, pickAddress, dropAddress, cid, "", parking, "", "androidlite")
                    : api("").confirmPickup(pickLat, pickLng, dropLat, dropLng, city, now[0], now[1], distance, "", city, dropCity, pickAddress, dropAddress, cid, "", parking, drivers, "", "androidlite");
            call.enqueue(new Fares<ConfirmPickUpModelClass>() {
                @Override
                void show(ConfirmPickUpModelClass body) {
                    // One editor gathers the ranges from Eco, Auto and Bike and applies them once;
                    // Plus gives only a fare and a time.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (body.getEco() != null && body.getEco().size() > 0) {
                        Eco eco = body.getEco().get(0);
                        fare(0, eco.getApprox(), eco.getDuration());
                        editor.putString("radius_range_cab", eco.getRange());
                    }
                    if (body.getPlus() != null && body.getPlus().size() > 0) {
                        Plu plus = body.getPlus().get(0);
                        fare(1, plus.getApprox(), plus.getDuration());
                    }
                    if (body.getAuto() != null && body.getAuto().size() > 0) {
                        fare(2, body.getAuto().get(0).getApprox(), body.getAuto().get(0).getDuration());
                        editor.putString(ShareData.Radius_Rangeauto, body.getAuto().get(0).getRange());
                    }
                    if (body.getBike() != null && body.getBike().size() > 0) {
                        fare(3, body.getBike().get(0).getApprox(), body.getBike().get(0).getDuration());
                        editor.putString(ShareData.Radius_Rangebike, body.getBike().get(0).getRange());
                    }
                    editor.apply();
                }
            });
        } else if (kind.equals("oneway")) {
            Call<ConfirmPickUpOneWayModelClass> call = old
                    ? api("outstation/").confirmPickup_oneold(pickLat, pickLng, dropLat, dropLng, city, now[0], now[1], distance, "", city, dropCity, pickAddress, dropAddress, cid, "androidlite")
                    : api("outstation/").confirmPickup_one(pickLat, pickLng, dropLat, dropLng, city, now[0], now[1], distance, "", city, dropCity, pickAddress, dropAddress, cid, drivers, "androidlite");
            call.enqueue(new Fares<ConfirmPickUpOneWayModelClass>() {
                @Override
                void show(ConfirmPickUpOneWayModelClass body) {
                    // Outstation answers reset the outstation range to the default.
                    sharedPreferences.edit().putString(ShareData.Radius_Rangeoutstation, DEFAULT_RANGE).apply();
                    if (body.getEco() != null && body.getEco().size() > 0) {
                        // One-way rides take their time from ride_duration, while the other kinds
                        // use duration.
                        fare(0, body.getEco().get(0).getApprox(), body.getEco().get(0).getRide_duration());
                    }
                    if (body.getPlus() != null && body.getPlus().size() > 0) {
                        fare(1, body.getPlus().get(0).getApprox(), body.getPlus().get(0).getRide_duration());
                    }
                }
            });
        } else {
            // The round search also sends the outstation date, set either by the date picker or by
            // onCreate.
            String date = sharedPreferences.getString("start_date_round", "");
            Call<ConfirmPickUpRoundModelClass> call = old
                    ? api("outstation/").confirmPickup_roundold(pickLat, pickLng, dropLat, dropLng, city, now[0], now[1], distance, "", city, dropCity, pickAddress, dropAddress, cid, date, "androidlite")
                    : api("outstation/").confirmPickup_round(pickLat, pickLng, dropLat, dropLng, city, now[0], now[1], distance, "", city, dropCity, pickAddress, dropAddress, cid, date, drivers, "androidlite");
            call.enqueue(new Fares<ConfirmPickUpRoundModelClass>() {
                @Override
                void show(ConfirmPickUpRoundModelClass body) {
                    sharedPreferences.edit().putString(ShareData.Radius_Rangeoutstation, DEFAULT_RANGE).apply();
                    if (body.getEco() != null && body.getEco().size() > 0) {
                        fare(0, body.getEco().get(0).getApprox(), body.getEco().get(0).getDuration());
                    }
                    if (body.getPlus() != null && body.getPlus().size() > 0) {
                        fare(1, body.getPlus().get(0).getApprox(), body.getPlus().get(0).getDuration());
                    }
                }
            });
        }
    }

    /** Straight-line distance in km, e.g. "12.35". */
    private static String distance(String lat1, String lng1, String lat2, String lng2) {
        // The distance is divided by 1000 and kept to at most two decimals, so 12345.6 becomes
        // "12.35" and 5000 becomes "5".
        double metres = new SortPlaces(null).distance(Double.parseDouble(lat1), Double.parseDouble(lng1), Double.parseDouble(lat2), Double.parseDouble(lng2));
        return new DecimalFormat("0.##").format(metres / 1000);
    }

    /** Shows a search's answer, unless the kind of ride changed while it was on its way. */
    abstract class Fares<T> implements Callback<T> {
        /**
         * The kind when the request was sent, captured as the callback is created just before
         * enqueue.
         */
        final String askedFor = kind;

        abstract void show(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Retrofit runs this on the main thread. An answer for an earlier kind, or one without
            // a body (any failed status), is dropped, so the fares stay "--".
            if (askedFor.equals(kind) && response.body() != null) {
                show(response.body());
                showFares();
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Only a failed connection shows this message; the fares stay "--".
            Toast.makeText(Main_activity_wheels_cooplite.this, "Check Internet Connectivity", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores one cab's result at its CABS index; showFares draws it after show returns.
     */
    void fare(int cab, String amount, String time) {
        approx[cab] = amount;
        duration[cab] = time;
    }

    /** Each cab's fare; the chosen cab is marked, and an applied coupon shows the amount after it. */
    void showFares() {
        TextView[] fares = {eco_fare, plus_fare, auto_fare, bike_fare};
        String chosen = sharedPreferences.getString("CabA", "Eco");
        for (int i = 0; i < fares.length; i++) {
            // Example: approx "120" with coupon "100" for the chosen Eco gives "● Eco  ₹ 120  (₹
            // 100 with coupon)". A cab with no fare gives "Eco  --".
            String text = CABS[i] + "  " + (approx[i] == null ? "--" : "₹ " + approx[i]);
            // A coupon price shows only next to a known fare, and the text "null" counts as no
            // price.
            if (approx[i] != null && couponAmounts[i] != null && !couponAmounts[i].equalsIgnoreCase("null")) {
                text += "  (₹ " + couponAmounts[i] + " with coupon)";
            }
            fares[i].setText((CABS[i].equalsIgnoreCase(chosen) ? "● " : "") + text);
        }
    }

    /**
     * Prices after a coupon, per cab in CABS order; null means no coupon price. searchFares does
     * not clear these, so an applied coupon stays across new searches.
     */
    final String[] couponAmounts = new String[4];

    /**
     * Takes the prices after a coupon for all four cabs and shows the coupon as applied.
     */
    public void coupon_apply(Context context, String ecoAmount, String ecoGst, String plusAmount, String plusGst, String coupon, String couponKind, String offerType,
                             String autoAmount, String autoGst, String kms, String flat, String bikeAmount, String bikeGst) {
        couponAmounts[0] = ecoAmount;
        couponAmounts[1] = plusAmount;
        couponAmounts[2] = autoAmount;
        couponAmounts[3] = bikeAmount;
        applied(coupon, couponKind);
    }

    public void coupon_apply_out(Context context, String ecoAmount, String ecoGst, String plusAmount, String plusGst, String coupon) {
        couponAmounts[0] = ecoAmount;
        couponAmounts[1] = plusAmount;
        // Auto and bike prices are cleared, so only Eco and Plus show a coupon price. The kind
        // "normal" gives the plain "Coupon X applied" label.
        couponAmounts[2] = null;
        couponAmounts[3] = null;
        applied(coupon, "normal");
    }

    private void applied(String coupon, String couponKind) {
        // The code is kept in CouponCode. A kind of "cashback", in any case, changes the label.
        sharedPreferences.edit().putString("CouponCode", coupon).apply();
        coupon_text.setText((couponKind.equalsIgnoreCase("cashback") ? "Cashback coupon " : "Coupon ") + coupon + " applied");
        showFares();
    }

    /** Keeps the chosen cab's fare where the booking reads it and opens the map to confirm the ride. */
    private void rideNow() {
        String chosen = sharedPreferences.getString("CabA", "Eco");
        // indexOf gives -1 when CabA holds a name outside CABS.
        int cab = java.util.Arrays.asList(CABS).indexOf(chosen);
        // If the chosen cab has no fare (no route yet, or a search still running or failed),
        // nothing is stored and Booking does not open.
        if (cab < 0 || approx[cab] == null) {
            Toast.makeText(this, "Choose your pickup and destination", Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The chosen cab's fare and time go under the same keys whichever cab it is.
        editor.putString("coop_Approx", approx[cab]).putString("duration_eco_or_plus", duration[cab]);
        if (kind.equals("oneway")) {
            // One-way rides also store the time under ride_duration.
            editor.putString("ride_duration", duration[cab]);
        }
        // Written only when this cab has a coupon price.
        if (couponAmounts[cab] != null) {
            editor.putString("coop_ApproxCoupon", couponAmounts[cab]);
        }
        editor.apply();
        // Booking opens with no from extra.
        openBooking(null);
    }
}
