// Stand-in for the ads SDK, which has no ad server here: only the members that the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
