// Stand-in for the old Android support library (com.android.support, not served here): only the members that the
// served daimajia slider and compact-calendar-view AARs call, each handing on to the framework.
package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordCompat {
    private final AccessibilityRecord record;

    private AccessibilityRecordCompat(AccessibilityRecord record) { this.record = record; }

    public static AccessibilityRecordCompat obtain() { return new AccessibilityRecordCompat(AccessibilityRecord.obtain()); }

    public void setFromIndex(int index) { record.setFromIndex(index); }

    public void setToIndex(int index) { record.setToIndex(index); }

    public void setItemCount(int count) { record.setItemCount(count); }

    public void setScrollable(boolean scrollable) { record.setScrollable(scrollable); }
}
