/*
 * Shows a fullscreen menu of five image buttons that open the tips, weapons, characters, vehicles
 * and diamonds screens, with a native banner ad at the top. onCreate wires the buttons, then loads
 * a NativeBannerAd; once onAdLoaded accepts that ad, the top image is hidden and the ad card is
 * shown in its place. Each tap stores its target screen in nextIntent and reads the show-ad flag
 * on the shared GlobalClass object. When that flag reads "true", the flag is reset to "false",
 * startAdCooldown is called, and the interstitial is shown if it is ready; otherwise the screen
 * opens at once. The interstitial listener set on each tap opens nextIntent after the ad is
 * dismissed or fails.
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

public class Diamonda_Actvity extends AppCompatActivity implements View.OnClickListener, NativeAdListener {

    /**
     * Tag used for the debug logs in the ad callbacks and the touch handler.
     */
    public final String LOG_TAG = Diamonda_Actvity.class.getSimpleName();

    /**
     * topImageView is the header image that the banner ad replaces once it loads.
     */
    public ImageView tipsButton, weaponsButton, charactersButton, vehiclesButton, diamondsButton, topImageView;
    /**
     * Written by onClick and read by the interstitial listener only when its callback fires, so
     * the listener always opens the screen of the latest tap.
     */
    public Intent nextIntent;
    /**
     * Holds the show-ad flag and the interstitial that all five buttons read and change.
     */
    public GlobalClass globalClass;
    public LinearLayout adUnitView;
    public CardView adCardView;
    public RelativeLayout bannerLayout;
    public RelativeLayout adChoicesContainer;
    public NativeAdLayout nativeBannerAdContainer;
    public NativeBannerAd nativeBannerAd;
    /**
     * Prevents onAdLoaded from adding adUnitView to the container a second time; Android rejects
     * adding a view that already has a parent.
     */
    public boolean adViewAttached;

    /**
     * All five buttons share this activity as their listener and onClick tells them apart by view
     * id, so a new button needs both a registration here and a case there.
     */
    public final void initButtons() {
        tipsButton = findViewById(R.id.TipsandTrick);
        tipsButton.setOnClickListener(this);

        weaponsButton = findViewById(R.id.Weapons);
        weaponsButton.setOnClickListener(this);

        charactersButton = findViewById(R.id.Characters);
        charactersButton.setOnClickListener(this);

        vehiclesButton = findViewById(R.id.Vehicles);
        vehiclesButton.setOnClickListener(this);

        diamondsButton = findViewById(R.id.Diamonds);
        diamondsButton.setOnClickListener(this);
    }

    public void loadBannerAd() {

        nativeBannerAd = new NativeBannerAd(getApplicationContext(), getString(R.string.fb_nativebanner_id));
        // Uses bannerLayout, so onCreate must find relBanner before it calls this method.
        bannerLayout.setBackgroundResource(R.drawable.ad_bg);
        // Set a listener to get notified on changes or when the user interact with the ad.
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(this)
                        .build());
    }

    /**
     * Fills the ad unit's views from the loaded ad and registers the container, with adIcon as the
     * icon view and only the call-to-action button as a clickable view.
     */
    public final void bindAdViews(NativeBannerAd ad, View adView) {
        // Create native UI using the ad metadata.
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView adIcon = adView.findViewById(R.id.native_icon_view);
        Button adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        adCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when an ad has no call to action.
        adCallToAction.setVisibility(
                ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(ad.getAdvertiserName());
        adSocialContext.setText(ad.getAdSocialContext());

        // Register the CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adCallToAction);
        ad.registerViewForInteraction(nativeBannerAdContainer, adIcon, clickableViews);

        // Set the Sponsor label.
        sponsoredLabel.setText(R.string.sponsored);

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any other ad object and any callback that arrives after onDestroy
        // has set the field to null.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }
            // Inflate Native Banner Ad into Container
        topImageView.setVisibility(View.GONE);
            // The top image has already been hidden, so the header shows either the ad card or the
            // image, never both.
            adCardView.setVisibility(View.VISIBLE);
            if (!adViewAttached) {
                adViewAttached = true;
                nativeBannerAdContainer.addView(adUnitView);
            }
            // Unregister the view before binding it again.
            nativeBannerAd.unregisterView();

            // Add the AdOptionsView.
            AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, nativeBannerAdContainer, AdOptionsView.Orientation.HORIZONTAL, 20);
            // Clearing the container first keeps it to one options view if the ad loads again.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView);

            // Binding runs after the unit has been attached and the old registration removed.
            bindAdViews(nativeBannerAd, adUnitView);

            // Only logs which part was pressed on ACTION_DOWN; returning false lets the ad still
            // handle the touch.
            nativeBannerAd.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        int touchedId = v.getId();
                        if (touchedId == R.id.native_ad_call_to_action) {
                            Log.d(LOG_TAG, "Call to action button clicked");
                        } else if (touchedId == R.id.native_icon_view) {
                            Log.d(LOG_TAG, "Main image clicked");
                        } else {
                            Log.d(LOG_TAG, "Other ad component clicked");
                        }
                    }
                    return false;
                }
            });
    }

    /**
     * On a load failure nothing is changed, so topImageView stays visible in the header.
     */
    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(LOG_TAG, "onLoggingImpression");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.d(LOG_TAG, "onMediaDownloaded");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the zoom animation applies to this screen's exit.
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initButtons and the findViewById calls below, or they find
        // no views.
        setContentView(R.layout.activity_diamonda__actvity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Fetched once here; every onClick case reads and updates the flag and the interstitial
        // through this object.
        globalClass = GlobalClass.getInstance();
        initButtons();
        // Found before loadBannerAd is called, so onAdLoaded always has it to hide.
        topImageView = findViewById(R.id.ivtopimg);

        bannerLayout = findViewById(R.id.relBanner);
        // Native Ad Layout
        nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        adCardView = findViewById(R.id.scrlad);
        // Inflated with attachToRoot set to false, so the unit stays detached until onAdLoaded
        // adds it.
        adUnitView = (LinearLayout) getLayoutInflater().inflate(R.layout.s_ad_unit_fb_banner_native, nativeBannerAdContainer, false);
        adChoicesContainer = adUnitView.findViewById(R.id.ad_choices_container);
        loadBannerAd();
    }

    @Override
    public void onClick(View view) {
        // Each button shows the interstitial when it is due, otherwise opens its screen directly.
        switch (view.getId()) {
            // Example: with the flag at "true" and an interstitial that is loaded and not
            // invalidated, the flag becomes "false", show() displays the ad and no activity starts
            // yet; later, onInterstitialDismissed reloads the interstitial and opens
            // TipsandTricks_Actvity. With the flag at "false", the screen opens right away.
            case R.id.TipsandTrick:
               nextIntent = new Intent(this,TipsandTricks_Actvity.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    // The flag is a String compared to "true", so any other value, including
                    // "false", sends the user straight to the screen.
                    if(globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        // The flag is reset and startAdCooldown is called even when the
                        // interstitial is not ready, so a tap without a ready ad still uses up
                        // this turn.
                        globalClass.startAdCooldown();
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            // Navigation is left to onInterstitialDismissed or onError, so this
                            // path starts no activity itself.
                            globalClass.interstitialAd.show();
                        }  else {
                            startActivity(nextIntent);
                        }
                    }
                    else{
                        startActivity(nextIntent);
                    }

                    // Runs on every path, including the one where the interstitial was shown and
                    // no activity was started.
                    overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);

                    // Set on every tap and replacing any earlier listener; because the listener
                    // reads nextIntent when it fires, it opens the latest screen chosen.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Reloading before navigating gets the next interstitial ready for a
                            // later tap.
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A failed interstitial still takes the user to the chosen screen,
                            // without reloading the ad.
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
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

                } catch (Exception e) {
                    // Any exception in the block, such as one from getShowAdFlag or setAdListener,
                    // is only logged; a startActivity that already ran stays in effect.
                    Log.e("Error", String.valueOf(e));
                }


                break;
            // Same flow as the tips case, with Weapons_Actvity as the target screen.
            case R.id.Weapons:
                nextIntent = new Intent(this,Weapons_Actvity.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    if(globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            globalClass.interstitialAd.show();
                        }  else {
                            startActivity(nextIntent);
                        }
                    }
                    else{
                        startActivity(nextIntent);
                    }

                    overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);

                    // Replaces the listener from any earlier tap, so a dismissal always follows
                    // the newest nextIntent.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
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

                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));
                }
                break;
            // Same flow as the tips case, with Characters_Actvity as the target screen.
            case R.id.Characters:
                nextIntent = new Intent(this,Characters_Actvity.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    if(globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            globalClass.interstitialAd.show();
                        }  else {
                            startActivity(nextIntent);
                        }
                    }
                    else{
                        startActivity(nextIntent);
                    }

                    overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);

                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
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

                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));
                }
                break;
            // Same flow as the tips case, with Vehicles_Actvity as the target screen.
            case R.id.Vehicles:
                nextIntent = new Intent(this,Vehicles_Actvity.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    if(globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            globalClass.interstitialAd.show();
                        }  else {
                           startActivity(nextIntent);
                        }
                    }
                    else{

                        startActivity(nextIntent);
                    }

                    overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);

                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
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

                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));
                }
                break;
            // Same flow as the tips case, with Diamonds_Actvity as the target; it is a different
            // class from this Diamonda_Actvity.
            case R.id.Diamonds:
                nextIntent = new Intent(this,Diamonds_Actvity.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    if(globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            globalClass.interstitialAd.show();
                        }  else {
                            startActivity(nextIntent);
                        }
                    }
                    else{
                        startActivity(nextIntent);
                    }

                    overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);

                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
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

                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // unregisterView comes before destroy; setting the field to null makes onAdLoaded's guard
        // drop any callback still pending.
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();
            nativeBannerAd = null;
        }
        super.onDestroy();
    }
}
