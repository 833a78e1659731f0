/*
 * Robolectric tests of the main menu's startup and navigation. The first test queues the
 * background data load itself, so it can check the loading state, run the load by hand, and then
 * check both the shown menu and the GuideData singleton it filled. A second test calls the load
 * task's two steps by reflection with no activity behind it. The last test uses Guide to wait for
 * the menu and click each entry in turn.
 */
package net.talvinor.adventurerguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.data.GuideData;
import net.talvinor.adventurerguide.ui.AboutActivity;
import net.talvinor.adventurerguide.ui.DifficultyGuideActivity;
import net.talvinor.adventurerguide.ui.GameGuideActivity;
import net.talvinor.adventurerguide.ui.GemCalculatorActivity;
import net.talvinor.adventurerguide.ui.MainActivity;
import net.talvinor.adventurerguide.ui.WeaponRerollActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLoadsTheGuideAndShowsTheMenu() throws Exception {
        List<Runnable> loads = new ArrayList<>();
        // Queueing tasks in a list instead of running them keeps the load from finishing during
        // setup, so the loading state can be seen first.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] hidden = {R.id.difficultyGuideButton, R.id.gameGuideButton, R.id.gemCalcButton,
                R.id.weaponRerollButton, R.id.aboutIconImageView};
        for (int id : hidden) {
            assertEquals(View.INVISIBLE, main.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, main.progressBar.getVisibility());

        // Runs the first queued task on the test thread; idling the main looper then delivers its
        // result to the menu.
        loads.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.difficultyGuideButton, R.id.gameGuideButton, R.id.gemCalcButton,
                R.id.weaponRerollButton, R.id.aboutIconImageView}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, main.mainMenuCover.getVisibility());
        assertEquals(View.GONE, main.progressBar.getVisibility());
        assertEquals("Version 1.0, game patch 2.7",
                ((TextView) main.findViewById(R.id.versionTextView)).getText().toString());

        // These counts follow the data the load put into the GuideData singleton, so they must
        // change whenever that data changes.
        GuideData data = GuideData.getInstance();
        assertEquals(7, data.getClassesByName().size());
        assertEquals(7, data.getClassSetsByName().size());
        assertNotNull(data.getClassesByName().get("Witch Doctor"));
        assertEquals(2, data.getRecipes().length);
        assertEquals(3, data.getGems().length);
        assertEquals(3, data.getTips().length);
        assertEquals(2, data.getWeapons().length);
        assertEquals(6, data.getDifficulties().length);
        assertEquals(13, data.getDifficultyTable().length);
    }

    @Test
    public void aLoadWhoseMenuIsGoneEndsQuietly() throws Exception {
        // A task whose activity was collected holds an empty reference, as one made with null does.
        Constructor<MainActivity.LoadDataTask> make =
                MainActivity.LoadDataTask.class.getDeclaredConstructor(MainActivity.class);
        make.setAccessible(true);
        // The null activity stands in for one that was already collected.
        MainActivity.LoadDataTask task = make.newInstance((MainActivity) null);
        // Both steps are looked up by name and made accessible, so the test calls them directly
        // without any executor.
        Method load = MainActivity.LoadDataTask.class.getDeclaredMethod("doInBackground", Void[].class);
        Method done = MainActivity.LoadDataTask.class.getDeclaredMethod("onPostExecute", Long.class);
        load.setAccessible(true);
        done.setAccessible(true);

        // doInBackground's result goes straight into onPostExecute, as the task framework would
        // pass it; an exception in either step reaches the test wrapped by reflection and fails
        // it.
        done.invoke(task, load.invoke(task, (Object) new Void[0]));
    }

    @Test
    public void eachMenuEntryOpensItsScreen() throws Exception {
        // startMenu polls for up to 20 seconds until the progress bar is gone.
        MainActivity main = Guide.startMenu();
        int[] ids = {R.id.difficultyGuideButton, R.id.gameGuideButton, R.id.gemCalcButton,
                R.id.weaponRerollButton, R.id.aboutIconImageView};
        Class<?>[] screens = {DifficultyGuideActivity.class, GameGuideActivity.class,
                GemCalculatorActivity.class, WeaponRerollActivity.class, AboutActivity.class};

        // ids and screens are parallel arrays: entry i must start screen i. Each follow call takes
        // the next started intent, so every click is checked against its own intent.
        for (int i = 0; i < ids.length; i++) {
            @SuppressWarnings("unchecked")
            Activity screen = Guide.follow(main, main.findViewById(ids[i]),
                    (Class<Activity>) screens[i]);
            // The screen is still open after being created and resumed.
            assertFalse(screen.isFinishing());
        }
    }
}
