/*
 * Opens screens under Robolectric as the system would and follows a click into whatever screen it
 * starts. Both start methods run the activity through create, start and resume. click hands the
 * intent that the clicked view started back to start.
 */
package renlerix.guideforfreediamond.freefiretips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

import java.util.List;

import renlerix.guideforfreediamond.freefiretips.diamonds.CharactersDetails;
import renlerix.guideforfreediamond.freefiretips.diamonds.Characters_Actvity;
import renlerix.guideforfreediamond.freefiretips.diamonds.Diamonda_Actvity;
import renlerix.guideforfreediamond.freefiretips.diamonds.Diamonds_Actvity;
import renlerix.guideforfreediamond.freefiretips.diamonds.TipsandTricks_Actvity;
import renlerix.guideforfreediamond.freefiretips.diamonds.VehiclesDetails;
import renlerix.guideforfreediamond.freefiretips.diamonds.Vehicles_Actvity;
import renlerix.guideforfreediamond.freefiretips.diamonds.WeaponsDetails;
import renlerix.guideforfreediamond.freefiretips.diamonds.Weapons_Actvity;

/** Starts screens and follows their clicks into the next screen, as Android would. */
final class Screens {
    /**
     * All nine screens, for tests that loop over every one.
     */
    static final List<Class<? extends Activity>> ALL = List.of(
            Diamonda_Actvity.class, TipsandTricks_Actvity.class, Weapons_Actvity.class, WeaponsDetails.class,
            Characters_Actvity.class, CharactersDetails.class, Vehicles_Actvity.class, VehiclesDetails.class,
            Diamonds_Actvity.class);

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent needs an explicit component; the class is loaded from its name and checked to
        // be an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent on lets the opened screen read it as if Android had delivered it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the view and starts the screen the click opened, or returns null where it opened none. */
    static Activity click(Activity activity, int viewId) throws ClassNotFoundException {
        activity.findViewById(viewId).performClick();
        // getNextStartedActivity removes the intent it returns, so a later click on the same
        // activity sees only its own.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : start(next);
    }
}
