/*
 * Stores and reads rows of the "main" SQLite table, converting each row to and from a DBMain
 * object. Each public data method opens the database through a new DBHelper, runs one statement or
 * query, and closes the helper before it returns, so callers never need to call openToRead,
 * openToWrite or Close themselves. Writes name their columns, but reads take columns by position 0
 * to 8, so the table must keep the order id, test_level, test_id, test_name, total_question,
 * total_answer_correct, history, favorite, note. Every integer column is read as text and parsed
 * with Integer.parseInt.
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
import jalrito.utility.sqlite.dbmodel.DBMain;

public class DBMainAdapter {
	/**
	 * A new helper is assigned on every open call, and Close acts only on the one created most
	 * recently.
	 */
	private DBHelper dbHelper;
	/**
	 * Holds the database from the most recent open call; it stays assigned after Close, so it
	 * should only be used between an open call and Close.
	 */
	private SQLiteDatabase db;
	private Context context;

	public DBMainAdapter(Context context)
	{
		this.context =context;
	}

	/**
	 * Makes a new DBHelper each time and asks it for a readable database; it returns this so calls
	 * can be chained.
	 */
	public DBMainAdapter openToRead() throws SQLException
	{
		dbHelper = new DBHelper(context);
		db = dbHelper.getReadableDatabase();
		return this;
	}

	/**
	 * Same as openToRead, but asks the helper for a writable database, which insert, update and
	 * delete need.
	 */
	public DBMainAdapter openToWrite() throws SQLException
	{
		dbHelper = new DBHelper(context);
		db = dbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Must follow openToRead or openToWrite, because dbHelper is assigned only there; closing the
	 * helper also closes the database it opened.
	 */
	public void Close()
	{
		dbHelper.close();
	}

	public int numberOfRows()
	{
		openToRead();
		// queryNumEntries runs a COUNT over the whole table; its long result is narrowed to int.
		int numRows = (int) DatabaseUtils.queryNumEntries(db, "main");
		Close();
		return numRows;
	}

	/**
	 * All nine fields are copied under their column names, id included, so the caller chooses the
	 * new row's id.
	 */
	public void insertOneRecord(DBMain object)
	{
		openToWrite();
		ContentValues values = new ContentValues();
		values.put("id", object.getId());
		values.put("test_level", object.getTest_level());
		values.put("test_id", object.getTest_id());
		values.put("test_name", object.getTest_name());
		values.put("total_question", object.getTotal_question());
		values.put("total_answer_correct", object.getTotal_answer_correct());
		values.put("history", object.getHistory());
		values.put("favorite", object.getFavorite());
		values.put("note", object.getNote());

		db.insert("main", null, values);
		Close();
	}

	/**
	 * Finds the row by object.getId() and rewrites all nine columns, writing id back with the same
	 * value; if no row has that id, nothing changes and no row is added.
	 */
	public void updateOneRecord(DBMain object)
	{
		openToWrite();
		//where clause
		String sqlWhere = "id=?";
		String[] sqlwhereArgs = {Integer.toString(object.getId())};
		//update
		ContentValues values = new ContentValues();
		values.put("id", object.getId());
		values.put("test_level", object.getTest_level());
		values.put("test_id", object.getTest_id());
		values.put("test_name", object.getTest_name());
		values.put("total_question", object.getTotal_question());
		values.put("total_answer_correct", object.getTotal_answer_correct());
		values.put("history", object.getHistory());
		values.put("favorite", object.getFavorite());
		values.put("note", object.getNote());

		db.update("main", values, sqlWhere, sqlwhereArgs);
		Close();
	}

	/**
	 * field is used as the column name and value is stored as a String, e.g. ("favorite", "1", 5)
	 * sets favorite to '1' on the row whose id is 5.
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

		db.update("main", values, sqlWhere, sqlwhereArgs);
		Close();
	}

	/**
	 * A null where clause makes the update apply to every row, e.g. passing "0" sets favorite to
	 * '0' across the whole table.
	 */
	public void updateAllFieldFavorite(String value)
	{
		openToWrite();
		//update all rows
		ContentValues values = new ContentValues();
		values.put("favorite", value);

		db.update("main", values, null, null);
		Close();
	}

	/**
	 * Works like updateAllFieldFavorite, but sets the history column on every row.
	 */
	public void updateAllFieldHistory(String value)
	{
		openToWrite();
		//update all rows
		ContentValues values = new ContentValues();
		values.put("history", value);

		db.update("main", values, null, null);
		Close();
	}

	/**
	 * Removes the row with this id; if no row matches, nothing is deleted.
	 */
	public void deleteOneRecord(int id){
		openToWrite();
		String sqlWhere = "id=?"; 
		String[] sqlwhereArgs = {Integer.toString(id)};
		db.delete("main", sqlWhere, sqlwhereArgs);
		Close();
	}

	/**
	 * Counts by loading every row into a cursor and reading its size, so it gives the same number
	 * as numberOfRows.
	 */
	public int getCountAllDatas(){
		String countQuery = "SELECT  * FROM main" ;
		int count;
		openToRead();
		Cursor cursor = db.rawQuery(countQuery, null);
		count = cursor.getCount();
		cursor.close();
		Close();
		return count;
	}

	/**
	 * Returns every row ordered by id; an empty table gives an empty list, not null.
	 */
	public ArrayList<DBMain> getAllDatas(){
		String selectQuery = "SELECT  * FROM main ORDER BY id";
		ArrayList<DBMain> dataList = new ArrayList<DBMain>();
		openToRead();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// moveToFirst returns false on an empty result, so the do-while body only runs when a
		// first row exists.
		if (cursor.moveToFirst()) {
			do {
				DBMain object = new DBMain();
				// Integer.parseInt throws NumberFormatException on a NULL or non-numeric value, so
				// these columns must hold integers.
				object.setId(Integer.parseInt(cursor.getString(0)));//use the column index number
				object.setTest_level(Integer.parseInt(cursor.getString(1)));
				object.setTest_id(Integer.parseInt(cursor.getString(2)));
				object.setTest_name(cursor.getString(3));
				object.setTotal_question(Integer.parseInt(cursor.getString(4)));
				object.setTotal_answer_correct(Integer.parseInt(cursor.getString(5)));
				object.setHistory(Integer.parseInt(cursor.getString(6)));
				object.setFavorite(Integer.parseInt(cursor.getString(7)));
				object.setNote(cursor.getString(8));

				dataList.add(object);
			} while (cursor.moveToNext());
		}

		cursor.close();
		Close();
		return dataList;
	}

	/**
	 * testlevel is put into the SQL text between single quotes, e.g. "2" gives WHERE test_level =
	 * '2'.
	 */
	public ArrayList<DBMain> getAllDatasWhereFunction(String testlevel){
		String selectQuery = "SELECT  * FROM main" ;
		selectQuery += " WHERE test_level" + " = '"+testlevel+"'";
		selectQuery += " ORDER BY id";
		ArrayList<DBMain> dataList = new ArrayList<DBMain>();
		openToRead();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				DBMain object = new DBMain();
				object.setId(Integer.parseInt(cursor.getString(0)));//use the column index number
				object.setTest_level(Integer.parseInt(cursor.getString(1)));
				object.setTest_id(Integer.parseInt(cursor.getString(2)));
				object.setTest_name(cursor.getString(3));
				object.setTotal_question(Integer.parseInt(cursor.getString(4)));
				object.setTotal_answer_correct(Integer.parseInt(cursor.getString(5)));
				object.setHistory(Integer.parseInt(cursor.getString(6)));
				object.setFavorite(Integer.parseInt(cursor.getString(7)));
				object.setNote(cursor.getString(8));

				dataList.add(object);
			} while (cursor.moveToNext());
		}

		cursor.close();
		Close();
		return dataList;
	}

	/**
	 * Returns pages of 100 rows through LIMIT offset,count, with offset = currentPage * 100: page
	 * 0 gives LIMIT 0,100, which is rows 1 to 100 in id order, and page 2 gives LIMIT 200,100,
	 * which is rows 201 to 300.
	 */
	public ArrayList<DBMain> getAllDatasWhereFunctionWhereLimit(String testlevel, int currentPage){
		String selectQuery = "SELECT  * FROM main" ;
		selectQuery += " WHERE test_level" + " = '"+testlevel+"'";
		selectQuery += " ORDER BY id";
		selectQuery +=" LIMIT " + ( currentPage * 100 ) + ",100";
		ArrayList<DBMain> dataList = new ArrayList<DBMain>();
		openToRead();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				DBMain object = new DBMain();
				object.setId(Integer.parseInt(cursor.getString(0)));//use the column index number
				object.setTest_level(Integer.parseInt(cursor.getString(1)));
				object.setTest_id(Integer.parseInt(cursor.getString(2)));
				object.setTest_name(cursor.getString(3));
				object.setTotal_question(Integer.parseInt(cursor.getString(4)));
				object.setTotal_answer_correct(Integer.parseInt(cursor.getString(5)));
				object.setHistory(Integer.parseInt(cursor.getString(6)));
				object.setFavorite(Integer.parseInt(cursor.getString(7)));
				object.setNote(cursor.getString(8));

				dataList.add(object);
			} while (cursor.moveToNext());
		}

		cursor.close();
		Close();
		return dataList;
	}

	/**
	 * Unlike getAllDatasWhereFunction, testlevel goes into the SQL without quotes, e.g. "3" gives
	 * test_level = 3; only rows whose favorite equals '1' are returned.
	 */
	public ArrayList<DBMain> getDatasFavorite(String testlevel){
		String selectQuery = "SELECT  * FROM main WHERE favorite ='1' AND test_level = " + testlevel+" ORDER BY id";
		ArrayList<DBMain> dataList = new ArrayList<DBMain>();
		openToRead();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				DBMain object = new DBMain();
				object.setId(Integer.parseInt(cursor.getString(0)));//use the column index number
				object.setTest_level(Integer.parseInt(cursor.getString(1)));
				object.setTest_id(Integer.parseInt(cursor.getString(2)));
				object.setTest_name(cursor.getString(3));
				object.setTotal_question(Integer.parseInt(cursor.getString(4)));
				object.setTotal_answer_correct(Integer.parseInt(cursor.getString(5)));
				object.setHistory(Integer.parseInt(cursor.getString(6)));
				object.setFavorite(Integer.parseInt(cursor.getString(7)));
				object.setNote(cursor.getString(8));

				dataList.add(object);
			} while (cursor.moveToNext());
		}

		cursor.close();
		Close();
		return dataList;
	}

	/**
	 * Same as getDatasFavorite, but keeps only the rows whose history equals '1'.
	 */
	public ArrayList<DBMain> getDatasHistory(String testlevel){
		String selectQuery = "SELECT  * FROM main WHERE history ='1' AND test_level = " + testlevel+" ORDER BY id";
		ArrayList<DBMain> dataList = new ArrayList<DBMain>();
		openToRead();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				DBMain object = new DBMain();
				object.setId(Integer.parseInt(cursor.getString(0)));//use the column index number
				object.setTest_level(Integer.parseInt(cursor.getString(1)));
				object.setTest_id(Integer.parseInt(cursor.getString(2)));
				object.setTest_name(cursor.getString(3));
				object.setTotal_question(Integer.parseInt(cursor.getString(4)));
				object.setTotal_answer_correct(Integer.parseInt(cursor.getString(5)));
				object.setHistory(Integer.parseInt(cursor.getString(6)));
				object.setFavorite(Integer.parseInt(cursor.getString(7)));
				object.setNote(cursor.getString(8));

				dataList.add(object);
			} while (cursor.moveToNext());
		}

		cursor.close();
		Close();
		return dataList;
	}

	/**
	 * Returns null when no row has this id; if more than one row matched, the loop would keep the
	 * last one.
	 */
	public DBMain getOneRecordWhereId(int id){
		String sql = "SELECT *  FROM main WHERE id = " + id;
		DBMain object = null;
		openToRead();
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			do {
				object = new DBMain();
				object.setId(Integer.parseInt(cursor.getString(0)));//use the column index number
				object.setTest_level(Integer.parseInt(cursor.getString(1)));
				object.setTest_id(Integer.parseInt(cursor.getString(2)));
				object.setTest_name(cursor.getString(3));
				object.setTotal_question(Integer.parseInt(cursor.getString(4)));
				object.setTotal_answer_correct(Integer.parseInt(cursor.getString(5)));
				object.setHistory(Integer.parseInt(cursor.getString(6)));
				object.setFavorite(Integer.parseInt(cursor.getString(7)));
				object.setNote(cursor.getString(8));
			} while (cursor.moveToNext());
		}

		cursor.close();
		Close();
		return object;
	}

	/**
	 * fieldname becomes the selected column; it returns "" when no row matches, and getString
	 * gives null when the stored value is NULL.
	 */
	public String getOneFieldWhereId(String fieldname, int id){
		String sql = "SELECT " + fieldname + " FROM main WHERE id = " + id;
		String fieldValue = "";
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
	//-- ===========================================================================================================================
	//-- search procedure
	//-- =========================================================================================================================== 
	public ArrayList<DBMain> getSearchResults(String query, String test_level) {
		// test_name must contain query anywhere in it, because the pattern gets % on both sides,
		// e.g. "verb" becomes "%verb%"; test_level must equal the second argument. Both values are
		// passed as bound parameters, not written into the SQL text.
		ArrayList<DBMain> table_array = new ArrayList<DBMain>();

		String selectQuery = "SELECT  * FROM main";

		selectQuery += " WHERE (" + "test_name"+ " LIKE ?)";
		selectQuery += " AND ( test_level"+ " = ?)";

		selectQuery += " ORDER BY id";
		String[] selectionArgs = {"%" + query + "%", String.valueOf(test_level)};


		openToRead();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs);
		if (cursor.moveToFirst()) {
			do {
				DBMain table = new DBMain();
				table.setId(Integer.parseInt(cursor.getString(0)));
				table.setTest_level(Integer.parseInt(cursor.getString(1)));
				table.setTest_id(Integer.parseInt(cursor.getString(2)));
				table.setTest_name(cursor.getString(3));
				table.setTotal_question(Integer.parseInt(cursor.getString(4)));
				table.setTotal_answer_correct(Integer.parseInt(cursor.getString(5)));
				table.setHistory(Integer.parseInt(cursor.getString(6)));
				table.setFavorite(Integer.parseInt(cursor.getString(7)));
				table.setNote(cursor.getString(8));

				table_array.add(table);
			} while (cursor.moveToNext());
		}

		cursor.close();
		Close();
		return table_array;
	}
}
