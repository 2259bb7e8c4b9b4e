/*
 * Draws each DBMain row of a test list as a name, an icon and a score line, reusing recycled rows
 * through a ViewHolder. The constructor hands the list both to ArrayAdapter and to lstRowItems, so
 * positions in getView refer to the same items the fragments use when a row is clicked.
 */
package jalrito.english.toiecquiz.toiec400;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import jalrito.english.toiecquiz.R;
import jalrito.utility.sqlite.dbmodel.DBMain;

public class ListToiec400Adapter extends ArrayAdapter<DBMain> {
	private Context context;
	private ArrayList<DBMain> lstRowItems;

	public ListToiec400Adapter(Context context, int resourceId,
			ArrayList<DBMain> items) {
		super(context, resourceId, items);
		this.context = context;
		this.lstRowItems = items;
	}

	/**
	 * Caches the three child views of a row, so findViewById runs only when a row is first
	 * inflated and not each time it is rebound.
	 */
	private class ViewHolder {
		TextView txtItem;
		ImageView imgViewWork;
		TextView txtStatus;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The layout is fixed here. The resourceId given to the constructor is only passed on
			// to ArrayAdapter.
			convertView = mInflater.inflate(R.layout.toiec_listview_item, null);
			holder = new ViewHolder();

			holder.txtItem = (TextView) convertView.findViewById(R.id.txtItem);
			holder.imgViewWork = (ImageView) convertView
					.findViewById(R.id.imgViewWork);
			holder.txtStatus = (TextView) convertView
					.findViewById(R.id.txtStatus);

			// A recycled convertView returns its holder through this tag in the else branch.
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		DBMain dbMain = lstRowItems.get(position);
		holder.txtItem.setText(dbMain.getTest_name());
		// A stored 9999 selects the unfinished look. With 20 questions it shows "Score: -/20" in
		// white, while a value of 15 shows "Score: 15/20" in green. Both branches set the icon,
		// text and colour, because a recycled row may still carry the other state.
		int totalAnswerCorrect = dbMain.getTotal_answer_correct();
		// show score and set color
		if (totalAnswerCorrect == 9999) {
			// not done yet
			holder.imgViewWork.setImageResource(R.mipmap.ic_work);
			holder.txtStatus.setText("Score: -/" + dbMain.getTotal_question());
			holder.txtStatus.setTextColor(getContext().getResources().getColor(R.color.white));
		} else {
			holder.imgViewWork.setImageResource(R.mipmap.ic_worked);
			holder.txtStatus.setText("Score: " + totalAnswerCorrect + "/"
					+ dbMain.getTotal_question());
			holder.txtStatus.setTextColor(Color.GREEN);
		}

		return convertView;
	}
}
