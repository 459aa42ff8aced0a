/*
 * Plays MainQuestions through its two rounds and checks the screens between them, the turn labels,
 * the per-question reveal and the score handed to End. open() writes the quiz number to
 * preferences before the activity starts, since the question set is chosen from it. The names are
 * passed as "alice" and "BOB", so the checks also cover how they are capitalised for display.
 */
package melvenia.couplesquizmrandmrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
public class MainQuestionsTest {
    /**
     * String ids of quiz one's ten questions, in the order they are asked.
     */
    private static final int[] QUIZ_ONE = {R.string.ewewe, R.string.rereer, R.string.rerew, R.string.ffer,
            R.string.reretre, R.string.ereter, R.string.erretrtr, R.string.rreert, R.string.ewrrew, R.string.ewrrrwe};

    private static MainQuestions open(int quiz) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("quiz", quiz).commit();
        Intent intent = new Intent().putExtra("name", "alice").putExtra("age", "BOB");
        return Robolectric.buildActivity(MainQuestions.class, intent).setup().get();
    }

    private static String text(MainQuestions activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(MainQuestions activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void twoRoundsFromTheModeScreenEndWithTheScore() {
        // Starting from the kids button sets gamemode to "kids" before the quiz opens, as a real
        // game would.
        MainActivity2 modes = Robolectric.buildActivity(MainActivity2.class,
                new Intent().putExtra("name", "alice").putExtra("age", "BOB")).setup().get();
        modes.findViewById(R.id.button).performClick();
        MainQuestions game = Robolectric.buildActivity(MainQuestions.class,
                shadowOf(modes).getNextStartedActivity()).setup().get();
        // Runs anything the quiz posted while opening before the first check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Alice's turn", text(game, R.id.playersTurn));
        assertTrue(text(game, R.id.maintext).contains("Bob, look away"));
        assertFalse(shown(game, R.id.question123));
        // The cover screen hides the question until player one taps next.
        game.findViewById(R.id.next).performClick();
        // Player one names Alice on even questions and Bob on odd ones.
        for (int q = 0; q < 10; q++) {
            assertEquals((q + 1) + "/10", text(game, R.id.progress));
            assertEquals(game.getString(QUIZ_ONE[q]), text(game, R.id.question123));
            game.findViewById(q % 2 == 0 ? R.id.yes : R.id.no).performClick();
        }

        assertEquals("Bob's turn", text(game, R.id.playersTurn));
        assertEquals("Now guess what Alice answered!", text(game, R.id.maintext));
        assertFalse(shown(game, R.id.question123));
        game.findViewById(R.id.next).performClick();
        // Player two guesses Alice every time: a match on even questions, a miss on odd ones.
        for (int q = 0; q < 10; q++) {
            assertEquals((q + 1) + "/10", text(game, R.id.progress));
            assertEquals(game.getString(QUIZ_ONE[q]), text(game, R.id.question123));
            game.findViewById(R.id.yes).performClick();
            boolean match = q % 2 == 0;
            // Right after an answer only the thumb or the down mark shows. The next button and the
            // result text appear after three seconds of looper time.
            assertTrue(shown(game, match ? R.id.lav_thumbUp : R.id.down));
            assertFalse(shown(game, R.id.nextQuestion));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(match ? "You both picked Alice!" : game.getString(R.string.sdsdds), text(game, R.id.resultsInfo));
            assertTrue(shown(game, R.id.nextQuestion));
            game.findViewById(R.id.nextQuestion).performClick();
        }

        Intent end = shadowOf(game).getNextStartedActivity();
        assertEquals(End.class.getName(), end.getComponent().getClassName());
        // Matches on the five even questions give a score of 5, and End receives the names
        // capitalised.
        assertEquals(5, end.getIntExtra("score", -1));
        assertEquals("Alice", end.getStringExtra("name"));
        assertEquals("Bob", end.getStringExtra("age"));
    }

    @Test
    public void quizThreeAsksForAReviewAndBackOpensNames() {
        // Only quiz 3 is expected to request a review, so quiz 1 leaves reviewInfo null.
        assertNull(open(1).reviewInfo);
        MainQuestions game = open(3);
        assertNotNull(game.reviewInfo);

        game.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void answerSlotsMatchOnlyWhatRoundOneStored() {
        MainQuestions game = open(1);
        // An unset slot matches neither 1 nor 2.
        assertFalse(game.matchesPlayerOneAnswer(1, 1));
        assertFalse(game.matchesPlayerOneAnswer(1, 2));
        game.setPlayerOneAnswer(10, 2);
        game.setPlayerOneAnswer(16, 1);
        assertTrue(game.matchesPlayerOneAnswer(10, 2));
        assertFalse(game.matchesPlayerOneAnswer(10, 1));
        // A store to slot 16 is expected to read back as 0, unlike slot 10.
        assertEquals(0, game.getPlayerOneAnswer(16));
    }
}
