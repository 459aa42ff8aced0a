// Stand-in for AppLovin MAX (an ad service, not served here): a banner view that stays empty.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    /** No ad is served here, so the listener is never called. */
    public void setListener(MaxAdViewAdListener listener) {
    }

    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
    }
}
