// Stands in for com.google.android.libraries.places.api.Places (Places SDK, not served here and
// needing Google's servers). The app makes no Places requests, so setting it up keeps nothing.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
    }
}
