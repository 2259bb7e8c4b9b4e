/*
 * Robolectric checks of MainActivity against the shipped database: the default section, menu
 * navigation, paging of long test lists and the history tabs. Tests read and change rows through
 * DBMainAdapter, then inspect the pager's fragment lists through the page helper. That helper
 * moves the pager and lets the main looper run so the fragment view exists.
 */
package jalrito.english.toiecquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import jalrito.english.toiecquiz.grammar.GrammarActivity;
import jalrito.utility.sqlite.dbadapter.DBMainAdapter;
import jalrito.utility.sqlite.dbmodel.DBMain;

/** Start, browse a section, and history: MainActivity with its pager fragments. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Each Robolectric test gets a fresh application, so rows changed by one test do not reach
	 * another.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void startShowsToeic500List() {
		// There is no SECTION extra, so the activity falls back to section 1, TOEIC 500.
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals("TOEIC 500", activity.getTitle().toString());
		ListView listView = page(activity, 0);
		assertEquals(2, listView.getAdapter().getCount());
		// Each shipped section has two three-question tests, and a test not yet taken shows "-" in
		// place of its score.
		assertRow(listView, 0, "TOEIC 500 - Test 1", "Score: -/3");
		assertRow(listView, 1, "TOEIC 500 - Test 2", "Score: -/3");

		// A tap opens the test's quiz.
		listView.performItemClick(row(listView, 0), 0, 0);
		Intent quiz = shadowOf(activity).getNextStartedActivity();
		// Entry 0 of Sections.ALL belongs to TOEIC 500, and its quiz field names the quiz activity
		// the tap must start.
		assertEquals(Sections.ALL.get(0).quiz.getName(), quiz.getComponent().getClassName());
		assertEquals("TOEIC 500 - Test 1", ((DBMain) quiz.getSerializableExtra("OBJECT")).getTest_name());
	}

	@Test
	public void menuOpensEachSectionAndGrammar() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		Menu menu = shadowOf(activity).getOptionsMenu();
		String[] names = { "TOEIC 500", "TOEIC 400", "Vocabulary 600", "Vocabulary", "History", "Grammar" };
		// Five section items plus Grammar make six menu items, with ids 1 to 6.
		assertEquals(names.length, menu.size());
		String[] firstTests = { "TOEIC 500 - Test 1", "TOEIC 400 - Test 1", "Contracts", "Synonyms" };
		for (int section = 1; section <= 5; section++) {
			assertEquals(names[section - 1], menu.findItem(section).getTitle().toString());
			shadowOf(activity).clickMenuItem(section);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(section, intent.getIntExtra(MainActivity.SECTION, 0));
			// The started intent is only recorded, so the new section screen is built from it to
			// check its title and first row.
			MainActivity opened = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
			assertEquals(names[section - 1], opened.getTitle().toString());
			if (section <= firstTests.length) { // History's tabs: historyTabsListTakenTestsAndOpenTheirReview
				assertRow(page(opened, 0), 0, firstTests[section - 1], "Score: -/3");
			}
		}
		shadowOf(activity).clickMenuItem(6);
		assertEquals(GrammarActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sectionPagesHold100TestsOfTheLevelInIdOrder() {
		DBMainAdapter dbMainAdapter = new DBMainAdapter(context);
		// 101 more TOEIC 400 tests, and one of another level between them.
		for (int i = 0; i < 102; i++) {
			DBMain test = new DBMain();
			test.setId(100 + i);
			// Entry 50 goes to level 1, so 101 extra tests join the two shipped TOEIC 400 ones,
			// 103 in all.
			test.setTest_level(i == 50 ? 1 : 2);
			test.setTest_id(3 + i);
			test.setTest_name("Extra " + i);
			test.setTotal_question(5);
			test.setTotal_answer_correct(9999);
			test.setNote("");
			dbMainAdapter.insertOneRecord(test);
		}
		// The second TOEIC 400 test gets 2 correct answers. It shows as "Score: 2/3" in green,
		// while untaken rows stay white.
		DBMain taken = dbMainAdapter.getAllDatasWhereFunction("2").get(1);
		dbMainAdapter.updateOneField("total_answer_correct", "2", taken.getId());

		MainActivity activity = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra(MainActivity.SECTION, 2)).setup().get();
		ListView first = page(activity, 0);
		// A page holds 100 tests: the 2 shipped ones, Extra 0 to 49 and Extra 51 to 98, so row 99
		// is Extra 98.
		assertEquals(100, first.getAdapter().getCount());
		assertRow(first, 0, "TOEIC 400 - Test 1", "Score: -/3");
		assertEquals(Color.WHITE, status(first, 0).getCurrentTextColor());
		assertRow(first, 1, "TOEIC 400 - Test 2", "Score: 2/3");
		assertEquals(Color.GREEN, status(first, 1).getCurrentTextColor());
		assertRow(first, 99, "Extra 98", "Score: -/5");
		ListView second = page(activity, 1);
		// The remaining three, Extra 99 to 101, fill the second page, and the third page is empty.
		assertEquals(3, second.getAdapter().getCount());
		assertRow(second, 2, "Extra 101", "Score: -/5");
		assertEquals(0, page(activity, 2).getAdapter().getCount());
	}

	@Test
	public void historyTabsListTakenTestsAndOpenTheirReview() {
		DBMainAdapter dbMainAdapter = new DBMainAdapter(context);
		for (Sections section : Sections.ALL) {
			// The second test of each level is marked taken with 1 correct answer, so each history
			// tab should hold exactly that one test.
			DBMain test = dbMainAdapter.getAllDatasWhereFunction(String.valueOf(section.level)).get(1);
			dbMainAdapter.updateOneField("total_answer_correct", "1", test.getId());
			dbMainAdapter.updateOneField("history", "1", test.getId());
		}

		MainActivity activity = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra(MainActivity.SECTION, 5)).setup().get();
		assertEquals("History", activity.getTitle().toString());
		String[] taken = { "TOEIC 500 - Test 2", "TOEIC 400 - Test 2", "Marketing", "Antonyms" };
		for (int tab = 0; tab < 4; tab++) {
			ListView listView = page(activity, tab);
			assertEquals(1, listView.getAdapter().getCount());
			assertRow(listView, 0, taken[tab], "Score: 1/3");
			listView.performItemClick(row(listView, 0), 0, 0);
			Intent review = shadowOf(activity).getNextStartedActivity();
			// The history tab at index tab matches entry tab of Sections.ALL, and a tap opens that
			// section's review screen with the test.
			assertEquals(Sections.ALL.get(tab).review.getName(), review.getComponent().getClassName());
			assertEquals(taken[tab], ((DBMain) review.getSerializableExtra("OBJECT")).getTest_name());
		}
	}

	/** The list of the pager's page at index, once the pager shows it. */
	private static ListView page(MainActivity activity, int index) {
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(index);
		// Lets the pager attach and create the fragment for the new page before its view is read.
		ShadowLooper.idleMainLooper();
		// FragmentPagerAdapter tags each page "android:switcher:<pager id>:<index>", and that tag
		// finds the page's fragment.
		return (ListView) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + index).getView()
				.findViewById(R.id.listView);
	}

	private static View row(ListView listView, int position) {
		// Passing no convertView makes the adapter build a fresh row on each call.
		return listView.getAdapter().getView(position, null, listView);
	}

	private static TextView status(ListView listView, int position) {
		return (TextView) row(listView, position).findViewById(R.id.txtStatus);
	}

	private static void assertRow(ListView listView, int position, String name, String score) {
		View row = row(listView, position);
		assertEquals(name, ((TextView) row.findViewById(R.id.txtItem)).getText().toString());
		assertEquals(score, ((TextView) row.findViewById(R.id.txtStatus)).getText().toString());
	}
}
