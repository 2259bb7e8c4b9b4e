/*
 * Runs one vocabulary test question by question. onCreate loads the test passed in the "OBJECT"
 * extra and its first record. The four answer views record a choice, txtReturn reveals the correct
 * answer, and btnNext saves the choice and moves on by seq. Each chosen letter is written to the
 * record's your_answer field. When no record follows the current seq, the score and a history flag
 * are written to the test row, and a dialog offers TestVocShowAllActivity. totalScore and the two
 * flags are shared by the click branches so that each correct answer counts once.
 */
package jalrito.english.toiecquiz.toiecVoc;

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
import jalrito.utility.sqlite.dbadapter.DBToiecVocAdapter;
import jalrito.utility.sqlite.dbmodel.DBMain;
import jalrito.utility.sqlite.dbmodel.DBToiecVoc;

@SuppressLint("NewApi")
public class TestVocActivity extends Activity implements View.OnClickListener {
	private final int firstSeq = 1;
	private TextView txtStatus;
	private TextView txtQuestion;
	private TextView txtAnswer1;
	private TextView txtAnswer2;
	private TextView txtAnswer3;
	private TextView txtAnswer4;
	private TextView txtReturn;
	private Button btnNext;
	private DBMain dbMain;
	private DBToiecVocAdapter dbAdapter;
	private DBMainAdapter dbMainAdapter;
	private DBToiecVoc dbToiec;
	/**
	 * The 1-based position of the shown question; together with the test id it selects the record,
	 * and it only ever grows.
	 */
	private int seq = firstSeq; 
	/**
	 * Set once txtReturn has scored the current question, so btnNext does not add the same point
	 * again; setContentValue clears it.
	 */
	private boolean flg_ReturnClick = false;
	/**
	 * Set when btnNext finds no record after the last question; it blocks further score
	 * increments, because valueAnswer is not cleared there and Next or Return can still run again.
	 */
	private boolean flg_NextClickLast = false;
	/**
	 * Text of the chosen option, compared with getAnswer_correct(); empty means nothing is chosen
	 * yet, and both txtReturn and btnNext then refuse with a toast.
	 */
	private String valueAnswer = "";
	/**
	 * Letter A to D of the chosen option; this letter, not the text, is what is saved to
	 * your_answer.
	 */
	private String keyAnswer = "";
	private int totalScore = 0;
	private ActionBar actionBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_activity);
		overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);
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
		actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue_light)));
		AdView adView = (AdView) this.findViewById(R.id.AdView);
		Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner);
		Support.loadAdvBanner(this, adView, startAppBanner);

		dbAdapter = new DBToiecVocAdapter(this);
		dbMainAdapter = new DBMainAdapter(getBaseContext());
		dbToiec = new DBToiecVoc();
		// The test row arrives as a serialized extra; its test id selects the question records and
		// its id keys the final updates.
		dbMain = (DBMain) getIntent().getSerializableExtra("OBJECT");
		seq = firstSeq;
		// Loads the record with seq 1, and setContentValue then fills every view from it.
		dbToiec = dbAdapter.getOneRecordWhereTestID(dbMain.getTest_id(), seq);
		setContentValue();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) { 
		switch (item.getItemId()) {
			// Up goes through onBackPressed so it gets the same backward transition as the Back
			// key.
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
		overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Each answer case highlights only the tapped view and remembers its text and letter;
			// tapping another option overwrites both, and nothing is saved until Return or Next.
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
			case R.id.txtReturn:
				if (CString.checkStringIsNull(valueAnswer)) {
					Toast.makeText(getBaseContext(), "Please choose your answer first!", Toast.LENGTH_SHORT).show();
				}else{
					boolean isCorrect;
					// Saving here means revealing the answer persists the choice even if Next is
					// never pressed.
					dbAdapter.updateOneField("your_answer", keyAnswer, dbToiec.getId());
					flg_ReturnClick = true;
					if(valueAnswer.equals(dbToiec.getAnswer_correct())){
						// Example: a correct choice on a fresh question raises totalScore from 2
						// to 3 and sets flg_ReturnClick, so the Next branch then adds nothing for
						// it.
						if(!flg_NextClickLast) totalScore ++;
						isCorrect = true;
						// The status only refreshes for a right answer, since a wrong answer leaves
						// the shown score unchanged.
						setContentTxtStatus();
					}else{
						isCorrect = false;
					}
					String returnValue;
					if(isCorrect){
						returnValue = "Perfect ^^\n" + "Correct Answer: " + dbToiec.getAnswer_correct();
						txtReturn.setText(returnValue);
						txtReturn.setTextColor(Color.WHITE);
					}else{
						returnValue = "Wrong answer \n" + "Correct Answer: " + dbToiec.getAnswer_correct();
						txtReturn.setText(returnValue);
						txtReturn.setTextColor(Color.RED);
					}
					txtReturn.setTextSize(15);
					// Disabling the options and txtReturn fixes the choice once the answer is
					// shown; setContentValue re-enables them for the next question.
					txtReturn.setEnabled(false);
					txtAnswer1.setEnabled(false);
					txtAnswer2.setEnabled(false);
					txtAnswer3.setEnabled(false);
					txtAnswer4.setEnabled(false);
				}
				break;
			case R.id.btnNext:
				if (CString.checkStringIsNull(valueAnswer)) {
					Toast.makeText(getBaseContext(), "Please choose your answer first!", Toast.LENGTH_SHORT).show();
				}else{
					dbAdapter.updateOneField("your_answer", keyAnswer, dbToiec.getId());
					// A point is added here only when Return has not already counted it and the
					// test has not already ended.
					if(!flg_ReturnClick && !flg_NextClickLast && valueAnswer.equals(dbToiec.getAnswer_correct())){
						totalScore ++;
					}
					// seq advances before the lookup; on a null result dbToiec keeps the last
					// record, so the status still shows the last question number.
					seq = seq + 1;
					DBToiecVoc objecttmp = dbAdapter.getOneRecordWhereTestID(dbMain.getTest_id(), seq);
					if(objecttmp != null){
						dbToiec = objecttmp;
						setContentValue();
					}else{
						// The options are locked, but valueAnswer keeps its value, so another Next
						// press repeats this branch and rewrites the same score without adding to
						// it.
						txtAnswer1.setEnabled(false);
						txtAnswer2.setEnabled(false);
						txtAnswer3.setEnabled(false);
						txtAnswer4.setEnabled(false);
						flg_NextClickLast = true;
						dbMainAdapter.updateOneField("total_answer_correct", String.valueOf(totalScore), dbMain.getId());
						dbMainAdapter.updateOneField("history", "1", dbMain.getId());
						setContentTxtStatus();
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
						alertDialogBuilder.setTitle("Result");
						String result = "Score: "+ totalScore + " / " + dbMain.getTotal_question();
						result += "\nDo you want to show your result now?";
						alertDialogBuilder.setMessage(result);
						alertDialogBuilder.setIcon(R.mipmap.select);
						alertDialogBuilder.setPositiveButton("YES",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								Intent intent = new Intent (getBaseContext(), TestVocShowAllActivity.class);
								intent.putExtra("OBJECT", dbMain);
								startActivity(intent);
								// After starting the review screen, this activity closes through
								// onBackPressed with the backward transition.
								onBackPressed();
							}
						});
						alertDialogBuilder.setNegativeButton("NO",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								// NO only closes the dialog, and the activity stays on the last
								// question.
								dialog.cancel();
							}
						});
						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					}
				}
				break;
			default:
				break;
		}
	}
	/**
	 * Resets per-question state before showing dbToiec: the option backgrounds, valueAnswer and
	 * both flags are cleared, which lets the new question be scored.
	 */
	private void setContentValue(){
		txtAnswer1.setBackgroundResource(R.drawable.anwser_select);
		txtAnswer2.setBackgroundResource(R.drawable.anwser_select);
		txtAnswer3.setBackgroundResource(R.drawable.anwser_select);
		txtAnswer4.setBackgroundResource(R.drawable.anwser_select);
		valueAnswer = "";
		flg_ReturnClick = false;
		flg_NextClickLast = false;
		setTitle(dbMain.getTest_name());
		setContentTxtStatus();
		// The question passes through Encryptor.decryptIt before display, while the answer texts
		// are shown as read.
		txtQuestion.setText(Encryptor.decryptIt(dbToiec.getQuestion()));
		txtAnswer1.setText("A ) " + dbToiec.getAnswer_1());
		txtAnswer2.setText("B ) " + dbToiec.getAnswer_2());
		txtAnswer3.setText("C ) " + dbToiec.getAnswer_3());
		txtAnswer4.setText("D ) " + dbToiec.getAnswer_4());
		// txtReturn returns to its large prompt style, since the Return branch shrinks it to size
		// 15 for the result text.
		txtReturn.setText(R.string.show_result);
		txtReturn.setTextColor(Color.WHITE);
		txtReturn.setTextSize(25);
		txtReturn.setEnabled(true);
		txtAnswer1.setEnabled(true);
		txtAnswer2.setEnabled(true);
		txtAnswer3.setEnabled(true);
		txtAnswer4.setEnabled(true);
	}
	private void setContentTxtStatus(){
		// Builds two lines such as "Current Question: 3/20" and "Score: 2/20", using the record's
		// own seq and the test row's total.
		String localtionQuestion = "Current Question: " + dbToiec.getSeq() + "/" + dbMain.getTotal_question();
		String score = "Score: "+ totalScore + "/" + dbMain.getTotal_question();
		String status = localtionQuestion + "\n" + score;
		txtStatus.setText(status);
		
	}
}
