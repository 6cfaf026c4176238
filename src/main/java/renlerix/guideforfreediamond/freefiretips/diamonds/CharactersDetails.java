/*
 * Shows a fullscreen detail screen in which at most one of fifteen character panels is visible,
 * with a native banner ad above it. onCreate first hides every panel through initViews. It then
 * reveals the panel whose number matches the static selectedCharacterIndex of Characters_Actvity.
 * Next it inflates a detached ad unit and calls loadBannerAd with this activity as the listener.
 * Only when onAdLoaded fires for that same ad object is the unit attached, filled by bindAdViews
 * and made visible. onDestroy releases the ad and clears the field, so a callback that arrives
 * late is ignored.
 */
package renlerix.guideforfreediamond.freefiretips.diamonds;

import android.os.Bundle;
import android.util.Log;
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
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import renlerix.guideforfreediamond.freefiretips.R;

import java.util.ArrayList;
import java.util.List;

public class CharactersDetails extends AppCompatActivity implements NativeAdListener {
    public LinearLayout adUnitView;
    public CardView adCardView;
    /**
     * Gets the ad background as soon as loading starts, before any ad has arrived.
     */
    public RelativeLayout bannerLayout;
    public RelativeLayout adChoicesContainer;
    public NativeAdLayout nativeBannerAdContainer;
    /**
     * The ad currently in use: set by loadBannerAd, compared by identity in onAdLoaded, and
     * cleared in onDestroy.
     */
    public NativeBannerAd nativeBannerAd;
    /**
     * Records whether adUnitView has already been added to nativeBannerAdContainer, so a repeated
     * onAdLoaded does not add the same view again; Android rejects adding a view that already has
     * a parent.
     */
    public boolean adViewAttached;

    /**
     * Panels l1 to l15, one for each selectedCharacterIndex from 1 to 15; after onCreate either
     * exactly one of them is visible or none is.
     */
    public LinearLayout panel1, panel2, panel3, panel4, panel5, panel6, panel7, panel8,panel9,panel10,panel11,panel12,panel13,panel14,panel15;

    public void loadBannerAd() {
        // Uses bannerLayout, so onCreate must find relBanner before it calls this method.
        nativeBannerAd = new NativeBannerAd(getApplicationContext(), getString(R.string.fb_nativebanner_id));
        bannerLayout.setBackgroundResource(R.drawable.ad_bg);

        // Set a listener to get notified on changes or when the user interact with the ad.
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(this)
                        .build());
    }

    /**
     * Fills the ad unit's views from the loaded ad and registers the whole
     * nativeBannerAdContainer, with adIcon as the icon view and only the call-to-action button as
     * a clickable view.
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
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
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
        // Drops callbacks for any other ad object, and also a callback that arrives after
        // onDestroy has set the field to null.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }
        // Inflate Native Banner Ad into Container
            adCardView.setVisibility(View.VISIBLE);
            if (!adViewAttached) {
                adViewAttached = true;
                nativeBannerAdContainer.addView(adUnitView);
            }
            // Unregister the view before binding it again.
            nativeBannerAd.unregisterView();

            // Add the AdOptionsView.
            AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, nativeBannerAdContainer, AdOptionsView.Orientation.HORIZONTAL, 20);
            // Clearing the container first keeps it to a single options view when the ad loads
            // again.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView);

            // Binding runs after the unit has been attached and the old registration removed, so
            // the registration targets the live container.
            bindAdViews(nativeBannerAd, adUnitView);

            // This handler only logs which part was pressed on ACTION_DOWN; returning false leaves
            // the touch unconsumed, so the ad's own click handling still runs.
            nativeBannerAd.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        int touchedId = v.getId();
                        if (touchedId == R.id.native_ad_call_to_action) {
                            Log.d("TipsTricks", "Call to action button clicked");
                        } else if (touchedId == R.id.native_icon_view) {
                            Log.d("TipsTricks", "Main image clicked");
                        } else {
                            Log.d("TipsTricks", "Other ad component clicked");
                        }
                    }
                    return false;
                }
            });
    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TipsTricks", "onLoggingImpression");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.d("TipsTricks", "onMediaDownloaded");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the zoom animation applies to this screen's exit.
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    /**
     * Must run before any call to hideAllLayouts, because that method dereferences every panel.
     */
    public final void initViews() {
        panel1 = findViewById(R.id.l1);
        panel2 = findViewById(R.id.l2);
        panel3 = findViewById(R.id.l3);
        panel4 = findViewById(R.id.l4);
        panel5 = findViewById(R.id.l5);
        panel6 = findViewById(R.id.l6);
        panel7 = findViewById(R.id.l7);
        panel8 = findViewById(R.id.l8);
        panel9 = findViewById(R.id.l9);
        panel10 = findViewById(R.id.l10);
        panel11 = findViewById(R.id.l11);
        panel12 = findViewById(R.id.l12);
        panel13 = findViewById(R.id.l13);
        panel14 = findViewById(R.id.l14);
        panel15 = findViewById(R.id.l15);
        // Starting with every panel hidden means an index that no branch in onCreate matches
        // leaves the screen with no panel shown.
        hideAllLayouts();
    }

    public final void hideAllLayouts() {
        panel1.setVisibility(View.GONE);
        panel2.setVisibility(View.GONE);
        panel3.setVisibility(View.GONE);
        panel4.setVisibility(View.GONE);
        panel5.setVisibility(View.GONE);
        panel6.setVisibility(View.GONE);
        panel7.setVisibility(View.GONE);
        panel8.setVisibility(View.GONE);
        panel9.setVisibility(View.GONE);
        panel10.setVisibility(View.GONE);
        panel11.setVisibility(View.GONE);
        panel12.setVisibility(View.GONE);
        panel13.setVisibility(View.GONE);
        panel14.setVisibility(View.GONE);
        panel15.setVisibility(View.GONE);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initViews and the findViewById calls below, which
        // otherwise find no views.
        setContentView(R.layout.activity_characters_details);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initViews();
        bannerLayout = findViewById(R.id.relBanner);
        // Native Ad Layout
        nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        adCardView = findViewById(R.id.scrlad);
        // Inflated with attachToRoot set to false, so the unit takes layout params from the
        // container but stays detached until onAdLoaded adds it.
        adUnitView = (LinearLayout) getLayoutInflater().inflate(R.layout.s_ad_unit_fb_banner_native, nativeBannerAdContainer, false);
        adChoicesContainer = adUnitView.findViewById(R.id.ad_choices_container);
        loadBannerAd();

        // Show only the section of the selected character.
        if(Characters_Actvity.selectedCharacterIndex == 1){
            // Example: an index of 7 falls through to the seventh branch, which hides all fifteen
            // panels and then shows l7; an index of 0 or 16 matches no branch, and every panel
            // stays hidden from initViews.
            hideAllLayouts();
            panel1.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 2) {
            hideAllLayouts();
            panel2.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 3) {
            hideAllLayouts();
            panel3.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 4) {
            hideAllLayouts();
            panel4.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 5) {
            hideAllLayouts();
            panel5.setVisibility(View.VISIBLE);
        }else if(Characters_Actvity.selectedCharacterIndex == 6){
            hideAllLayouts();
            panel6.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 7) {
            hideAllLayouts();
           panel7.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 8) {
            hideAllLayouts();
            panel8.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 9) {
            hideAllLayouts();
            panel9.setVisibility(View.VISIBLE);
        }else if(Characters_Actvity.selectedCharacterIndex == 10){
            hideAllLayouts();
            panel10.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 11) {
            hideAllLayouts();
            panel11.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 12) {
            hideAllLayouts();
            panel12.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 13) {
            hideAllLayouts();
            panel13.setVisibility(View.VISIBLE);
        }else if(Characters_Actvity.selectedCharacterIndex == 14){
            hideAllLayouts();
            panel14.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 15) {
            hideAllLayouts();
            panel15.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // unregisterView comes before destroy so the ad lets go of the views; setting the field to
        // null makes the guard in onAdLoaded drop any callback still pending.
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();
            nativeBannerAd = null;
        }
        super.onDestroy();
    }
}
