/*
 * Lists every question of a test for review. Each row shows the decoded question, the four options
 * with any option whose text equals the stored correct answer in green, and the saved answer
 * letter. Rows are recycled through a ViewHolder kept in the view tag.
 */
package jalrito.english.toiecquiz.toiecVoc;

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
import jalrito.utility.sqlite.dbmodel.DBToiecVoc;

public class TestVocListShowAllAdapter extends ArrayAdapter<DBToiecVoc> {
	private Context context;
	/**
	 * The same list given to the superclass; getView reads rows from it by position.
	 */
	private ArrayList<DBToiecVoc> lstRowItems;
	public TestVocListShowAllAdapter(Context context, int resourceId,
			ArrayList<DBToiecVoc> items) {
		super(context, resourceId, items);
		this.context = context;
		this.lstRowItems = items;
	}
	private class ViewHolder {
		TextView txtQuestion;
		TextView txtAnswer1;
		TextView txtAnswer2;
		TextView txtAnswer3;
		TextView txtAnswer4;
		TextView txtYourAnswer;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated only when no recycled view is offered; otherwise the holder in its tag
		// saves repeated findViewById lookups.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		DBToiecVoc dbToiec = lstRowItems.get(position);
		holder.txtQuestion.setText(Encryptor.decryptIt(dbToiec.getQuestion()));
		String answer1 = dbToiec.getAnswer_1();
		String answer2 = dbToiec.getAnswer_2();
		String answer3 = dbToiec.getAnswer_3();
		String answer4 = dbToiec.getAnswer_4();
		String answer_correct = dbToiec.getAnswer_correct();
		String your_answer = dbToiec.getYour_answer();

		holder.txtAnswer1.setText("A ) " + answer1);
		holder.txtAnswer2.setText("B ) " + answer2);
		holder.txtAnswer3.setText("C ) " + answer3);
		holder.txtAnswer4.setText("D ) " + answer4);
		
		// your_answer holds the letter saved by the test screen, so it is shown as is rather than
		// matched against the options.
		holder.txtYourAnswer.setText(" YourAnswer: " + your_answer);
		// The match is by option text, so two options with the same text would both turn green.
		// Every branch sets a color because a recycled row may still be green from another
		// question.
		if(answer_correct.equals(answer1)){
			holder.txtAnswer1.setTextColor(Color.GREEN);
		}else{
			holder.txtAnswer1.setTextColor(Color.WHITE);
		}
		
		if(answer_correct.equals(answer2)){
			holder.txtAnswer2.setTextColor(Color.GREEN);
		}else{
			holder.txtAnswer2.setTextColor(Color.WHITE);
		}
		if(answer_correct.equals(answer3)){
			holder.txtAnswer3.setTextColor(Color.GREEN);
		}else{
			holder.txtAnswer3.setTextColor(Color.WHITE);
		}
		if(answer_correct.equals(answer4)){
			holder.txtAnswer4.setTextColor(Color.GREEN);
		}else{
			holder.txtAnswer4.setTextColor(Color.WHITE);
		}
		return convertView;
	}
}
