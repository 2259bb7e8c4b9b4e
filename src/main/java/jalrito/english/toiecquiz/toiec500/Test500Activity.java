/*
 * Runs one timed-free quiz session over the questions of a single test, one question at a time,
 * keeping a running score and writing each chosen letter back to the database. onCreate receives
 * the test header through the intent and loads question 1; answer taps, the reveal control and the
 * Next button all go through onClick, which shares the fields seq, dbToiec, valueAnswer,
 * keyAnswer, the two flags and totalScore. setContentValue resets that state for each new
 * question. After the last question the score and a history marker are saved on the test header,
 * and a dialog offers to open Test500ShowAllActivity.
 */
package jalrito.english.toiecquiz.toiec500;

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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.banner.Banner;

import jalrito.english.toiecquiz.R;
import jalrito.utility.common.CString;
import jalrito.utility.common.Encryptor;
import jalrito.utility.common.Support;
import jalrito.utility.sqlite.dbadapter.DBMainAdapter;
import jalrito.utility.sqlite.dbadapter.DBToiec500Adapter;
import jalrito.utility.sqlite.dbmodel.DBMain;
import jalrito.utility.sqlite.dbmodel.DBToiec500;

@SuppressLint("NewApi")
public class Test500Activity extends Activity implements OnClickListener {
	
	private ActionBar actionBar;
	private TextView txtStatus, txtQuestion, txtAnswer1,txtAnswer2, txtAnswer3, txtAnswer4, txtReturn;
	private Button btnNext;
	
	private DBMainAdapter dbMainAdapter;
	private DBToiec500Adapter dbAdapter;
	private DBMain dbMain;
	private DBToiec500 dbToiec;
	
	/**
	 * 1-based position of the current question within the test; it is passed to
	 * getOneRecordWhereTestID to fetch each row.
	 */
	private int seq=1;
	/**
	 * True once the answer to the current question was revealed, so Next does not add the same
	 * point a second time.
	 */
	private boolean flg_ReturnClick=false;
	/**
	 * True after Next ran past the last question; it stops further score changes until
	 * setContentValue clears it.
	 */
	private boolean flg_NextClickLast=false;
	/**
	 * Text of the chosen option, compared with getAnswer_correct(); an empty string means no
	 * option is chosen yet.
	 */
	private String valueAnswer="";
	/**
	 * Letter A to D of the chosen option, the value written to the your_answer column.
	 */
	private String keyAnswer="";
	private int totalScore=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_activity);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		
		txtStatus=(TextView) findViewById(R.id.txtStatus);
		txtQuestion=(TextView) findViewById(R.id.txtQuestion);
		txtAnswer1=(TextView) findViewById(R.id.txtAnswer1); txtAnswer1.setOnClickListener(this);
		txtAnswer2=(TextView) findViewById(R.id.txtAnswer2); txtAnswer2.setOnClickListener(this);
		txtAnswer3=(TextView) findViewById(R.id.txtAnswer3); txtAnswer3.setOnClickListener(this);
		txtAnswer4=(TextView) findViewById(R.id.txtAnswer4); txtAnswer4.setOnClickListener(this);
		txtReturn=(TextView) findViewById(R.id.txtReturn);txtReturn.setOnClickListener(this);
		btnNext=(Button) findViewById(R.id.btnNext); btnNext.setOnClickListener(this);
		
		//ActionBar
		actionBar=getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue_light)));
		
		//------ Quảng cáo ------------
		//Server Google
		com.google.android.gms.ads.AdView adView_google = (com.google.android.gms.ads.AdView) this.findViewById(R.id.AdView);
		//Server StartApp
		Banner adView_startApp = (Banner)findViewById(R.id.startAppBanner);
		//Support create Adv
		Support.loadAdvBanner(this, adView_google, adView_startApp);
		
		dbAdapter=new DBToiec500Adapter(this);
		dbMainAdapter=new DBMainAdapter(this);
		dbToiec=new DBToiec500();
		
		// Expects the test header as a Serializable DBMain under the "OBJECT" extra; its test id
		// and id drive every later query and update.
		dbMain=(DBMain) getIntent().getSerializableExtra("OBJECT");
		seq=1;
		// Loads the first question; setContentValue then reads dbToiec, so the record must be
		// loaded before that call.
		dbToiec=dbAdapter.getOneRecordWhereTestID(dbMain.getTest_id(), seq);
		setContentValue();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result=false;
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			result= true;
			break;
		default:
			result= super.onOptionsItemSelected(item);
		}
		
		return result;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super so the reverse slide animation replaces the default exit transition.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtAnswer1:
			// Highlights only the tapped option and resets the other three, so the choice can
			// change until it is revealed or Next is pressed.
			txtAnswer1.setBackgroundResource(R.drawable.anwser_selected);
			txtAnswer2.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer3.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer4.setBackgroundResource(R.drawable.anwser_select);
			// Stores the option text rather than the letter, because the correct answer is
			// compared as text.
			valueAnswer=String.valueOf(dbToiec.getAnswer_1());
			keyAnswer="A";
			break;
		case R.id.txtAnswer2:
			txtAnswer1.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer2.setBackgroundResource(R.drawable.anwser_selected);
			txtAnswer3.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer4.setBackgroundResource(R.drawable.anwser_select);
			valueAnswer=String.valueOf(dbToiec.getAnswer_2());
			keyAnswer="B";
			break;
		case R.id.txtAnswer3:
			txtAnswer1.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer2.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer3.setBackgroundResource(R.drawable.anwser_selected);
			txtAnswer4.setBackgroundResource(R.drawable.anwser_select);
			valueAnswer=String.valueOf(dbToiec.getAnswer_3());
			keyAnswer="C";
			break;
		case R.id.txtAnswer4:
			txtAnswer1.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer2.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer3.setBackgroundResource(R.drawable.anwser_select);
			txtAnswer4.setBackgroundResource(R.drawable.anwser_selected);
			valueAnswer=String.valueOf(dbToiec.getAnswer_4());
			keyAnswer="D";
			break;
		case R.id.txtReturn:
			//kiểm tra (chú ý!)
			if (CString.checkStringIsNull(valueAnswer)){
				Toast.makeText(getBaseContext(), "Please choose your answer first!",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// Saves the choice now, so the review screen can show it even if Next is never
			// pressed.
			dbAdapter.updateOneField("your_answer", keyAnswer, dbToiec.getId());
			flg_ReturnClick=true;
			
			if (valueAnswer.equals(dbToiec.getAnswer_correct())){
				// The point is skipped once flg_NextClickLast is set, so a reveal after the end
				// cannot change the saved score.
				if (!flg_NextClickLast) totalScore+=1;
				setContentTxtStatus();
				String returnValue="Perfect ^^\nCorrect Answer: " + dbToiec.getAnswer_correct();
				txtReturn.setText(returnValue);
				txtReturn.setTextColor(Color.WHITE);
			}else {
				String returnValue="Wrong answer \nCorrect Answer: " + dbToiec.getAnswer_correct();
				txtReturn.setText(returnValue);
				txtReturn.setTextColor(Color.RED);
			}
			txtReturn.setTextSize(15);
			// Locks the reveal control and all options, so the revealed question cannot be
			// answered again.
			txtReturn.setEnabled(false);
			txtAnswer1.setEnabled(false);
			txtAnswer2.setEnabled(false);
			txtAnswer3.setEnabled(false);
			txtAnswer4.setEnabled(false);
			break;
		case R.id.btnNext:
			//kiểm tra (chú ý!)
			if (CString.checkStringIsNull(valueAnswer)){
				Toast.makeText(getBaseContext(), "Please choose your answer first!",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// The letter is saved again here, because the answer may have been chosen without a
			// reveal.
			dbAdapter.updateOneField("your_answer", keyAnswer, dbToiec.getId());
			
			// Scores only when the question was not revealed and the end was not reached. For
			// example, a correct reveal sets totalScore from 3 to 4 and sets flg_ReturnClick, so
			// Next leaves it at 4.
			if( !flg_ReturnClick  && !flg_NextClickLast ){
				if (valueAnswer.equals(dbToiec.getAnswer_correct()))
					totalScore+=1;
			}
			
			seq++;
			// A null result means there is no row at this seq, which is how the end of the test is
			// detected.
			DBToiec500 objecttmp=dbAdapter.getOneRecordWhereTestID(dbMain.getTest_id(), seq);
			if (objecttmp!=null) {
				dbToiec=objecttmp;
				setContentValue();
			
			} else {
				txtAnswer1.setEnabled(false);
				txtAnswer2.setEnabled(false);
				txtAnswer3.setEnabled(false);
				txtAnswer4.setEnabled(false);
				// Pressing Next again increments seq further, gets null again, and skips scoring
				// because of this flag, then shows the dialog again.
				flg_NextClickLast=true;
	
				// Persists the final score and sets history to "1" on the test header row.
				dbMainAdapter.updateOneField("total_answer_correct", String.valueOf(totalScore), dbMain.getId());
				dbMainAdapter.updateOneField("history", "1", dbMain.getId());
				setContentTxtStatus();
				
				//Thông báo
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setTitle("Result");
					// For 7 correct answers out of 10 questions, the message begins "Score: 7 /
					// 10".
					String result="Score: " + totalScore + " / " + dbMain.getTotal_question();
					result+="\nDo you want to show your result now?";
				alertDialogBuilder.setMessage(result);
				alertDialogBuilder.setIcon(R.mipmap.select);
				alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog,int id) {
		        	// Starts the review screen with the same header object, then leaves this
		        	// screen through onBackPressed.
		        	Intent intent=new Intent(getBaseContext(),
		        			Test500ShowAllActivity.class);
		        	intent.putExtra("OBJECT", dbMain);
					startActivity(intent);
		        	onBackPressed();
		        }});
				alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog,int id) {
			            dialog.cancel();
			        }
			    });
				AlertDialog alertDialog=alertDialogBuilder.create();
	            alertDialog.show();
			}
			
			break;
		}
	}

	//----------------- FUNCTIONS -----------------------
	private void setContentValue() {
		// Prepares a newly loaded question by clearing its highlights, choice and flags before the
		// texts and enabled states are filled in.
		txtAnswer1.setBackgroundResource(R.drawable.anwser_select);
		txtAnswer2.setBackgroundResource(R.drawable.anwser_select);
		txtAnswer3.setBackgroundResource(R.drawable.anwser_select);
		txtAnswer4.setBackgroundResource(R.drawable.anwser_select);
		valueAnswer="";
		flg_ReturnClick=false;
		flg_NextClickLast=false;
		
		setTitle(dbMain.getTest_name());
		setContentTxtStatus();
		// The question text goes through Encryptor.decryptIt, while the options are shown as
		// stored.
		txtQuestion.setText(Encryptor.decryptIt(dbToiec.getQuestion()));
		txtAnswer1.setText("A ) " + dbToiec.getAnswer_1());
		txtAnswer2.setText("B ) " + dbToiec.getAnswer_2());
		txtAnswer3.setText("C ) " + dbToiec.getAnswer_3());
		txtAnswer4.setText("D ) " + dbToiec.getAnswer_4());
		
		txtReturn.setText(R.string.show_result);
		txtReturn.setTextColor(Color.WHITE);
		// Restores the reveal control from its result style (size 15, red or white text) to its
		// prompt style.
		txtReturn.setTextSize(25);
		txtReturn.setEnabled(true);
		txtAnswer1.setEnabled(true);
		txtAnswer2.setEnabled(true);
		txtAnswer3.setEnabled(true);
		txtAnswer4.setEnabled(true);
	}
	
	private void setContentTxtStatus() {
		// Uses the record's own seq, read from the database, rather than the seq field.
		String localtionQuestion="Current Question: " + dbToiec.getSeq() + "/" + dbMain.getTotal_question();
		String score="Score: " + totalScore + "/" + dbMain.getTotal_question();
		String status=localtionQuestion + "\n" + score;
		txtStatus.setText(status);
	}
}
