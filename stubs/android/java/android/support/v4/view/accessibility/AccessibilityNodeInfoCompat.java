// Stand-in for the old Android support library (com.android.support, not served here): only the members that the
// served daimajia slider and compact-calendar-view AARs call, each handing on to the framework.
package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) { this.info = info; }

    public void addAction(int action) { info.addAction(action); }

    public void setClassName(CharSequence name) { info.setClassName(name); }

    public void setScrollable(boolean scrollable) { info.setScrollable(scrollable); }
}
