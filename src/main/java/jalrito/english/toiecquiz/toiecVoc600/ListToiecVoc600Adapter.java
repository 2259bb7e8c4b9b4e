package jalrito.english.toiecquiz.toiecVoc600;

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

public class ListToiecVoc600Adapter extends ArrayAdapter<DBMain> {

    private ArrayList<DBMain> lstRowItems;
    private Context context;

    public ListToiecVoc600Adapter(Context context, int resourceId,
                                  ArrayList<DBMain> items) {
        super(context, resourceId, items);

        //keep references to the context and the items
        this.context = context;
        // This is the same list given to super, so getCount() and the lookups in getView() read
        // one collection.
        this.lstRowItems = items;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row, not on every reuse.
     */
    private class ViewHolder {
        TextView txtItem, txtStatus;
        ImageView imgViewWork;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already carries its holder in the tag; the else branch relies on every
        // row being built here.
        if (convertView == null) {

            //get an instance of the LayoutInflater
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            //each convert View List listview_item
            convertView = mInflater.inflate(R.layout.toiec_listview_item, null);
            holder = new ViewHolder();

            //get Widget from R listview_item
            holder.txtItem = (TextView) convertView.findViewById(R.id.txtItem);
            holder.imgViewWork = (ImageView) convertView.findViewById(R.id.imgViewWork);
            holder.txtStatus = (TextView) convertView.findViewById(R.id.txtStatus);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        //get row item in list DBMain store in database
        DBMain rowItem = lstRowItems.get(position);

        //holder is object contain widget in list_item, set left in list view item
        holder.txtItem.setText(rowItem.getTest_name());

        //set worked or not yet worked in your learned quiz (9999 means not yet worked)
        int total_answer_correct = rowItem.getTotal_answer_correct();
        // 9999 marks a quiz never taken, shown as "Score: -/10" for 10 questions; otherwise 7
        // correct gives "Score: 7/10". Both branches set icon, text and colour so a recycled row
        // keeps nothing from its previous item.
        if (total_answer_correct == 9999) {
            holder.imgViewWork.setImageResource(R.mipmap.ic_work);
            holder.txtStatus.setText("Score: -/" + rowItem.getTotal_question());
            holder.txtStatus.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            holder.imgViewWork.setImageResource(R.mipmap.ic_worked);
            holder.txtStatus.setText("Score: " + total_answer_correct + "/" + rowItem.getTotal_question());
            holder.txtStatus.setTextColor(Color.GREEN);
        }
        return convertView;
    }
}
