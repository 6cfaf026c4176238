/*
 * Shows a full-screen content screen and fills a native banner ad slot on it. onCreate binds the
 * container views and inflates the ad unit, then loadBannerAd starts an asynchronous request with
 * this activity as the listener. When the ad arrives, onAdLoaded attaches the unit once, adds the
 * ad choices control and calls populateAdView to fill in text and register clicks. onDestroy
 * releases the ad and clears the field, so any late load callback does nothing.
 */
package renlerix.guideforfreediamond.freefiretips.diamonds;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import renlerix.guideforfreediamond.freefiretips.R;

import java.util.ArrayList;
import java.util.List;

public class Diamonds_Actvity extends AppCompatActivity implements NativeAdListener {
    public NativeAdLayout nativeAdContainer;
    public RelativeLayout adChoicesContainer;
    /**
     * Set once the inflated unit is inside nativeAdContainer, so a repeat load does not add a view
     * that already has a parent, which Android rejects.
     */
    public boolean adViewAdded;
    /**
     * The ad being loaded or shown. It is null before loadBannerAd and after onDestroy, and
     * onAdLoaded compares against it to reject other ads.
     */
    public NativeBannerAd nativeBannerAd;
    public LinearLayout adView;
    public CardView scrollAdCard;
    public RelativeLayout bannerContainer;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super starts finishing the activity, so the zoom animations replace the
        // default exit transition.
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    public void loadBannerAd() {
        // Each call creates a new ad from the placement id string resource and replaces the
        // earlier reference in nativeBannerAd.
        nativeBannerAd = new NativeBannerAd(getApplicationContext(), getString(R.string.fb_nativebanner_id));
        bannerContainer.setBackgroundResource(R.drawable.ad_bg);

        NativeAdBase.NativeLoadAdConfig config = nativeBannerAd.buildLoadAdConfig()
                .withAdListener(this)
                .build();
        // Loading is asynchronous. Success reaches onAdLoaded and failure reaches onError.
        nativeBannerAd.loadAd(config);
    }


    /**
     * Expects adView to be the unit inflated in onCreate, because every lookup by id assumes that
     * layout.
     */
    public final void populateAdView(NativeBannerAd ad, View adView) {
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView adSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView adIconView = adView.findViewById(R.id.native_icon_view);
        final Button adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        adCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when the
        // ad has no call to action.
        adCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(ad.getAdvertiserName());
        adSocialContext.setText(ad.getAdSocialContext());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adCallToAction);
        // Only the call-to-action button is clickable. The icon view fills the ad's icon slot, and
        // nativeAdContainer is the registered ad layout.
        ad.registerViewForInteraction(nativeAdContainer, adIconView, clickableViews);
        adSponsoredLabel.setText(R.string.sponsored);

    }


    @Override
    public void onAdLoaded(Ad ad) {
        // Returns early for an ad that is no longer current, including any callback after
        // onDestroy has nulled the field.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }

        scrollAdCard.setVisibility(View.VISIBLE);
        if (!adViewAdded) {
            adViewAdded = true;
            nativeAdContainer.addView(adView);
        }
        // Clears the previous registration before populateAdView registers the views again.
        nativeBannerAd.unregisterView();
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, nativeAdContainer, AdOptionsView.Orientation.HORIZONTAL, 20);
        // Cleared first so repeated loads leave exactly one options view in the slot.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView);

        populateAdView(nativeBannerAd, adView);
        nativeBannerAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int id = v.getId();

                    if (id == R.id.native_ad_call_to_action) {
                        Log.d("TipsTricks", "Call to action button clicked");
                    } else if (id == R.id.native_icon_view) {
                        Log.d("TipsTricks", "Main image clicked");
                    } else {
                        Log.d("TipsTricks", "Other ad component clicked");
                    }
                }
                // Returning false leaves the touch unconsumed, so the SDK still handles the click
                // and this listener only logs.
                return false;
            }
        });
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.d("TipsTricks", "onMediaDownloaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TipsTricks", "onLoggingImpression");
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onDestroy() {
        // Unregisters before destroying the ad, and the null makes later onAdLoaded calls fail the
        // current-ad check.
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();
            nativeBannerAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamonds__actvity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // These must be bound before loadBannerAd, which styles bannerContainer, and before
        // onAdLoaded, which uses the container and card.
        bannerContainer = findViewById(R.id.relBanner);
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        scrollAdCard = findViewById(R.id.scrlad);

        LayoutInflater inflater = getLayoutInflater();
        // With attachToRoot false the unit takes nativeAdContainer's layout params without being
        // added. onAdLoaded adds it later.
        adView = (LinearLayout) inflater.inflate(R.layout.s_ad_unit_fb_banner_native, nativeAdContainer, false);
        adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        loadBannerAd();

    }
}
