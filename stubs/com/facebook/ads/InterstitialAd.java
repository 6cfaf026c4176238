// Stand-in for Facebook Audience Network, which is not served here: only what the app calls.
// With no ad network, an ad never loads; loading reports onError (no fill) to its listener.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public interface InterstitialLoadAdConfig {
    }

    public class InterstitialAdLoadConfigBuilder implements InterstitialLoadAdConfig {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        InterstitialAdListener listener = ((InterstitialAdLoadConfigBuilder) config).listener;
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
