/*
 * Finds the device position and then keeps it current. The constructor runs getLocation, which
 * checks which of the network and GPS providers are enabled, registers this object for updates,
 * and seeds location from a last known fix. The network is tried first, and GPS only when the
 * network gave none. Later fixes replace location through onLocationChanged, and the two getters
 * read from it. Callers check canGetLocation and can call showSettingsAlert when no provider is
 * on.
 */
package com.prilelix.cooplite.wheelsglobal.bookcab;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.Random;

public class GPSTracker implements LocationListener {

    /**
     * Used for the system service lookup, the permission checks and the settings dialog; the
     * dialog needs a context that can show windows, such as an Activity.
     */
    private final Context mContext;

    // flag for GPS status
    private boolean isGPSEnabled = false;

    // flag for network status
    private boolean isNetworkEnabled = false;

    // whether any location provider is enabled
    private boolean canGetLocation = false;

    /**
     * Newest fix from any source: first a last known location, then each update passed to
     * onLocationChanged. It stays null until one of these supplies a value.
     */
    private Location location; // location
    /**
     * Cached copies of the last non-null fix, so the getters still return numbers, 0.0 at the
     * start, while location is null.
     */
    private double latitude; // latitude
    private double longitude; // longitude

    // The minimum distance to change Updates in meters
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 1;

    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES = 1000 * 1;

    // Declaring a Location Manager
    protected LocationManager locationManager;
    private final String TAG = "GPSTracker";
    Random rand = new Random();

    public GPSTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    public Location getLocation() {

        // Any exception inside is caught and dropped, and the method then returns whatever
        // location already held, which may be null.
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

            // getting GPS status
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers off, nothing is registered and location keeps its previous
            // value.
            if (!isGPSEnabled && !isNetworkEnabled) {
                // no location provider is enabled
                this.canGetLocation = false;
            } else {
                this.canGetLocation = true;

                // First get location from Network Provider
                if (isNetworkEnabled) {
                    // Check Permissions for Marshmallows
                    if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                    // Asks for network updates at most every 1000 ms and every 1 m of movement,
                    // delivered to onLocationChanged.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }

                // if GPS Enabled get lat/long using GPS Services
                if (isGPSEnabled) {
                    // GPS is consulted only when no fix is known yet. With both providers on and a
                    // network fix available, no GPS updates are registered.
                    if (location == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                        if (locationManager != null) {
                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }

                    }
                }

            }

        } catch (Exception e) {
        }

        return location;
    }

    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    /**
     * Shows a prompt that leads to the system location settings; nothing here reads the position
     * again on return, and the text asks the user to restart the app instead.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        // Setting Dialog Title
        builder.setTitle("GPS Settings");

        // Setting Dialog Message
        builder.setMessage("GPS is not enabled. Click on setting to enable and get location, please start app again after turning on GPS.");
        // There is no negative button and cancelling is off, so the Settings button is the only
        // way to close the dialog.
        builder.setCancelable(false);

        // On Pressing Setting button
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mContext.startActivity(intent);
            }
        });

        builder.show();

    }

    @Override
    public void onLocationChanged(Location location) {
        // Keeps only the newest fix; the cached latitude and longitude are refreshed later, when
        // the getters are next called.
        this.location = location;
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        // Runs getLocation again, which redoes the provider checks and registrations and reseeds
        // location from the last known fixes.
        this.location = getLocation();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    public double getLatitude() {
        // Refreshes the cache from location when there is one, so a later null location still
        // returns this value.
        if (location != null)
            latitude = location.getLatitude();
        return latitude;
    }

    public double getLongitude() {
        if (location != null)
            longitude = location.getLongitude();

        return longitude;
    }
}
