/*
 * An Android screen that shows seven weapon icons and, on a tap, opens a WeaponsDetails screen,
 * sometimes after a full-screen interstitial ad held by the shared GlobalClass. A tap stores a
 * number for the weapon in a static field. It then either shows the interstitial or starts the
 * details screen directly, depending on a string flag and the ad's readiness. When an ad is shown,
 * a listener attached to it starts the details screen once the ad is dismissed or fails. A native
 * banner ad is also requested when the screen is created, filled into an inflated layout when it
 * loads, and released when the screen is destroyed.
 */
package renlerix.guideforfreediamond.freefiretips.diamonds;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import renlerix.guideforfreediamond.freefiretips.GlobalClass;
import renlerix.guideforfreediamond.freefiretips.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the weapon icons and as the listener for the native banner
 * ad. Both sets of callbacks run on this one activity instance and share its fields.
 */
public class Weapons_Actvity extends AppCompatActivity implements View.OnClickListener, NativeAdListener {
    /**
     * Static, so every instance of this screen shares one value, and the last tap wins. Values are
     * an94=1, m4a1=2, m14=3, ak=4, scar=5, groza=6, famas=7. The intent built here carries no
     * extras, so this field is the only record this class keeps of the choice.
     */
    public static int selectedWeapon;
    public LinearLayout adUnitView;
    public CardView adCardView;
    public Intent detailsIntent;
    public GlobalClass globalClass;
    public ImageView akIcon;
    public ImageView an94Icon;
    public RelativeLayout bannerLayout;
    /**
     * Stays true after the first successful banner load, so adUnitView is added to
     * nativeAdContainer only once. Android will not add a view that already has a parent.
     */
    public boolean bannerViewAdded;
    public RelativeLayout adChoicesContainer;
    public ImageView famasIcon;
    public ImageView grozaIcon;
    /**
     * Null until loadBannerAd runs, and set back to null in onDestroy. onAdLoaded checks it
     * against the ad it is told about.
     */
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdContainer;
    public ImageView m14Icon;
    public ImageView m4a1Icon;
    public ImageView scarIcon;

    /**
     * Looks up each icon and routes its clicks to onClick. The ids used here must match the case
     * labels in onClick, or a tap does nothing.
     */
    public final void initWeaponViews() {
        an94Icon = findViewById(R.id.an94);
        an94Icon.setOnClickListener(this);
        m4a1Icon = findViewById(R.id.m4a1);
        m4a1Icon.setOnClickListener(this);
        m14Icon = findViewById(R.id.m14);
        m14Icon.setOnClickListener(this);
        akIcon = findViewById(R.id.ak);
        akIcon.setOnClickListener(this);
        scarIcon = findViewById(R.id.scar);
        scarIcon.setOnClickListener(this);
        grozaIcon = findViewById(R.id.groza);
        grozaIcon.setOnClickListener(this);
        famasIcon = findViewById(R.id.famas);
        famasIcon.setOnClickListener(this);
    }


    /**
     * Uses the application context and an ad unit id from string resources. It needs bannerLayout
     * to be found first, because it sets that layout's background right away.
     */
    public void loadBannerAd() {
        this.nativeBannerAd = new NativeBannerAd(this.getApplicationContext(), this.getString(R.string.fb_nativebanner_id));
        bannerLayout.setBackgroundResource(R.drawable.ad_bg);
        // The load runs asynchronously; results arrive through this activity's onAdLoaded, onError
        // and related callbacks, because the config names this as the listener.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(this).build());
    }

    /**
     * Fills the title, social context, call-to-action and sponsored label in adView from the
     * loaded ad. It then registers the whole nativeAdContainer with the ad, passing the icon view
     * as the media view.
     */
    public final void populateAdView(NativeBannerAd ad, View adView) {
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView adIconView = adView.findViewById(R.id.native_icon_view);
        Button callToActionButton = adView.findViewById(R.id.native_ad_call_to_action);

        callToActionButton.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the banner does
        // not change size when an ad has no call to action.
        callToActionButton.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(ad.getAdvertiserName());
        adSocialContext.setText(ad.getAdSocialContext());

        // Only the call-to-action button is listed, so it is the one view registered to trigger an
        // ad click. The rest of the banner stays inert.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(callToActionButton);

        ad.registerViewForInteraction(
                this.nativeAdContainer, adIconView, clickableViews);
        sponsoredLabel.setText(R.string.sponsored);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores a callback for any ad other than the current one. This includes late callbacks
        // after onDestroy has set the field to null.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }

        // The card holding the banner becomes visible only once an ad has actually loaded.
        adCardView.setVisibility(View.VISIBLE);
        if (!bannerViewAdded) {
            bannerViewAdded = true;
            nativeAdContainer.addView(adUnitView);
        }

        // Clears any earlier registration before populateAdView registers the views again for this
        // load.
        nativeBannerAd.unregisterView();

        // Add the AdOptionsView
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, nativeAdContainer, AdOptionsView.Orientation.HORIZONTAL, 20);
        // Emptied first, so repeated loads leave a single options view instead of stacking new
        // ones.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView);

        // Update the Native Ad View with the new ad data
        populateAdView(nativeBannerAd, adUnitView);

        // Set touch listener to log which ad component was touched
        nativeBannerAd.setOnTouchListener(new View.OnTouchListener() {
            // Only logs which part of the banner was pressed, sorted by view id. Anything other
            // than the button or icon is logged as "Other ad component clicked".
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int viewId = v.getId();
                    String clickType = "Other ad component clicked";

                    if (viewId == R.id.native_ad_call_to_action) {
                        clickType = "Call to action button clicked";
                    } else if (viewId == R.id.native_icon_view) {
                        clickType = "Main image clicked";
                    }

                    Log.d("TipsTricks", clickType);
                }
                // Returning false leaves the touch unconsumed, so the ad's own click handling
                // still receives it.
                return false;
            }
        });
    }

    /**
     * The remaining ad callbacks only log, or do nothing. A failed banner load therefore leaves
     * the card hidden, because only onAdLoaded shows it.
     */
    public void onLoggingImpression(Ad ad) {
        Log.d("TipsTricks", "onLoggingImpression");
    }

    public void onMediaDownloaded(Ad ad) {
        Log.d("TipsTricks", "onMediaDownloaded");
    }

    public void onAdClicked(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }

    /**
     * The zoom transition is set after super.onBackPressed so it applies to the closing of this
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    /**
     * Each case repeats one pattern with a different weapon number. Store the number, build the
     * intent, then choose between showing the interstitial and starting the details screen. Ids
     * not listed fall through the switch with no effect.
     */
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ak:
                // Set before any screen starts, so the value is in place whether the details
                // screen opens now or after the ad is dismissed.
                selectedWeapon = 4;
                detailsIntent = new Intent(Weapons_Actvity.this, WeaponsDetails.class);
                // NEW_TASK is added even though an activity context is used; the intent is reused
                // later from the ad listener callbacks.
                detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // The flag is a string compared with "true"; any other value skips the ad and
                    // opens details directly.
                    if (globalClass.getShowAdFlag().equals("true")) {
                        // Clearing the flag before showing means the next tap takes the direct
                        // path until the flag reads "true" again.
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        // All three checks must pass to show: present, loaded and not invalidated.
                        // Otherwise the details screen opens at once, and no ad appears for this
                        // tap even though the flag was cleared.
                        if ((globalClass.interstitialAd != null) && (globalClass.interstitialAd.isAdLoaded()) && (!globalClass.interstitialAd.isAdInvalidated())) {
                            globalClass.interstitialAd.show();
                        } else {
                            startActivity(detailsIntent);
                        }
                    } else {
                        startActivity(detailsIntent);
                    }

                    // Runs on every path, including when an ad was just shown and no details
                    // screen has started yet.
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    // The listener is attached after show(), which returns before the user can
                    // dismiss the ad. That lets dismissal or an error lead on to the details
                    // screen. It replaces any listener set by an earlier tap, so detailsIntent
                    // always reflects the latest tap.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // A new interstitial is requested before navigating, so a later tap
                            // can find a loaded ad.
                            globalClass.loadInterstitialAd();
                            startActivity(detailsIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // An ad error also leads to the details screen, so the user is not
                            // left on this screen.
                            startActivity(detailsIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                } catch (Exception exception) {
                    // Any exception raised inside the block is only logged. The switch then
                    // breaks, and the tap may end without navigating.
                    Log.e("Error", String.valueOf(exception));
                }
                break;

            case R.id.an94:
                // Same flow as the ak case with weapon number 1.
                selectedWeapon = 1;
                detailsIntent = new Intent(Weapons_Actvity.this, WeaponsDetails.class);
                detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if ((globalClass.interstitialAd != null) && (globalClass.interstitialAd.isAdLoaded()) && (!globalClass.interstitialAd.isAdInvalidated())) {
                            globalClass.interstitialAd.show();
                        } else {
                            startActivity(detailsIntent);
                        }
                    } else {
                        startActivity(detailsIntent);
                    }

                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(detailsIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            startActivity(detailsIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                } catch (Exception exception) {
                    Log.e("Error", String.valueOf(exception));
                }
                break;

            case R.id.famas:

                // Same flow as the ak case with weapon number 7.
                selectedWeapon = 7;
                detailsIntent = new Intent(Weapons_Actvity.this, WeaponsDetails.class);
                detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if ((globalClass.interstitialAd != null) && (globalClass.interstitialAd.isAdLoaded()) && (!globalClass.interstitialAd.isAdInvalidated())) {
                            globalClass.interstitialAd.show();
                        } else {
                            startActivity(detailsIntent);
                        }
                    } else {
                        startActivity(detailsIntent);
                    }

                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(detailsIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            startActivity(detailsIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                } catch (Exception exception) {
                    Log.e("Error", String.valueOf(exception));
                }
                break;

            case R.id.groza:
                // Same flow as the ak case with weapon number 6.
                selectedWeapon = 6;
                detailsIntent = new Intent(Weapons_Actvity.this, WeaponsDetails.class);
                detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if ((globalClass.interstitialAd != null) && (globalClass.interstitialAd.isAdLoaded()) && (!globalClass.interstitialAd.isAdInvalidated())) {
                            globalClass.interstitialAd.show();
                        } else {
                            startActivity(detailsIntent);
                        }
                    } else {
                        startActivity(detailsIntent);
                    }

                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(detailsIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            startActivity(detailsIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                } catch (Exception exception) {
                    Log.e("Error", String.valueOf(exception));
                }
                break;

            case R.id.m14:
                // Same flow as the ak case with weapon number 3.
                selectedWeapon = 3;
                detailsIntent = new Intent(Weapons_Actvity.this, WeaponsDetails.class);
                detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if ((globalClass.interstitialAd != null) && (globalClass.interstitialAd.isAdLoaded()) && (!globalClass.interstitialAd.isAdInvalidated())) {
                            globalClass.interstitialAd.show();
                        } else {
                            startActivity(detailsIntent);
                        }
                    } else {
                        startActivity(detailsIntent);
                    }

                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(detailsIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            startActivity(detailsIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                } catch (Exception exception) {
                    Log.e("Error", String.valueOf(exception));
                }
                break;

            case R.id.m4a1:

                // Same flow as the ak case with weapon number 2, except where the transition
                // override sits.
                selectedWeapon = 2;
                detailsIntent = new Intent(Weapons_Actvity.this, WeaponsDetails.class);
                detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if ((globalClass.interstitialAd != null) && (globalClass.interstitialAd.isAdLoaded()) && (!globalClass.interstitialAd.isAdInvalidated())) {
                            globalClass.interstitialAd.show();
                        } else {
                            startActivity(detailsIntent);
                        }
                        // Here the transition is applied only inside the flag-true branch. When
                        // the flag is not "true", the details screen starts with the default
                        // animation.
                        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    } else {
                        startActivity(detailsIntent);
                    }

                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(detailsIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            startActivity(detailsIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                } catch (Exception exception) {
                    Log.e("Error", String.valueOf(exception));
                }
                break;

            case R.id.scar:
                // Same flow as the m4a1 case with weapon number 5, including the transition inside
                // the flag-true branch only.
                selectedWeapon = 5;
                detailsIntent = new Intent(Weapons_Actvity.this, WeaponsDetails.class);
                detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if ((globalClass.interstitialAd != null) && (globalClass.interstitialAd.isAdLoaded()) && (!globalClass.interstitialAd.isAdInvalidated())) {
                            globalClass.interstitialAd.show();
                        } else {
                            startActivity(detailsIntent);
                        }
                        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    } else {
                        startActivity(detailsIntent);
                    }

                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(detailsIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            startActivity(detailsIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                } catch (Exception exception) {
                    Log.e("Error", String.valueOf(exception));
                }
                break;
        }
    }

    /**
     * The order matters. The layout is set before any lookup, and the banner container, card, ad
     * unit view and options container all exist before loadBannerAd. onAdLoaded uses each of them.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weapons__actvity);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initWeaponViews();

        // The shared instance supplies the ad flag and the interstitial that onClick uses.
        globalClass = GlobalClass.getInstance();

        bannerLayout = findViewById(R.id.relBanner);

        nativeAdContainer = findViewById(R.id.native_banner_ad_container);

        adCardView = findViewById(R.id.scrlad);

        // Inflated with attachToRoot false, so it stays detached until the first successful load
        // adds it to the container.
        adUnitView = (LinearLayout) getLayoutInflater()
                .inflate(R.layout.s_ad_unit_fb_banner_native, nativeAdContainer, false);

        // Looked up inside the inflated ad unit, not the activity layout, because the options view
        // belongs to the banner.
        adChoicesContainer = adUnitView.findViewById(R.id.ad_choices_container);

        // Started last, once every view the load callbacks touch has been assigned.
        loadBannerAd();
    }

    @Override
    public void onDestroy() {
        // Unregisters and destroys the banner, then nulls the field, so the identity check in
        // onAdLoaded turns away any callback that arrives afterwards.
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();
            nativeBannerAd = null;
        }
        super.onDestroy();
    }
}
