// Stand-in for Facebook Audience Network, which is not served here: only what the app calls.
// With no ad network, an ad never loads; loading reports onError (no fill) to its listener.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeAdBase implements Ad {

    public interface NativeLoadAdConfig {
    }

    public class NativeAdLoadConfigBuilder implements NativeLoadAdConfig {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * This stub calls onError synchronously, inside loadAd; the real SDK calls back later.
     */
    public void loadAd(NativeLoadAdConfig config) {
        NativeAdListener listener = ((NativeAdLoadConfigBuilder) config).listener;
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public void registerViewForInteraction(View adView, MediaView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public void destroy() {
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
    }
}
