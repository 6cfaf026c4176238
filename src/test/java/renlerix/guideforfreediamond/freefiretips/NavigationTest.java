/*
 * Checks where each click leads and which details panel each list item reveals, running every
 * screen in Robolectric through Screens. A details screen shows the view whose id is "l" plus the
 * chosen item's 1-based number, so the helpers look panels up by resource name rather than by R.id
 * constant. The details screens read a static selection kept in each list screen, which
 * detailsBeforeAnyChoiceShowNoPanel sets to 0 directly.
 */
package renlerix.guideforfreediamond.freefiretips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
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

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        // One home instance serves all five clicks; Screens.click takes each started intent off
        // the queue, so every assertion sees only the screen its own click opened.
        Activity home = Screens.start(Diamonda_Actvity.class);
        assertEquals(TipsandTricks_Actvity.class, Screens.click(home, R.id.TipsandTrick).getClass());
        assertEquals(Weapons_Actvity.class, Screens.click(home, R.id.Weapons).getClass());
        assertEquals(Characters_Actvity.class, Screens.click(home, R.id.Characters).getClass());
        assertEquals(Vehicles_Actvity.class, Screens.click(home, R.id.Vehicles).getClass());
        assertEquals(Diamonds_Actvity.class, Screens.click(home, R.id.Diamonds).getClass());
    }

    @Test
    public void eachWeaponShowsOnlyItsPanel() throws Exception {
        // Item ids must stay in panel order: an94 is item 1 and must show l1, and famas is item 7
        // and must show l7.
        assertEachItemShowsOnlyItsPanel(Weapons_Actvity.class, WeaponsDetails.class,
                R.id.an94, R.id.m4a1, R.id.m14, R.id.ak, R.id.scar, R.id.groza, R.id.famas);
    }

    @Test
    public void eachCharacterShowsOnlyItsPanel() throws Exception {
        assertEachItemShowsOnlyItsPanel(Characters_Actvity.class, CharactersDetails.class,
                R.id.hayato, R.id.moco, R.id.wukong, R.id.antonio, R.id.andrew, R.id.kelly, R.id.olivia, R.id.ford,
                R.id.nikita, R.id.misha, R.id.maxim, R.id.kla, R.id.paloma, R.id.miguel, R.id.caroline);
    }

    @Test
    public void eachVehicleShowsOnlyItsPanel() throws Exception {
        assertEachItemShowsOnlyItsPanel(Vehicles_Actvity.class, VehiclesDetails.class,
                R.id.sportscar, R.id.monstercar, R.id.motorcycle, R.id.amphibian, R.id.militaryjeep, R.id.tuktuk, R.id.van);
    }

    @Test
    public void detailsBeforeAnyChoiceShowNoPanel() {
        // These selections are static and outlive any screen, so they are set to 0 first; 0
        // matches no 1-based panel.
        Weapons_Actvity.selectedWeapon = 0;
        Characters_Actvity.selectedCharacterIndex = 0;
        Vehicles_Actvity.selectedItem = 0;
        // Panel counts 7, 15 and 7 match the item counts of the three lists.
        assertEquals(List.of(), shownPanels(Screens.start(WeaponsDetails.class), 7));
        assertEquals(List.of(), shownPanels(Screens.start(CharactersDetails.class), 15));
        assertEquals(List.of(), shownPanels(Screens.start(VehiclesDetails.class), 7));
    }

    @Test
    public void everyScreenGoesBackWithTheZoomTransition() {
        for (Class<? extends Activity> screen : Screens.ALL) {
            Activity activity = Screens.start(screen);
            // Back must finish the screen and queue the zoom animations, and this is checked for
            // all nine screens in Screens.ALL.
            activity.onBackPressed();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
            assertEquals(R.anim.zoom_enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.zoom_exit, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        }
    }

    private static void assertEachItemShowsOnlyItsPanel(Class<? extends Activity> list,
            Class<? extends Activity> details, int... items) throws Exception {
        Activity screen = Screens.start(list);
        // Panels are numbered from 1, so item index panel - 1 must reveal that panel; for
        // Characters, hayato reveals l1 and caroline reveals l15.
        for (int panel = 1; panel <= items.length; panel++) {
            Activity opened = Screens.click(screen, items[panel - 1]);
            assertEquals(details, opened.getClass());
            assertEquals(List.of(panel), shownPanels(opened, items.length));
        }
    }

    private static List<Integer> shownPanels(Activity details, int panels) {
        List<Integer> shown = new ArrayList<>();
        for (int panel = 1; panel <= panels; panel++) {
            // findViewById returns null when a layout lacks the id, so every details layout needs
            // l1 through lN or the visibility check throws.
            int id = details.getResources().getIdentifier("l" + panel, "id", details.getPackageName());
            if (details.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(panel);
            }
        }
        return shown;
    }
}
