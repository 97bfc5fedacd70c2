// Stand-in for the old Android support library (com.android.support, not served here): only the members that the
// served daimajia slider and compact-calendar-view AARs call, each handing on to the framework.
package android.support.v4.view;

import android.view.KeyEvent;

public final class KeyEventCompat {
    public static boolean hasModifiers(KeyEvent event, int modifiers) { return event.hasModifiers(modifiers); }

    public static boolean hasNoModifiers(KeyEvent event) { return event.hasNoModifiers(); }
}
