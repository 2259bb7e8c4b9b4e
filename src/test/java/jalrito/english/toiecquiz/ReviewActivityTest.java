/*
 * Runs one review scenario for each section supplied by Sections. It takes the second test of the
 * section's level from the main table and stores "B" as the answer to every question of that test.
 * It then opens the section's review activity with that test in the "OBJECT" extra and checks the
 * title, the three list rows and each answer's colour. Two taps on the bookmark item follow, each
 * checked against the favorite flag, the menu icon and the toast. Expected correct answers are
 * read from the question table through Sections.column, not written in.
 */
package jalrito.english.toiecquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import jalrito.utility.sqlite.dbadapter.DBMainAdapter;
import jalrito.utility.sqlite.dbhelper.DBHelper;
import jalrito.utility.sqlite.dbmodel.DBMain;

/** Review a finished test, in each of the four review activities. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ReviewActivityTest {

	/**
	 * The name pattern uses each Sections' toString, so every run is labelled by its table name,
	 * such as toiec500.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> sections() {
		return Sections.parameters();
	}

	private final Sections section;
	private final Context context = RuntimeEnvironment.getApplication();

	public ReviewActivityTest(Sections section) {
		this.section = section;
	}

	@Test
	public void reviewShowsAnswersAndTogglesBookmark() {
		DBMainAdapter dbMainAdapter = new DBMainAdapter(context);
		// get(1) is the second test returned for the level, so each level needs at least two tests
		// in the main table.
		DBMain test = dbMainAdapter.getAllDatasWhereFunction(String.valueOf(section.level)).get(1);
		// This must run before the activity is built, so the review shows the stored answer B
		// instead of whatever the shipped database holds.
		new DBHelper(context).getWritableDatabase().execSQL(
				"UPDATE " + section.table + " SET your_answer = ? WHERE test_id = ?",
				new Object[] { "B", test.getTest_id() });
		// The values come back in seq order, and the checks below expect the list rows in that
		// same order.
		String[] correct = section.column(context, "answer_correct", test.getTest_id());

		// setup() drives the activity through its start-up lifecycle, so the list and the options
		// menu exist before the checks.
		Activity review = Robolectric.buildActivity(section.review, new Intent().putExtra("OBJECT", test))
				.setup().get();
		assertEquals(test.getTest_name(), review.getTitle().toString());
		ListView listView = (ListView) review.findViewById(R.id.listView);
		// Every test in the shipped data is expected to hold three questions.
		assertEquals(3, listView.getAdapter().getCount());
		for (int row = 0; row < 3; row++) {
			View item = listView.getAdapter().getView(row, null, listView);
			for (int i = 0; i < 4; i++) {
				TextView answer = (TextView) item.findViewById(Sections.ANSWER_IDS[i]);
				// An answer view is correct when its text is its letter, " ) " and the correct
				// answer; for example, i = 2 needs "C ) " followed by correct[row]. Only that view
				// may be green, and the other three must be white.
				boolean isCorrect = answer.getText().toString().equals((char) ('A' + i) + " ) " + correct[row]);
				assertEquals(isCorrect ? Color.GREEN : Color.WHITE, answer.getCurrentTextColor());
			}
			// The expected text starts with a space.
			assertEquals(" YourAnswer: B", ((TextView) item.findViewById(R.id.txtYourAnswer)).getText().toString());
		}

		// The same MenuItem is kept across both clicks, so the icon checks see the activity change
		// this item's icon in place.
		MenuItem bookmark = shadowOf(review).getOptionsMenu().findItem(R.id.action_favorite);
		assertEquals(R.mipmap.bookmark_off, shadowOf(bookmark.getIcon()).getCreatedFromResId());
		shadowOf(review).clickMenuItem(R.id.action_favorite);
		// The record is read back by id, so the flag comes from the table and not from the test
		// object.
		assertEquals(1, dbMainAdapter.getOneRecordWhereId(test.getId()).getFavorite());
		assertEquals(R.mipmap.bookmark_on, shadowOf(bookmark.getIcon()).getCreatedFromResId());
		assertEquals("Added to bookmarks", ShadowToast.getTextOfLatestToast());

		// A second click undoes the first: favorite returns to 0, with the off icon and the delete
		// toast.
		shadowOf(review).clickMenuItem(R.id.action_favorite);
		assertEquals(0, dbMainAdapter.getOneRecordWhereId(test.getId()).getFavorite());
		assertEquals(R.mipmap.bookmark_off, shadowOf(bookmark.getIcon()).getCreatedFromResId());
		assertEquals("Deleted from bookmarks", ShadowToast.getTextOfLatestToast());
	}
}
