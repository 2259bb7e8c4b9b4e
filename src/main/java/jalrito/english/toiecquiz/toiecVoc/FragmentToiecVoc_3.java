/*
 * Builds the third page of the vocabulary tabs, which TabsToiecVocAdapter creates for index 2. It
 * inflates toiec_fragment, passes both banner views to Support.loadAdvBanner, loads rows from
 * DBMainAdapter with the arguments "4" and 2, and lists them through ListToiecVocAdapter. A tapped
 * row is sent to TestVocActivity as the "OBJECT" extra. The only thing that sets this page apart
 * from the other four is the second query argument.
 */
package jalrito.english.toiecquiz.toiecVoc;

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

public class FragmentToiecVoc_3 extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Shared by reference with ListToiecVocAdapter, so the position handed to onItemClick indexes
     * the same rows the list displays.
     */
    private ArrayList<DBMain> lstRowItems;
    private ListToiecVocAdapter listAdapter;
    private ListView listView;
    private DBMainAdapter dbAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.toiec_fragment, container, false);

        // Get Control
        listView = (ListView) rootView.findViewById(R.id.listView);
        // Load ATV
        AdView adView = (AdView) rootView.findViewById(R.id.AdView);
        Banner startAppBanner = (Banner) rootView.findViewById(R.id.startAppBanner);
        Support.loadAdvBanner(rootView.getContext(), adView, startAppBanner);

        // Init sqlite database
        dbAdapter = new DBMainAdapter(rootView.getContext());
        // Get data from sqlite
        lstRowItems = dbAdapter.getAllDatasWhereFunctionWhereLimit("4", 2);

        // Init ArrayAdapter
        listAdapter = new ListToiecVocAdapter(rootView.getContext(), R.layout.toiec_listview_item, lstRowItems);
        // Set Adapter for ListView
        listView.setAdapter(listAdapter);
        // Hooked up last, once lstRowItems and the adapter both exist, so onItemClick never sees
        // an unassigned list.
        listView.setOnItemClickListener(FragmentToiecVoc_3.this);

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set selected
        view.setSelected(true);

        Intent intent = new Intent(view.getContext(), TestVocActivity.class);
        intent.putExtra("OBJECT", lstRowItems.get(position));
        startActivity(intent);
    }
}
