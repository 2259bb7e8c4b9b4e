/*
 * Builds each grammar list row, showing a fixed work icon beside the entry's title. Rows are
 * recycled through the ListView's convertView. A ViewHolder stored as the view's tag keeps the
 * child views, so findViewById runs only when a row is first inflated.
 */
package jalrito.english.toiecquiz.grammar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import jalrito.english.toiecquiz.R;
import jalrito.utility.sqlite.dbmodel.DBGrammar;

public class ListGrammarAdapter extends ArrayAdapter<DBGrammar> {
	private Context context;
	private ArrayList<DBGrammar> lstRowItems;

	public ListGrammarAdapter(Context context, int resourceId,
			ArrayList<DBGrammar> items) {
		super(context, resourceId, items);
		this.context = context;
		lstRowItems = items;
	}

	/* private view holder class */
	private class ViewHolder {
		TextView txtItem;
		ImageView imgViewWork;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.grammar_item, null);
			holder = new ViewHolder();

			holder.txtItem = (TextView) convertView.findViewById(R.id.txtItem);
			holder.imgViewWork = (ImageView) convertView
					.findViewById(R.id.imgViewWork);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// Reads from the same list the activity keeps, so positions match the activity's click
		// handler.
		DBGrammar row_pos = lstRowItems.get(position);
		holder.imgViewWork.setImageResource(R.mipmap.ic_work);
		holder.txtItem.setText(row_pos.getTitle());

		return convertView;
	}
}
