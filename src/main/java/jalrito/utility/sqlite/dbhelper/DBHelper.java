package jalrito.utility.sqlite.dbhelper;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the app's one database. On the first open it runs the shipped script in the assets,
 * which creates the tables and loads the tests, questions and grammar topics; later opens find
 * the file and keep every saved score, answer, history mark and bookmark.
 */
public class DBHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "toiecquiz.db";
	private static final int DATABASE_VERSION = 1;
	/** One statement a line; blank lines and lines starting with "--" are skipped. */
	private static final String DATABASE_SCRIPT = "toiecquiz.sql";

	private Context context;

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(DATABASE_SCRIPT), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					line = line.trim();
					if (line.length() > 0 && !line.startsWith("--")) {
						db.execSQL(line);
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new SQLException("Cannot read " + DATABASE_SCRIPT, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists, so there is nothing to migrate.
	}
}
