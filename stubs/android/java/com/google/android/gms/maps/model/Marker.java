// Stands in for com.google.android.gms.maps.model.Marker (Google Maps): a marker on a GoogleMap;
// one info window is shown at a time.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng mPosition;
    private final String mTitle;
    private final List<Marker> mMapMarkers;
    private boolean mInfoWindowShown;

    /** mapMarkers: the markers of the map this one is on. */
    public Marker(LatLng position, String title, List<Marker> mapMarkers) {
        mPosition = position;
        mTitle = title;
        mMapMarkers = mapMarkers;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public void showInfoWindow() {
        for (Marker marker : mMapMarkers) {
            marker.mInfoWindowShown = false;
        }
        mInfoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return mInfoWindowShown;
    }
}
