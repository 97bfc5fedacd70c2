// Stands in for com.google.android.gms.maps.MapView (Google Maps, which needs a device with Play
// services): a plain view that holds one GoogleMap and hands it out once the map is ready.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap mMap = new GoogleMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in map has no saved state to restore. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** The stand-in map draws no tiles, so there is nothing to resume. */
    public void onResume() {
    }

    /** The map reaches the callback on the main thread, as the library delivers it. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(mMap);
            }
        });
    }
}
