package jalrito.utility.sqlite.dbadapter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import jalrito.utility.sqlite.dbhelper.DBHelper;
import jalrito.utility.sqlite.dbmodel.DBGrammar;

/**
 * Data access for the table grammar, in the pattern of the other adapters: each public query
 * opens a connection and closes it before returning.
 */
public class DBGrammarAdapter {
	private DBHelper dbHelper;
	private SQLiteDatabase db;
	private Context context;

	public DBGrammarAdapter(Context context)
	{
		this.context =context;
	}

	public DBGrammarAdapter openToRead() throws SQLException
	{
		dbHelper = new DBHelper(context);
		db = dbHelper.getReadableDatabase();
		return this;
	}

	public void Close()
	{
		dbHelper.close();
	}

	/**
	 * Columns are read by position: id, title, content. Topics come in id order.
	 */
	public ArrayList<DBGrammar> getAllDatas(){
		String selectQuery = "SELECT  * FROM grammar ORDER BY id";
		ArrayList<DBGrammar> dataList = new ArrayList<DBGrammar>();
		openToRead();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				DBGrammar object = new DBGrammar();
				object.setTitle(cursor.getString(1));
				object.setContent(cursor.getString(2));

				dataList.add(object);
			} while (cursor.moveToNext());
		}

		cursor.close();
		Close();
		return dataList;
	}
}
