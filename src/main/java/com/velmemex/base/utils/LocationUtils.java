/*
 * One app-wide instance tracks the device position. setAddressCallback stores the callback,
 * replays any location already held, then calls getLocation. getLocation reads the last known fix
 * and registers locationListener for updates. Every new fix goes through setLocation, which stores
 * it and calls report. report passes the coordinates first and then the first geocoded address, if
 * there is one. Updates keep arriving until removeLocationUpdatesListener is called.
 */
package com.velmemex.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * Obtains the device location (last known, then updates) from LocationManager and reports it,
 * with its geocoded address, to the AddressCallback.
 */
public class LocationUtils {
    /**
     * Holds only the application context (see the constructor), so the static reference does not
     * keep an activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile LocationUtils instance;
    private final Context context;
    private final LocationManager locationManager;
    private AddressCallback addressCallback;
    /**
     * Most recent fix, from the last known location or from an update; replayed to a newly set
     * callback.
     */
    private Location location;

    public interface AddressCallback {
        void onGetAddress(Address address);

        void onGetLocation(double lat, double lon);
    }

    /**
     * Only position changes are acted on; provider and status events are ignored.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location loc) {
            setLocation(loc);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationUtils(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Double-checked locking on the volatile field. The context of the first call is the one kept;
     * contexts passed by later calls are ignored.
     */
    public static LocationUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    instance = new LocationUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * Sets the callback and starts locating; a location already known is reported at once.
     */
    public void setAddressCallback(AddressCallback addressCallback) {
        this.addressCallback = addressCallback;
        if (location != null) {
            report(location);
        }
        getLocation();
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        // && binds tighter than ||, so this gives up when there is no LocationManager, or when
        // neither fine nor coarse permission is granted. Either one of the two permissions is
        // enough.
        if (locationManager == null
                || ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        List<String> providers = locationManager.getProviders(true);
        String provider;
        // Among the enabled providers, network is preferred over GPS; with neither enabled,
        // nothing is read or requested.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null) {
            setLocation(last);
        }
        // Updates come at most every 5000 ms and 3 m of movement and are delivered on the main
        // looper, so report and its Geocoder lookup run on the main thread.
        locationManager.requestLocationUpdates(provider, 5000, 3, locationListener, Looper.getMainLooper());
    }

    private void setLocation(Location loc) {
        location = loc;
        report(loc);
    }

    private void report(Location loc) {
        if (addressCallback == null) {
            return;
        }
        // Coordinates are delivered before geocoding, so the caller gets them even when the lookup
        // fails or finds nothing.
        addressCallback.onGetLocation(loc.getLatitude(), loc.getLongitude());
        // Any exception from the lookup is printed and swallowed, so only onGetAddress is skipped.
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                addressCallback.onGetAddress(addresses.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops updates but keeps the stored location and callback; a later setAddressCallback replays
     * the location and registers again.
     */
    public void removeLocationUpdatesListener() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }
}
