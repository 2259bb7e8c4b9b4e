/*
 * Fourth list fragment. It builds the test list from DBMainAdapter with the second argument set to
 * 3, shows it through ListToiec400Adapter under the ad banners, and opens Test400Activity for a
 * tapped row. The list is loaded once for each created view, so scores change only after the view
 * is recreated.
 */
package jalrito.english.toiecquiz.toiec400;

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

public class FragmentToiec400_4 extends Fragment implements AdapterView.OnItemClickListener {
	private ListView listView;
	private ListToiec400Adapter listAdapter;
	private ArrayList<DBMain> lstRowItems;
	private DBMainAdapter dbAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.toiec_fragment, container,
				false);

		listView = (ListView) rootView.findViewById(R.id.listView);

		// adv
		AdView adView = (AdView) rootView.findViewById(R.id.AdView);
		Banner startAppBanner = (Banner) rootView.findViewById(R.id.startAppBanner);
		Support.loadAdvBanner(rootView.getContext(), adView, startAppBanner);
		// end adv

		dbAdapter = new DBMainAdapter(rootView.getContext());
		// This fragment differs from its siblings only in this second argument, 3. The siblings
		// use 0, 1 and 2.
		lstRowItems = dbAdapter.getAllDatasWhereFunctionWhereLimit("2", 3);

		listAdapter = new ListToiec400Adapter(rootView.getContext(), R.layout.toiec_listview_item,
				lstRowItems);
		listView.setAdapter(listAdapter);

		listView.setOnItemClickListener(this);

		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Open the selected test
		view.setSelected(true);

		Intent iWorktoiec = new Intent(view.getContext(), Test400Activity.class);
		// The key "OBJECT" must stay in step with getSerializableExtra in Test400Activity. The
		// lookup by position relies on the adapter showing this same list.
		iWorktoiec.putExtra("OBJECT", lstRowItems.get(position));
		startActivity(iWorktoiec);
	}
}
