// Stand-in for AppLovin MAX (an ad service, not served here): an interstitial that never loads.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    /** No ad is served here, so the listener is never called. */
    public void setListener(MaxAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    /** Never reached while isReady() is false. */
    public void showAd() {
    }

    public void destroy() {
    }
}
