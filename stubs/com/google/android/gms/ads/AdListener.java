// Stand-in for Google Mobile Ads' listener, which is not served here: it does nothing until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
