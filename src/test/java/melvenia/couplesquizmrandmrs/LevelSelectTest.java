/*
 * Opens the level list with both names and checks three things: the button labels built from the
 * "quizNcompleted" counts, the banner slot, and that a button stores its quiz number under "quiz"
 * before starting MainQuestions with the names unchanged. In pro mode the buttons read counts
 * eight numbers higher and no banner view is added.
 */
package melvenia.couplesquizmrandmrs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static LevelSelect open() {
        Intent intent = new Intent().putExtra("name", "Alice").putExtra("age", "Bob");
        return Robolectric.buildActivity(LevelSelect.class, intent).setup().get();
    }

    @Test
    public void listShowsCountsAndOpensTheChosenQuiz() {
        prefs().edit().putInt("quiz3completed", 2).putInt("quiz8completed", 5).commit();
        LevelSelect activity = open();

        // A quiz with no stored count shows 0.
        assertEquals("Quiz 1\nTimes Completed: 0", ((Button) activity.findViewById(R.id.next)).getText().toString());
        assertEquals("Quiz 3\nTimes Completed: 2", ((Button) activity.findViewById(R.id.next3)).getText().toString());
        assertEquals("Quiz 8\nTimes Completed: 5", ((Button) activity.findViewById(R.id.next8)).getText().toString());
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.ad_view)).getChildCount());

        activity.findViewById(R.id.next3).performClick();
        assertEquals(3, prefs().getInt("quiz", 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainQuestions.class.getName(), next.getComponent().getClassName());
        assertEquals("Alice", next.getStringExtra("name"));
        assertEquals("Bob", next.getStringExtra("age"));

        // Building MainQuestions from the same intent confirms that the stored 3 decides which
        // question opens.
        MainQuestions quiz = Robolectric.buildActivity(MainQuestions.class, next).setup().get();
        assertEquals(quiz.getString(R.string.eert), ((TextView) quiz.findViewById(R.id.question123)).getText().toString());
    }

    @Test
    public void proModeShiftsTheKeysAndMakesNoBanner() {
        // With both "promode" and gamemode "pro" set, the first button is expected to read
        // quiz9completed and store 9, a shift of eight.
        prefs().edit().putBoolean("promode", true).putString("gamemode", "pro")
                .putInt("quiz9completed", 4).putInt("quiz1completed", 7).commit();
        LevelSelect activity = open();

        // The ad slot stays empty instead of holding one child.
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.ad_view)).getChildCount());
        assertEquals("Quiz 1\nTimes Completed: 4", ((Button) activity.findViewById(R.id.next)).getText().toString());
        activity.findViewById(R.id.next).performClick();
        assertEquals(9, prefs().getInt("quiz", 0));
    }
}
