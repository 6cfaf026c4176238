/*
 * Shows seven vehicle images and, on a tap, stores that vehicle's number (1 to 7) in the static
 * selectedItem and opens VehiclesDetails. When the shared GlobalClass flag allows it, the screen
 * first shows an interstitial ad, and the interstitial's listener opens the details screen when
 * the ad is dismissed or fails. At the same time, onCreate inflates a native banner layout and
 * starts loading a NativeBannerAd with this activity as its listener. Only when that load succeeds
 * does onAdLoaded attach, fill and register the banner views. onDestroy releases the banner ad.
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

public class Vehicles_Actvity extends AppCompatActivity implements View.OnClickListener, NativeAdListener {
    /**
     * Static, so its value outlives this activity and can be read without a reference to it. It
     * stays 0 until the first tap, and then each tap sets 1 (sports car), 2 (monster), 3
     * (motorcycle), 4 (amphibian), 5 (military jeep), 6 (tuktuk) or 7 (van).
     */
    public static int selectedItem=0;
    /**
     * Taken from GlobalClass.getInstance() in onCreate. onClick uses it for the show-ad flag, the
     * cooldown, the shared interstitial and reloading.
     */
    public GlobalClass globalApp;
    /**
     * A field rather than a local because the interstitial listener callbacks read it later, when
     * the ad is dismissed or fails. They always start whichever intent the most recent click
     * built.
     */
    public Intent intent;

    public ImageView sportscar, monster, motorcycle, amphibian, militaryjeep, tuktuk, van;
    public LinearLayout adView;
    /**
     * Makes sure adView is added to nativeAdContainer only once. A second addView of a view that
     * already has a parent throws IllegalStateException.
     */
    public boolean adAddedToContainer;
    public RelativeLayout bannerLayout,adChoicesContainer;
    public CardView adCardView;
    public NativeAdLayout nativeAdContainer;
    public NativeBannerAd nativeBannerAd;

    /**
     * Must run after onCreate has set bannerLayout, and before onAdLoaded can use the other banner
     * views. Each call replaces nativeBannerAd with a new instance, which turns any callback for
     * the old instance into a no-op through the identity check in onAdLoaded.
     */
    public void loadBannerAd() {
        nativeBannerAd = new NativeBannerAd(getApplicationContext(), getString(R.string.fb_nativebanner_id));
        bannerLayout.setBackgroundResource(R.drawable.ad_bg);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(Vehicles_Actvity.this).build());
    }

    public void onAdClicked(Ad ad){
    }

    /**
     * Ignores callbacks for any ad other than the current one, and any that arrive after onDestroy
     * has nulled the field. The rest of the method reveals the ad card and attaches the inflated
     * layout once. It then clears the previous view registration, rebuilds the ad options view,
     * fills the text fields and installs a touch logger.
     */
    public void onAdLoaded(Ad ad) {
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }
        adCardView.setVisibility(View.VISIBLE);
        if (!adAddedToContainer) {
            adAddedToContainer = true;
            nativeAdContainer.addView(adView);
        }
        // Clears any earlier registration before populateAdView registers the views again, so a
        // repeated load does not leave the ad bound twice.
        nativeBannerAd.unregisterView();
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, nativeAdContainer, AdOptionsView.Orientation.HORIZONTAL, 20);
        // Emptied first so that each successful load leaves exactly one AdOptionsView in the
        // container instead of stacking them.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView);
        populateAdView(nativeBannerAd, adView);
        // Logs which part was pressed on ACTION_DOWN: the call-to-action button, the icon, or
        // anything else. Returning false leaves the touch unconsumed, so normal click handling
        // still runs.
        nativeBannerAd.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                int id = view.getId();
                String message = "Other ad component clicked";
                if (id == R.id.native_ad_call_to_action) {
                    message = "Call to action button clicked";
                } else if (id == R.id.native_icon_view) {
                    message = "Main image clicked";
                }
                Log.d("TipsTricks", message);

            }
            return false;
        });
    }

    /**
     * A failed banner load does nothing: the ad card and container keep whatever state the layout
     * gave them.
     */
    public void onError(Ad ad, AdError error) {
    }

    public void onLoggingImpression(Ad ad) {
        Log.d("TipsTricks", "onLoggingImpression");
    }

    public void onMediaDownloaded(Ad ad) {
        Log.d("TipsTricks", "onMediaDownloaded");
    }

    /**
     * Runs the zoom transition after the default back handling finishes this activity.
     */
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. setContentView must come before every findViewById. globalApp is set
        // before any click can reach onClick. All four banner views are looked up before
        // loadBannerAd, because onAdLoaded uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicles__actvity);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initVehicleViews();
        globalApp = GlobalClass.getInstance();
        bannerLayout = findViewById(R.id.relBanner);
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        adCardView = findViewById(R.id.scrlad);
        // Inflated with attachToRoot false, so the ad layout stays detached until onAdLoaded adds
        // it once the ad has loaded.
        adView = (LinearLayout) getLayoutInflater().inflate(R.layout.s_ad_unit_fb_banner_native, nativeAdContainer, false);
        adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        loadBannerAd();

    }

    /**
     * Looks up each of the seven vehicle images and points their clicks at this activity, where
     * onClick tells them apart by view id.
     */
    public final void initVehicleViews() {
        sportscar = findViewById(R.id.sportscar);
        sportscar.setOnClickListener(this);
        monster = findViewById(R.id.monstercar);
        monster.setOnClickListener(this);
        motorcycle = findViewById(R.id.motorcycle);
        motorcycle.setOnClickListener(this);
        amphibian = findViewById(R.id.amphibian);
        amphibian.setOnClickListener(this);
        militaryjeep = findViewById(R.id.militaryjeep);
        militaryjeep.setOnClickListener(this);
        tuktuk = findViewById(R.id.tuktuk);
        tuktuk.setOnClickListener(this);
        van = findViewById(R.id.van);
        van.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // All seven cases follow the same steps and differ only in the selectedItem value. A click
        // whose id matches no case does nothing.
        switch (view.getId()) {
            case R.id.sportscar:
                // Worked trace for the sports car: selectedItem becomes 1. With the flag "true"
                // and a loaded interstitial, the flag becomes "false", the cooldown starts and the
                // ad is shown. VehiclesDetails opens later from onInterstitialDismissed. With the
                // flag "false", VehiclesDetails opens at once.
                selectedItem = 1;
                intent = new Intent(this, VehiclesDetails.class);
                // FLAG_ACTIVITY_NEW_TASK is added to every details intent, including those started
                // later from the interstitial callbacks.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // The flag is a String and is compared against "true", so any other value
                    // sends the user straight to the details screen without an ad.
                    if(globalApp.getShowAdFlag().equals("true")){
                        // Cleared before showing, so later clicks skip the interstitial until the
                        // flag is "true" again. This happens even when the ad turns out not to be
                        // ready and the else branch navigates directly.
                        globalApp.setShowAdFlag("false");
                        globalApp.startAdCooldown();
                        // The ad is shown only if it exists, has finished loading and is not
                        // invalidated. Otherwise the details screen opens directly, so the user is
                        // never left without navigation.
                        if (globalApp.interstitialAd != null && globalApp.interstitialAd.isAdLoaded()  && !globalApp.interstitialAd.isAdInvalidated()) {
                            globalApp.interstitialAd.show();
                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                    // Runs on every path, including the one where an interstitial was shown
                    // instead of starting an activity.
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    // A fresh listener is installed on every click, so its callbacks use this
                    // activity and the intent field as they are at that moment.
                    globalApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                        public void onAdLoaded(Ad ad) {
                        }

                        // If the interstitial reports an error, the details screen opens anyway.
                        public void onError(Ad ad, AdError adError) {
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        public void onAdClicked(Ad ad) {
                        }

                        public void onLoggingImpression(Ad ad) {
                        }

                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        // Reloads the shared interstitial for a later click, then opens the
                        // details screen that the ad delayed.
                        public void onInterstitialDismissed(Ad ad) {
                            globalApp.loadInterstitialAd();
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }
                    });
                }catch (Exception e){
                    // Any exception in this case is only logged. Whatever has already run (the
                    // flag change, the cooldown, a shown ad or a started activity) is not undone.
                    Log.e("Error", String.valueOf(e));
                }
                break;

            case R.id.monstercar:
                // Same flow as the sports car case, with selectedItem 2.
                selectedItem = 2;
                intent = new Intent(this, VehiclesDetails.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if(globalApp.getShowAdFlag().equals("true")){
                        globalApp.setShowAdFlag("false");
                        globalApp.startAdCooldown();
                        if (globalApp.interstitialAd != null && globalApp.interstitialAd.isAdLoaded()  && !globalApp.interstitialAd.isAdInvalidated()) {
                            globalApp.interstitialAd.show();
                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    globalApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                        public void onAdLoaded(Ad ad) {
                        }

                        public void onError(Ad ad, AdError adError) {
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        public void onAdClicked(Ad ad) {
                        }

                        public void onLoggingImpression(Ad ad) {
                        }

                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        public void onInterstitialDismissed(Ad ad) {
                            globalApp.loadInterstitialAd();
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }
                    });
                }catch (Exception e){
                    Log.e("Error", String.valueOf(e));
                }
                break;

            case R.id.motorcycle:
                // Same flow as the sports car case, with selectedItem 3.
                selectedItem = 3;
                intent = new Intent(this, VehiclesDetails.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if(globalApp.getShowAdFlag().equals("true")){
                        globalApp.setShowAdFlag("false");
                        globalApp.startAdCooldown();
                        if (globalApp.interstitialAd != null && globalApp.interstitialAd.isAdLoaded()  && !globalApp.interstitialAd.isAdInvalidated()) {
                            globalApp.interstitialAd.show();
                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    globalApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                        public void onAdLoaded(Ad ad) {
                        }

                        public void onError(Ad ad, AdError adError) {
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        public void onAdClicked(Ad ad) {
                        }

                        public void onLoggingImpression(Ad ad) {
                        }

                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        public void onInterstitialDismissed(Ad ad) {
                            globalApp.loadInterstitialAd();
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }
                    });
                }catch (Exception e){
                    Log.e("Error", String.valueOf(e));
                }
                break;

            case R.id.amphibian:
                // Same flow as the sports car case, with selectedItem 4.
                selectedItem = 4;
                intent = new Intent(this, VehiclesDetails.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if(globalApp.getShowAdFlag().equals("true")){
                        globalApp.setShowAdFlag("false");
                        globalApp.startAdCooldown();
                        if (globalApp.interstitialAd != null && globalApp.interstitialAd.isAdLoaded()  && !globalApp.interstitialAd.isAdInvalidated()) {
                            globalApp.interstitialAd.show();
                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    globalApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                        public void onAdLoaded(Ad ad) {
                        }

                        public void onError(Ad ad, AdError adError) {
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        public void onAdClicked(Ad ad) {
                        }

                        public void onLoggingImpression(Ad ad) {
                        }

                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        public void onInterstitialDismissed(Ad ad) {
                            globalApp.loadInterstitialAd();
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }
                    });
                }catch (Exception e){
                    Log.e("Error", String.valueOf(e));
                }
                break;

            case R.id.militaryjeep:
                // Same flow as the sports car case, with selectedItem 5.
                selectedItem = 5;
                intent = new Intent(this, VehiclesDetails.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if(globalApp.getShowAdFlag().equals("true")){
                        globalApp.setShowAdFlag("false");
                        globalApp.startAdCooldown();
                        if (globalApp.interstitialAd != null && globalApp.interstitialAd.isAdLoaded()  && !globalApp.interstitialAd.isAdInvalidated()) {
                            globalApp.interstitialAd.show();
                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    globalApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                        public void onAdLoaded(Ad ad) {
                        }

                        public void onError(Ad ad, AdError adError) {
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        public void onAdClicked(Ad ad) {
                        }

                        public void onLoggingImpression(Ad ad) {
                        }

                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        public void onInterstitialDismissed(Ad ad) {
                            globalApp.loadInterstitialAd();
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }
                    });
                }catch (Exception e){
                    Log.e("Error", String.valueOf(e));
                }
                break;

            case R.id.tuktuk:
                // Same flow as the sports car case, with selectedItem 6.
                selectedItem = 6;
                intent = new Intent(this, VehiclesDetails.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if(globalApp.getShowAdFlag().equals("true")){
                        globalApp.setShowAdFlag("false");
                        globalApp.startAdCooldown();
                        if (globalApp.interstitialAd != null && globalApp.interstitialAd.isAdLoaded()  && !globalApp.interstitialAd.isAdInvalidated()) {
                            globalApp.interstitialAd.show();
                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    globalApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                        public void onAdLoaded(Ad ad) {
                        }

                        public void onError(Ad ad, AdError adError) {
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        public void onAdClicked(Ad ad) {
                        }

                        public void onLoggingImpression(Ad ad) {
                        }

                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        public void onInterstitialDismissed(Ad ad) {
                            globalApp.loadInterstitialAd();
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }
                    });
                }catch (Exception e){
                    Log.e("Error", String.valueOf(e));
                }
                break;

            case R.id.van:
                // Same flow as the sports car case, with selectedItem 7.
                selectedItem = 7;
                intent = new Intent(this, VehiclesDetails.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if(globalApp.getShowAdFlag().equals("true")){
                        globalApp.setShowAdFlag("false");
                        globalApp.startAdCooldown();
                        if (globalApp.interstitialAd != null && globalApp.interstitialAd.isAdLoaded()  && !globalApp.interstitialAd.isAdInvalidated()) {
                            globalApp.interstitialAd.show();
                        } else {
                            startActivity(intent);
                        }
                    } else {
                        startActivity(intent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    globalApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                        public void onAdLoaded(Ad ad) {
                        }

                        public void onError(Ad ad, AdError adError) {
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }

                        public void onAdClicked(Ad ad) {
                        }

                        public void onLoggingImpression(Ad ad) {
                        }

                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        public void onInterstitialDismissed(Ad ad) {
                            globalApp.loadInterstitialAd();
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        }
                    });
                }catch (Exception e){
                    Log.e("Error", String.valueOf(e));
                }
                break;
        }

    }

    /**
     * Fills the inflated ad layout from the loaded ad. The title shows the advertiser name, next
     * to the social context and the call-to-action text. The button is made INVISIBLE rather than
     * GONE when the ad has no call to action, so it keeps its space in the row. Only the button is
     * registered as clickable, with the MediaView as the icon. Registration uses the
     * nativeAdContainer field, not the adView parameter.
     */
    public final void populateAdView(NativeBannerAd nativeBannerAd, View adView) {
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView mediaView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(nativeAdContainer, mediaView, clickableViews);
        sponsoredLabel.setText(R.string.sponsored);
    }

    /**
     * Unregisters and destroys the banner, then nulls the field so that a late onAdLoaded returns
     * early at its null check.
     */
    public void onDestroy() {
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();
            nativeBannerAd = null;
        }
        super.onDestroy();
    }
}
