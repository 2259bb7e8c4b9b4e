/*
 * Runs one test a question at a time. The DBMain row arrives under "OBJECT"; seq starts at 1, and
 * the DBToiec400 row for that test id and seq is loaded and shown by setContentValue. Tapping an
 * option stores its letter and its text. Next saves the letter, may add a point and loads seq+1.
 * When no row comes back, the total and a history flag are written through DBMainAdapter, and a
 * dialog offers Test400ShowAllActivity. Return reveals the correct answer and locks the question.
 * flg_ReturnClick and flg_NextClickLast keep an answer from being scored twice, and
 * setContentValue clears them for each new question.
 */
package jalrito.english.toiecquiz.toiec400;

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
import jalrito.utility.sqlite.dbadapter.DBToiec400Adapter;
import jalrito.utility.sqlite.dbmodel.DBMain;
import jalrito.utility.sqlite.dbmodel.DBToiec400;

@SuppressLint("NewApi")
public class Test400Activity extends Activity implements View.OnClickListener {
	private TextView txtAnswer1;
	private TextView txtAnswer2;
	private TextView txtAnswer3;
	private TextView txtAnswer4;
	private TextView txtReturn;
	private TextView txtQuestion;
	private TextView txtStatus;
	private Button btnNext;

	private DBToiec400Adapter dbAdapter;
	private DBMainAdapter dbMainAdapter;
	private DBToiec400 dbToiec;
	private DBMain dbMain;

	/**
	 * 1-based position of the question inside the test. It is paired with the test id for each
	 * lookup, and Next increments it before fetching.
	 */
	private int seq = 1;
	/**
	 * Set once Return has judged the current question. Next then skips scoring, because Return
	 * already added any point.
	 */
	private boolean flg_ReturnClick = false;
	/**
	 * Set when Next finds no row after the last question. From then on, neither Next nor Return
	 * adds to totalScore.
	 */
	private boolean flg_NextClickLast = false;
	private String valueAnswer = "";
	private String keyAnswer = "";
	/**
	 * Count of correct answers for this run only. It starts at 0 and is written to
	 * total_answer_correct when the test ends.
	 */
	private int totalScore = 0;

	private ActionBar actionBar;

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

		actionBar = this.getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(new ColorDrawable(Test400Activity.this.getResources().getColor(
				R.color.blue_light)));

		// adv
		AdView adView = (AdView) findViewById(R.id.AdView);
		Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner);
		Support.loadAdvBanner(Test400Activity.this, adView, startAppBanner);
		// end adv

		dbAdapter = new DBToiec400Adapter(Test400Activity.this);
		dbMainAdapter = new DBMainAdapter(Test400Activity.this);
		dbToiec = new DBToiec400();

		dbMain = (DBMain) getIntent().getSerializableExtra("OBJECT");

		seq = 1;
		// setContentValue reads dbToiec directly, so the test must have a row at seq 1.
		dbToiec = dbAdapter.getOneRecordWhereTestID(dbMain.getTest_id(), seq);

		setContentValue();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super so that the right-hand transition applies to the closing screen,
		// mirroring the left-hand transition set in onCreate.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtAnswer1:
			txtAnswer1.setBackgroundResource(R.drawable.anwser_selected);
			txtAnswer2.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer3.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer4.setBackgroundResource(R.drawable.anwser_select);
			// valueAnswer holds the option text, and that text is compared with getAnswer_correct.
			// keyAnswer holds the letter that is stored as your_answer.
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
			// setContentValue empties valueAnswer for each question. This check keeps Next from
			// moving on before an option is tapped.
			if (CString.checkStringIsNull(valueAnswer)) {
				Toast.makeText(getBaseContext(),
						"Please choose your answer first!", Toast.LENGTH_SHORT)
						.show();
			} else {
				// save anwser
				dbAdapter.updateOneField("your_answer", keyAnswer,
						dbToiec.getId());
				// A point is added here only if Return was not used on this question and the test
				// has not ended. For example, a correct answer followed by Return and then Next
				// scores one point, not two.
				if (flg_ReturnClick == false) {
					if (!flg_NextClickLast) {
						// count score if not already counted
						if (valueAnswer.equals(dbToiec.getAnswer_correct())) {
							totalScore++;
						}
					}
				}

				// seq advances even after the end. Each extra Next press then finds no row,
				// rewrites the same total and shows the dialog again without changing the score.
				seq++;
				DBToiec400 objecttmp = dbAdapter.getOneRecordWhereTestID(
						dbMain.getTest_id(), seq);
				// A null row marks the end of the test. No comparison with getTotal_question is
				// made.
				if (objecttmp != null) {
					dbToiec = objecttmp;
					setContentValue();
				} else {
					txtAnswer1.setEnabled(false);
					txtAnswer2.setEnabled(false);
					txtAnswer3.setEnabled(false);
					txtAnswer4.setEnabled(false);
					// no more questions
					flg_NextClickLast = true;

					// save total score
					dbMainAdapter.updateOneField("total_answer_correct",
							String.valueOf(totalScore), dbMain.getId());
					// Both fields are written by DBMain id. The dbMain object in memory keeps the
					// values it arrived with.
					dbMainAdapter.updateOneField("history", "1", dbMain.getId());
					// The score line now includes the last answer, while the question line still
					// shows the last row's seq.
					setContentTxtStatus();

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

					alertDialogBuilder.setTitle("Result");
					// With 20 questions and 15 counted answers, the message begins "Score: 15 /
					// 20".
					String result = "Score: " + totalScore + " / "
							+ dbMain.getTotal_question();
					result += "\nDo you want to show your result now?";
					alertDialogBuilder.setMessage(result);
					alertDialogBuilder.setIcon(R.mipmap.select);
					alertDialogBuilder.setPositiveButton("YES",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									Intent iAchieved = new Intent(Test400Activity.this.getBaseContext(),
											Test400ShowAllActivity.class);
									iAchieved.putExtra("OBJECT", dbMain);
									Test400Activity.this.startActivity(iAchieved);

									// Closes this screen with the back transition right after
									// starting the results screen, so the finished test does not
									// stay behind it.
									Test400Activity.this.onBackPressed();
								}
							});

					alertDialogBuilder.setNegativeButton("NO",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
			}

			break;
		case R.id.txtReturn:
			if (CString.checkStringIsNull(valueAnswer)) {
				Toast.makeText(getBaseContext(),
						"Please choose your answer first!", Toast.LENGTH_SHORT)
						.show();
			} else {
				String returnValue = "";
				// save anwser
				dbAdapter.updateOneField("your_answer", keyAnswer,
						dbToiec.getId());
				// Setting the flag here tells the Next branch not to count this question again.
				flg_ReturnClick = true;
				// show result
				if (!flg_NextClickLast) {
					// While the test is still running, a correct reveal adds its point here and
					// updates the status line at once.
					if (valueAnswer.equals(dbToiec.getAnswer_correct())) {
						totalScore++;
						setContentTxtStatus();
						returnValue = "Perfect ^^" + "\nCorrect Answer: "
								+ dbToiec.getAnswer_correct();
						txtReturn.setText(returnValue);
						txtReturn.setTextColor(Color.WHITE);
					} else {
						returnValue = "Wrong answer " + "\nCorrect Answer: "
								+ dbToiec.getAnswer_correct();
						txtReturn.setText(returnValue);
						txtReturn.setTextColor(Color.RED);
					}
				} else if (valueAnswer.equals(dbToiec.getAnswer_correct())) {
					// Next has already counted this answer: show it without a second point.
					returnValue = "Perfect ^^" + "\nCorrect Answer: "
							+ dbToiec.getAnswer_correct();
					txtReturn.setText(returnValue);
					txtReturn.setTextColor(Color.WHITE);
				} else {
					returnValue = "Wrong answer " + "\nCorrect Answer: "
							+ dbToiec.getAnswer_correct();
					txtReturn.setText(returnValue);
					txtReturn.setTextColor(Color.RED);
				}
				txtReturn.setTextSize(15);

				// Locks the judged choice by disabling Return and all four options.
				// setContentValue enables them again for the next question.
				txtReturn.setEnabled(false);
				txtAnswer1.setEnabled(false);
				txtAnswer2.setEnabled(false);
				txtAnswer3.setEnabled(false);
				txtAnswer4.setEnabled(false);
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Prepares the screen for the current dbToiec. It clears the highlight and the per-question
	 * state, fills the labels, and re-enables every control that Return disabled. It must run
	 * after each change of dbToiec.
	 */
	private void setContentValue() {
		// set anwser_select when change question
		txtAnswer1.setBackgroundResource(R.drawable.anwser_select);
		txtAnswer2.setBackgroundResource(R.drawable.anwser_select);
		txtAnswer3.setBackgroundResource(R.drawable.anwser_select);
		txtAnswer4.setBackgroundResource(R.drawable.anwser_select);

		// reset the answer state for the new question
		valueAnswer = "";
		flg_ReturnClick = false;
		flg_NextClickLast = false;

		setTitle(dbMain.getTest_name());
		setContentTxtStatus();

		// Only the question text goes through Encryptor.decryptIt. The four options are shown as
		// stored.
		txtQuestion.setText(Encryptor.decryptIt(dbToiec.getQuestion()));
		txtAnswer1.setText("A ) " + dbToiec.getAnswer_1());
		txtAnswer2.setText("B ) " + dbToiec.getAnswer_2());
		txtAnswer3.setText("C ) " + dbToiec.getAnswer_3());
		txtAnswer4.setText("D ) " + dbToiec.getAnswer_4());

		txtReturn.setText(R.string.show_result);
		txtReturn.setTextColor(Color.WHITE);
		// Restores the size used for the unrevealed label, undoing the size 15 set when an answer
		// is revealed.
		txtReturn.setTextSize(25);

		txtReturn.setEnabled(true);
		txtAnswer1.setEnabled(true);
		txtAnswer2.setEnabled(true);
		txtAnswer3.setEnabled(true);
		txtAnswer4.setEnabled(true);
	}

	private void setContentTxtStatus() {
		// Builds two lines, for example "Current Question: 3/20" and "Score: 2/20". The question
		// number comes from the row's own seq, not from the seq field.
		String localtionQuestion = "Current Question: " + dbToiec.getSeq()
				+ "/" + dbMain.getTotal_question();
		String score = "Score: " + totalScore + "/" + dbMain.getTotal_question();

		String status = localtionQuestion + "\n" + score;
		txtStatus.setText(status);
	}
}
