// Stand-in for the old Android support library (com.android.support, not served here): only the members that the
// served daimajia slider and compact-calendar-view AARs call, each handing on to the framework.
package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureDetectorCompat {
    private final GestureDetector detector;

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) { return detector.onTouchEvent(event); }
}
