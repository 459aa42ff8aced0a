/*
 * Starts the launcher as the system would and checks that the names saved under "p2" and "p1"
 * refill the two fields. It then checks that the start buttons refuse a missing name and otherwise
 * pass both names on.
 */
package melvenia.couplesquizmrandmrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The app starts as its manifest declares: MyApplication, then the launcher MainActivity. */
    @Test
    public void startOpensTheLauncherWithTheLastNames() {
        // Robolectric builds the application class the manifest names, so this confirms that
        // MyApplication is registered.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("p2", "Alice").putString("p1", "Bob").commit();

        // Resolving the launch intent through the package manager checks the manifest's launcher
        // entry rather than naming the class directly.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertEquals("Alice", ((EditText) activity.findViewById(R.id.playerOne)).getText().toString());
        assertEquals("Bob", ((EditText) activity.findViewById(R.id.playerTwo)).getText().toString());
    }

    @Test
    public void namesGoOnToModeSelectionAndLevelListAndAnEmptyNameIsRefused() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText playerOne = activity.findViewById(R.id.playerOne);
        EditText playerTwo = activity.findViewById(R.id.playerTwo);

        // Only player one is filled, so the click must toast and start nothing.
        playerOne.setText("Alice");
        activity.findViewById(R.id.play).performClick();
        assertEquals(activity.getString(R.string.enter_names), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        playerTwo.setText("Bob");
        activity.findViewById(R.id.play).performClick();
        // The same names go to both screens. The levels button shares the play button's listener
        // and differs only in its target.
        assertStarted(activity, MainActivity2.class);
        activity.findViewById(R.id.levels).performClick();
        assertStarted(activity, LevelSelect.class);
    }

    private static void assertStarted(MainActivity activity, Class<?> screen) {
        // Consumes the next started intent, so each call checks one click.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals("Alice", next.getStringExtra("name"));
        assertEquals("Bob", next.getStringExtra("age"));
    }
}
