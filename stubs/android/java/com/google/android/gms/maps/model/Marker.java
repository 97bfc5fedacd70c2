// Stands in for com.google.android.gms.maps.model.Marker (Google Maps): a titled marker on a GoogleMap.
package com.google.android.gms.maps.model;

public final class Marker {
    private final String mTitle;

    public Marker(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    /** The stand-in map draws nothing, so there is no info window to show. */
    public void showInfoWindow() {
    }
}
