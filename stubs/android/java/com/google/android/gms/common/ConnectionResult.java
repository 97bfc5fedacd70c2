// Stands in for com.google.android.gms.common.ConnectionResult (Google Play services, which needs a
// device with Play services).
package com.google.android.gms.common;

/** The outcome of a connection to Google Play services. */
public class ConnectionResult {
    public static final int SUCCESS = 0;
}
