/*
 * Shows the review list of all questions in one test and lets the user bookmark that test. The
 * questions are read by the test id of the "OBJECT" extra, and the test row is then re-read by id,
 * so the title and favourite state come from stored values rather than the passed copy. The
 * options menu shows the favourite icon from that row, and its toggle flips the favorite field
 * between 0 and 1, updating the in-memory row, the database and the icon together.
 */
package jalrito.english.toiecquiz.toiecVoc600;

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
import jalrito.utility.sqlite.dbadapter.DBToiecVoc600Adapter;
import jalrito.utility.sqlite.dbmodel.DBMain;
import jalrito.utility.sqlite.dbmodel.DBToiecVoc600;

@SuppressLint("NewApi")
public class TestVoc600ShowAllActivity extends Activity {
	
	private ListView listView;
	private TestVoc600ListShowAllAdapter listAdapter;
	private DBToiecVoc600Adapter dbAdapter;
	private ArrayList<DBToiecVoc600> listObject;
	/**
	 * dbMain_1 is the row passed in the intent and supplies only the test id and row id; dbMain_2
	 * is the fresh database copy used for the title and the favorite state.
	 */
	private DBMain dbMain_1;
	private DBMain dbMain_2;
	private ActionBar actionBar;
	private DBMainAdapter dbMainAdapter;
	// bookmark
    private MenuItem action_favorite;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testshowall_activity);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		listView = (ListView) findViewById(R.id.listView);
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
		dbMain_1 = (DBMain) getIntent().getSerializableExtra("OBJECT");
		// All questions of the test, including the your_answer letters written by the quiz screen.
		listObject = dbAdapter.getAllDatasWhereTestID(dbMain_1.getTest_id());
		// set adapter
		listAdapter = new TestVoc600ListShowAllAdapter(getBaseContext(), R.layout.testshowall_item, listObject);
		listView.setAdapter(listAdapter);
		// get data object
		dbMainAdapter = new DBMainAdapter(getBaseContext());
		// onCreateOptionsMenu reads dbMain_2, so a row with this id must exist.
		dbMain_2 = dbMainAdapter.getOneRecordWhereId(dbMain_1.getId());
		// show title
		setTitle(dbMain_2.getTest_name());

	}
	
	// action bar ---------------------------------
	 @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        getMenuInflater().inflate(R.menu.actionbar, menu);
	        // Kept so the toggle in onOptionsItemSelected can swap the icon without rebuilding the
	        // menu.
	        action_favorite = menu.findItem(R.id.action_favorite);
	        action_favorite.setIcon(Support.setImageFavoties(dbMain_2.getFavorite()));
	        return super.onCreateOptionsMenu(menu);
	    }
	 
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        switch (item.getItemId()) {
	            case android.R.id.home:
	                onBackPressed();
	                return true;
	            case R.id.action_favorite:
	               // Toggles 0 to 1 or 1 to 0. Any other stored value matches neither branch,
	               // changes nothing, and still consumes the tap.
	               int flgFavorite = dbMain_2.getFavorite();
	               if (flgFavorite==0){
	            	   dbMain_2.setFavorite(1);
	            	   // The in-memory row, the stored field and the icon change together, so a
	            	   // second tap reads the new value and flips it back.
	            	   dbMainAdapter.updateOneField("favorite", "1", dbMain_2.getId());
	            	   action_favorite.setIcon(Support.setImageFavoties(1));
	            	   Toast.makeText(getBaseContext(), "Added to bookmarks", Toast.LENGTH_SHORT).show();
	               } else if (1 == flgFavorite){
	            	   dbMain_2.setFavorite(0);
	            	   dbMainAdapter.updateOneField("favorite", "0", dbMain_2.getId());
	            	   action_favorite.setIcon(Support.setImageFavoties(0));
	            	   Toast.makeText(getBaseContext(), "Deleted from bookmarks", Toast.LENGTH_SHORT).show();
	               }
	               return true;
	            default:
	                return super.onOptionsItemSelected(item);
	        }
	    }

	    @Override
	    public void onBackPressed() {
	        super.onBackPressed();
	        // The reverse animation mirrors the slide-in set in onCreate.
	        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	    }
	    // action bar  ---------------------------------

}
