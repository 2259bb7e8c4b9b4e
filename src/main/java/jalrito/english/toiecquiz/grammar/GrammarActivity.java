/*
 * Shows every grammar record from DBGrammarAdapter in a list and opens a detail screen for the
 * tapped one. onCreate loads the rows once into lstRowItems. The same list backs both the
 * ListGrammarAdapter and the click handler, so a clicked position indexes straight into it. The
 * chosen DBGrammar goes to GrammarDetailActivity as the "OBJECT" extra. Slide animations play on
 * entry and again after back or up navigation.
 */
package jalrito.english.toiecquiz.grammar;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import java.util.ArrayList;

import jalrito.english.toiecquiz.R;
import jalrito.utility.common.Support;
import jalrito.utility.sqlite.dbadapter.DBGrammarAdapter;
import jalrito.utility.sqlite.dbmodel.DBGrammar;

@SuppressLint("NewApi")
public class GrammarActivity extends Activity implements AdapterView.OnItemClickListener {
	private ListView listView;
	private DBGrammarAdapter dbAdapter;
	private ArrayList<DBGrammar> lstRowItems;
	private ListGrammarAdapter listAdapter;
	private ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grammar_activity);
		// Activity animation
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

		// getActionBar returns null when the theme has no action bar, so this screen needs a theme
		// that provides one.
		actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		ColorDrawable newColor = new ColorDrawable(getResources().getColor(
				R.color.blue_light));
		actionBar.setBackgroundDrawable(newColor);

		listView = (ListView) findViewById(R.id.listView);

		AdView adView = (AdView) findViewById(R.id.AdView);
		Banner banner = (Banner) findViewById(R.id.startAppBanner);
		Support.loadAdvBanner(this, adView, banner);

		dbAdapter = new DBGrammarAdapter(this);
		// Rows are read only once, so later database changes appear only after the activity is
		// recreated.
		lstRowItems = dbAdapter.getAllDatas();

		listAdapter = new ListGrammarAdapter(this, R.layout.grammar_item,
				lstRowItems);
		listView.setAdapter(listAdapter);

		listView.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Doing the item click work
		view.setSelected(true);
		Intent intent = new Intent(view.getContext(),
				GrammarDetailActivity.class);
		// GrammarDetailActivity reads this key back with getSerializableExtra and casts the value
		// to DBGrammar, so the key and the type must stay in step on both sides.
		intent.putExtra("OBJECT", lstRowItems.get(position));
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
		// This id comes from the up arrow enabled in onCreate. Routing it through onBackPressed
		// gives it the same exit animation as the back key.
		case android.R.id.home:
			onBackPressed();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@Override
	public void onBackPressed() {
		// The transition is set after super.onBackPressed finishes the activity, so it replaces
		// the default close animation.
		super.onBackPressed();
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}

}
