/*
 * Lets the user pick an address either by letting the map camera settle on a spot, which is then
 * reverse-geocoded, or from a slide-up search panel that lists saved recent places and Places
 * autocomplete results. Each of these routes writes the shared pair home_office_address and
 * home_office_latlng. The save button reads that pair, stores it as a favorite, passes it to
 * RideBooking and writes it to preferences under rental or cab keys before closing. Map setup
 * happens in onMapReady. Each camera idle also records the target in currentLocation, which later
 * centres the autocomplete bias. An optional lat/lng pair from the intent gives the first camera
 * target and the target for the two current-location controls.
 */
package com.prilelix.cooplite.wheelsglobal.bookcab;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.PlaceBufferResponse;
import com.google.android.libraries.places.compat.Places;
import com.prilelix.cooplite.wheelsglobal.Adapter.SearchDestinationAdpter;
import com.prilelix.cooplite.wheelsglobal.PlaceAutocompleteAdapter;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.database.SearchDestination;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;
import com.prilelix.cooplite.wheelsglobal.sharedata.SharedPreference2;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own map-ready callback, autocomplete click target and Google API client
 * callback. The chosen address lives in fields shared by the click handlers, the camera-idle
 * listener and onPlaceClick.
 */
public class UpdateAddress extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks,LocationListener,PlaceAutocompleteAdapter.PlaceAutoCompleteInterface, GoogleMap.OnCameraMoveStartedListener {


    /**
     * Null until onMapReady runs, so the handlers that call it depend on the map having been
     * delivered.
     */
    private GoogleMap mMap;
    private TextView location_address;
    /**
     * Last camera target read by the idle listener; it becomes home_office_latlng when the zoom
     * test passes.
     */
    private LatLng camera_move_latlng;
    /**
     * Raw strings from the intent extras; after current is parsed from them they are only logged.
     */
    private String lat,lng;
    /**
     * Comes from the intent, not from a live device fix. It stays null when the extras or lat are
     * absent, and then both location controls return early and onMapReady skips the zoom-15
     * animation.
     */
    private LatLng current;
    private GoogleApiClient mGoogleApiClient;
    private TextView save_address;
    TextView recentid;
    private LinearLayout satellite;
    private ImageView satellite_image;
    private ImageView home_work_back_btn;
    /**
     * True while the normal map type is shown; the satellite control flips it together with the
     * icon and the map type.
     */
    private boolean map_type=true;
    PlaceAutocompleteAdapter nAdapter;
    private SearchDestinationAdpter searchDestinationAdpter;
    private SharedPreference2 sharedPreference2;
    /**
     * Reloaded from SharedPreference2 each time the search panel opens and on each deletion in the
     * search box.
     */
    List<SearchDestination> favorites2 = new ArrayList<>();
    CoordinatorLayout search_coordinate;
    RecyclerView home_office_recycler;
    private LinearLayout current_location_linear;
    private LinearLayout search_linear,home_work_location_search;
    EditText home_office_address_search_edit_text;
    String home_office_address;
    /**
     * home_office_address and home_office_latlng are set in only three places: an accepted
     * camera-idle address, a place picked from autocomplete, and serchDstinationdetailClick. Save
     * does nothing until one of them has set it.
     */
    LatLng home_office_latlng;
    double from_lat;
    double from_long;
    SharedPreferences sharedPreferences;
    private boolean click = true;
    /**
     * Points at the most recently created instance; it is assigned at the start of onCreate.
     */
    public static UpdateAddress instance;
    private LinearLayout getPicknewLocation;
    GeoDataClient geoDataClient;
    /**
     * Despite its type, this is filled from the camera target on each idle rather than from a
     * device fix; homeAddressSearch uses it to bias autocomplete.
     */
    private Location currentLocation;
    /**
     * Starts false, so the zoom-6 opening view set in onMapReady is not pulled in before anything
     * has been accepted.
     */
    private boolean currentboolean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_address);
        instance = this;
        location_address=findViewById(R.id.location_address);
        // current is built only when lat is present; both strings are trimmed and then parsed as
        // doubles, so " 12.97 " becomes 12.97.
        if (getIntent().getExtras()!=null){
            lat=getIntent().getExtras().getString("lat");
            lng=getIntent().getExtras().getString("lng");
            Log.d("IntentLocationis",lat+"    "+lng);
            if (lat!=null){
                current=new LatLng(Double.parseDouble(lat.trim()),Double.parseDouble(lng.trim()));
            }
        }
        getPicknewLocation=(LinearLayout)findViewById(R.id.getPicknewLocation);
        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map_home_work);
        // onMapReady does the rest of the map setup, including the API client and the camera
        // listeners, once the map is delivered.
        mapFragment.getMapAsync(this);

        // The save handler reads the rental flag from this preferences file and writes the chosen
        // destination to it.
        sharedPreferences=getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);

        search_coordinate=findViewById(R.id.search_coordinate);
        home_office_recycler=findViewById(R.id.home_office_recycler);
        current_location_linear=findViewById(R.id.current_location_linear);
        search_linear=findViewById(R.id.search_linear);
        recentid =  findViewById(R.id.recentid);
        home_work_location_search=findViewById(R.id.home_work_location_search);


        // Construct a GeoDataClient.
        geoDataClient = Places.getGeoDataClient(this);

        // Opening the panel calls homeAddressSearch, which rebuilds both list adapters each time,
        // so the recents reflect the latest saves.
        location_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation slide_up = AnimationUtils.loadAnimation(UpdateAddress.this,
                        R.anim.slideup);
                search_coordinate.setAnimation(slide_up);
                search_coordinate.setVisibility(View.VISIBLE);
                homeAddressSearch();

            }
        });
        // Closes the panel and clears the query; the recycler keeps whichever adapter it last had.
        search_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation slide_down = AnimationUtils.loadAnimation(UpdateAddress.this,
                        R.anim.slide_down_out_of_the_screen);
                search_coordinate.setAnimation(slide_down);
                search_coordinate.setVisibility(View.GONE);
                home_office_address_search_edit_text.setText("");
            }
        });
        // Closes the panel the same way as search_linear, but hides the keyboard first.
        current_location_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(UpdateAddress.this);
                Animation slide_down = AnimationUtils.loadAnimation(UpdateAddress.this,
                        R.anim.slide_down_out_of_the_screen);
                search_coordinate.setAnimation(slide_down);
                search_coordinate.setVisibility(View.GONE);
                home_office_address_search_edit_text.setText("");
                // This targets current from the intent extras, not a fresh device fix; without them
                // the camera stays where it is.
                if (current == null) {
                    return;
                }
                CameraPosition.Builder builder = new CameraPosition.Builder();
                builder.target(new LatLng(current.latitude, current.longitude));
                builder.zoom(15f);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(builder.build());
                mMap.animateCamera(cameraUpdate);
            }
        });
        // Same camera move as the current-location row, but the search panel is left as it is.
        getPicknewLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(UpdateAddress.this);
                if (current == null) {
                    return;
                }
                CameraPosition.Builder builder = new CameraPosition.Builder();
                builder.target(new LatLng(current.latitude, current.longitude));
                builder.zoom(15f);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(builder.build());
                mMap.animateCamera(cameraUpdate);
            }
        });

        save_address=findViewById(R.id.save_address);
        satellite_image=findViewById(R.id.satellite_image);
        home_work_back_btn=findViewById(R.id.home_work_back_btn);
        satellite=findViewById(R.id.satellite);

        satellite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map_type){
                    satellite_image.setImageDrawable(getResources().getDrawable(R.drawable.satellite_click));
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    map_type=false;
                }else {
                    satellite_image.setImageDrawable(getResources().getDrawable(R.drawable.satellite));
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    map_type=true;

                }
            }
        });

        save_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // click is never set back to true. A second tap cannot repeat the RideBooking
                // update or the preference writes while the activity is closing. Until an address
                // has been accepted there is nothing to save, and the tap does nothing.
                if (click && home_office_latlng != null) {
                    click = false;
                    hideKeyboard(UpdateAddress.this);
                    // finish only schedules the close, so the rest of this handler still runs and
                    // its writes happen.
                    UpdateAddress.this.finish();
                    // Keeps at most six decimals and always uses a dot separator whatever the
                    // device locale, so Double.valueOf can parse the result; for example,
                    // 12.34567891 formats as 12.345679.
                    DecimalFormat df = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US));
                    Double fare_lat = Double.valueOf(df.format(home_office_latlng.latitude));
                    Double fare_lng = Double.valueOf(df.format(home_office_latlng.longitude));
                    // The favorite keeps full-precision coordinates; only the preference strings
                    // below use the rounded values.
                    new SharedPreference2().addFavorite(getApplicationContext(), new SearchDestination(home_office_address, "", home_office_latlng.latitude, home_office_latlng.longitude));
                    // A missing rental key reads as an empty string and so takes the cab branch;
                    // the match ignores case, so YES also selects the rental branch.
                    if (sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
                        RideBooking.Instance().updateAddress(home_office_address, home_office_latlng);
                        // The rental path clears NearToDist to an empty string before writing the
                        // new destination; the cab path leaves it untouched.
                        sharedPreferences.edit().putString(ShareData.NearToDist, "").apply();
                        sharedPreferences.edit().putString(ShareData.Temp_Destination_Address, home_office_address).apply();
                        sharedPreferences.edit().putString(ShareData.Temp_dest_lat, String.valueOf(fare_lat)).apply();
                        sharedPreferences.edit().putString(ShareData.Temp_dest_lng, String.valueOf(fare_lng)).apply();
                    } else {
                        RideBooking.Instance().updateAddressnew(home_office_address, home_office_latlng);
                        sharedPreferences.edit().putString(ShareData.Temp_Destination_Addresscab, home_office_address).apply();
                        sharedPreferences.edit().putString(ShareData.Temp_dest_latcab, String.valueOf(fare_lat)).apply();
                        sharedPreferences.edit().putString(ShareData.Temp_dest_lngcab, String.valueOf(fare_lng)).apply();
                    }
                }
            }
        });

        home_work_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(UpdateAddress.this);
                UpdateAddress.this.finish();
            }
        });


    }

    /**
     * ctx must be an Activity because of the cast. When no view has focus there is no window token
     * to pass, so it returns without hiding anything.
     */
    public static void hideKeyboard(Context ctx) {
        InputMethodManager inputManager = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Check if no view has focus:
        View v = ((Activity) ctx).getCurrentFocus();
        if (v == null)
            return;

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }




    /**
     * Fallback autocomplete bias, from (7.2, 67.8) in the south-west to (36.5, 93.8) in the
     * north-east, used while currentLocation is still null.
     */
    private static final LatLngBounds BOUNDS_INDIA = new LatLngBounds(
            new LatLng(7.2,67.8), new LatLng(36.5,93.8));

    /**
     * Rebuilds the autocomplete adapter with a bias box, shows recent places when any exist, and
     * attaches the search box listener.
     */
    private void homeAddressSearch(){

        if (currentLocation!=null) {
            // Small search box around the current location, only logged
            double difference = 0.05 / (Math.cos(Math.toRadians(currentLocation.getLatitude())) * 10.572833);
            // These min and max values only go to the log. At latitude 0 the longitude half-width
            // is 0.05 / 10.572833, about 0.00473, and it grows as 1/cos(latitude), doubling by
            // latitude 60.
            double min_lat = currentLocation.getLatitude() - 0.004728474447560509;
            double min_lon = currentLocation.getLongitude() - difference;
            double max_lat = currentLocation.getLatitude() + 0.004728474447560509;
            double max_lon = currentLocation.getLongitude() + difference;
            Log.d("location1", "Min: " + Double.toString(min_lat) + "," + Double.toString(min_lon));
            Log.d("location1", "Max: " + Double.toString(max_lat) + "," + Double.toString(max_lon));

            // The bias actually used is a box 0.1 degrees either way of the last camera target;
            // for example, a target at (12.9, 77.6) gives corners (12.8, 77.5) and (13.0, 77.7).
            // The builder orders the two corners, so they need not be passed as south-west and
            // north-east.
            double OFFSET = 0.1;
            LatLng latLngA = new LatLng(currentLocation.getLatitude() + OFFSET, currentLocation.getLongitude() + OFFSET);
            LatLng latLngB = new LatLng(currentLocation.getLatitude() - OFFSET, currentLocation.getLongitude() - OFFSET);
            // Set the boundaries of the results - this will In theory bias the results
            LatLngBounds.Builder builder = LatLngBounds.builder();
            builder.include(latLngA);
            builder.include(latLngB);
            LatLngBounds bounds = builder.build();

              nAdapter = new PlaceAutocompleteAdapter(this, R.layout.view_placesearch,
                    null, bounds, null, this, geoDataClient);
        }
        else {
            nAdapter = new PlaceAutocompleteAdapter(this, R.layout.view_placesearch,
                    null, BOUNDS_INDIA, null, this, geoDataClient);
        }

        // Set first so the recycler has an adapter even with no recents; the recents adapter
        // replaces it just below when that list is non-empty.
        home_office_recycler.setAdapter(nAdapter);

        sharedPreference2=new SharedPreference2();
        favorites2=sharedPreference2.getFavorites(getApplicationContext());
        System.out.println("hello:"+favorites2.size());
        // With no saved places the label is hidden and the autocomplete adapter stays attached.
        if (favorites2.size()>0){
            recentid.setVisibility(View.VISIBLE);
            searchDestinationAdpter=new SearchDestinationAdpter(favorites2,UpdateAddress.this);
            home_office_recycler.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            home_office_recycler.setLayoutManager(llm);
            home_office_recycler.setItemAnimator(new DefaultItemAnimator());
            home_office_recycler.setAdapter(searchDestinationAdpter);
        }else {
            recentid.setVisibility(View.GONE);
        }

        // Looked up here rather than in onCreate, so the field stays null until the panel has been
        // opened once.
        home_office_address_search_edit_text=findViewById(R.id.home_office_address_search_edit_text);



        // The text watcher is attached only when the box gains focus.
        home_office_address_search_edit_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    home_office_address_search_edit_text.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // count is the number of characters just inserted, so any typing
                            // switches to autocomplete results. A pure deletion, even one that
                            // leaves text behind, takes the branch that reloads the recents.
                            if ((count) > 0) {
                                recentid.setVisibility(View.GONE);
                                home_office_recycler.setVisibility(View.VISIBLE);
                                if (nAdapter!=null){
                                    home_office_recycler.setAdapter(nAdapter);
                                    // Discards recycled row views left over from the other adapter
                                    // before autocomplete rows are bound.
                                    home_office_recycler.getRecycledViewPool().clear();
                                    nAdapter.notifyDataSetChanged();
                                }

                            }else {
                                sharedPreference2=new SharedPreference2();
                                favorites2=sharedPreference2.getFavorites(getApplicationContext());
                                System.out.println("hello:"+favorites2.size());
                                if (favorites2.size()>0){
                                    recentid.setVisibility(View.VISIBLE);
                                    searchDestinationAdpter=new SearchDestinationAdpter(favorites2,UpdateAddress.this);
                                    home_office_recycler.setHasFixedSize(true);
                                    LinearLayoutManager llm = new LinearLayoutManager(UpdateAddress.this);
                                    home_office_recycler.setLayoutManager(llm);
                                    home_office_recycler.setItemAnimator(new DefaultItemAnimator());
                                    home_office_recycler.setAdapter(searchDestinationAdpter);
                                }

                            }
                            // Only non-empty text is sent to the autocomplete filter, and the
                            // filter runs even when the deletion branch above has put the recents
                            // adapter back.
                            if (!s.toString().equals("")) {
                                nAdapter.getFilter().filter(s.toString());
                                nAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }

            }
        });



    }


    @Override
    public void onBackPressed() {
        // Back first closes an open search panel and clears its query; only a press with the panel
        // hidden leaves the activity.
        if(search_coordinate.getVisibility()==View.VISIBLE){
            Animation slide_down = AnimationUtils.loadAnimation(this,
                    R.anim.slide_down_out_of_the_screen);
            search_coordinate.setAnimation(slide_down);
            search_coordinate.setVisibility(View.GONE);
            home_office_address_search_edit_text.setText("");
        }
        else {
            super.onBackPressed();
        }

    }

    //asigning map
    @Override
    public void onMapReady(GoogleMap gMap) {
        mMap=gMap;

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        mGoogleApiClient = builder.build();
        mGoogleApiClient.connect();

        // Must run before setOnCameraIdleListener below, because it is what assigns
        // onCameraIdleListener.
        configureCameraIdle();


        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setCompassEnabled(false);
        mMap.setTrafficEnabled(false);
        mMap.setOnCameraMoveListener(onCameraMoveListener);
        mMap.getUiSettings().setRotateGesturesEnabled(false);


        // Without either location permission none of the camera listeners below are registered, so
        // panning never sets an address and only the search panel can.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){

            LatLng southWest = new LatLng(22.4969475367, 51.5795186705);
            LatLng northeast = new LatLng(26.055464179, 56.3968473651);

            LatLngBounds tamilnadu  = new LatLngBounds(southWest, northeast);
            // Jumps at once to the centre of these bounds at zoom 6. The idle that follows is at
            // or below zoom 12 and, with currentboolean still false, is left alone.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(tamilnadu.getCenter(), 6));

            mMap.setMyLocationEnabled(true);

            mMap.setOnCameraMoveStartedListener(this);

            mMap.setOnCameraIdleListener(onCameraIdleListener);

            // With an intent position, the camera then animates to it at zoom 15, and the idle
            // after that animation accepts the geocoded address there.
            if (current != null) {
                CameraPosition.Builder builder1 = new CameraPosition.Builder();
                builder1.target(new LatLng(current.latitude, current.longitude));
                builder1.zoom(15f);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(builder1.build());
                Log.d("IntentLocationis",lat+"1    "+lng);
                mMap.animateCamera(cameraUpdate);

            }
        }


    }


    @Override
    public void onCameraMoveStarted(int i) {

    }

    /**
     * Assigned in configureCameraIdle and null before that call.
     */
    private GoogleMap.OnCameraIdleListener onCameraIdleListener;
    GoogleMap.OnCameraMoveListener onCameraMoveListener;



    private void configureCameraIdle() {
        // Builds the listener but does not register it; onMapReady registers it only when a
        // location permission is held.
        onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // The target is read on every idle, including after the snap-back animation, so
                // the second idle at zoom 15 accepts the same point.
                camera_move_latlng = mMap.getCameraPosition().target;
                Location location=new Location("location");
                location.setLatitude(camera_move_latlng.latitude);
                location.setLongitude(camera_move_latlng.longitude);
                // Stored so the next homeAddressSearch biases autocomplete around where the map
                // now rests.
                currentLocation=location;
                Log.d("IntentLocationis",lat+"2    "+lng);
                Geocoder geocoder;

                geocoder = new Geocoder(UpdateAddress.this);

                try {
                    // Requests one result and reads only the first address line, country, locality
                    // and admin area from it. An empty or null list skips the selection logic
                    // entirely.
                    List<Address> addresses = geocoder.getFromLocation(camera_move_latlng.latitude, camera_move_latlng.longitude, 1);

                    if (addresses != null)
                        if (addresses.size() > 0) {
                            String Address = addresses.get(0).getAddressLine(0);
                            String Country = addresses.get(0).getCountryName();
                            String Area = addresses.get(0).getLocality();
                            String City = addresses.get(0).getAdminArea();

                            // The address is accepted only when the camera position's zoom exceeds
                            // 12. Otherwise, once currentboolean has been set, the camera is sent
                            // back to the same target with newLatLngZoom at 15. Before the first
                            // accepted address the user can stay zoomed out. currentboolean is
                            // never reset.
                            if (mMap.getCameraPosition().zoom > 12f) {
                                currentboolean = true;
                                location_address.setText(Address);
                                home_office_address=Address;
                                home_office_latlng=camera_move_latlng;
                            } else {
                                if (currentboolean) {
                                    // The animation ends in another idle at zoom 15, which passes
                                    // the zoom test and accepts the address; for example, pinching
                                    // out to zoom 10 after an accepted pick brings the view back
                                    // to 15 over the same target.
                                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(camera_move_latlng, 15f);
                                    mMap.animateCamera(cameraUpdate);
                                    Log.d("IntentLocationis",lat+"3    "+lng);
                                }
                            }

                            if (Address != null && Country != null) {

                            } else {
                                Log.d("camera", "null");
                            }
                        }
                    // Runs whether or not a result came back, and re-enables the my-location layer
                    // after every idle while permission is held.
                    if (ContextCompat.checkSelfPermission(UpdateAddress.this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(UpdateAddress.this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                                    PackageManager.PERMISSION_GRANTED) {

                        mMap.setMyLocationEnabled(true);
                    }



                } catch (IOException e) {
                    // Only printed; location_address and the saved pair keep their previous
                    // values.
                    e.printStackTrace();

                }
            }

        };

    }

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

    @Override
    public void onPointerCaptureChanged(boolean b) {

    }

    @Override
    public void onPlaceClick(ArrayList<PlaceAutocompleteAdapter.PlaceAutocomplete> mResultList, int position) {
        // The place id is resolved by the GeoDataClient. Only a success listener is added, so a
        // failed lookup leaves the current selection unchanged.
        if (mResultList!=null){
            try {
                // Errors while starting the lookup, such as a position outside the list, are
                // caught and ignored.
                final String placeId = String.valueOf(mResultList.get(position).placeId);
                final Task<PlaceBufferResponse> placeResult = geoDataClient.getPlaceById(placeId);
                hideKeyboard(UpdateAddress.this);
                placeResult.addOnSuccessListener(new OnSuccessListener<PlaceBufferResponse>() {
                    @Override
                    public void onSuccess(PlaceBufferResponse placeBufferResponse) {
                        // A response with any count other than one changes nothing but is still
                        // released below.
                        if (placeBufferResponse.getCount() == 1) {
                            hideKeyboard(UpdateAddress.this);
                            CameraPosition.Builder builder = new CameraPosition.Builder();
                            builder.target(new LatLng(placeBufferResponse.get(0).getLatLng().latitude, placeBufferResponse.get(0).getLatLng().longitude));
                            builder.zoom(15f);
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(builder.build());
                            mMap.animateCamera(cameraUpdate);
                            Animation slide_down = AnimationUtils.loadAnimation(UpdateAddress.this,
                                    R.anim.slide_down_out_of_the_screen);
                            search_coordinate.setAnimation(slide_down);
                            search_coordinate.setVisibility(View.GONE);
                            home_office_address_search_edit_text.setText("");
                            // Set before the camera animation settles, so the idle that follows
                            // can overwrite both values with the geocoder's line for the same
                            // point when permission is held and the zoom ends above 12.
                            location_address.setText(placeBufferResponse.get(0).getAddress());
                            home_office_address=String.valueOf(placeBufferResponse.get(0).getAddress());
                            home_office_latlng=placeBufferResponse.get(0).getLatLng();
                        }
                        // Released after the place has been read, since the buffer's entries
                        // cannot be used once released.
                        placeBufferResponse.release();
                    }

                });
            }catch (Exception e){

            }
        }

    }

    /**
     * Applies a chosen recent place. The shown and saved text is s followed directly by f_address
     * with no separator, so "Home" and "12 Main St" give "Home12 Main St". The label changes only
     * once the search box has been looked up, but the saved pair is always set.
     */
    public void serchDstinationdetailClick(LatLng latLng,String s,String f_address) {
        hideKeyboard(UpdateAddress.this);
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(new LatLng(latLng.latitude,latLng.longitude));
        builder.zoom(15f);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(builder.build());
        mMap.animateCamera(cameraUpdate);
        Animation slide_down = AnimationUtils.loadAnimation(this,
                R.anim.slide_down_out_of_the_screen);
        search_coordinate.setAnimation(slide_down);
        search_coordinate.setVisibility(View.GONE);
        if (home_office_address_search_edit_text!=null){
            home_office_address_search_edit_text.setText("");
            location_address.setText(s+f_address);
        }

        home_office_address=String.valueOf(s+f_address);
        home_office_latlng=latLng;
    }
}
