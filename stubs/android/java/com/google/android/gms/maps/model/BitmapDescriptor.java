// Stands in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps): a marker's image.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
