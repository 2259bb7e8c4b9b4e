/*
 * Parameterized Robolectric run of each quiz activity on the first test of its level. It walks
 * three questions through the warning, right, wrong and last-question paths, then checks the saved
 * score, history mark, chosen letters and the hand-off to review. A field holds the built quiz so
 * that the helpers can click and read its views by id.
 */
package jalrito.english.toiecquiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import jalrito.utility.sqlite.dbadapter.DBMainAdapter;
import jalrito.utility.sqlite.dbmodel.DBMain;

/** Take a test, in each of the four quiz activities. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class QuizActivityTest {
	private static final String CHOOSE_FIRST = "Please choose your answer first!";

	@Parameters(name = "{0}")
	public static List<Object[]> sections() {
		// One run per entry supplied by Sections, named by its first value.
		return Sections.parameters();
	}

	private final Sections section;
	private final Context context = RuntimeEnvironment.getApplication();
	private Activity quiz;

	public QuizActivityTest(Sections section) {
		this.section = section;
	}

	@Test
	public void takeTestScoresSavesAndOffersReview() {
		DBMainAdapter dbMainAdapter = new DBMainAdapter(context);
		DBMain test = dbMainAdapter.getAllDatasWhereFunction(String.valueOf(section.level)).get(0);
		// The correct option texts of this test's questions, in question order, from the section's
		// question table.
		String[] correct = section.column(context, "answer_correct", test.getTest_id());
		// The test row travels as the "OBJECT" extra, as the section list sends it, and the quiz
		// takes its title from the test name.
		quiz = Robolectric.buildActivity(section.quiz, new Intent().putExtra("OBJECT", test)).setup().get();
		assertEquals(test.getTest_name(), quiz.getTitle().toString());

		// Nothing picked yet: both buttons warn and nothing is scored.
		click(R.id.btnNext);
		assertEquals(CHOOSE_FIRST, ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		click(R.id.txtReturn);
		assertEquals(CHOOSE_FIRST, ShadowToast.getTextOfLatestToast());
		// The counter starts at question 1 with score 0, and neither warning moved it.
		assertEquals("Current Question: 1/3\nScore: 0/3", text(R.id.txtStatus));

		// Right, shown, then Next: the question scores once.
		String first = pick(correct[0], true);
		click(R.id.txtReturn);
		assertEquals("Perfect ^^\nCorrect Answer: " + correct[0], text(R.id.txtReturn));
		click(R.id.btnNext);
		// Showing the result before Next does not score twice: one right answer gives 1/3.
		assertEquals("Current Question: 2/3\nScore: 1/3", text(R.id.txtStatus));
		// Moving on resets the result text to its prompt.
		assertEquals(getString(R.string.show_result), text(R.id.txtReturn));

		// Wrong, shown.
		String second = pick(correct[1], false);
		click(R.id.txtReturn);
		assertEquals("Wrong answer \nCorrect Answer: " + correct[1], text(R.id.txtReturn));
		click(R.id.btnNext);

		// Right, straight to Next: the last question ends the test.
		String third = pick(correct[2], true);
		click(R.id.btnNext);
		// On the last question, Next scores it without moving past 3/3 and opens the end dialog.
		assertEquals("Current Question: 3/3\nScore: 2/3", text(R.id.txtStatus));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Score: 2 / 3\nDo you want to show your result now?",
				shadowOf(dialog).getMessage().toString());
		DBMain saved = dbMainAdapter.getOneRecordWhereId(test.getId());
		assertEquals(2, saved.getTotal_answer_correct());
		assertEquals(1, saved.getHistory());
		// The chosen letters are stored per question, in order.
		assertArrayEquals(new String[] { first, second, third },
				section.column(context, "your_answer", test.getTest_id()));

		// Next past the end adds nothing to the saved score.
		click(R.id.btnNext);
		assertEquals(2, dbMainAdapter.getOneRecordWhereId(test.getId()).getTotal_answer_correct());
		// Showing the last answer after the end calls it right, and scores nothing.
		click(R.id.txtReturn);
		assertEquals("Perfect ^^\nCorrect Answer: " + correct[2], text(R.id.txtReturn));
		assertEquals("Current Question: 3/3\nScore: 2/3", text(R.id.txtStatus));

		// YES opens this section's review of the test and closes the quiz.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent review = shadowOf(quiz).getNextStartedActivity();
		assertEquals(section.review.getName(), review.getComponent().getClassName());
		assertEquals(test.getId(), ((DBMain) review.getSerializableExtra("OBJECT")).getId());
		// After YES the quiz is finishing, so it does not stay under the review screen.
		assertTrue(quiz.isFinishing());
	}

	/** Taps the option whose text is, or is not, the given answer, and returns its letter. */
	private String pick(String answer, boolean equal) {
		for (int i = 0; i < 4; i++) {
			String letter = String.valueOf((char) ('A' + i));
			// Options read as the letter, " ) ", then the text. With equal false, this taps the
			// first option whose text is not the answer.
			if ((letter + " ) " + answer).equals(text(Sections.ANSWER_IDS[i])) == equal) {
				click(Sections.ANSWER_IDS[i]);
				return letter;
			}
		}
		// Fails the run when no option fits, rather than tapping nothing.
		throw new AssertionError("no option fits " + answer);
	}

	private void click(int id) {
		// A disabled button fails here, so the run only taps what a user could tap.
		assertTrue(quiz.findViewById(id).isEnabled());
		quiz.findViewById(id).performClick();
	}

	private String text(int id) {
		return ((TextView) quiz.findViewById(id)).getText().toString();
	}

	private String getString(int id) {
		return context.getString(id);
	}
}
