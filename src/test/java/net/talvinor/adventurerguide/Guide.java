package net.talvinor.adventurerguide;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import net.talvinor.adventurerguide.ui.MainActivity;

import org.robolectric.Robolectric;

/**
 * Drives the app as a user does: starts the menu, waits for its data, and follows the screens
 * that a click starts.
 */
public final class Guide {

    private Guide() {
    }

    /** Starts MainActivity and waits until its LoadDataTask has shown the menu. */
    public static MainActivity startMenu() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 20000;
        while (main.progressBar.getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    /** Clicks the view and returns the screen that the click started, created and resumed. */
    public static <T extends Activity> T follow(Activity from, View clicked, Class<T> expected) {
        clicked.performClick();
        return open(from, expected);
    }

    /** Opens the activity that `from` started last, as the system would. */
    public static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", started);
        org.junit.Assert.assertEquals(expected.getName(), started.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
