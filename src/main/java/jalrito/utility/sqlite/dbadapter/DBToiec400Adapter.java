/*
 * Stores and reads rows of the "toiec400" SQLite table as DBToiec400 objects, using the same
 * pattern as the main-table adapter: each method makes a new DBHelper, runs one statement, and
 * closes before it returns. Reads take columns by position 0 to 10 in the order id, test_id, seq,
 * question, answer_1 to answer_4, answer_correct, your_answer, note. Only id, test_id and seq are
 * parsed as integers; the other columns stay strings. A row is found either by id or by test_id
 * together with seq.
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
import jalrito.utility.sqlite.dbmodel.DBToiec400;

public class DBToiec400Adapter {
	/**
	 * A new helper is assigned on every open call, and Close acts on the most recent one.
	 */
	private DBHelper dbHelper;
	private SQLiteDatabase db;
	private Context context;

	public DBToiec400Adapter(Context context)
	{
		this.context =context;
	}

	public DBToiec400Adapter openToRead() throws SQLException
	{
		dbHelper = new DBHelper(context);
		db = dbHelper.getReadableDatabase();
		return this;
	}

	public DBToiec400Adapter openToWrite() throws SQLException
	{
		dbHelper = new DBHelper(context);
		db = dbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Must follow openToRead or openToWrite, because dbHelper is assigned only there.
	 */
	public void Close()
	{
		dbHelper.close();
	}

	public int numberOfRows()
	{
	    openToRead();
	    // queryNumEntries runs a COUNT over the table; its long result is narrowed to int.
	    int numRows = (int) DatabaseUtils.queryNumEntries(db, "toiec400");
	    Close();
	    return numRows;
	}

	/**
	 * All eleven columns are written by name, id included, so the caller supplies the id.
	 */
	public void insertOneRecord(DBToiec400 object)
	{
		openToWrite();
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

		db.insert("toiec400", null, values);
		Close();
	}

	/**
	 * Finds the row by getId() and rewrites every column; if no row has that id, nothing changes.
	 */
	public void updateOneRecord(DBToiec400 object)
	{
		openToWrite();
		//where clause
		String sqlWhere = "id=?";
		String[] sqlwhereArgs = {Integer.toString(object.getId())};
		//update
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

		db.update("toiec400", values, sqlWhere, sqlwhereArgs);
		Close();
	}

	/**
	 * field names the column, e.g. ("your_answer", "2", 10) stores '2' in your_answer on the row
	 * whose id is 10.
	 */
	public void updateOneField(String field, String value, int id)
	{
		openToWrite();
		//where clause
		String sqlWhere = "id=?";
		String[] sqlwhereArgs = {Integer.toString(id)};
		//update
		ContentValues values = new ContentValues();
		values.put(field, value);

		db.update("toiec400", values, sqlWhere, sqlwhereArgs);
		Close();
	}

	/**
	 * Removes the row with this id; if no row matches, nothing is deleted.
	 */
	public void deleteOneRecord(int id){
		openToWrite();
		String sqlWhere = "id=?"; 
		String[] sqlwhereArgs = {Integer.toString(id)};
		db.delete("toiec400", sqlWhere, sqlwhereArgs);
		Close();
	}

	/**
	 * Counts by loading every row into a cursor and reading its size, which matches numberOfRows.
	 */
	public int getCountAllDatas(){
		String countQuery = "SELECT  * FROM toiec400" ;
		int count;
		openToRead();
		Cursor cursor = db.rawQuery(countQuery, null);
		count = cursor.getCount();
		cursor.close();
		Close();
		return count;
	}

	/**
	 * Returns every row ordered by id; an empty table gives an empty list.
	 */
	public ArrayList<DBToiec400> getAllDatas(){
		String selectQuery = "SELECT  * FROM toiec400 ORDER BY id";
		ArrayList<DBToiec400> dataList = new ArrayList<DBToiec400>();
		openToRead();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				DBToiec400 object = new DBToiec400();
				// Integer.parseInt throws on NULL or non-numeric text, so id, test_id and seq must
				// hold integers.
				object.setId(Integer.parseInt(cursor.getString(0)));//use the column index number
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

	/**
	 * testID is written into the SQL between quotes, e.g. 7 gives test_id = '7'; the rows come
	 * back ordered by id.
	 */
	public ArrayList<DBToiec400> getAllDatasWhereTestID(int testID){
		String selectQuery = "SELECT  * FROM toiec400" ;
		selectQuery += " WHERE test_id" + " = '"+testID+"'";
		selectQuery += " ORDER BY id";
		ArrayList<DBToiec400> dataList = new ArrayList<DBToiec400>();
		openToRead();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				DBToiec400 object = new DBToiec400();
				object.setId(Integer.parseInt(cursor.getString(0)));//use the column index number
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

	/**
	 * Finds the row with this test_id and seq, e.g. (7, 3) gives test_id = '7' AND seq = 3; it
	 * returns null when none matches, and the last row read if several match.
	 */
	public DBToiec400 getOneRecordWhereTestID(int testID, int seq){
		String sql = "SELECT *  FROM toiec400" + " WHERE test_id" + " = '"+testID+"' AND " + " seq" + " = " + seq;
		DBToiec400 object=null;
		openToRead();
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			do {
				object = new DBToiec400();
				object.setId(Integer.parseInt(cursor.getString(0)));//use the column index number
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

	/**
	 * Returns null when no row has this id.
	 */
	public DBToiec400 getOneRecordWhereId(int id){
		String sql = "SELECT *  FROM toiec400 WHERE id = " + id ;
		DBToiec400 object=null;
		openToRead();
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			do {
				object = new DBToiec400();
				object.setId(Integer.parseInt(cursor.getString(0)));//use the column index number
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

	/**
	 * fieldname becomes the selected column; it returns "" when no row matches, and null when the
	 * stored value is NULL.
	 */
	public String getOneFieldWhereId(String fieldname, int id){
		 String sql = "SELECT " + fieldname + " FROM toiec400 WHERE id = " + id;
		 String fieldValue = "" ;
		 openToRead();
		 Cursor cursor = db.rawQuery(sql, null);
		 if (cursor.moveToFirst()) {
		 do 
		 {
		   fieldValue = cursor.getString(0);
		 } while (cursor.moveToNext());
		 }

		 cursor.close();
		 Close();
		 return fieldValue;
	}

}
