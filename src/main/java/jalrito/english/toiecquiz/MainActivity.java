package jalrito.english.toiecquiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import jalrito.english.toiecquiz.grammar.GrammarActivity;
import jalrito.english.toiecquiz.history.TabsHistoryAdapter;
import jalrito.english.toiecquiz.toiec400.TabsToiec400Adapter;
import jalrito.english.toiecquiz.toiec500.TabsToiec500Adapter;
import jalrito.english.toiecquiz.toiecVoc.TabsToiecVocAdapter;
import jalrito.english.toiecquiz.toiecVoc600.TabsToiecVoc600Adapter;

/**
 * The launcher. It pages through one section, chosen by the int extra "SECTION": 1 TOEIC 500
 * (the default), 2 TOEIC 400, 3 Vocabulary 600, 4 Vocabulary, 5 History. Its menu item of the
 * same number starts a new MainActivity on that section; GRAMMAR opens the grammar list.
 */
public class MainActivity extends FragmentActivity {
	public static final String SECTION = "SECTION";
	private static final int GRAMMAR = 6;

	private String[] menuNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		menuNames = getResources().getStringArray(R.array.menu_names);

		int section = getIntent().getIntExtra(SECTION, 1);
		setTitle(menuNames[section - 1]);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(createPagerAdapter(section));
	}

	private FragmentPagerAdapter createPagerAdapter(int section) {
		switch (section) {
		case 2:
			return new TabsToiec400Adapter(getSupportFragmentManager());
		case 3:
			return new TabsToiecVoc600Adapter(getSupportFragmentManager());
		case 4:
			return new TabsToiecVocAdapter(getSupportFragmentManager());
		case 5:
			return new TabsHistoryAdapter(getSupportFragmentManager());
		default:
			return new TabsToiec500Adapter(getSupportFragmentManager());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids are the section numbers, then GRAMMAR.
		for (int i = 0; i < menuNames.length; i++) {
			menu.add(Menu.NONE, i + 1, i, menuNames[i]);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		if (item.getItemId() == GRAMMAR) {
			intent = new Intent(this, GrammarActivity.class);
		} else {
			intent = new Intent(this, MainActivity.class);
			intent.putExtra(SECTION, item.getItemId());
		}
		startActivity(intent);
		return true;
	}
}
