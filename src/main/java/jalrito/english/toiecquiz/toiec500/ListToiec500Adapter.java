/*
 * Renders each DBMain as a list row with the test name, a work icon and a score line. getView
 * recycles rows through a ViewHolder kept in the view tag. It then picks the untaken or taken look
 * from the stored count of correct answers.
 */
package jalrito.english.toiecquiz.toiec500;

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

public class ListToiec500Adapter extends ArrayAdapter<DBMain> {
	
	private Context context;
	private ArrayList<DBMain> lstRowItems;
	
	public ListToiec500Adapter(Context context, int resourceId, ArrayList<DBMain> items) { 
		super(context, resourceId, items );
		this.context = context; 
		this.lstRowItems = items; 	
	}
	
	@Override 
	public View getView(int position, View convertView, ViewGroup parent) { 
		ViewHolder holder = null; 
		// Inflation happens only when no row is available to recycle; the three child views are
		// found once and cached in the tag.
		if (convertView == null) { 
			LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.toiec_listview_item, null); 
			holder = new ViewHolder(); 

			holder.txtItem = (TextView) convertView.findViewById(R.id.txtItem);
			holder.imgViewWork = (ImageView) convertView.findViewById(R.id.imgViewWork);
			holder.txtStatus = (TextView) convertView.findViewById(R.id.txtStatus);
			
			convertView.setTag(holder); 
		} else { 
			holder = (ViewHolder) convertView.getTag(); 
		}

		// Take the object at this position and display it
		DBMain dbMain = lstRowItems.get(position);
		holder.txtItem.setText(dbMain.getTest_name());
		
		int ans_correct = dbMain.getTotal_answer_correct();
		// 9999 marks a test that has not been taken yet
		if(ans_correct == 9999){
			holder.imgViewWork.setImageResource(R.mipmap.ic_work);
			// Example: for a test with 10 questions that has not been taken, the row reads Score:
			// -/10 in white beside ic_work.
			holder.txtStatus.setText("Score: -/" + dbMain.getTotal_question());
			holder.txtStatus.setTextColor(getContext().getResources().getColor(R.color.white));
		}else{
			// Any other count, including 0, is treated as taken: 7 correct out of 10 shows Score:
			// 7/10 in green with ic_worked. Both branches set the image and the colour because a
			// recycled row keeps the previous item's values.
			holder.imgViewWork.setImageResource(R.mipmap.ic_worked);
			holder.txtStatus.setText("Score: " + ans_correct + "/" + dbMain.getTotal_question());
			holder.txtStatus.setTextColor(Color.GREEN);
		}
		
		return convertView;
	}

	private class ViewHolder { 
		TextView txtItem, txtStatus;
		ImageView imgViewWork;
	}
	
}
