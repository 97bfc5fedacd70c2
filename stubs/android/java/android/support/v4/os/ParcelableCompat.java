// Stand-in for the old Android support library (com.android.support, not served here): only the members that the
// served daimajia slider and compact-calendar-view AARs call, each handing on to the framework.
package android.support.v4.os;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCompat {
    public static <T> Parcelable.Creator<T> newCreator(final ParcelableCompatCreatorCallbacks<T> callbacks) {
        return new Parcelable.ClassLoaderCreator<T>() {
            public T createFromParcel(Parcel in) { return callbacks.createFromParcel(in, null); }
            public T createFromParcel(Parcel in, ClassLoader loader) { return callbacks.createFromParcel(in, loader); }
            public T[] newArray(int size) { return callbacks.newArray(size); }
        };
    }
}
