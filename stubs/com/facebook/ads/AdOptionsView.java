// Stand-in for Facebook Audience Network, which is not served here: only what the app calls.
// With no ad network, an ad never loads; loading reports onError (no fill) to its listener.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public enum Orientation { HORIZONTAL }

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout adLayout, Orientation orientation, int iconSizeDp) {
        super(context);
    }
}
