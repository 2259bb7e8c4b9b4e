/*
 * Lists the history rows that DBMainAdapter.getDatasHistory returns for the argument "1" and opens
 * Test500ShowAllActivity with the tapped row. onCreateView inflates the shared toiec_fragment
 * layout and hands its two banner views to Support.loadAdvBanner. It then queries the rows and
 * binds them through a HistoryLstAdapter. The same lstRowItems list backs the adapter and
 * onItemClick, so a clicked position indexes straight into it.
 */
package jalrito.english.toiecquiz.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import java.util.ArrayList;

import jalrito.english.toiecquiz.R;
import jalrito.english.toiecquiz.toiec500.Test500ShowAllActivity;
import jalrito.utility.common.Support;
import jalrito.utility.sqlite.dbadapter.DBMainAdapter;
import jalrito.utility.sqlite.dbmodel.DBMain;

public class FragmentHistory_1 extends Fragment implements AdapterView.OnItemClickListener {

	private ListView listView;
	private DBMainAdapter dbAdapter;
	private ArrayList<DBMain> lstRowItems;
	private HistoryLstAdapter listAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.toiec_fragment, container,
				false);
		listView = (ListView) rootView.findViewById(R.id.listView);

		AdView adView = (AdView) rootView.findViewById(R.id.AdView);
		Banner banner = (Banner) rootView.findViewById(R.id.startAppBanner);
		Support.loadAdvBanner(rootView.getContext(), adView, banner);

		dbAdapter = new DBMainAdapter(rootView.getContext());
		// The query runs each time the view is created, so a recreated view shows current data.
		lstRowItems = dbAdapter.getDatasHistory("1");

		listAdapter = new HistoryLstAdapter(rootView.getContext(),
				R.layout.history_favority_item, lstRowItems);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(this);
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Doing the item click work
		view.setSelected(true);
		Intent intent = new Intent(view.getContext(),
				Test500ShowAllActivity.class);
		// The chosen DBMain is passed under "OBJECT" for the target activity to read back.
		intent.putExtra("OBJECT", lstRowItems.get(position));
		startActivity(intent);
	}
}
