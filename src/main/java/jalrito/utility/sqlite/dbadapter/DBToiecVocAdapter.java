/*
 * Reads and writes question rows in the "toiecvoc" table, each row holding a test id, a sequence
 * number, question text, four answers, the correct answer, the user's answer and a note. Each data
 * method opens its own connection through a new DBHelper, runs one statement and closes it again,
 * so callers do not call openToRead, openToWrite or Close around them. Reads copy columns 0 to 10,
 * by position, onto DBToiecVoc setters. Writes put the same fields into ContentValues by column
 * name.
 */
package jalrito.utility.sqlite.dbadapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import jalrito.utility.sqlite.dbhelper.DBHelper;
import jalrito.utility.sqlite.dbmodel.DBToiecVoc;

public class DBToiecVocAdapter {


	/**
	 * Replaced by every open call and usable only until the next Close; no method checks whether
	 * it is still open before using it.
	 */
	private SQLiteDatabase db;
	private DBHelper dbHelper;
	private Context context;

	public DBToiecVocAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Each call builds a new DBHelper, dropping the previous one, and returns this so a caller can
	 * chain a query onto it.
	 */
	public DBToiecVocAdapter openToRead() throws SQLException {
		dbHelper = new DBHelper(context);
		db = dbHelper.getReadableDatabase();
		return this;
	}

	public DBToiecVocAdapter openToWrite() throws SQLException {
		dbHelper = new DBHelper(context);
		db = dbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closes the helper and with it the database it handed out; calling this before any open call
	 * fails because dbHelper is still null.
	 */
	public void Close() {
		dbHelper.close();
	}

	public int numberOfRows() {
		openToRead();
		// queryNumEntries returns a long, which is narrowed to int here.
		int numRows = (int) DatabaseUtils.queryNumEntries(db, "toiecvoc");
		Close();
		return numRows;
	}

	public void insertOneRecord(DBToiecVoc object) {

		// The id comes from the object rather than being left for the database to assign; the row
		// id or -1 that insert returns is not used.
		openToWrite();

		// Create a object of ContentValues
		ContentValues values = new ContentValues();

		// Insert id

		values.put("id", object.getId());

		// Insert record values

		values.put("test_id", object.getTest_id());
		values.put("seq", object.getSeq());
		values.put("question", object.getQuestion());
		values.put("answer_1", object.getAnswer_1());
		values.put("answer_2", object.getAnswer_2());
		values.put("answer_3", object.getAnswer_3());
		values.put("answer_4", object.getAnswer_4());
		values.put("answer_correct", object.getAnswer_correct());
		values.put("your_answer", object.getYour_answer());
		values.put("note", object.getNote());

		// Insert values into database table
		db.insert("toiecvoc", null, values);

		// Close database instance
		Close();
	}

	public void updateOneRecord(DBToiecVoc object) {

		openToWrite();

		String sqlWhere = "id=?";
		// The id is passed as a bound argument rather than put into the SQL text; if no row has
		// this id, nothing changes.
		String[] sqlwhereArgs = { Integer.toString(object.getId()) };

		ContentValues values = new ContentValues();

		// Writing id back with the same value keeps the full field set identical to
		// insertOneRecord.
		values.put("id", object.getId());

		// Insert record values

		values.put("test_id", object.getTest_id());
		values.put("seq", object.getSeq());
		values.put("question", object.getQuestion());
		values.put("answer_1", object.getAnswer_1());
		values.put("answer_2", object.getAnswer_2());
		values.put("answer_3", object.getAnswer_3());
		values.put("answer_4", object.getAnswer_4());
		values.put("answer_correct", object.getAnswer_correct());
		values.put("your_answer", object.getYour_answer());
		values.put("note", object.getNote());

		// Update object into database table
		db.update("toiecvoc", values, sqlWhere, sqlwhereArgs);

		// Close database instance
		Close();
	}
	
	public void updateOneField(String field,String value,int id) {

		openToWrite();

		String sqlWhere = "id=?";
		String[] sqlwhereArgs = { Integer.toString(id) };

		ContentValues values = new ContentValues();

		// The caller's field string is used directly as the column name, and the value is always
		// stored as a string.
		values.put(field, value);

		// Update object into database table
		db.update("toiecvoc", values, sqlWhere, sqlwhereArgs);

		// Close database instance
		Close();
	}

	public void deleteOneRecord(int id) {

		openToWrite();

		String sqlWhere = "id=?";
		String[] sqlwhereArgs = { Integer.toString(id) };

		db.delete("toiecvoc", sqlWhere, sqlwhereArgs);

		Close();
	}

	public int getCountAllDatas() {
		int count;
		// Unlike numberOfRows, this builds a cursor over every row just to read its count.
		String countQuery = "SELECT  * FROM toiecvoc";
		openToRead();
		Cursor cursor = db.rawQuery(countQuery, null);

		count = cursor.getCount();
		cursor.close();
		Close();

		return count;
	}

	public ArrayList<DBToiecVoc> getAllDatas() {
		ArrayList<DBToiecVoc> dataList = new ArrayList<DBToiecVoc>();

		// Select All Query
		String selectQuery = "SELECT  * FROM toiecvoc ORDER BY id";

		openToRead();

		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				DBToiecVoc object = new DBToiecVoc();
				// Columns are read by position, so the table's column order must match these
				// indexes; Integer.parseInt throws NumberFormatException if an id, test_id or seq
				// value is NULL.
				object.setId(Integer.parseInt(cursor.getString(0)));
				object.setTest_id(Integer.parseInt(cursor.getString(1)));
				object.setSeq(Integer.parseInt(cursor.getString(2)));
				object.setQuestion(cursor.getString(3));
				object.setAnswer_1(cursor.getString(4));
				object.setAnswer_2(cursor.getString(5));
				object.setAnswer_3(cursor.getString(6));
				object.setAnswer_4(cursor.getString(7));
				object.setAnswer_correct(cursor.getString(8));
				object.setYour_answer(cursor.getString(9));
				object.setNote(cursor.getString(10));

				// Adding object to list
				dataList.add(object);
			} while (cursor.moveToNext());
		}

		cursor.close();
		Close();

		return dataList;
	}
	
	public ArrayList<DBToiecVoc> getAllDatasWhereTestID(int testID) {
		ArrayList<DBToiecVoc> dataList = new ArrayList<DBToiecVoc>();

		// Select all rows of one test
		String selectQuery = "SELECT  * FROM toiecvoc WHERE test_id = '" + testID + "'" + " ORDER BY id";

		openToRead();

		// The test id is quoted into the SQL text, so for testID 5 the query is "SELECT  * FROM
		// toiecvoc WHERE test_id = '5' ORDER BY id".
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				DBToiecVoc object = new DBToiecVoc();
				object.setId(Integer.parseInt(cursor.getString(0)));
				object.setTest_id(Integer.parseInt(cursor.getString(1)));
				object.setSeq(Integer.parseInt(cursor.getString(2)));
				object.setQuestion(cursor.getString(3));
				object.setAnswer_1(cursor.getString(4));
				object.setAnswer_2(cursor.getString(5));
				object.setAnswer_3(cursor.getString(6));
				object.setAnswer_4(cursor.getString(7));
				object.setAnswer_correct(cursor.getString(8));
				object.setYour_answer(cursor.getString(9));
				object.setNote(cursor.getString(10));

				// Adding object to list
				dataList.add(object);
			} while (cursor.moveToNext());
		}

		cursor.close();
		Close();

		return dataList;
	}
	
	public DBToiecVoc getOneRecordWhereTestID(int testID,int seq) {
		DBToiecVoc object = null;
		String sql = "SELECT * "
				+ " FROM "
				+ "toiecvoc"
				+ " WHERE "
				+ "test_id"
				+ " = " + "'"
				+ testID
				+ "'"
				+ " AND "
				+ " seq"
				+ " = " + seq;
		openToRead();
		Cursor cursor = db.rawQuery(sql, null);
		// Each row overwrites object, so if several rows share the test id and seq, the last row
		// the cursor returns is kept; with no match the method returns null.
		if (cursor.moveToFirst()) {
			 do {
				 object = new DBToiecVoc();
				 object.setId(Integer.parseInt(cursor.getString(0)));
				 object.setTest_id(Integer.parseInt(cursor.getString(1)));
				 object.setSeq(Integer.parseInt(cursor.getString(2)));
				 object.setQuestion(cursor.getString(3));
				 object.setAnswer_1(cursor.getString(4));
				 object.setAnswer_2(cursor.getString(5));
				 object.setAnswer_3(cursor.getString(6));
				 object.setAnswer_4(cursor.getString(7));
				 object.setAnswer_correct(cursor.getString(8));
				 object.setYour_answer(cursor.getString(9));
				 object.setNote(cursor.getString(10));
			 } while (cursor.moveToNext());
		}
		
		cursor.close();
		Close();
		return object;
	}
	
	public DBToiecVoc getOneRecordWhereId(int id) {
		DBToiecVoc object = null;
		String sql = "SELECT * "
				+ " FROM "
				+ "toiecvoc"
				+ " WHERE "
				+ "id"
				+ " = " + id;
		openToRead();
		Cursor cursor = db.rawQuery(sql, null);
		// With no row for this id the result stays null, so callers must check for it before use.
		if (cursor.moveToFirst()) {
			 do {
				 object = new DBToiecVoc();
				 object.setId(Integer.parseInt(cursor.getString(0)));
				 object.setTest_id(Integer.parseInt(cursor.getString(1)));
				 object.setSeq(Integer.parseInt(cursor.getString(2)));
				 object.setQuestion(cursor.getString(3));
				 object.setAnswer_1(cursor.getString(4));
				 object.setAnswer_2(cursor.getString(5));
				 object.setAnswer_3(cursor.getString(6));
				 object.setAnswer_4(cursor.getString(7));
				 object.setAnswer_correct(cursor.getString(8));
				 object.setYour_answer(cursor.getString(9));
				 object.setNote(cursor.getString(10));
			 } while (cursor.moveToNext());
		}
		
		cursor.close();
		Close();
		return object;
	}
	
	public String getOneFieldWhereId(String fieldname,int id) {
		String fieldValue = "";
		// fieldname is placed into the SELECT list unquoted, so it must be a valid column name or
		// expression for this table.
		String sql = "SELECT "
				+ fieldname
				+ " FROM "
				+ "toiecvoc"
				+ " WHERE "
				+ "id"
				+ " = " + id;
		openToRead();
		Cursor cursor = db.rawQuery(sql, null);
		// Returns "" when no row matches, and null when the row exists but the column value is
		// NULL, because getString returns null for NULL columns.
		if (cursor.moveToFirst()) {
			 do {
				 fieldValue = cursor.getString(0);
			 } while (cursor.moveToNext());
		}
		
		cursor.close();
		Close();
		return fieldValue;
	}
}
