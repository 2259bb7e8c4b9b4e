/*
 * Runs one vocabulary test question by question: onCreate loads the test row passed as the
 * "OBJECT" extra and the question with seq 1, and setContentValue fills the screen and resets the
 * per-question state. Tapping an option only records the chosen text and letter. Next saves the
 * letter to the question's your_answer field, adds to totalScore unless the answer was already
 * counted, and loads seq+1. When no row exists for the next seq, the test row gets
 * total_answer_correct and history written, and a dialog offers to open TestVoc600ShowAllActivity.
 * The flags flg_ReturnClick and flg_NextClickLast keep Next and the reveal view txtReturn from
 * scoring the same question twice.
 */
package jalrito.english.toiecquiz.toiecVoc600;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import jalrito.english.toiecquiz.R;
import jalrito.utility.common.CString;
import jalrito.utility.common.Encryptor;
import jalrito.utility.common.Support;
import jalrito.utility.sqlite.dbadapter.DBMainAdapter;
import jalrito.utility.sqlite.dbadapter.DBToiecVoc600Adapter;
import jalrito.utility.sqlite.dbmodel.DBMain;
import jalrito.utility.sqlite.dbmodel.DBToiecVoc600;

@SuppressLint("NewApi")
public class TestVoc600Activity extends Activity implements View.OnClickListener {

	private TextView txtQuestion, txtAnswer1, txtAnswer2, txtAnswer3, txtAnswer4, txtReturn, txtStatus;
	private Button btnNext;
	private ActionBar actionBar;
	/**
	 * 1-based position of the current question in the test; Next increments it before fetching, so
	 * after the last question it points one past the end.
	 */
	private int seq = 1;
	private DBToiecVoc600Adapter dbAdapter;
	private DBToiecVoc600 dbToiec;
	private DBMain dbMain;
	/**
	 * flg_ReturnClick is set once the answer was revealed and scored through txtReturn;
	 * flg_NextClickLast is set once Next has run past the last question. setContentValue clears
	 * both for each new question, and either one blocks a second point for the same answer.
	 */
	private boolean flg_ReturnClick = false, flg_NextClickLast = false;
	/**
	 * valueAnswer holds the chosen option's text, which is compared with getAnswer_correct;
	 * keyAnswer holds its letter A–D, which is what gets saved. An empty valueAnswer means nothing
	 * is chosen yet.
	 */
	private String valueAnswer = "", keyAnswer = "";
	private DBMainAdapter dbMainAdapter;
	/**
	 * Correct answers counted so far; shown in txtStatus and saved as total_answer_correct when
	 * the test ends.
	 */
	private int totalScore = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_activity);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		txtStatus = (TextView) findViewById(R.id.txtStatus);
		txtQuestion = (TextView) findViewById(R.id.txtQuestion);
		txtAnswer1 = (TextView) findViewById(R.id.txtAnswer1);
		txtAnswer1.setOnClickListener(this);
		txtAnswer2 = (TextView) findViewById(R.id.txtAnswer2);
		txtAnswer2.setOnClickListener(this);
		txtAnswer3 = (TextView) findViewById(R.id.txtAnswer3);
		txtAnswer3.setOnClickListener(this);
		txtAnswer4 = (TextView) findViewById(R.id.txtAnswer4);
		txtAnswer4.setOnClickListener(this);
		txtReturn = (TextView) findViewById(R.id.txtReturn);
		txtReturn.setOnClickListener(this);

		btnNext = (Button) findViewById(R.id.btnNext);
		btnNext.setOnClickListener(this);
		// action bar
		actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue_light)));

		// advertise
		AdView adView = (AdView) this.findViewById(R.id.AdView);
		Banner banner = (Banner) findViewById(R.id.startAppBanner);
		Support.loadAdvBanner(this, adView, banner);
		
		dbAdapter = new DBToiecVoc600Adapter(getBaseContext());
		dbMainAdapter = new DBMainAdapter(getBaseContext());
		dbToiec = new DBToiecVoc600();
		// The DBMain row must arrive as a Serializable extra under "OBJECT"; it supplies the test
		// id, name, total count and row id used throughout.
		dbMain = (DBMain) getIntent().getSerializableExtra("OBJECT");
		seq = 1;
		// Replaces the empty model made above with the first question; setContentValue reads from
		// it straight away, so the test needs a row with seq 1.
		dbToiec = dbAdapter.getOneRecordWhereTestID(dbMain.getTest_id(), seq);
		setContentValue();
	}

	// action bar -------------
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The reverse animation is set after finishing so leaving mirrors the slide-in from
		// onCreate.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each option tap highlights that option, resets the other three, and only records the
		// choice; nothing is saved or scored until Next or txtReturn.
		case R.id.txtAnswer1:
			txtAnswer1.setBackgroundResource(R.drawable.anwser_selected);
			txtAnswer2.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer3.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer4.setBackgroundResource(R.drawable.anwser_select);
			valueAnswer = String.valueOf(dbToiec.getAnswer_1());
			keyAnswer = "A";
			break;
		case R.id.txtAnswer2:
			txtAnswer1.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer2.setBackgroundResource(R.drawable.anwser_selected);
			txtAnswer3.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer4.setBackgroundResource(R.drawable.anwser_select);
			valueAnswer = String.valueOf(dbToiec.getAnswer_2());
			keyAnswer = "B";
			break;
		case R.id.txtAnswer3:
			txtAnswer1.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer2.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer3.setBackgroundResource(R.drawable.anwser_selected);
			txtAnswer4.setBackgroundResource(R.drawable.anwser_select);
			valueAnswer = String.valueOf(dbToiec.getAnswer_3());
			keyAnswer = "C";
			break;
		case R.id.txtAnswer4:
			txtAnswer1.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer2.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer3.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer4.setBackgroundResource(R.drawable.anwser_selected);
			valueAnswer = String.valueOf(dbToiec.getAnswer_4());
			keyAnswer = "D";
			break;
		case R.id.btnNext:
			// Blocks advancing until an option was tapped for this question, since setContentValue
			// empties valueAnswer for every new question.
			if (CString.checkStringIsNull(valueAnswer)) {
				Toast.makeText(getBaseContext(), "Please choose your answer first!", Toast.LENGTH_SHORT).show();
				break;
			}
			// The letter is saved on every Next, even after a reveal, so the review list shows the
			// last choice.
			dbAdapter.updateOneField("your_answer", keyAnswer, dbToiec.getId());
			
			// Scores here only if the reveal has not already scored this question and Next has not
			// already passed the end. For example, a correct choice revealed first takes the score
			// from 3 to 4, and the following Next leaves it at 4.
			if (!flg_ReturnClick && !flg_NextClickLast) {
				if (valueAnswer.equals(dbToiec.getAnswer_correct()))
					totalScore++;
			}

			// seq advances before the lookup, so a null result means the test is finished; tapping
			// Next again at the end keeps raising seq and reaches the end branch again.
			seq++;
			DBToiecVoc600 objecttmp = dbAdapter.getOneRecordWhereTestID(dbMain.getTest_id(), seq);
			if (objecttmp != null) {
				dbToiec = objecttmp;
				setContentValue();
			} else {
				// End of test: the options are locked, flg_NextClickLast stops later Next or
				// reveal taps from scoring, and the final score and history value "1" are written
				// to the test row.
				txtAnswer1.setEnabled(false);
				txtAnswer2.setEnabled(false);
				txtAnswer3.setEnabled(false);
				txtAnswer4.setEnabled(false);
				flg_NextClickLast = true;
				dbMainAdapter.updateOneField("total_answer_correct", String.valueOf(totalScore), dbMain.getId());
				dbMainAdapter.updateOneField("history", "1", dbMain.getId());
				// dbToiec still holds the last question here, so the status keeps showing its seq
				// next to the final score.
				setContentTxtStatus();
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				// set title
				alertDialogBuilder.setTitle("Result");
				// set dialog message
				String result = "Score: " + totalScore + " / " + dbMain.getTotal_question();
				result += "\nDo you want to show your result now?";
				alertDialogBuilder.setMessage(result);
				alertDialogBuilder.setIcon(R.mipmap.select);
				alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent(getBaseContext(), TestVoc600ShowAllActivity.class);
						intent.putExtra("OBJECT", dbMain);
						startActivity(intent);
						// Finishing this screen after starting the review means Back from the
						// review does not return to the finished quiz.
						onBackPressed();
					}
				});

				alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// NO only closes the dialog; the finished quiz stays on screen with its
						// options locked.
						dialog.cancel();
					}
				});
				// show alert
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();

			}

			break;
		case R.id.txtReturn:
			// show result from answer
			if (CString.checkStringIsNull(valueAnswer)) {
				Toast.makeText(getBaseContext(), "Please choose your answer first!", Toast.LENGTH_SHORT).show();
				break;
			}
			
			// A reveal also saves the chosen letter and sets flg_ReturnClick, so the later Next
			// will not score this question again.
			dbAdapter.updateOneField("your_answer", keyAnswer, dbToiec.getId());
			String returnValue = "";
			flg_ReturnClick = true;
			// Before the end of the test, a correct reveal adds the point at once and refreshes
			// the status.
			if (!flg_NextClickLast) {
				if (valueAnswer.equals(dbToiec.getAnswer_correct())) {
					// correct
					totalScore++;
					setContentTxtStatus();
					returnValue = "Perfect ^^\nCorrect Answer: " + dbToiec.getAnswer_correct();
					txtReturn.setText(returnValue);
					txtReturn.setTextColor(Color.WHITE);
				} else {
					returnValue = "Wrong answer \nCorrect Answer: " + dbToiec.getAnswer_correct();
					txtReturn.setText(returnValue);
					txtReturn.setTextColor(Color.RED);
				}
			} else if (valueAnswer.equals(dbToiec.getAnswer_correct())) {
				// Next has already counted this answer: show it without a second point.
				returnValue = "Perfect ^^\nCorrect Answer: " + dbToiec.getAnswer_correct();
				txtReturn.setText(returnValue);
				txtReturn.setTextColor(Color.WHITE);
			} else {
				returnValue = "Wrong answer \nCorrect Answer: " + dbToiec.getAnswer_correct();
				txtReturn.setText(returnValue);
				txtReturn.setTextColor(Color.RED);
			}
			// The smaller size fits the two-line verdict. The reveal view and the options stay
			// locked until setContentValue enables them for the next question.
			txtReturn.setTextSize(15);
			txtReturn.setEnabled(false);
			txtAnswer1.setEnabled(false);
			txtAnswer2.setEnabled(false);
			txtAnswer3.setEnabled(false);
			txtAnswer4.setEnabled(false);
			break;
		}

	}

	/**
	 * Resets the screen and the per-question state for the current dbToiec. It must run whenever
	 * dbToiec changes, or a stale selection or flag would carry over and could score the new
	 * question wrongly.
	 */
	private void setContentValue() {
		txtAnswer1.setBackgroundResource(R.drawable.anwser_select);
		txtAnswer2.setBackgroundResource(R.drawable.anwser_select);
		txtAnswer3.setBackgroundResource(R.drawable.anwser_select);
		txtAnswer4.setBackgroundResource(R.drawable.anwser_select);
		valueAnswer = "";
		flg_ReturnClick = false;
		flg_NextClickLast = false;
		// show title
		setTitle(dbMain.getTest_name());
		setContentTxtStatus();
		// Only the question text goes through Encryptor.decryptIt; the four options are shown as
		// stored, and that stored text is what valueAnswer is compared against.
		txtQuestion.setText(Encryptor.decryptIt(dbToiec.getQuestion()));
		txtAnswer1.setText("A ) " + dbToiec.getAnswer_1());
		txtAnswer2.setText("B ) " + dbToiec.getAnswer_2());
		txtAnswer3.setText("C ) " + dbToiec.getAnswer_3());
		txtAnswer4.setText("D ) " + dbToiec.getAnswer_4());
		txtReturn.setText(R.string.show_result);
		txtReturn.setTextColor(Color.WHITE);
		txtReturn.setTextSize(25);
		txtReturn.setEnabled(true);
		txtAnswer1.setEnabled(true);
		txtAnswer2.setEnabled(true);
		txtAnswer3.setEnabled(true);
		txtAnswer4.setEnabled(true);
	}

	/**
	 * Position comes from the record's own seq field over the test's total, e.g. "Current
	 * Question: 3/20" and "Score: 2/20" on two lines.
	 */
	private void setContentTxtStatus() {
		// show progess
		String localtionQuestion = "Current Question: " + dbToiec.getSeq() + "/" + dbMain.getTotal_question();
		String score = "Score: " + totalScore + "/" + dbMain.getTotal_question();
		String status = localtionQuestion + "\n" + score;
		txtStatus.setText(status);
	}

}
