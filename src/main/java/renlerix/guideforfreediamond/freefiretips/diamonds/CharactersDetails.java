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
    public RelativeLayout bannerLayout;
    public RelativeLayout adChoicesContainer;
    public NativeAdLayout nativeBannerAdContainer;
    public NativeBannerAd nativeBannerAd;
    public boolean adViewAttached;

    public LinearLayout level1Layout, level2Layout, level3Layout, level4Layout, level5Layout, level6Layout, level7Layout, level8Layout,level9Layout,level10Layout,level11Layout,level12Layout,level13Layout,level14Layout,level15Layout;

    public void loadBannerAd() {
        nativeBannerAd = new NativeBannerAd(getApplicationContext(), getString(R.string.fb_nativebanner_id));
        bannerLayout.setBackgroundResource(R.drawable.ad_bg);

        // Set a listener to get notified on changes or when the user interact with the ad.
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(this)
                        .build());
    }

    public final void bindAdViews(NativeBannerAd ad, View adView) {
        // Create native UI using the ad metadata.
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView adIcon = adView.findViewById(R.id.native_icon_view);
        Button adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        adCallToAction.setText(ad.getAdCallToAction());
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
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView);

            bindAdViews(nativeBannerAd, adUnitView);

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
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    public final void initViews() {
        level1Layout = findViewById(R.id.l1);
        level2Layout = findViewById(R.id.l2);
        level3Layout = findViewById(R.id.l3);
        level4Layout = findViewById(R.id.l4);
        level5Layout = findViewById(R.id.l5);
        level6Layout = findViewById(R.id.l6);
        level7Layout = findViewById(R.id.l7);
        level8Layout = findViewById(R.id.l8);
        level9Layout = findViewById(R.id.l9);
        level10Layout = findViewById(R.id.l10);
        level11Layout = findViewById(R.id.l11);
        level12Layout = findViewById(R.id.l12);
        level13Layout = findViewById(R.id.l13);
        level14Layout = findViewById(R.id.l14);
        level15Layout = findViewById(R.id.l15);
        hideAllLayouts();
    }

    public final void hideAllLayouts() {
        level1Layout.setVisibility(View.GONE);
        level2Layout.setVisibility(View.GONE);
        level3Layout.setVisibility(View.GONE);
        level4Layout.setVisibility(View.GONE);
        level5Layout.setVisibility(View.GONE);
        level6Layout.setVisibility(View.GONE);
        level7Layout.setVisibility(View.GONE);
        level8Layout.setVisibility(View.GONE);
        level9Layout.setVisibility(View.GONE);
        level10Layout.setVisibility(View.GONE);
        level11Layout.setVisibility(View.GONE);
        level12Layout.setVisibility(View.GONE);
        level13Layout.setVisibility(View.GONE);
        level14Layout.setVisibility(View.GONE);
        level15Layout.setVisibility(View.GONE);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_characters_details);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initViews();
        bannerLayout = findViewById(R.id.relBanner);
        // Native Ad Layout
        nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        adCardView = findViewById(R.id.scrlad);
        adUnitView = (LinearLayout) getLayoutInflater().inflate(R.layout.s_ad_unit_fb_banner_native, nativeBannerAdContainer, false);
        adChoicesContainer = adUnitView.findViewById(R.id.ad_choices_container);
        loadBannerAd();

        // Show only the section of the selected character.
        if(Characters_Actvity.selectedCharacterIndex == 1){
            hideAllLayouts();
            level1Layout.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 2) {
            hideAllLayouts();
            level2Layout.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 3) {
            hideAllLayouts();
            level3Layout.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 4) {
            hideAllLayouts();
            level4Layout.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 5) {
            hideAllLayouts();
            level5Layout.setVisibility(View.VISIBLE);
        }else if(Characters_Actvity.selectedCharacterIndex == 6){
            hideAllLayouts();
            level6Layout.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 7) {
            hideAllLayouts();
           level7Layout.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 8) {
            hideAllLayouts();
            level8Layout.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 9) {
            hideAllLayouts();
            level9Layout.setVisibility(View.VISIBLE);
        }else if(Characters_Actvity.selectedCharacterIndex == 10){
            hideAllLayouts();
            level10Layout.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 11) {
            hideAllLayouts();
            level11Layout.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 12) {
            hideAllLayouts();
            level12Layout.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 13) {
            hideAllLayouts();
            level13Layout.setVisibility(View.VISIBLE);
        }else if(Characters_Actvity.selectedCharacterIndex == 14){
            hideAllLayouts();
            level14Layout.setVisibility(View.VISIBLE);
        } else if (Characters_Actvity.selectedCharacterIndex == 15) {
            hideAllLayouts();
            level15Layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd = null;
        }
        super.onDestroy();
    }
}
