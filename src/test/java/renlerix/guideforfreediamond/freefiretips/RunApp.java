package renlerix.guideforfreediamond.freefiretips;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher entry, inside GlobalClass, in Robolectric, and prints what the
 * opened screen shows: its views, their ids and visibility. -Dclicks=Weapons,ak taps those views in turn.
 * Run by the README's command; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print(screen);
        // An unset property gives "", which splits into one empty entry that is skipped. Once a
        // tap opens no screen, the remaining ids are skipped too.
        for (String id : System.getProperty("clicks", "").split(",")) {
            if (screen == null || id.isEmpty()) {
                continue;
            }
            System.out.println("tap " + id);
            // Names are resolved as layout id names, such as Weapons or ak.
            screen = Screens.click(screen, app.getResources().getIdentifier(id, "id", app.getPackageName()));
            print(screen);
        }
    }

    private static void print(Activity screen) {
        System.out.println(screen == null ? "(no screen opened)" : "screen " + screen.getClass().getSimpleName());
        if (screen != null) {
            // Starts at the content view, so only the screen's own layout is printed and the
            // window decor is left out.
            print(screen.findViewById(android.R.id.content), "  ");
        }
    }

    private static void print(View view, String indent) {
        // Views without an id print no #name.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // Any visibility other than VISIBLE or GONE prints as invisible.
        String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + visibility);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
