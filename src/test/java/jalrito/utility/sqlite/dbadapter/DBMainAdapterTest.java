/*
 * Exercises DBMainAdapter on the database shipped with the app, whose main table starts with eight
 * tests. One test walks a new record through insert, read, update and delete, and checks that the
 * count returns to eight. Another sets the favorite and history flags and checks the per-level
 * filters and the search. The last reopens the database through a new DBHelper and checks that
 * saved values remain. Each test expects the shipped starting rows, not the changes another test
 * makes.
 */
package jalrito.utility.sqlite.dbadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jalrito.utility.sqlite.dbhelper.DBHelper;
import jalrito.utility.sqlite.dbmodel.DBMain;

/** The table main on the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class DBMainAdapterTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * A new adapter is built for every test method, because JUnit creates a fresh instance for
	 * each one.
	 */
	private final DBMainAdapter dbMainAdapter = new DBMainAdapter(context);

	@Test
	public void countsInsertUpdateAndDelete() {
		// numberOfRows and getCountAllDatas are two ways to get the same count, and they must
		// agree.
		assertEquals(8, dbMainAdapter.numberOfRows());
		assertEquals(8, dbMainAdapter.getCountAllDatas());
		assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8), ids(dbMainAdapter.getAllDatas()));
		// In the shipped data, level 3 holds ids 5 and 6.
		assertEquals(List.of(5, 6), ids(dbMainAdapter.getAllDatasWhereFunction("3")));

		DBMain test = new DBMain();
		test.setId(20);
		test.setTest_level(3);
		test.setTest_id(3);
		test.setTest_name("Idioms");
		test.setTotal_question(4);
		test.setTotal_answer_correct(9999);
		test.setNote("new");
		dbMainAdapter.insertOneRecord(test);
		DBMain inserted = dbMainAdapter.getOneRecordWhereId(20);
		assertEquals("Idioms", inserted.getTest_name());
		assertEquals(3, inserted.getTest_id());
		assertEquals(4, inserted.getTotal_question());
		assertEquals("new", inserted.getNote());
		// The new row joins level 3 after the shipped rows, in id order.
		assertEquals(List.of(5, 6, 20), ids(dbMainAdapter.getAllDatasWhereFunction("3")));

		inserted.setTest_name("Idioms 2");
		inserted.setTotal_answer_correct(3);
		dbMainAdapter.updateOneRecord(inserted);
		// getOneFieldWhereId returns the value as a string.
		assertEquals("Idioms 2", dbMainAdapter.getOneFieldWhereId("test_name", 20));
		assertEquals(3, dbMainAdapter.getOneRecordWhereId(20).getTotal_answer_correct());
		dbMainAdapter.updateOneField("note", "hard", 20);
		assertEquals("hard", dbMainAdapter.getOneRecordWhereId(20).getNote());
		// The update on id 20 must leave the other rows untouched.
		assertEquals("TOEIC 500 - Test 1", dbMainAdapter.getOneFieldWhereId("test_name", 1));

		dbMainAdapter.deleteOneRecord(20);
		// After a delete, a record lookup gives null but a field lookup gives an empty string, so
		// each caller must check for absence in its own way.
		assertNull(dbMainAdapter.getOneRecordWhereId(20));
		assertEquals("", dbMainAdapter.getOneFieldWhereId("test_name", 20));
		// The count returns to the shipped eight once the inserted row is gone.
		assertEquals(8, dbMainAdapter.numberOfRows());
	}

	@Test
	public void favoritesHistoryAndSearchByLevel() {
		// Ids 3 and 4 are at level 2 and id 5 is at level 3, so each filter below must return only
		// the rows flagged at its own level.
		dbMainAdapter.updateOneField("favorite", "1", 3);
		dbMainAdapter.updateOneField("favorite", "1", 5);
		dbMainAdapter.updateOneField("history", "1", 4);
		assertEquals(List.of(3), ids(dbMainAdapter.getDatasFavorite("2")));
		assertEquals(List.of(5), ids(dbMainAdapter.getDatasFavorite("3")));
		assertEquals(List.of(4), ids(dbMainAdapter.getDatasHistory("2")));
		assertEquals(List.of(), ids(dbMainAdapter.getDatasHistory("1")));

		// "toeic 500" matches "TOEIC 500 - Test 1", so the search ignores case; "Test 2" narrows
		// level 1 to id 2, and "Test" finds nothing at level 3.
		assertEquals(List.of(1, 2), ids(dbMainAdapter.getSearchResults("toeic 500", "1")));
		assertEquals(List.of(2), ids(dbMainAdapter.getSearchResults("Test 2", "1")));
		assertEquals(List.of(), ids(dbMainAdapter.getSearchResults("Test", "3")));

		// This clears the flag on every row, not only on the rows set above.
		dbMainAdapter.updateAllFieldFavorite("0");
		assertEquals(List.of(), ids(dbMainAdapter.getDatasFavorite("2")));
		assertEquals(List.of(), ids(dbMainAdapter.getDatasFavorite("3")));
		dbMainAdapter.updateAllFieldHistory("1");
		// With history set on every row, level 4 returns ids 7 and 8.
		assertEquals(List.of(7, 8), ids(dbMainAdapter.getDatasHistory("4")));
	}

	@Test
	public void reopeningTheDatabaseKeepsSavedData() {
		dbMainAdapter.updateOneField("total_answer_correct", "2", 1);
		dbMainAdapter.updateOneField("history", "1", 1);
		// Opening a writable database through a new helper and closing it must not reset the rows
		// saved above.
		DBHelper dbHelper = new DBHelper(context);
		dbHelper.getWritableDatabase();
		dbHelper.close();

		DBMain saved = dbMainAdapter.getOneRecordWhereId(1);
		assertEquals(2, saved.getTotal_answer_correct());
		assertEquals(1, saved.getHistory());
		assertEquals(8, dbMainAdapter.numberOfRows());
	}

	/**
	 * Keeps the ids in returned order, so each comparison also checks the order.
	 */
	private static List<Integer> ids(ArrayList<DBMain> tests) {
		List<Integer> ids = new ArrayList<Integer>();
		for (DBMain test : tests) {
			ids.add(test.getId());
		}
		return ids;
	}
}
