/*
 * Fills each row of the review list with one question, its four options and the letter the user
 * chose. The correct option is shown in green by comparing its text with the stored correct
 * answer. Rows are recycled, with the inner ViewHolder caching the row's text views.
 */
package jalrito.english.toiecquiz.toiec500;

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
import jalrito.utility.sqlite.dbmodel.DBToiec500;

public class Test500ListShowAllAdapter extends ArrayAdapter<DBToiec500> {
	
	private Context context;
	private ArrayList<DBToiec500> lstRowItems;
	
	/**
	 * Keeps the same list it passes to ArrayAdapter, so getView reads rows by position from it.
	 */
	public Test500ListShowAllAdapter(Context context, int resourceId,
			ArrayList<DBToiec500> items) {
		super(context, resourceId, items);
		this.context = context;
		this.lstRowItems = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates and caches views only for a new row; a recycled row reuses the holder stored in
		// its tag.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.testshowall_item, null);
			holder = new ViewHolder();
			
			holder.txtQuestion = (TextView) convertView.findViewById(R.id.txtQuestion);
			holder.txtAnswer1 = (TextView) convertView.findViewById(R.id.txtAnswer1);
			holder.txtAnswer2 = (TextView) convertView.findViewById(R.id.txtAnswer2);
			holder.txtAnswer3 = (TextView) convertView.findViewById(R.id.txtAnswer3);
			holder.txtAnswer4 = (TextView) convertView.findViewById(R.id.txtAnswer4);
			holder.txtYourAnswer = (TextView) convertView.findViewById(R.id.txtYourAnswer);
			
			convertView.setTag(holder);
			
		} else
			holder = (ViewHolder) convertView.getTag();

		DBToiec500 dbToiec= lstRowItems.get(position);
		// The question is decrypted the same way as on the quiz screen.
		holder.txtQuestion.setText(Encryptor.decryptIt(dbToiec.getQuestion()));
		String answer1= dbToiec.getAnswer_1();
		String answer2= dbToiec.getAnswer_2();
		String answer3= dbToiec.getAnswer_3();
		String answer4= dbToiec.getAnswer_4();
		String answer_correct= dbToiec.getAnswer_correct();
		String yourAnswer= dbToiec.getYour_answer();
		
		holder.txtAnswer1.setText("A ) " + answer1);
		holder.txtAnswer2.setText("B ) " + answer2);
		holder.txtAnswer3.setText("C ) " + answer3);
		holder.txtAnswer4.setText("D ) " + answer4);
		// your_answer holds the stored letter, or whatever getYour_answer returns for a question
		// that was never answered.
		holder.txtYourAnswer.setText(" YourAnswer: " + yourAnswer);
		
		// Every option sets its color on both branches, so a recycled row never keeps a green
		// option from an earlier question. If two options have the same text as the correct
		// answer, both turn green.
		if (answer_correct.equals(answer1)) holder.txtAnswer1.setTextColor(Color.GREEN);
		else holder.txtAnswer1.setTextColor(Color.WHITE);
		
		if (answer_correct.equals(answer2)) holder.txtAnswer2.setTextColor(Color.GREEN);
		else holder.txtAnswer2.setTextColor(Color.WHITE);
		
		if (answer_correct.equals(answer3)) holder.txtAnswer3.setTextColor(Color.GREEN);
		else holder.txtAnswer3.setTextColor(Color.WHITE);
	
		if (answer_correct.equals(answer4)) holder.txtAnswer4.setTextColor(Color.GREEN);
		else holder.txtAnswer4.setTextColor(Color.WHITE);
		
		return convertView;
	}
	
	/**
	 * Holds the six text views of a row, so getView skips findViewById on recycled rows.
	 */
	private class ViewHolder {
		
		TextView txtQuestion,txtAnswer1,txtAnswer2,txtAnswer3,txtAnswer4,txtYourAnswer;
	}
}
