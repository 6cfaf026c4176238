/*
 * Detail screen that shows one of seven panels, chosen by the static
 * Weapons_Actvity.selectedWeapon. It reads that value once in onCreate. The screen also carries a
 * native banner ad that is loaded, filled and released the same way as on the list screens: this
 * activity is the ad listener, and onAdLoaded attaches the layout only after a successful load. A
 * selectedWeapon outside 1 to 7 leaves every panel hidden.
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

public class WeaponsDetails extends AppCompatActivity implements NativeAdListener {
    /**
     * Panel N is the layout with id lN and matches selectedWeapon N. For example, selectedWeapon 3
     * reveals panel3 (l3).
     */
    public LinearLayout panel1, panel2, panel3, panel4, panel5, panel6, panel7;
    public LinearLayout adView;
    /**
     * Makes sure adView is added to nativeAdContainer only once. Re-adding a view that already has
     * a parent throws IllegalStateException.
     */
    public boolean adAddedToContainer;
    public RelativeLayout bannerLayout,adChoicesContainer;
    public CardView adCardView;
    public NativeAdLayout nativeAdContainer;
    public NativeBannerAd nativeBannerAd;

    /**
     * Needs bannerLayout, which onCreate looks up just before calling this. Each call replaces
     * nativeBannerAd with a new instance.
     */
    public void loadBannerAd() {
        nativeBannerAd = new NativeBannerAd(getApplicationContext(), getString(R.string.fb_nativebanner_id));
        bannerLayout.setBackgroundResource(R.drawable.ad_bg);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(WeaponsDetails.this).build());
    }

    public void onAdClicked(Ad ad){
    }

    /**
     * Returns early for stale ads, or after onDestroy. Otherwise it shows the card, attaches
     * adView once, and clears the old registration and options view before filling and registering
     * them again.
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
        nativeBannerAd.unregisterView();
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, nativeAdContainer, AdOptionsView.Orientation.HORIZONTAL, 20);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView);
        populateAdView(nativeBannerAd, adView);
        // Logs the pressed component on ACTION_DOWN. It returns false so the touch is not consumed
        // and normal click handling proceeds.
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
     * A failed banner load does nothing.
     */
    public void onError(Ad ad, AdError error) {
    }

    public void onLoggingImpression(Ad ad) {
        Log.d("TipsTricks", "onLoggingImpression");
    }

    public void onMediaDownloaded(Ad ad) {
        Log.d("TipsTricks", "onMediaDownloaded");
    }

    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    /**
     * setContentView must precede initPanels and the banner lookups. The banner views must exist
     * before loadBannerAd, whose callback uses them.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weapons_details);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initPanels();
        bannerLayout = findViewById(R.id.relBanner);
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        adCardView = findViewById(R.id.scrlad);
        adView = (LinearLayout) getLayoutInflater().inflate(R.layout.s_ad_unit_fb_banner_native, nativeAdContainer, false);
        adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        loadBannerAd();
        // Read once at creation: each branch hides all seven panels and then reveals the one
        // matching selectedWeapon. Any other value leaves them all hidden.
        if (Weapons_Actvity.selectedWeapon == 1) {
            hidePanels();
            this.panel1.setVisibility(View.VISIBLE);
        } else if (Weapons_Actvity.selectedWeapon == 2) {
            hidePanels();
            this.panel2.setVisibility(View.VISIBLE);
        } else if (Weapons_Actvity.selectedWeapon == 3) {
            hidePanels();
            this.panel3.setVisibility(View.VISIBLE);
        } else if (Weapons_Actvity.selectedWeapon == 4) {
            hidePanels();
            this.panel4.setVisibility(View.VISIBLE);
        } else if (Weapons_Actvity.selectedWeapon == 5) {
            hidePanels();
            this.panel5.setVisibility(View.VISIBLE);
        } else if (Weapons_Actvity.selectedWeapon == 6) {
            hidePanels();
            this.panel6.setVisibility(View.VISIBLE);
        } else if (Weapons_Actvity.selectedWeapon == 7) {
            hidePanels();
            this.panel7.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run after setContentView. Hiding all seven panels here means no panel shows unless a
     * branch in onCreate reveals it.
     */
    public final void initPanels() {
        panel1 = findViewById(R.id.l1);
        panel2 = findViewById(R.id.l2);
        panel3 = findViewById(R.id.l3);
        panel4 = findViewById(R.id.l4);
        panel5 = findViewById(R.id.l5);
        panel6 = findViewById(R.id.l6);
        panel7 = findViewById(R.id.l7);
        hidePanels();
    }

    /**
     * GONE removes each panel from the layout entirely, so only the revealed panel takes up space.
     */
    public final void hidePanels() {
        panel1.setVisibility(View.GONE);
        panel2.setVisibility(View.GONE);
        panel3.setVisibility(View.GONE);
        panel4.setVisibility(View.GONE);
        panel5.setVisibility(View.GONE);
        panel6.setVisibility(View.GONE);
        panel7.setVisibility(View.GONE);
    }

    /**
     * Sets the advertiser name, social context and call-to-action text. The button is made
     * INVISIBLE when the ad has none. Only the button and the icon MediaView are registered with
     * the ad, against the nativeAdContainer field.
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
     * Unregisters and destroys the banner, then nulls the field so any late load callback returns
     * early.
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
