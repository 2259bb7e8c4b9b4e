/*
 * Gives the app row-level access to the toiec500 table. It supports insert, whole-row and
 * single-column updates by id, delete by id, two ways of counting rows, and lookups that turn
 * cursor rows into DBToiec500 objects. Each data method opens the database itself through a fresh
 * DBHelper, runs one statement and closes the helper before returning, so callers never call
 * openToRead, openToWrite or Close on their own. The db and dbHelper fields carry that connection
 * from the open call to its Close. Rows are mapped by column position 0 to 10, in the same order
 * as the getters written by insertOneRecord.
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
import jalrito.utility.sqlite.dbmodel.DBToiec500;

/**
 * This class to execution query
 * 
 */
public class DBToiec500Adapter {
	// Define Variable
	private SQLiteDatabase db;
	/**
	 * Replaced on every open call; Close acts on whichever helper was created last.
	 */
	private DBHelper dbHelper;
	private Context context;

	// --------------------------Constractor of class
	// DBToiec500Adapter--------------------------
	public DBToiec500Adapter(Context context) {
		// Only the context is stored here, and no helper or database exists until one of the open
		// methods runs.
		this.context = context;
	}

	// ===== Open Database to Read
	public DBToiec500Adapter openToRead() throws SQLException {
		// A new helper is built on each call and the previous one is dropped without being closed;
		// db then points at the database from this newest helper.
		dbHelper = new DBHelper(context);
		db = dbHelper.getReadableDatabase();
		return this;
	}

	// ===== Open Database to Write
	public DBToiec500Adapter openToWrite() throws SQLException {
		dbHelper = new DBHelper(context);
		db = dbHelper.getWritableDatabase();
		return this;
	}

	// ===== To close Open Database
	public void Close() {
		// dbHelper stays null until openToRead or openToWrite has run, so calling this first
		// throws NullPointerException.
		dbHelper.close();
	}

	// ===== Return number of rows in table
	public int numberOfRows() {
		openToRead();
		// queryNumEntries counts with a single query instead of loading rows, and its long result
		// is cast to int.
		int numRows = (int) DatabaseUtils.queryNumEntries(db, "toiec500");
		Close();
		return numRows;
	}

	// ===== Insert one record to database
	public void insertOneRecord(DBToiec500 object) {
		openToWrite();
		ContentValues values = new ContentValues();
		// Keys must match the table's column names, and the same eleven keys are written again in
		// updateOneRecord.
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
		// The row id that insert returns, or -1 when the row could not be added, is not kept, so
		// this method gives callers no result either way.
		db.insert("toiec500", null, values);
		Close();
	}

	// ===== Update one record in database
	public void updateOneRecord(DBToiec500 object) {
		openToWrite();

		String sqlWhere = "id=?";
		// The row is matched by the object's own id, and id is also written in the values, so the
		// key stays the same; when no row has that id nothing changes and no error is raised.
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
		db.update("toiec500", values, sqlWhere, sqlwhereArgs);
		Close();
	}

	// ===== Update one field of record in database
	public void updateOneField(String field, String value, int id) {
		openToWrite();

		String sqlWhere = "id=?";
		String[] sqlwhereArgs = new String[] { Integer.toString(id) };

		ContentValues values = new ContentValues();
		// field is used as the column name as given and value is bound as a String; for example
		// updateOneField("your_answer", "B", 7) sets your_answer to B in the row whose id is 7.
		values.put(field, value);
		db.update("toiec500", values, sqlWhere, sqlwhereArgs);
		Close();
	}

	// ===== Delete a Record
	public void deleteOneRecord(int id) {
		openToWrite();
		String sqlWhere = "id=?";
		String[] sqlwhereArgs = new String[] { Integer.toString(id) };
		// An id with no row removes nothing, and the number of deleted rows that delete returns is
		// not kept.
		db.delete("toiec500", sqlWhere, sqlwhereArgs);
		Close();
	}

	// ===== To Get the number of records in table
	public int getCountAllDatas() {
		String countQuery = "SELECT  * FROM toiec500";
		openToRead();
		// The cursor is opened over every row only to read getCount, which gives the same total as
		// numberOfRows.
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		Close();
		return count;
	}

	// ===== To Get the records of table to an ArrayList
	public ArrayList<DBToiec500> getAllDatas() {
		ArrayList<DBToiec500> dataList = new ArrayList<DBToiec500>();
		String selectQuery = "SELECT  * FROM toiec500 ORDER BY id";
		openToRead();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// On an empty table moveToFirst returns false, the loop is skipped, and an empty list
		// rather than null is returned.
		if (cursor.moveToFirst()) {
			do {
				DBToiec500 object = new DBToiec500();
				// id, test_id and seq are read as strings and parsed, so a NULL in any of them
				// gives parseInt a null and throws NumberFormatException; columns 3 to 10 may hold
				// null.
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
	public ArrayList<DBToiec500> getAllDatasWhereTestID(int testID) {
		ArrayList<DBToiec500> dataList = new ArrayList<DBToiec500>();
		// testID is joined into the SQL inside quotes; for testID 3 the query reads SELECT * FROM
		// toiec500 WHERE test_id = '3' ORDER BY id.
		String selectQuery = "SELECT  * FROM toiec500 WHERE test_id = '"
				+ testID + "' ORDER BY id";
		openToRead();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				DBToiec500 object = new DBToiec500();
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
	public DBToiec500 getOneRecordWhereTestID(int testID, int seq) {
		DBToiec500 object = null;
		// For testID 2 and seq 5 this builds WHERE test_id = '2' AND seq = 5.
		String sql = "SELECT *  FROM toiec500 WHERE test_id = '" + testID
				+ "' AND  seq = " + seq;

		openToRead();
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			do {
				// A new object is built for each matching row, so if several rows share the test
				// and sequence the last one read is returned; with no match the result stays null.
				object = new DBToiec500();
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
	public DBToiec500 getOneRecordWhereId(int id) {
		// Stays null when no row has this id, so callers must check the result before using it.
		DBToiec500 object = null;
		String sql = "SELECT *  FROM toiec500 WHERE id = " + id;

		openToRead();
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			do {
				object = new DBToiec500();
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
		// This empty string is returned when no row has the id, while a matching row whose column
		// is NULL gives null instead.
		String fieldValue = "";
		// fieldname is placed into the select list exactly as passed, and the loop keeps the value
		// from the last row the cursor returns.
		String sql = "SELECT " + fieldname + " FROM toiec500 WHERE id = " + id;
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
