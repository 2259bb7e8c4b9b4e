/*
 * Shows the review screen for one test. The "OBJECT" extra supplies the test row, and all of its
 * question records are loaded into a TestVocListShowAllAdapter. The action bar offers Up and a
 * bookmark toggle, which reads and writes the favorite flag on a copy of the test row read back
 * from the database.
 */
package jalrito.english.toiecquiz.toiecVoc;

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
import jalrito.utility.sqlite.dbadapter.DBToiecVocAdapter;
import jalrito.utility.sqlite.dbmodel.DBMain;
import jalrito.utility.sqlite.dbmodel.DBToiecVoc;

@SuppressLint("NewApi")
public class TestVocShowAllActivity extends Activity {
	private ListView listView;
	private TestVocListShowAllAdapter listAdapter;
	/**
	 * dbMain_1 is the serialized copy from the intent; dbMain_2 is re-read by id, so the title and
	 * favorite flag reflect what is currently stored.
	 */
	private DBMain dbMain_1;
	private DBMain dbMain_2;
	private DBToiecVocAdapter dbAdapter;
	private ArrayList<DBToiecVoc> listObject;
	private DBMainAdapter dbMainAdapter;
	private MenuItem action_favorite;
	private ActionBar actionBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testshowall_activity);
		overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);
		listView = (ListView) findViewById(R.id.listView);
		actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue_light)));
		AdView adView = (AdView) this.findViewById(R.id.AdView);
		Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner);
		Support.loadAdvBanner(this, adView, startAppBanner);

		dbAdapter = new DBToiecVocAdapter(getBaseContext());
		dbMain_1 = (DBMain) getIntent().getSerializableExtra("OBJECT");
		// Loads every record for the test id, and this list backs the adapter.
		listObject = dbAdapter.getAllDatasWhereTestID(dbMain_1.getTest_id());
		listAdapter = new TestVocListShowAllAdapter(getBaseContext(),R.layout.testshowall_item,listObject);
		listView.setAdapter(listAdapter);
		dbMainAdapter = new DBMainAdapter(getBaseContext());
		dbMain_2 = dbMainAdapter.getOneRecordWhereId(dbMain_1.getId());
		setTitle(dbMain_2.getTest_name());
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) { 
		getMenuInflater().inflate(R.menu.actionbar, menu);
		action_favorite = menu.findItem(R.id.action_favorite);
		// This runs after onCreate, so dbMain_2 is already loaded and the icon matches its stored
		// favorite value.
		action_favorite.setIcon(Support.setImageFavoties(dbMain_2.getFavorite()));
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) { 
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
			case R.id.action_favorite:
				// Toggles 0 to 1 and 1 to 0, and any other stored value leaves everything
				// unchanged. The in-memory row is updated along with the database so that the next
				// tap reads the new value.
				int flgFavorite = dbMain_2.getFavorite();
				if (0 == flgFavorite) {
					dbMain_2.setFavorite(1);
					dbMainAdapter.updateOneField("favorite", "1", dbMain_2.getId());
					action_favorite.setIcon(Support.setImageFavoties(1));
					Toast.makeText(getBaseContext(), "Added to bookmarks", Toast.LENGTH_SHORT).show();
				} else if (1 == flgFavorite) {
					dbMain_2.setFavorite(0);
					dbMainAdapter.updateOneField("favorite", "0", dbMain_2.getId());
					action_favorite.setIcon(Support.setImageFavoties(0));
					Toast.makeText(getBaseContext(), "Deleted from bookmarks",Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
	}
}
