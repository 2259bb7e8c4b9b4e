/*
 * Turns a list of DBMain rows into list rows for a history tab. getView reuses a recycled row
 * through its ViewHolder tag, then fills in the test name and a "Score: correct/total" line.
 */
package jalrito.english.toiecquiz.history;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import jalrito.english.toiecquiz.R;
import jalrito.utility.sqlite.dbmodel.DBMain;

/**
 * Rows of a history tab: each taken test's name and its saved score over its total questions.
 */
public class HistoryLstAdapter extends ArrayAdapter<DBMain> {
	private Context context;
	/**
	 * The same list handed to the ArrayAdapter superclass, read by position in getView, so a row's
	 * index matches the adapter's count.
	 */
	private ArrayList<DBMain> lstRowItems;

	public HistoryLstAdapter(Context context, int resourceId,
			ArrayList<DBMain> items) {
		super(context, resourceId, items);
		this.context = context;
		this.lstRowItems = items;
	}

	/**
	 * Caches the two text views in the row's tag so a recycled row skips findViewById.
	 */
	private class ViewHolder {
		TextView txtItem;
		TextView txtStatus;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.history_favority_item, null);
			holder = new ViewHolder();
			holder.txtItem = (TextView) convertView.findViewById(R.id.txtItem);
			holder.txtStatus = (TextView) convertView
					.findViewById(R.id.txtStatus);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		DBMain dbMain = lstRowItems.get(position);
		holder.txtItem.setText(dbMain.getTest_name());
		// For example, 1 correct of 3 questions reads "Score: 1/3". The colour is green on every
		// row.
		holder.txtStatus.setText("Score: " + dbMain.getTotal_answer_correct() + "/"
				+ dbMain.getTotal_question());
		holder.txtStatus.setTextColor(Color.GREEN);

		return convertView;
	}
}
