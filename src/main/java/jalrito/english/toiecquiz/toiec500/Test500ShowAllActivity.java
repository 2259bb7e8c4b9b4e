/*
 * Shows every question of one test with its options, the correct answer and the user's stored
 * choice, using Test500ListShowAllAdapter. The test header arrives through the intent and is read
 * again from the database, because the favorite flag and the title come from that stored copy. The
 * action bar favorite item switches the stored flag between 0 and 1 and updates its icon. One ad
 * banner is chosen at random when the device is online.
 */
package jalrito.english.toiecquiz.toiec500;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.banner.Banner;

import java.util.ArrayList;
import java.util.Random;

import jalrito.english.toiecquiz.R;
import jalrito.utility.common.Support;
import jalrito.utility.sqlite.dbadapter.DBMainAdapter;
import jalrito.utility.sqlite.dbadapter.DBToiec500Adapter;
import jalrito.utility.sqlite.dbmodel.DBMain;
import jalrito.utility.sqlite.dbmodel.DBToiec500;

@SuppressLint("NewApi")
public class Test500ShowAllActivity extends Activity {
	
	private ActionBar actionBar;
	private MenuItem action_favorite;
	
	private ListView listView;
	private ArrayList<DBToiec500> listObject;
	private Test500ListShowAllAdapter listAdapter;
	
	private DBMainAdapter dbMainAdapter;
	private DBToiec500Adapter dbAdapter;
	/**
	 * Header passed through the intent; only its test id and id are read.
	 */
	private DBMain dbMain_1;
	/**
	 * Header read again from the database; it backs the title and the favorite toggle.
	 */
	private DBMain dbMain_2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testshowall_activity);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		
		listView=(ListView) findViewById(R.id.listView);
		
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
		if (Support.isInternetConnection(this)){
			Random rd=new Random();
			// nextInt(10) gives 0 to 9, so values 0, 1 and 2 pick the StartApp banner (3 in 10)
			// and 3 to 9 pick the Google banner.
			int randomValue = rd.nextInt(10);
			Log.d("randomValue", String.valueOf(randomValue));
			if (randomValue < 3){
				adView_startApp.showBanner();
				// The banner not used is set to GONE, so it takes no layout space.
				adView_google.setVisibility(View.GONE);
				adView_google.setBackgroundColor(Color.TRANSPARENT);
			}else{
				AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			    .addTestDevice("YOUR_TEST_DEVICE_ID")
			    .build();
				adView_google.loadAd(adRequest);
				adView_startApp.hideBanner();
				adView_startApp.setVisibility(View.GONE);
				adView_startApp.setBackgroundColor(Color.TRANSPARENT);
			}
		}else {
			adView_google.setVisibility(View.GONE);
			adView_google.setBackgroundColor(Color.TRANSPARENT);
			adView_startApp.setVisibility(View.GONE);
			adView_startApp.setBackgroundColor(Color.TRANSPARENT);
		}
		
		dbAdapter=new DBToiec500Adapter(getBaseContext());
		dbMain_1=(DBMain) getIntent().getSerializableExtra("OBJECT");
		// Loads all question rows of this test; your_answer holds whatever the quiz screen saved.
		listObject=dbAdapter.getAllDatasWhereTestID(dbMain_1.getTest_id());
		listAdapter=new Test500ListShowAllAdapter(getBaseContext(),
				R.layout.testshowall_item, listObject);
		listView.setAdapter(listAdapter);
		
		dbMainAdapter=new DBMainAdapter(getBaseContext());
		// Reads the header row by id, so the favorite flag reflects earlier database updates.
		dbMain_2=dbMainAdapter.getOneRecordWhereId(dbMain_1.getId());
		
		setTitle(dbMain_2.getTest_name());
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionbar, menu);
		action_favorite=menu.findItem(R.id.action_favorite);
		// Relies on dbMain_2 set in onCreate, which runs before the options menu is created.
		action_favorite.setIcon(Support.setImageFavoties(dbMain_2.getFavorite()));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result=true;
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			result=true;
			break;
		case R.id.action_favorite:
			int flgFavorite=dbMain_2.getFavorite();
			// Only 0 and 1 are handled; any other stored value leaves the flag, icon and database
			// row unchanged.
			if (flgFavorite==0){
				dbMain_2.setFavorite(1);
				// The in-memory copy and the database row are updated together, so the next tap
				// reads the new state.
				dbMainAdapter.updateOneField("favorite", "1", dbMain_2.getId());
				action_favorite.setIcon(Support.setImageFavoties(1));
				Toast.makeText(getBaseContext(), "Added to bookmarks", Toast.LENGTH_SHORT).show();	
				
			}else if (1==flgFavorite) {
				dbMain_2.setFavorite(0);
				dbMainAdapter.updateOneField("favorite", "0", dbMain_2.getId());
				action_favorite.setIcon(Support.setImageFavoties(0));
				Toast.makeText(getBaseContext(), "Deleted from bookmarks",
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			result=super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}

}
