/*
 * Shows one of seven detail panels chosen by a static selection on Vehicles_Actvity, along with a
 * native banner ad slot. onCreate binds the panels and hides them all, binds the ad views and
 * inflates the ad unit, starts the ad load, and then reveals the selected panel. The ad follows an
 * asynchronous path: loadBannerAd requests it, onAdLoaded attaches the unit once and calls
 * populateAdView, and onDestroy releases it. A selection outside 1 to 7 leaves every panel hidden.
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

public class VehiclesDetails extends AppCompatActivity implements NativeAdListener {
    public NativeAdLayout nativeAdContainer;
    public RelativeLayout adChoicesContainer;
    /**
     * Ensures the inflated unit is added to nativeAdContainer at most once across repeated loads.
     */
    public boolean adViewAdded;
    /**
     * The current ad. It is null after onDestroy, which onAdLoaded relies on to ignore late
     * callbacks.
     */
    public NativeBannerAd nativeBannerAd;
    public LinearLayout adView;
    public CardView scrollAdCard;
    public RelativeLayout bannerContainer;
    /**
     * The seven content panels, found by id in bindPanels. At most one is visible after onCreate.
     */
    public LinearLayout panel1, panel2, panel3, panel4, panel5, panel6,panel7;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    public void loadBannerAd() {
        // Creates a fresh ad from the placement id resource on every call.
        nativeBannerAd = new NativeBannerAd(getApplicationContext(), getString(R.string.fb_nativebanner_id));
        bannerContainer.setBackgroundResource(R.drawable.ad_bg);

        NativeAdBase.NativeLoadAdConfig config = nativeBannerAd.buildLoadAdConfig()
                .withAdListener(this)
                .build();
        // Asynchronous. The result arrives later in onAdLoaded or onError.
        nativeBannerAd.loadAd(config);
    }


    public final void populateAdView(NativeBannerAd ad, View adView) {
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView adSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView adIconView = adView.findViewById(R.id.native_icon_view);
        final Button adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        adCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        adCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(ad.getAdvertiserName());
        adSocialContext.setText(ad.getAdSocialContext());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adCallToAction);
        // The button is the only clickable view, and the icon view serves as the ad's icon media.
        ad.registerViewForInteraction(nativeAdContainer, adIconView, clickableViews);
        adSponsoredLabel.setText(R.string.sponsored);

    }

    @Override
    public void onDestroy() {


        // Unregistering before destroy detaches the ad from its views. Nulling the field makes
        // later onAdLoaded calls return at the current-ad check.
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();
            nativeBannerAd = null;
        }
        super.onDestroy();
    }


    @Override
    public void onAdLoaded(Ad ad) {
        // Rejects callbacks for an ad other than the current one, including any after onDestroy.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }

        scrollAdCard.setVisibility(View.VISIBLE);
        if (!adViewAdded) {
            adViewAdded = true;
            nativeAdContainer.addView(adView);
        }
        // Clears the old registration, because populateAdView registers again below.
        nativeBannerAd.unregisterView();
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, nativeAdContainer, AdOptionsView.Orientation.HORIZONTAL, 20);
        // Emptied first so only one options view sits in the slot after repeated loads.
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
                // Returning false keeps the SDK's click handling, and the listener only logs by
                // view id.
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
    /**
     * Must run before the selection in onCreate, because that code dereferences every panel field.
     */
    public final void bindPanels() {
        panel1 = findViewById(R.id.l1);
        panel2 = findViewById(R.id.l2);
        panel3 = findViewById(R.id.l3);
        panel4 = findViewById(R.id.l4);
        panel5 = findViewById(R.id.l5);
        panel6 = findViewById(R.id.l6);
        panel7 = findViewById(R.id.l7);
        // Starts with every panel hidden, so an unmatched selection shows none of them.
        hideAllPanels();
    }

    /**
     * GONE removes each panel from the layout, so only the one made visible afterward takes up
     * space.
     */
    public final void hideAllPanels() {
        panel1.setVisibility(View.GONE);
        panel2.setVisibility(View.GONE);
        panel3.setVisibility(View.GONE);
        panel4.setVisibility(View.GONE);
        panel5.setVisibility(View.GONE);
        panel6.setVisibility(View.GONE);
        panel7.setVisibility(View.GONE);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicles_details);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs first in setup, so all panels are bound and hidden before any is shown.
        bindPanels();
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        bannerContainer = findViewById(R.id.relBanner);
        scrollAdCard = findViewById(R.id.scrlad);

        LayoutInflater inflater = getLayoutInflater();
        // With attachToRoot false the unit takes nativeAdContainer's layout params without being
        // added. onAdLoaded adds it.
        adView = (LinearLayout) inflater.inflate(R.layout.s_ad_unit_fb_banner_native, nativeAdContainer, false);
        adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The ad loads asynchronously, so panel selection below runs without waiting for it.
        loadBannerAd();
        // Select the proper panel
        int selected = Vehicles_Actvity.selectedItem;
        // Maps the stored number to a panel. For example, 3 shows panel3 and leaves the other six
        // GONE, while 0 or 8 matches no branch and every panel stays hidden from bindPanels.
        if (selected == 1) {
            hideAllPanels();
            panel1.setVisibility(View.VISIBLE);
        } else if (selected == 2) {
            hideAllPanels();
            panel2.setVisibility(View.VISIBLE);
        } else if (selected == 3) {
            hideAllPanels();
            panel3.setVisibility(View.VISIBLE);
        } else if (selected == 4) {
            hideAllPanels();
            panel4.setVisibility(View.VISIBLE);
        } else if (selected == 5) {
            hideAllPanels();
            panel5.setVisibility(View.VISIBLE);
        } else if (selected == 6) {
            hideAllPanels();
            panel6.setVisibility(View.VISIBLE);
        }
        else if (selected == 7) {
            hideAllPanels();
            panel7.setVisibility(View.VISIBLE);
        }

    }
}
