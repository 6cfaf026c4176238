// Stand-in for Facebook Audience Network, which is not served here: only what the app calls.
// With no ad network, an ad never loads; loading reports onError (no fill) to its listener.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
