/*
 * Shows every question of one test with its answers and the user's choice, and lets the user
 * bookmark that test. onCreate reads a DBMain from the OBJECT intent extra and loads that test's
 * questions by test id into a Test400ListShowAllAdapter. It then reads the same record again by id
 * from the database, so the title and favorite flag come from the stored row. The options menu and
 * the favorite toggle both rely on that record, so onCreate must run before them.
 */
package jalrito.english.toiecquiz.toiec400;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import java.util.ArrayList;

import jalrito.english.toiecquiz.R;
import jalrito.utility.common.Support;
import jalrito.utility.sqlite.dbadapter.DBMainAdapter;
import jalrito.utility.sqlite.dbadapter.DBToiec400Adapter;
import jalrito.utility.sqlite.dbmodel.DBMain;
import jalrito.utility.sqlite.dbmodel.DBToiec400;

@SuppressLint("NewApi")
public class Test400ShowAllActivity extends Activity {
	
	private ListView listView;
	private Test400ListShowAllAdapter listAdapter;
	private ArrayList<DBToiec400> listObject;
	private DBToiec400Adapter dbAdapter;
	private DBMain dbMain_1, dbMain_2;
	private ActionBar actionBar;
	private DBMainAdapter dbMainAdapter;
	/**
	 * Kept after the menu is built so the favorite toggle can swap its icon later; it is null
	 * until onCreateOptionsMenu runs.
	 */
	private MenuItem action_favorite;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testshowall_activity);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		
		listView = (ListView) findViewById(R.id.listView);
		
		actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue_light)));
		
		// Show Adv
		AdView adView = (AdView)findViewById(R.id.AdView);
    	Banner startAppBanner = (Banner)findViewById(R.id.startAppBanner);
    	Support.loadAdvBanner(this, adView, startAppBanner);
		
		dbAdapter = new DBToiec400Adapter(this);
		dbMain_1 = (DBMain) getIntent().getSerializableExtra("OBJECT");
		
		listObject = dbAdapter.getAllDatasWhereTestID(dbMain_1.getTest_id());
		listAdapter = new Test400ListShowAllAdapter(this, R.layout.testshowall_item, listObject);
		
		listView.setAdapter(listAdapter);
		
		dbMainAdapter = new DBMainAdapter(this);
		// dbMain_2 is the database copy of the record that was passed in; every later favorite
		// read and write goes through it rather than through dbMain_1.
		dbMain_2 = dbMainAdapter.getOneRecordWhereId(dbMain_1.getId());
		setTitle(dbMain_2.getTest_name());
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.actionbar, menu);
		action_favorite = menu.findItem(R.id.action_favorite);
		action_favorite.setIcon(Support.setImageFavoties(dbMain_2.getFavorite()));
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up button calls onBackPressed, so it plays the same closing animation as the back
		// key.
		case android.R.id.home:
			onBackPressed();
			return true;
		
		case R.id.action_favorite:
			// Flips 0 to 1 and 1 to 0, updating the in-memory record, then the database row, then
			// the icon, and shows a toast. For any other value nothing changes, yet the click is
			// still reported as handled.
			int flg_favorite = dbMain_2.getFavorite();
			if(flg_favorite == 0){
				dbMain_2.setFavorite(1);
				dbMainAdapter.updateOneField("favorite", "1", dbMain_2.getId());
				action_favorite.setIcon(Support.setImageFavoties(1));
				Toast.makeText(getBaseContext(), "Added to bookmarks", Toast.LENGTH_SHORT).show();
			}else{
				if(1 == flg_favorite){
					dbMain_2.setFavorite(0);
					dbMainAdapter.updateOneField("favorite", "0", dbMain_2.getId());
					action_favorite.setIcon(Support.setImageFavoties(0));
					Toast.makeText(getBaseContext(), "Deleted from bookmarks", Toast.LENGTH_SHORT).show();
				}
			}
			return true;
			
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super so the right-side transition replaces the default animation for
		// closing.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}
	
}
