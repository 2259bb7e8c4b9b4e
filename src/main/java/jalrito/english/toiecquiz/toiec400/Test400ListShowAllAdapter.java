/*
 * Fills each row of a question review list from one DBToiec400 record: the question, its four
 * choices labelled A to D, and the answer the user gave. getView reuses recycled row views through
 * a ViewHolder stored in the view tag. It then colours each choice green when its text equals the
 * correct answer and white otherwise. getView reads rows by position from the same list that was
 * given to the constructor.
 */
package jalrito.english.toiecquiz.toiec400;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import jalrito.english.toiecquiz.R;
import jalrito.utility.common.Encryptor;
import jalrito.utility.sqlite.dbmodel.DBToiec400;

public class Test400ListShowAllAdapter extends ArrayAdapter<DBToiec400> {
	
	private Context context;
	/**
	 * Same list object the superclass holds, so the positions getView receives index the items the
	 * ArrayAdapter counts.
	 */
	private ArrayList<DBToiec400> lstRowItems;
	
	public Test400ListShowAllAdapter(Context context, int resourceId, ArrayList<DBToiec400> items) { 
		super(context, resourceId, items);
		this.context = context; 
		this.lstRowItems = items; 	
	}
	
	@Override 
	public View getView(int position, View convertView, ViewGroup parent) { 
		ViewHolder holder = null; 
		// A null convertView means there is no row to recycle, so the layout is inflated and its
		// six TextViews are looked up once and kept in the tag; recycled rows skip those lookups.
		if (convertView == null) { 
			LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.testshowall_item, null); 
			holder = new ViewHolder(); 

			holder.txtQuestion = (TextView) convertView.findViewById(R.id.txtQuestion);
			holder.txtAnswer1 = (TextView) convertView.findViewById(R.id.txtAnswer1);
			holder.txtAnswer2 = (TextView) convertView.findViewById(R.id.txtAnswer2);
			holder.txtAnswer3 = (TextView) convertView.findViewById(R.id.txtAnswer3);
			holder.txtAnswer4 = (TextView) convertView.findViewById(R.id.txtAnswer4);
			holder.txtYourAnswer =  (TextView) convertView.findViewById(R.id.txtYourAnswer);
			
			convertView.setTag(holder); 
		} else { 
			holder = (ViewHolder) convertView.getTag(); 
		} 

		DBToiec400 row_pos = lstRowItems.get(position); 

		// Only the question goes through Encryptor.decryptIt; the answers and the user's choice
		// are shown as stored.
		holder.txtQuestion.setText(Encryptor.decryptIt(row_pos.getQuestion()));
		
		// Take value for change the color highlight of an Answer correct have one of the 4 Answer
		String ans_1 = row_pos.getAnswer_1();
		String ans_2 = row_pos.getAnswer_2();
		String ans_3 = row_pos.getAnswer_3();
		String ans_4 = row_pos.getAnswer_4();
		String ans_correct = row_pos.getAnswer_correct();
		String your_answer = row_pos.getYour_answer();
		
		holder.txtAnswer1.setText("A ) " + ans_1);
		holder.txtAnswer2.setText("B ) " + ans_2);
		holder.txtAnswer3.setText("C ) " + ans_3);
		holder.txtAnswer4.setText("D ) " + ans_4);
		holder.txtYourAnswer.setText(" YourAnswer: " + your_answer);

		// Check exists have one of the 4 answers to retrieve
		if(ans_correct.equals(ans_1)){
			holder.txtAnswer1.setTextColor(Color.GREEN);
		}else{
			holder.txtAnswer1.setTextColor(Color.WHITE);
		}
		
		if(ans_correct.equals(ans_2)){
			holder.txtAnswer2.setTextColor(Color.GREEN);
		}else{
			holder.txtAnswer2.setTextColor(Color.WHITE);
		}
		
		if(ans_correct.equals(ans_3)){
			holder.txtAnswer3.setTextColor(Color.GREEN);
		}else{
			holder.txtAnswer3.setTextColor(Color.WHITE);
		}
		
		if(ans_correct.equals(ans_4)){
			holder.txtAnswer4.setTextColor(Color.GREEN);
		}else{
			holder.txtAnswer4.setTextColor(Color.WHITE);
		}

		return convertView;
	}

	private class ViewHolder { 
		TextView txtQuestion, txtAnswer1, txtAnswer2, txtAnswer3, txtAnswer4, txtYourAnswer;
	}
	
}
