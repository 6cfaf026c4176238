/*
 * Holds one process-wide Application that starts loading a Facebook interstitial at launch and
 * keeps a string flag gating when it may be shown; startAdCooldown sets that flag back to "true"
 * after the cooldown.
 */
package renlerix.guideforfreediamond.freefiretips;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.InterstitialAd;

public class GlobalClass extends Application {

    // Time after a click before the interstitial may be shown again.
    public static final long AD_COOLDOWN_MILLIS = 30000;

    /**
     * Set only in onCreate, so getInstance returns null before the application is created.
     */
    private static GlobalClass instance;
    public InterstitialAd interstitialAd;
    private String showAdFlag = "true";

    public static GlobalClass getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        loadInterstitialAd();
    }

    public void loadInterstitialAd() {
        // Each call replaces the earlier ad object, so callers should re-read interstitialAd after
        // reloading.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_id));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().build());
    }

    public String getShowAdFlag() {
        return showAdFlag;
    }

    public void setShowAdFlag(String showAdFlag) {
        this.showAdFlag = showAdFlag;
    }

    public void startAdCooldown() {
        // Posting to the main looper runs the flag reset on the UI thread, 30000 ms (30 s) later,
        // whichever thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                setShowAdFlag("true");
            }
        }, AD_COOLDOWN_MILLIS);
    }
}
