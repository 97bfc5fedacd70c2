// Stands in for com.google.android.gms.location.FusedLocationProviderApi (Google Play services
// location, which needs a device with Play services). The fix is the device's position, read from
// the setting fitapp.location ("lat,lng", default "18.5204,73.8567") as a GPS would give it.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {
    /** The current fix, or null while the device's location is off. */
    public Location getLastLocation(GoogleApiClient client) {
        checkClient(client);
        return isLocationOn(client) ? currentFix() : null;
    }

    /** Delivers the current fix to the listener, as the first GPS update would. */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        checkClient(client);
        if (isLocationOn(client)) {
            listener.onLocationChanged(currentFix());
        }
    }

    private static void checkClient(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        Context context = client.getContext();
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission.");
        }
    }

    static boolean isLocationOn(GoogleApiClient client) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        return manager.isLocationEnabled();
    }

    private static Location currentFix() {
        String[] latLng = System.getProperty("fitapp.location", "18.5204,73.8567").split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(latLng[0].trim()));
        location.setLongitude(Double.parseDouble(latLng[1].trim()));
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
