/*
 * Checks, under Robolectric, how the app paces its interstitial ad and shows native banner ads on
 * each screen. The pacing tests drive the clicks listed in PACED_CLICKS and read GlobalClass's
 * shared show-ad flag, which a click clears and a cooldown later restores. waitMillis moves the
 * main looper's clock so that cooldown can be timed to the millisecond. The interstitial test
 * swaps in an InterstitialAd subclass that claims to be loaded and records show and its listener.
 * The banner test calls each screen's NativeAdListener callbacks by hand, with ads it plants in
 * the screen through reflection.
 */
package renlerix.guideforfreediamond.freefiretips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import renlerix.guideforfreediamond.freefiretips.diamonds.CharactersDetails;
import renlerix.guideforfreediamond.freefiretips.diamonds.Characters_Actvity;
import renlerix.guideforfreediamond.freefiretips.diamonds.Diamonda_Actvity;
import renlerix.guideforfreediamond.freefiretips.diamonds.VehiclesDetails;
import renlerix.guideforfreediamond.freefiretips.diamonds.Vehicles_Actvity;
import renlerix.guideforfreediamond.freefiretips.diamonds.WeaponsDetails;
import renlerix.guideforfreediamond.freefiretips.diamonds.Weapons_Actvity;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    // A click on each screen that paces the interstitial: the screen, the view clicked, the screen it opens.
    private static final Object[][] PACED_CLICKS = {{Diamonda_Actvity.class, R.id.Weapons, Weapons_Actvity.class},
            {Weapons_Actvity.class, R.id.an94, WeaponsDetails.class},
            {Characters_Actvity.class, R.id.hayato, CharactersDetails.class},
            {Vehicles_Actvity.class, R.id.sportscar, VehiclesDetails.class}};

    @Test
    public void clickWhileAdIsDueClearsFlagOpensScreenAndCooldownRestoresIt() throws Exception {
        GlobalClass app = GlobalClass.getInstance();
        // Each round expects the flag back at "true", which the previous round's full cooldown
        // wait restores.
        for (Object[] click : PACED_CLICKS) {
            Activity screen = Screens.start((Class<? extends Activity>) click[0]);
            assertEquals("true", app.getShowAdFlag());
            // The click must still start the next screen while the flag is due; only the flag is
            // cleared.
            screen.findViewById((int) click[1]).performClick();
            assertNotNull(shadowOf(screen).getNextStartedActivity());
            assertEquals(screen.getClass().getSimpleName(), "false", app.getShowAdFlag());
            // One millisecond short of the cooldown the flag must still be "false", and one more
            // millisecond must turn it back, so the delay is exactly AD_COOLDOWN_MILLIS.
            waitMillis(GlobalClass.AD_COOLDOWN_MILLIS - 1);
            assertEquals("false", app.getShowAdFlag());
            waitMillis(1);
            assertEquals("true", app.getShowAdFlag());
        }
    }

    @Test
    public void clickDuringCooldownOpensScreenAndStartsNoCooldown() throws Exception {
        GlobalClass app = GlobalClass.getInstance();
        // Starting in cooldown, a click must open the screen yet schedule nothing, so even a full
        // cooldown later the flag stays "false".
        app.setShowAdFlag("false");
        assertNotNull(Screens.click(Screens.start(Weapons_Actvity.class), R.id.ak));
        waitMillis(GlobalClass.AD_COOLDOWN_MILLIS);
        assertEquals("false", app.getShowAdFlag());
    }

    @Test
    public void loadedInterstitialIsShownInsteadOfTheScreenUnlessInvalidatedAndItsDismissalOpensTheScreen() throws Exception {
        GlobalClass app = GlobalClass.getInstance();
        // One-element arrays let the anonymous subclass below change and report state, since
        // captured locals must be effectively final.
        boolean[] invalidated = {false};
        boolean[] shown = {false};
        InterstitialAdListener[] listener = {null};
        // Reports itself loaded, records each show call and the listener the app attaches, and
        // becomes invalidated only when the test says so.
        InterstitialAd loaded = new InterstitialAd(app, "loaded") {
            @Override
            public boolean isAdLoaded() {
                return true;
            }

            @Override
            public boolean isAdInvalidated() {
                return invalidated[0];
            }

            @Override
            public boolean show() {
                return shown[0] = true;
            }

            @Override
            public void setAdListener(InterstitialAdListener adListener) {
                listener[0] = adListener;
            }
        };
        for (Object[] click : PACED_CLICKS) {
            // The interstitial and flag are reset each round because dismissal replaces
            // app.interstitialAd, as the round's last assertion checks.
            app.interstitialAd = loaded;
            app.setShowAdFlag("true");
            shown[0] = false;
            listener[0] = null;
            Activity screen = Screens.start((Class<? extends Activity>) click[0]);
            screen.findViewById((int) click[1]).performClick();
            assertTrue(shown[0]);
            // With the ad shown, the click itself must start nothing; the next screen waits for
            // the ad to close.
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertNotNull(screen.getClass().getSimpleName(), listener[0]);
            // Acting as the user closing the ad must start exactly the screen the click was meant
            // to open.
            listener[0].onInterstitialDismissed(loaded);
            assertEquals(((Class<?>) click[2]).getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertNotSame(loaded, app.interstitialAd);
        }

        app.interstitialAd = loaded;
        app.setShowAdFlag("true");
        // An invalidated ad must be skipped: the click opens the screen directly and show is never
        // called.
        invalidated[0] = true;
        shown[0] = false;
        assertNotNull(Screens.click(Screens.start(Diamonda_Actvity.class), R.id.Weapons));
        assertFalse(shown[0]);
    }

    @Test
    public void everyScreenShowsItsBannerOnlyWhenItsOwnAdLoads() throws Exception {
        for (Class<? extends Activity> type : Screens.ALL) {
            // setup runs the screen through create, start and resume before its ad is replaced.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            Activity screen = controller.get();
            NativeAdListener listener = (NativeAdListener) screen;
            boolean[] destroyed = {false};
            NativeBannerAd ownAd = new NativeBannerAd(screen, "own") {
                @Override
                public void destroy() {
                    destroyed[0] = true;
                }
            };
            // Plants an ad whose destroy call is recorded in the screen's public nativeBannerAd
            // field, so callbacks can be matched against it.
            type.getField("nativeBannerAd").set(screen, ownAd);
            View card = screen.findViewById(R.id.scrlad);
            ViewGroup container = screen.findViewById(R.id.native_banner_ad_container);
            assertEquals(type.getSimpleName(), View.GONE, card.getVisibility());

            // A load callback for any other ad must be ignored: the card stays hidden and nothing
            // is inflated.
            listener.onAdLoaded(new NativeBannerAd(screen, "another"));
            assertEquals(View.GONE, card.getVisibility());
            assertEquals(0, container.getChildCount());

            // Calling twice checks that the banner is inflated once, not stacked: the container
            // still holds one child.
            listener.onAdLoaded(ownAd);
            listener.onAdLoaded(ownAd);
            assertEquals(View.VISIBLE, card.getVisibility());
            assertEquals(1, container.getChildCount());
            ViewGroup adChoices = container.findViewById(R.id.ad_choices_container);
            assertEquals(1, adChoices.getChildCount());
            assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);
            assertEquals("Sponsored", ((TextView) container.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
            // This ad has no call to action (hasCallToAction is false), and the button must then
            // be INVISIBLE, keeping its space.
            assertEquals(View.INVISIBLE, container.findViewById(R.id.native_ad_call_to_action).getVisibility());

            // Destroying the screen must destroy its ad and clear the field.
            controller.destroy();
            assertTrue(type.getSimpleName(), destroyed[0]);
            assertNull(type.getField("nativeBannerAd").get(screen));
        }
    }

    @Test
    public void homeTopImageStaysUntilTheBannerLoads() {
        Diamonda_Actvity home = Screens.start(Diamonda_Actvity.class);
        View topImage = home.findViewById(R.id.ivtopimg);
        assertEquals(View.VISIBLE, topImage.getVisibility());
        // The screen's own ad is passed, since a load callback for any other ad is ignored.
        home.onAdLoaded(home.nativeBannerAd);
        assertEquals(View.GONE, topImage.getVisibility());
    }

    @Test
    public void homeLogsItsAdEventsUnderItsOwnName() {
        Diamonda_Actvity home = Screens.start(Diamonda_Actvity.class);
        home.onLoggingImpression(home.nativeBannerAd);
        // Exactly one entry under the tag, so a second log call per impression would fail this.
        assertEquals(1, ShadowLog.getLogsForTag("Diamonda_Actvity").size());
    }

    private static void waitMillis(long millis) {
        // Advances the paused main looper's clock by the given time and runs every task that falls
        // due, which lets the cooldown be timed exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
