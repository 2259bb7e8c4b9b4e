/*
 * Binds each question of a finished test to a review row showing the decoded question, the four
 * lettered options, and the letter the user saved. The option whose text equals the stored correct
 * answer is coloured green and the others white, so the correct choice is found by matching text,
 * not by letter.
 */
package jalrito.english.toiecquiz.toiecVoc600;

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
import jalrito.utility.sqlite.dbmodel.DBToiecVoc600;

public class TestVoc600ListShowAllAdapter extends ArrayAdapter<DBToiecVoc600> {
	/**
	 * The same list handed to super; getView reads each row's data from it by position.
	 */
	private ArrayList<DBToiecVoc600> lstRowItems;
	private Context context;

	public TestVoc600ListShowAllAdapter(Context context, int resourceId, ArrayList<DBToiecVoc600> items) {
		super(context, resourceId, items);
		this.context = context;
		lstRowItems = items;
	}

	/* private view holder class */
	private class ViewHolder {
		/**
		 * Caches a row's views in the row's tag so recycled rows skip the findViewById lookups.
		 */
		TextView txtQuestion, txtAnswer1, txtAnswer2, txtAnswer3, txtAnswer4, txtYourAnswer;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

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

		// A recycled convertView keeps the previous row's texts and colours, so every field below
		// is set again on each bind.
		DBToiecVoc600 dbToiec = lstRowItems.get(position);

		holder.txtQuestion.setText(Encryptor.decryptIt(dbToiec.getQuestion()));
		String answer1 = dbToiec.getAnswer_1();
		String answer2 = dbToiec.getAnswer_2();
		String answer3 = dbToiec.getAnswer_3();
		String answer4 = dbToiec.getAnswer_4();
		String answerCorrect = dbToiec.getAnswer_correct();
		String yourAnswer = dbToiec.getYour_answer();
		holder.txtAnswer1.setText("A ) " + answer1);
		holder.txtAnswer2.setText("B ) " + answer2);
		holder.txtAnswer3.setText("C ) " + answer3);
		holder.txtAnswer4.setText("D ) " + answer4);
		// Shows the letter A–D that the quiz screen saved for this question.
		holder.txtYourAnswer.setText(" YourAnswer: " + yourAnswer);
		// Both branches are needed so a recycled row loses an earlier green. If two options share
		// the correct text, both turn green.
		if (answerCorrect.equals(answer1)) {
			holder.txtAnswer1.setTextColor(Color.GREEN);
		} else {
			holder.txtAnswer1.setTextColor(Color.WHITE);
		}

		if (answerCorrect.equals(answer2)) {
			holder.txtAnswer2.setTextColor(Color.GREEN);
		} else {
			holder.txtAnswer2.setTextColor(Color.WHITE);
		}
		if (answerCorrect.equals(answer3)) {
			holder.txtAnswer3.setTextColor(Color.GREEN);
		} else {
			holder.txtAnswer3.setTextColor(Color.WHITE);
		}
		if (answerCorrect.equals(answer4)) {
			holder.txtAnswer4.setTextColor(Color.GREEN);
		} else {
			holder.txtAnswer4.setTextColor(Color.WHITE);
		}

		return convertView;
	}
}
