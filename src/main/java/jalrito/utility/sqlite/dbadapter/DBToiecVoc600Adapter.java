/*
 * Reads and writes the toiecvoc600 table for the rest of the app. Callers can add a row, replace a
 * row or a single column by id, delete by id, count rows, and fetch rows as DBToiecVoc600 objects,
 * either all of them, by test_id, by test_id with seq, or by id. No connection is held between
 * calls: each data method calls openToRead or openToWrite, which builds a new DBHelper, runs one
 * statement, and then calls Close on that helper. Cursor columns are read by index 0 to 10 in the
 * order of the getters written by insertOneRecord.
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
import jalrito.utility.sqlite.dbmodel.DBToiecVoc600;

/**
 * This class to execution query
 * 
 */
public class DBToiecVoc600Adapter {
	// Define Variable
	private SQLiteDatabase db;
	/**
	 * Set anew by each open method, and Close depends on it having been set.
	 */
	private DBHelper dbHelper;
	private Context context;

	// --------------------------Constractor of class
	// DBToiecVoc600Adapter--------------------------
	public DBToiecVoc600Adapter(Context context) {
		// The stored context is what each open method hands to a new DBHelper; constructing the
		// adapter opens nothing.
		this.context = context;
	}

	// ===== Open Database to Read
	public DBToiecVoc600Adapter openToRead()
			throws SQLException {
		// The helper made here replaces any earlier one, which is not closed first, and db is
		// taken from the new helper.
		dbHelper = new DBHelper(context);
		db = dbHelper.getReadableDatabase();
		return this;
	}

	// ===== Open Database to Write
	public DBToiecVoc600Adapter openToWrite()
			throws SQLException {
		dbHelper = new DBHelper(context);
		db = dbHelper.getWritableDatabase();
		return this;
	}

	// ===== To close Open Database
	public void Close() {
		// dbHelper is null until an open method has run, so calling Close first throws
		// NullPointerException.
		dbHelper.close();
	}

	// ===== Return number of rows in table
	public int numberOfRows() {
		openToRead();
		// Counts with one query and loads no rows; the long count is narrowed to int.
		int numRows = (int) DatabaseUtils.queryNumEntries(db, "toiecvoc600");
		Close();
		return numRows;
	}

	// ===== Insert one record to database
	public void insertOneRecord(DBToiecVoc600 object) {
		openToWrite();
		ContentValues values = new ContentValues();
		// Each key names a column of toiecvoc600, and updateOneRecord writes the same eleven keys.
		values.put("id", object.getId());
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
		// insert returns the new row id, or -1 when the row is not added; that value is dropped,
		// so this method reports neither case.
		db.insert("toiecvoc600", null, values);
		Close();
	}

	// ===== Update one record in database
	public void updateOneRecord(DBToiecVoc600 object) {
		openToWrite();

		String sqlWhere = "id=?";
		// The where argument is the object's own id, which is also rewritten in the values, so the
		// key stays as it was; with no matching row the update changes nothing.
		String[] sqlwhereArgs = new String[] { Integer.toString(object.getId()) };

		ContentValues values = new ContentValues();
		values.put("id", object.getId());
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
		db.update("toiecvoc600", values, sqlWhere, sqlwhereArgs);
		Close();
	}

	// ===== Update one field of record in database
	public void updateOneField(String field, String value, int id) {
		openToWrite();

		String sqlWhere = "id=?";
		String[] sqlwhereArgs = new String[] { Integer.toString(id) };

		ContentValues values = new ContentValues();
		// field is taken as the column name as passed and value goes in as a String;
		// updateOneField("note", "review", 12) sets note in the row with id 12.
		values.put(field, value);
		db.update("toiecvoc600", values, sqlWhere, sqlwhereArgs);
		Close();
	}

	// ===== Delete a Record
	public void deleteOneRecord(int id) {
		openToWrite();
		String sqlWhere = "id=?";
		String[] sqlwhereArgs = new String[] { Integer.toString(id) };
		// When no row has this id nothing is removed, and the count that delete returns is not
		// used.
		db.delete("toiecvoc600", sqlWhere, sqlwhereArgs);
		Close();
	}

	// ===== To Get the number of records in table
	public int getCountAllDatas() {
		String countQuery = "SELECT  * FROM toiecvoc600";
		openToRead();
		// Loads a cursor over all rows just to read getCount; numberOfRows gets the same total
		// without doing so.
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		Close();
		return count;
	}

	// ===== To Get the records of table to an ArrayList
	public ArrayList<DBToiecVoc600> getAllDatas() {
		ArrayList<DBToiecVoc600> dataList = new ArrayList<DBToiecVoc600>();
		String selectQuery = "SELECT  * FROM toiecvoc600 ORDER BY id";
		openToRead();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// An empty table makes moveToFirst return false, so the result is an empty list and never
		// null.
		if (cursor.moveToFirst()) {
			do {
				DBToiecVoc600 object = new DBToiecVoc600();
				// The first three columns are read as text and parsed, so a NULL in id, test_id or
				// seq makes parseInt throw NumberFormatException, while the text columns may come
				// back null.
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
				// Adding record to list
				dataList.add(object);
			} while (cursor.moveToNext());
		}
		cursor.close();
		Close();
		return dataList;
	}

	// ===== To Get the by "test_id" in records of table to an ArrayList
	public ArrayList<DBToiecVoc600> getAllDatasWhereTestID(int testID) {
		ArrayList<DBToiecVoc600> dataList = new ArrayList<DBToiecVoc600>();
		// testID goes into the SQL text between quotes; for testID 4 the query becomes SELECT *
		// FROM toiecvoc600 WHERE test_id = '4' ORDER BY id.
		String selectQuery = "SELECT  * FROM toiecvoc600 WHERE test_id = '"
				+ testID + "' ORDER BY id";
		openToRead();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				DBToiecVoc600 object = new DBToiecVoc600();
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

				dataList.add(object);
			} while (cursor.moveToNext());
		}
		cursor.close();
		Close();
		return dataList;
	}

	// ===== To Get the records by "test_id", "seq" of table
	public DBToiecVoc600 getOneRecordWhereTestID(int testID, int seq) {
		DBToiecVoc600 object = null;
		// With testID 1 and seq 9 the condition reads test_id = '1' AND seq = 9.
		String sql = "SELECT *  FROM toiecvoc600 WHERE test_id = '" + testID
				+ "' AND  seq = " + seq;

		openToRead();
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			do {
				// Each matching row replaces the previous object, so when several rows match, the
				// last one read is returned; with no match the result is null.
				object = new DBToiecVoc600();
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

	// ===== To Get a record by "id" of table
	public DBToiecVoc600 getOneRecordWhereId(int id) {
		// Remains null when no row has the given id, so the result has to be checked before use.
		DBToiecVoc600 object = null;
		String sql = "SELECT *  FROM toiecvoc600 WHERE id = " + id;

		openToRead();
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			do {
				object = new DBToiecVoc600();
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

	// ===== To Get a field by "id" of table
	public String getOneFieldWhereId(String fieldname, int id) {
		// Returned unchanged as an empty string when no row has the id; a matching row whose
		// column is NULL returns null instead.
		String fieldValue = "";
		// fieldname becomes the select list without change, and when the cursor has several rows
		// the value from the last one is kept.
		String sql = "SELECT " + fieldname + " FROM toiecvoc600 WHERE id = "
				+ id;
		openToRead();
		Cursor cursor = db.rawQuery(sql, null);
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
