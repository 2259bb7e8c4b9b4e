/*
 * Renders each DBMain row into toiec_listview_item and reuses recycled views through a ViewHolder,
 * so findViewById runs only when a new row view is inflated. Each row shows the test name plus a
 * score line whose icon, text and color depend on the stored correct-answer count.
 */
package jalrito.english.toiecquiz.toiecVoc;

import android.app.Activity;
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

public class ListToiecVocAdapter extends ArrayAdapter<DBMain> {
    private Context context;

    /**
     * Same list instance the fragment keeps, so getView and the fragment's click handler index
     * identical data.
     */
    private ArrayList<DBMain> lstRowItems;

    public ListToiecVocAdapter(Context context, int resourceId, ArrayList<DBMain> items) {
        super(context, resourceId, items);
        this.context = context;
        this.lstRowItems = items;
    }

    /*private view holder class*/

    private class ViewHolder {
        TextView txtItem;
        ImageView imgViewWork;
        TextView txtStatus;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.toiec_listview_item, null);
            holder = new ViewHolder();

            holder.txtItem = (TextView) convertView.findViewById(R.id.txtItem);
            holder.imgViewWork = (ImageView) convertView.findViewById(R.id.imgViewWork);
            holder.txtStatus = (TextView) convertView.findViewById(R.id.txtStatus);

            convertView.setTag(holder);
        } else {
            // A recycled view already carries the holder placed in its tag when it was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        // Get item index in list
        DBMain rowItem = lstRowItems.get(position);

        // Set data to layout
        holder.txtItem.setText(rowItem.getTest_name());
        int number = rowItem.getTotal_answer_correct();
        // The value 9999 selects the white "Score: -/total" form with ic_work; any other count is
        // shown as-is in green with ic_worked.
        if (number == 9999) {
            holder.imgViewWork.setImageResource(R.mipmap.ic_work);
            holder.txtStatus.setText("Score: -/" + rowItem.getTotal_question());
            holder.txtStatus.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            holder.imgViewWork.setImageResource(R.mipmap.ic_worked);
            // For example, 7 correct out of 10 questions gives "Score: 7/10".
            holder.txtStatus.setText("Score: " + number + "/" + rowItem.getTotal_question());
            holder.txtStatus.setTextColor(Color.GREEN);
        }

        return convertView;
    }
}
