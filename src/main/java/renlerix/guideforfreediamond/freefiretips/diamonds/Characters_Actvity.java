/*
 * Shows a screen of character images and opens CharactersDetails for the one tapped, with a native
 * banner ad in a card on the same screen. A tap stores that character's number in the static
 * selectedCharacterIndex and builds the intent. It then shows the interstitial ad held by the
 * shared GlobalClass instance or starts the detail screen at once, depending on that instance's
 * string flag. A listener then attached to the interstitial starts the same intent when the ad is
 * dismissed or fails. Separately, onCreate inflates the banner layout and starts a load with this
 * activity as its listener; onAdLoaded attaches and fills that layout, and onDestroy releases the
 * ad.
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
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import renlerix.guideforfreediamond.freefiretips.GlobalClass;
import renlerix.guideforfreediamond.freefiretips.R;

import java.util.ArrayList;
import java.util.List;

public class Characters_Actvity extends AppCompatActivity implements View.OnClickListener, NativeAdListener {

    /**
     * Character image views, filled by hookCharacterClicks from the layout; each one has this
     * activity as its click listener, so onClick tells them apart by view id, not by these fields.
     */
    public ImageView hayatoImage;
    public ImageView mocoImage;
    public ImageView wukongImage;
    public ImageView antonioImage;
    public ImageView andrewImage;
    public ImageView kellyImage;
    public ImageView oliviaImage;
    public ImageView fordImage;
    public ImageView nikitaImage;
    public ImageView mishaImage;
    public ImageView maximImage;
    public ImageView klaImage;
    public ImageView palomaImage;
    public ImageView miguelImage;
    public ImageView carolineImage;
    /**
     * Shared application-wide object that owns the interstitial ad and the show-ad flag; set in
     * onCreate after hookCharacterClicks, but nothing reads it until a tap arrives, so that order
     * is harmless.
     */
    public GlobalClass globalClass;
    // Character whose details the next screen shows
    public static int selectedCharacterIndex = 0;
    /**
     * Kept as a field, not a local, because the interstitial listener's callbacks read it when
     * they fire; they start whatever intent the field holds at that moment, which is the one built
     * by the latest tap.
     */
    public Intent nextIntent;
    /**
     * Current native banner ad; replaced on each loadBannerAd call and set to null in onDestroy,
     * and onAdLoaded ignores callbacks for any other ad object.
     */
    public NativeBannerAd nativeBannerAd;
    /**
     * Container that gets the ad background drawable as soon as a load starts, before any ad has
     * arrived.
     */
    public RelativeLayout bannerLayout;
    /**
     * AdChoices slot inside the inflated ad unit; cleared and refilled with a new AdOptionsView on
     * each successful load.
     */
    public RelativeLayout adChoicesContainer;
    /**
     * Layout from the ad library that hosts the inflated ad unit and is passed as the media
     * container when registering views for interaction.
     */
    public NativeAdLayout nativeBannerContainer;
    /**
     * Ad unit inflated once in onCreate without being attached; onAdLoaded adds it to
     * nativeBannerContainer the first time an ad loads.
     */
    public LinearLayout nativeAdUnitLayout;
    /**
     * Card wrapping the banner; made visible only once an ad has loaded.
     */
    public CardView adCardView;
    /**
     * Guards against adding nativeAdUnitLayout to its parent twice: false until the first
     * successful load, then true for the rest of the activity's life.
     */
    public boolean adViewAttached;





    /**
     * Starts an asynchronous native banner load; results come back through this activity's
     * NativeAdListener methods, mainly onAdLoaded and onError.
     */
    public void loadBannerAd() {

        // Uses the application context and the placement id from string resources; the new object
        // replaces any previous one, so callbacks from an older load fail the identity check in
        // onAdLoaded.
        nativeBannerAd = new NativeBannerAd(getApplicationContext(), getString(R.string.fb_nativebanner_id));
        // Applies the ad background right away, although adCardView stays in whatever state the
        // layout gives it until onAdLoaded makes it visible.
        bannerLayout.setBackgroundResource(R.drawable.ad_bg);
        // Registers this activity as the listener through the load config, so every ad callback
        // below belongs to this one banner.
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(this)
                        .build());
    }

    /**
     * Copies the loaded ad's text into the inflated ad unit and registers its views with the ad;
     * called from onAdLoaded after the previous registration has been removed with unregisterView.
     */
    public final void populateAdView(NativeBannerAd nativeBannerAd, View adView) {

        // All five views are looked up inside adView, so the ad unit layout must contain these ids
        // or the setText calls below throw.
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView adIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // The button text is set even when the ad has no call to action; the next statement then
        // hides the button.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the title and
        // social context do not shift between ads with and without a call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The title view shows the advertiser name, not a separate headline.
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        adSocialContext.setText(nativeBannerAd.getAdSocialContext());
        // Only the call-to-action button goes into the clickable list, so taps on the title,
        // social text or icon are not reported to the ad as clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        // Registers the whole container plus the icon view; the ad library then tracks impressions
        // and clicks on these views until unregisterView is called in onAdLoaded or onDestroy.
        nativeBannerAd.registerViewForInteraction(
                nativeBannerContainer, adIconView, clickableViews);
        // Sponsored label comes from a string resource, not from the ad object.
        sponsoredLabel.setText(R.string.sponsored);
    }

    /**
     * Binds each character image from the layout and sets this activity as its click listener;
     * called once from onCreate after setContentView, because findViewById returns null before the
     * layout is set and the following setOnClickListener would throw.
     */
    public final void hookCharacterClicks() {
        hayatoImage = this.findViewById(R.id.hayato);
        hayatoImage.setOnClickListener(this);
        mocoImage = this.findViewById(R.id.moco);
        mocoImage.setOnClickListener(this);
        wukongImage = this.findViewById(R.id.wukong);
        wukongImage.setOnClickListener(this);
        antonioImage = this.findViewById(R.id.antonio);
        antonioImage.setOnClickListener(this);
        andrewImage = this.findViewById(R.id.andrew);
        andrewImage.setOnClickListener(this);
        kellyImage = this.findViewById(R.id.kelly);
        kellyImage.setOnClickListener(this);
        oliviaImage = this.findViewById(R.id.olivia);
        oliviaImage.setOnClickListener(this);
        fordImage = this.findViewById(R.id.ford);
        fordImage.setOnClickListener(this);
        nikitaImage = this.findViewById(R.id.nikita);
        nikitaImage.setOnClickListener(this);
        mishaImage = this.findViewById(R.id.misha);
        mishaImage.setOnClickListener(this);
        maximImage = this.findViewById(R.id.maxim);
        maximImage.setOnClickListener(this);
        klaImage = this.findViewById(R.id.kla);
        klaImage.setOnClickListener(this);
        palomaImage = this.findViewById(R.id.paloma);
        palomaImage.setOnClickListener(this);
        miguelImage = this.findViewById(R.id.miguel);
        miguelImage.setOnClickListener(this);
        carolineImage = this.findViewById(R.id.caroline);
        // Fifteen views are wired here, matching the fifteen case labels in onClick, so adding a
        // character means adding a view id here and a case there.
        carolineImage.setOnClickListener(this);

    }

    /**
     * Keeps the default back behaviour and then applies the same zoom transition used when opening
     * the detail screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must follow super.onBackPressed so the transition applies to the finish that call
        // starts.
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    /**
     * Handles taps on the character images; every case follows one pattern: store the character
     * number, build the detail-screen intent, then show the interstitial or navigate straight
     * away, then attach a listener that navigates once the ad goes away.
     */
    @Override
    public void onClick(View view) {
        // Switches on view id; a view with no matching case does nothing, and
        // selectedCharacterIndex keeps its previous value.
        switch (view.getId()) {
            // kla maps to 12, although it is listed first here; case order in the switch does not
            // matter, only the id-to-number pairing.
            case R.id.kla:
                // Written before any navigation so that CharactersDetails can read the static
                // value when it starts, whether that happens now or later from the ad listener.
                selectedCharacterIndex = 12;
                // A fresh intent per tap; the anonymous listener reads the nextIntent field, not
                // this local object, so a later tap before the ad closes changes which intent the
                // listener starts.
                nextIntent = new Intent(Characters_Actvity.this, CharactersDetails.class);
                // Starts the detail screen with FLAG_ACTIVITY_NEW_TASK, which also lets the
                // listener's later startActivity calls work outside the normal click flow.
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Everything from the flag check to the listener setup runs inside this try; any
                // exception is only logged, so a failure after startActivity still leaves the user
                // on the detail screen.
                try {
                    // String compare, exact and case sensitive: only the value "true" enables the
                    // ad path; "TRUE", "false" or any other text goes straight to the detail
                    // screen.
                    if (globalClass.getShowAdFlag().equals("true")) {
                        // Cleared before showing, so the next tap goes straight through until
                        // other code sets the flag back to "true"; it is cleared even when the ad
                        // turns out not to be ready.
                        globalClass.setShowAdFlag("false");
                        // Called on the ad path whether or not the ad below is actually shown.
                        globalClass.startAdCooldown();
                        // Shows only an ad that exists, has finished loading and is still valid;
                        // if any check fails the tap still opens the detail screen instead of
                        // doing nothing.
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            // Navigation is deferred here: the detail screen is started later by
                            // the listener's dismissed or error callback.
                            globalClass.interstitialAd.show();

                        } else {
                            // Ad path chosen but no usable ad, so navigate now.
                            startActivity(nextIntent);
                        }
                    } else {
                        // Flag not "true": no ad, navigate immediately.
                        startActivity(nextIntent);
                    }
                    // Applied after both branches, so it also runs right after show() when no
                    // activity was started.
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    // Replaces any listener from an earlier tap, so the latest tap decides what
                    // happens on dismissal; if interstitialAd is null this call throws, and the
                    // catch below logs it after the detail screen has already been started.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        // Fires when the user closes the interstitial that this tap showed.
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Requests the next interstitial before leaving, so one may be ready
                            // for a later tap where the flag is "true".
                            globalClass.loadInterstitialAd();
                            // Starts the intent the field holds now; e.g. a kla tap followed by an
                            // olivia tap before dismissal opens the screen with
                            // selectedCharacterIndex 7.
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                        }

                        // The interstitial failed, so the detail screen opens anyway; in this case
                        // no transition override follows, so the platform default animation is
                        // used.
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            startActivity(nextIntent);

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
                    // Logs the exception text under the tag "Error" and goes on; the activity
                    // stays open and no retry is made.
                    Log.e("Error", String.valueOf(e));
                }
                break;

            // hayato maps to 1; same flow as above, and this case's onError also applies the zoom
            // transition.
            case R.id.hayato:
                // Lowest number any tap sets; the static field starts at 0, which no case ever
                // writes.
                selectedCharacterIndex = 1;
                nextIntent = new Intent(Characters_Actvity.this, CharactersDetails.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            globalClass.interstitialAd.show();

                        } else {
                            startActivity(nextIntent);
                        }
                    } else {
                        startActivity(nextIntent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    // Same listener shape as the other cases: dismissal reloads and navigates,
                    // error navigates, and the remaining callbacks are empty.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Reload comes before startActivity so the request is issued while
                            // this activity is still in front.
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Error path navigates with the zoom transition, matching the
                            // dismissed path.
                            startActivity(nextIntent);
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
                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));
                }
                break;

            // moco maps to 2; its onError navigates without overriding the transition.
            case R.id.moco:
                selectedCharacterIndex = 2;
                nextIntent = new Intent(Characters_Actvity.this, CharactersDetails.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Same string check as every case: the ad path needs the exact value "true".
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            globalClass.interstitialAd.show();

                        } else {
                            startActivity(nextIntent);
                        }
                    } else {
                        startActivity(nextIntent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    // Attached after show() or startActivity has already run, just as in the other
                    // cases.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // No overridePendingTransition here, so the default animation is used
                            // when the ad fails.
                            startActivity(nextIntent);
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

            // wukong maps to 3; its error path applies the zoom transition.
            case R.id.wukong:
                selectedCharacterIndex = 3;
                nextIntent = new Intent(Characters_Actvity.this, CharactersDetails.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    // When this is "true" the flag is cleared first, so two quick taps show at
                    // most one ad between flag resets.
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            globalClass.interstitialAd.show();

                        } else {
                            startActivity(nextIntent);
                        }
                    } else {
                        startActivity(nextIntent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    // Any listener set by an earlier tap is dropped here.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Falls back to the detail screen when the ad reports an error, with
                            // the zoom transition.
                            startActivity(nextIntent);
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
                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));
                }
                break;

            // antonio maps to 4; same flow as hayato.
            case R.id.antonio:
                selectedCharacterIndex = 4;
                nextIntent = new Intent(Characters_Actvity.this, CharactersDetails.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        // Same readiness test: non-null, loaded and not invalidated.
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            globalClass.interstitialAd.show();

                        } else {
                            startActivity(nextIntent);
                        }
                    } else {
                        startActivity(nextIntent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    // The listener keeps no reference to its own case; it only uses the nextIntent
                    // field and globalClass.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Error fallback with the zoom transition.
                            startActivity(nextIntent);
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
                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));
                }
                break;

            // andrew maps to 5; same flow as hayato.
            case R.id.andrew:
                selectedCharacterIndex = 5;
                nextIntent = new Intent(Characters_Actvity.this, CharactersDetails.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            // After show(), this case waits for the listener to navigate.
                            globalClass.interstitialAd.show();

                        } else {
                            startActivity(nextIntent);
                        }
                    } else {
                        startActivity(nextIntent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    // Listener replaced as in every case.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Loads the next interstitial before opening the detail screen.
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            startActivity(nextIntent);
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
                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));
                }
                break;

            // kelly maps to 6; same flow as hayato.
            case R.id.kelly:
                selectedCharacterIndex = 6;
                nextIntent = new Intent(Characters_Actvity.this, CharactersDetails.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Ad path only when the shared flag reads exactly "true".
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            globalClass.interstitialAd.show();

                        } else {
                            startActivity(nextIntent);
                        }
                    } else {
                        startActivity(nextIntent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                    // Listener set after the navigation decision.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Error fallback with the zoom transition.
                            startActivity(nextIntent);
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
                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));
                }
                break;
            // olivia maps to 7; same flow as hayato.
            case R.id.olivia:
                selectedCharacterIndex = 7;
                nextIntent = new Intent(Characters_Actvity.this, CharactersDetails.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            // Ad shown; navigation waits for a listener callback.
                            globalClass.interstitialAd.show();

                        } else {
                            startActivity(nextIntent);
                        }
                    } else {
                        startActivity(nextIntent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    // Same listener pattern; the ad library invokes only one listener at a time.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Error fallback with the zoom transition.
                            startActivity(nextIntent);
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
                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));
                }
                break;
            // ford maps to 8; same flow as hayato.
            case R.id.ford:
                selectedCharacterIndex = 8;
                nextIntent = new Intent(Characters_Actvity.this, CharactersDetails.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Same gate as the other cases.
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            globalClass.interstitialAd.show();

                        } else {
                            startActivity(nextIntent);
                        }
                    } else {
                        startActivity(nextIntent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                    // Listener attached after show() or startActivity.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Error fallback with the zoom transition.
                            startActivity(nextIntent);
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
                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));
                }
                break;
            // nikita maps to 9; same flow as hayato.
            case R.id.nikita:
                selectedCharacterIndex = 9;
                nextIntent = new Intent(Characters_Actvity.this, CharactersDetails.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        // Same readiness test before showing.
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            globalClass.interstitialAd.show();

                        } else {
                            startActivity(nextIntent);
                        }
                    } else {
                        startActivity(nextIntent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                    // Listener replaced as in every case.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Error fallback with the zoom transition.
                            startActivity(nextIntent);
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
                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));
                }
                break;
            // misha maps to 10; same flow as hayato.
            case R.id.misha:
                selectedCharacterIndex = 10;
                nextIntent = new Intent(Characters_Actvity.this, CharactersDetails.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Ad path only on the exact string "true".
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            globalClass.interstitialAd.show();

                        } else {
                            startActivity(nextIntent);
                        }
                    } else {
                        startActivity(nextIntent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                    // Listener attached after the decision.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Error fallback with the zoom transition.
                            startActivity(nextIntent);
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
                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));
                }
                break;
            // maxim maps to 11; same flow as hayato.
            case R.id.maxim:
                selectedCharacterIndex = 11;
                nextIntent = new Intent(Characters_Actvity.this, CharactersDetails.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            // Ad shown; the detail screen opens from the listener.
                            globalClass.interstitialAd.show();
                        } else {
                            startActivity(nextIntent);
                        }
                    } else {
                        startActivity(nextIntent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                    // Listener replaced as in every case.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Error fallback with the zoom transition.
                            startActivity(nextIntent);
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
                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));
                }
                break;
            // paloma maps to 13; 12 belongs to kla, so the numbers 1 to 15 are each used once
            // across the cases.
            case R.id.paloma:
                selectedCharacterIndex = 13;
                nextIntent = new Intent(Characters_Actvity.this, CharactersDetails.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        // Same readiness test before showing.
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            globalClass.interstitialAd.show();

                        } else {
                            startActivity(nextIntent);
                        }
                    } else {
                        startActivity(nextIntent);
                    }
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                    // Same listener pattern.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // No transition override in this error path, so the default animation
                            // is used.
                            startActivity(nextIntent);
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
            // miguel maps to 14; here the zoom transition is set only inside the ad branch, so
            // when the flag is not "true" the detail screen opens with the default animation.
            case R.id.miguel:
                selectedCharacterIndex = 14;
                nextIntent = new Intent(Characters_Actvity.this, CharactersDetails.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            globalClass.interstitialAd.show();

                        } else {
                            startActivity(nextIntent);
                        }
                        // Runs after show() or the fallback startActivity, only when the flag was
                        // "true".
                        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                    } else {
                        // No transition override on this path.
                        startActivity(nextIntent);
                    }
                    // Listener attached as in every case; dismissal and error both navigate with
                    // the zoom transition.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Error fallback with the zoom transition.
                            startActivity(nextIntent);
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
                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));
                }
                break;

            // caroline maps to 15, the highest number set; transition placement matches miguel.
            case R.id.caroline:
                selectedCharacterIndex = 15;
                nextIntent = new Intent(Characters_Actvity.this, CharactersDetails.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    if (globalClass.getShowAdFlag().equals("true")) {
                        globalClass.setShowAdFlag("false");
                        globalClass.startAdCooldown();
                        if (globalClass.interstitialAd != null && globalClass.interstitialAd.isAdLoaded() && !globalClass.interstitialAd.isAdInvalidated()) {
                            globalClass.interstitialAd.show();

                        } else {
                            startActivity(nextIntent);
                        }
                        // Only on the ad path, as in the miguel case.
                        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                    } else {
                        // Plain navigation with the default animation.
                        startActivity(nextIntent);
                    }
                    // Same listener pattern as the other cases.
                    globalClass.interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            globalClass.loadInterstitialAd();
                            startActivity(nextIntent);
                            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Error fallback with the zoom transition.
                            startActivity(nextIntent);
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
                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e));
                }
                break;
        }
    }

    /**
     * Sets up the screen in a required order: layout first so the view lookups work, then the
     * click hooks and shared state, then the banner views, and the ad load last so its callback
     * finds every field set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_characters__actvity);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must come after setContentView, because it looks the image views up in this layout.
        hookCharacterClicks();
        // Taken from the static accessor, so this activity shares the interstitial and flag with
        // any other code using GlobalClass.getInstance.
        globalClass = GlobalClass.getInstance();

        bannerLayout = findViewById(R.id.relBanner);
        nativeBannerContainer = findViewById(R.id.native_banner_ad_container);
        adCardView = findViewById(R.id.scrlad);
        // Inflated with attachToRoot false so it gets layout params from the container without
        // being added; onAdLoaded adds it once, guarded by adViewAttached.
        nativeAdUnitLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.s_ad_unit_fb_banner_native, nativeBannerContainer, false);

        // Looked up in the detached unit, not the activity, because the unit is not in the window
        // yet.
        adChoicesContainer = nativeAdUnitLayout.findViewById(R.id.ad_choices_container);
        // Called last: the load is asynchronous and onAdLoaded needs adCardView,
        // nativeBannerContainer, nativeAdUnitLayout and adChoicesContainer already set.
        loadBannerAd();
    }

    /**
     * Banner load failures are ignored: the card stays in its layout-defined state and no retry is
     * made.
     */
    @Override
    public void onError(Ad ad, AdError adError) {}

    /**
     * Shows the banner once its data arrives: reveals the card, attaches the ad unit the first
     * time, rebuilds the AdChoices view, fills the texts and adds touch logging.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Skips callbacks for an ad that is no longer current, e.g. a load started before
        // loadBannerAd replaced the field or after onDestroy set it to null.
        if (nativeBannerAd == null || nativeBannerAd != ad) return;

        adCardView.setVisibility(View.VISIBLE);

        // The unit can have only one parent, and adding it again would throw, so a second load
        // callback reuses the attached unit.
        if (!adViewAttached) {
            adViewAttached = true;
            nativeBannerContainer.addView(nativeAdUnitLayout);
        }

        // Clears any earlier registration before populateAdView registers the views again.
        nativeBannerAd.unregisterView();
        // AdChoices icon built in horizontal orientation with size 20, and attached to the same
        // container used for registration.
        AdOptionsView adOptionsView = new AdOptionsView(
                getApplicationContext(),
                nativeBannerAd,
                nativeBannerContainer,
                AdOptionsView.Orientation.HORIZONTAL,
                20
        );

        // Removes the previous AdOptionsView so repeated loads do not stack icons.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView);
        // Fills and registers the unit only after it has a parent and the AdChoices view is in
        // place.
        populateAdView(nativeBannerAd, nativeAdUnitLayout);

        // Touch listener set on the ad only for logging which part of the ad was pressed.
        nativeBannerAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Logs on the press only, not on move or release.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    String message;
                    int viewId = v.getId();
                    if (viewId == R.id.native_ad_call_to_action) {
                        message = "Call to action button clicked";
                    } else if (viewId == R.id.native_icon_view) {
                        message = "Main image clicked";
                    } else {
                        message = "Other ad component clicked";
                    }

                    Log.d("TipsTricks", message);
                }

                // Returns false so the touch is not consumed and the ad's own click handling still
                // runs.
                return false;
            }
        });

    }

    /**
     * Banner clicks need no handling here; the touch listener above only logs them.
     */
    @Override
    public void onAdClicked(Ad ad) {}

    /**
     * Only logs when the banner records an impression.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        Log.d("TipsTricks", "onLoggingImpression");
    }

    /**
     * Only logs when the banner's media has finished downloading.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.d("TipsTricks", "onMediaDownloaded");
    }

    /**
     * Releases the banner before the activity goes away; the interstitial belongs to GlobalClass
     * and is not touched here.
     */
    @Override
    public void onDestroy() {
        // Null when no load was started or when this has already run.
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            // Destroy after unregisterView, so the ad drops its references to this activity's
            // views.
            nativeBannerAd.destroy();
            // Nulling the field makes any later onAdLoaded for this ad return at the identity
            // check.
            nativeBannerAd = null;
        }

        // Calls the superclass last, after the ad cleanup.
        super.onDestroy();
    }
}
