/*
 * Lists the four quiz sections the tests run over. Each section pairs a level number for the main
 * table, the name of its question table, and its quiz and review activity classes. parameters()
 * wraps ALL for the parameterized runners. column() reads one column of one test's questions from
 * the database, so expected values follow the data.
 */
package jalrito.english.toiecquiz;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalrito.english.toiecquiz.toiec400.Test400Activity;
import jalrito.english.toiecquiz.toiec400.Test400ShowAllActivity;
import jalrito.english.toiecquiz.toiec500.Test500Activity;
import jalrito.english.toiecquiz.toiec500.Test500ShowAllActivity;
import jalrito.english.toiecquiz.toiecVoc.TestVocActivity;
import jalrito.english.toiecquiz.toiecVoc.TestVocShowAllActivity;
import jalrito.english.toiecquiz.toiecVoc600.TestVoc600Activity;
import jalrito.english.toiecquiz.toiecVoc600.TestVoc600ShowAllActivity;
import jalrito.utility.sqlite.dbhelper.DBHelper;

/** The four sections as the tests drive them, and a look into their question tables. */
final class Sections {
	/**
	 * Index 0 to 3 matches answer letters A to D in a review row.
	 */
	static final int[] ANSWER_IDS = { R.id.txtAnswer1, R.id.txtAnswer2, R.id.txtAnswer3, R.id.txtAnswer4 };

	/**
	 * Passed as a string to getAllDatasWhereFunction to pick out this section's tests.
	 */
	final int level;
	/**
	 * Joined into SQL text here and in ReviewActivityTest, so it must be a plain table name.
	 */
	final String table;
	final Class<? extends Activity> quiz;
	final Class<? extends Activity> review;

	private Sections(int level, String table, Class<? extends Activity> quiz, Class<? extends Activity> review) {
		this.level = level;
		this.table = table;
		this.quiz = quiz;
		this.review = review;
	}

	/**
	 * The order of this list sets the order of the parameterized runs.
	 */
	static final List<Sections> ALL = Arrays.asList(
			new Sections(1, "toiec500", Test500Activity.class, Test500ShowAllActivity.class),
			new Sections(2, "toiec400", Test400Activity.class, Test400ShowAllActivity.class),
			new Sections(3, "toiecvoc600", TestVoc600Activity.class, TestVoc600ShowAllActivity.class),
			new Sections(4, "toiecvoc", TestVocActivity.class, TestVocShowAllActivity.class));

	/**
	 * Each entry is a one-element array, matching the single Sections argument of the
	 * parameterized test constructor.
	 */
	static List<Object[]> parameters() {
		List<Object[]> parameters = new ArrayList<Object[]>();
		for (Sections section : ALL) {
			parameters.add(new Object[] { section });
		}
		return parameters;
	}

	/** One column of a test's questions, in seq order. */
	String[] column(Context context, String column, int testId) {
		// A new helper is opened on each call, and its database is closed before returning.
		SQLiteDatabase db = new DBHelper(context).getReadableDatabase();
		// The column and table names are joined into the SQL text, and only testId is bound; ORDER
		// BY seq sets the order that the review rows are checked in.
		Cursor cursor = db.rawQuery("SELECT " + column + " FROM " + table + " WHERE test_id = ? ORDER BY seq",
				new String[] { String.valueOf(testId) });
		// The array is sized from the row count, so a test with no questions gives an empty array.
		String[] values = new String[cursor.getCount()];
		for (int i = 0; cursor.moveToNext(); i++) {
			values[i] = cursor.getString(0);
		}
		cursor.close();
		db.close();
		return values;
	}

	@Override
	public String toString() {
		// The runners use this value to name each run.
		return table;
	}
}
