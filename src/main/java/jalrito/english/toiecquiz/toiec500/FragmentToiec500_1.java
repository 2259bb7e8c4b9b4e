/*
 * Builds one page of tests. It inflates a list layout, loads the ad banners, and fetches DBMain
 * rows through DBMainAdapter.getAllDatasWhereFunctionWhereLimit with the arguments "1" and 0. The
 * rows are shown with ListToiec500Adapter. Tapping a row opens Test500Activity with that row's
 * DBMain in the OBJECT extra.
 */
package jalrito.english.toiecquiz.toiec500;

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
import jalrito.utility.common.Support;
import jalrito.utility.sqlite.dbadapter.DBMainAdapter;
import jalrito.utility.sqlite.dbmodel.DBMain;

public class FragmentToiec500_1 extends Fragment implements AdapterView.OnItemClickListener {
    
	private ListView listView;
	private ListToiec500Adapter listAdapter;
	/**
	 * Same list given to the adapter, so a click position picks the row that was displayed.
	 */
	private ArrayList<DBMain> lstRowItems;
	private DBMainAdapter dbAdapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.toiec_fragment, container, false);
		
		listView = (ListView) rootView.findViewById(R.id.listView);

		// Show Adv
		AdView adView = (AdView)rootView.findViewById(R.id.AdView);
		Banner startAppBanner = (Banner)rootView.findViewById(R.id.startAppBanner);
    	Support.loadAdvBanner(rootView.getContext(), adView, startAppBanner);
		
		dbAdapter = new DBMainAdapter(rootView.getContext());
		// The query runs once per onCreateView, on the UI thread; the fragments of this page set
		// differ only in this second argument.
		lstRowItems = dbAdapter.getAllDatasWhereFunctionWhereLimit("1", 0);

		listAdapter = new ListToiec500Adapter(rootView.getContext(), R.layout.toiec_listview_item, lstRowItems);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(this);
		
		return rootView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The selected state marks the tapped row. lstRowItems is indexed by position directly
		// because the adapter shows that list in order. The key OBJECT is the name under which the
		// row travels to Test500Activity.
		view.setSelected(true);
		Intent intent = new Intent(view.getContext(), Test500Activity.class);
		intent.putExtra("OBJECT", lstRowItems.get(position));
		startActivity(intent);
	}
	
}
