/*
 * Drives the results screen End through Robolectric with a chosen score and checks what it writes
 * to the default shared preferences, the label it counts up to, and where each button leads. Each
 * test builds End with finish(), which also runs the main looper ahead ten seconds, so every check
 * sees the screen after its delayed steps. Robolectric gives each test fresh preferences, so keys
 * set inside one test carry over only between its own calls to finish.
 */
package melvenia.couplesquizmrandmrs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EndTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Opens End as MainQuestions does: player two under "age", player one under "name". */
    private static End finish(int score) {
        Intent intent = new Intent().putExtra("score", score).putExtra("age", "Bob").putExtra("name", "Alice");
        End end = Robolectric.buildActivity(End.class, intent).setup().get();
        // Moves the main looper's clock ten seconds so End's posted steps, including the count-up,
        // run before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return end;
    }

    private static void assertCountedTo(End end, String label) {
        assertEquals(label, ((TextView) end.findViewById(R.id.per)).getText().toString());
        assertEquals(View.VISIBLE, end.findViewById(R.id.again).getVisibility());
        assertEquals(View.VISIBLE, end.findViewById(R.id.share).getVisibility());
    }

    private static String startedScreen(End end) {
        // getNextStartedActivity takes intents off a queue, so successive calls return successive
        // screens.
        return shadowOf(end).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void scoreCountsUpAndTheNextQuizIsOffered() {
        // Quiz 5 was completed twice before, so finishing it should move "quiz" to 6 and raise the
        // count to 3.
        prefs().edit().putInt("quiz", 5).putInt("quiz5completed", 2).commit();
        End end = finish(7);
        assertCountedTo(end, "7/10");
        assertEquals(6, prefs().getInt("quiz", 0));
        assertEquals(3, prefs().getInt("quiz5completed", 0));
        assertEquals("TRY QUIZ 6", ((TextView) end.findViewById(R.id.again)).getText().toString());

        end.findViewById(R.id.again).performClick();
        Intent again = shadowOf(end).getNextStartedActivity();
        assertEquals(MainQuestions.class.getName(), again.getComponent().getClassName());
        // Playing again swaps the extras, so the two players trade turns: Alice now arrives as
        // "age".
        assertEquals("Alice", again.getStringExtra("age"));
        assertEquals("Bob", again.getStringExtra("name"));

        end.findViewById(R.id.share).performClick();
        assertEquals(MainActivity.class.getName(), startedScreen(end));
        assertEquals("Bob", prefs().getString("p1", null));
        assertEquals("Alice", prefs().getString("p2", null));

        end.onBackPressed();
        assertEquals(MainActivity.class.getName(), startedScreen(end));
    }

    @Test
    public void aScoreOfOneShowsTheButtons() {
        assertCountedTo(finish(1), "1/10");
    }

    @Test
    public void quizNumbersWrapAround() {
        // Quiz 12 goes back to 1. In pro mode the adult counter "adultquiz" at 18 is expected to
        // go to 14, while its count is kept under "quiz18completed".
        prefs().edit().putInt("quiz", 12).commit();
        finish(0);
        assertEquals(1, prefs().getInt("quiz", 0));
        assertEquals(1, prefs().getInt("quiz12completed", 0));

        prefs().edit().putString("gamemode", "pro").putInt("adultquiz", 18).commit();
        End adult = finish(3);
        assertEquals(14, prefs().getInt("adultquiz", 0));
        assertEquals(1, prefs().getInt("quiz18completed", 0));
        assertEquals("TRY ADULT QUIZ 1", ((TextView) adult.findViewById(R.id.again)).getText().toString());
    }
}
