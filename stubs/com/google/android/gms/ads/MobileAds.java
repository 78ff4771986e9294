// Stand-in for the ads SDK, which has no ad server here: only the members that the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing, whereas the SDK starts its initialization.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
