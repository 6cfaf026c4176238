// Stand-in for Facebook Audience Network, which is not served here: only what the app calls.
// With no ad network, an ad never loads; loading reports onError (no fill) to its listener.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public interface InterstitialLoadAdConfig {
    }

    public class InterstitialAdLoadConfigBuilder implements InterstitialLoadAdConfig {
        public InterstitialLoadAdConfig build() {
            return this;
        }
    }

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub calls onError at once, inside loadAd; the real SDK reports the result later.
     */
    public void loadAd(InterstitialLoadAdConfig config) {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
