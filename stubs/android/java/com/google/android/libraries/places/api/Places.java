// Stands in for com.google.android.libraries.places.api.Places (Places SDK, not served here and
// needing Google's servers): keeps the API key the app is set up with.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    /** The key that Places requests would carry. */
    private static String sApiKey;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty");
        }
        sApiKey = apiKey;
    }
}
