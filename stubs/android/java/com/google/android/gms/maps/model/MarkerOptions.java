// Stands in for com.google.android.gms.maps.model.MarkerOptions (Google Maps).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private String mTitle;

    /** The stand-in map draws nothing, so the position is not kept. */
    public MarkerOptions position(LatLng latLng) {
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    /** The stand-in map draws nothing, so the icon is not kept. */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public String getTitle() {
        return mTitle;
    }
}
