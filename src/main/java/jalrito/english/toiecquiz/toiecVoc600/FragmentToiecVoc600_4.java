package jalrito.english.toiecquiz.toiecVoc600;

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

/**
 * Lists the rows returned for query argument 3 and opens the quiz screen for the tapped row.
 */
public class FragmentToiecVoc600_4 extends Fragment implements AdapterView.OnItemClickListener {

    private ListToiecVoc600Adapter listAdapter;
    private ListView listView;
    private DBMainAdapter dbAdapter;
    /**
     * Same list the adapter displays, so a clicked position indexes it directly.
     */
    private ArrayList<DBMain> lstRowItems;

    /**
     * Android recreates fragments through this public no-argument constructor, so it must stay.
     */
    public FragmentToiecVoc600_4() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.toiec_fragment, container, false);
        // get listView element items from xml resources to object
        listView = (ListView) rootView.findViewById(R.id.listView);

        //create admob and startapp advertise
        AdView adView = (AdView) rootView.findViewById(R.id.AdView);
        Banner startAppBanner = (Banner) rootView.findViewById(R.id.startAppBanner);
        Support.loadAdvBanner(rootView.getContext(), adView, startAppBanner);

        //create database adapter
        dbAdapter = new DBMainAdapter(rootView.getContext());

        //load data from database in listview
        lstRowItems = dbAdapter.getAllDatasWhereFunctionWhereLimit("3", 3);

        //create adapter
        listAdapter = new ListToiecVoc600Adapter(rootView.getContext(), R.layout.toiec_listview_item,
                lstRowItems);

        //add data in listview by adapter
        listView.setAdapter(listAdapter);

        //listen for item clicks
        listView.setOnItemClickListener(this);

        return rootView;
    }

    /**
     * The receiving activity must read the row back under the "OBJECT" key.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        //mark the clicked item as selected
        v.setSelected(true);

        //create new Intent
        Intent intent = new Intent(v.getContext(), TestVoc600Activity.class);

        //pass data to new Activity
        intent.putExtra("OBJECT", lstRowItems.get(position));

        //call new Activity
        startActivity(intent);
    }
}
