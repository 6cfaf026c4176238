/*
 * Starts the app the way the launcher does and checks the state it opens in. GlobalClass is the
 * running application, holding an interstitial and a "true" show-ad flag. The home screen is full
 * screen, shows its five buttons and keeps the banner card hidden until an ad loads.
 */
package renlerix.guideforfreediamond.freefiretips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renlerix.guideforfreediamond.freefiretips.diamonds.Diamonda_Actvity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensFullScreenHomeInsideGlobalClass() throws Exception {
        GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();
        assertSame(app, GlobalClass.getInstance());
        assertNotNull(app.interstitialAd);
        assertEquals("true", app.getShowAdFlag());

        // The launch intent comes from the manifest, so this also checks that the home screen is
        // the launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Diamonda_Actvity.class.getName(), launch.getComponent().getClassName());
        Activity home = Screens.start(launch);

        // Only the FLAG_FULLSCREEN bit is tested; other window flags may also be set.
        assertNotEquals(0, home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        for (int button : new int[] {R.id.TipsandTrick, R.id.Weapons, R.id.Characters, R.id.Vehicles, R.id.Diamonds}) {
            assertEquals(View.VISIBLE, home.findViewById(button).getVisibility());
        }
        assertNotNull(home.findViewById(R.id.native_banner_ad_container));
        assertEquals(View.GONE, home.findViewById(R.id.scrlad).getVisibility());
    }
}
