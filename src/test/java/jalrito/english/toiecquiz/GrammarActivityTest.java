/*
 * Robolectric check that the grammar list shows the shipped topics and that tapping one opens its
 * HTML page in GrammarDetailActivity.
 */
package jalrito.english.toiecquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import jalrito.english.toiecquiz.grammar.GrammarActivity;
import jalrito.english.toiecquiz.grammar.GrammarDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class GrammarActivityTest {

	@Test
	public void listShowsTopicsAndTapOpensItsHtml() {
		GrammarActivity activity = Robolectric.setupActivity(GrammarActivity.class);
		ListView listView = (ListView) activity.findViewById(R.id.listView);
		// The shipped database holds two grammar topics, listed in id order.
		assertEquals(2, listView.getAdapter().getCount());
		assertEquals("Present Perfect", title(listView, 0));
		assertEquals("Prepositions of Time", title(listView, 1));

		listView.performItemClick(listView.getAdapter().getView(1, null, listView), 1, 1);
		// Robolectric records the started intent instead of launching it, so the detail activity
		// is built from it by hand below.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		GrammarDetailActivity detail = Robolectric.buildActivity(GrammarDetailActivity.class, intent).setup().get();
		assertEquals("Prepositions of Time", detail.getActionBar().getTitle().toString());
		ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) detail.findViewById(R.id.webView))
				.getLastLoadDataWithBaseURL();
		assertEquals("text/html", page.mimeType);
		// The detail page wraps the topic in white text, with its title as a heading before the
		// content.
		assertTrue(page.data.startsWith("<font color='white'><h3>Prepositions of Time</h3>"));
	}

	/**
	 * Builds a fresh row view for the position and reads its title text.
	 */
	private static String title(ListView listView, int position) {
		return ((TextView) listView.getAdapter().getView(position, null, listView).findViewById(R.id.txtItem))
				.getText().toString();
	}
}
