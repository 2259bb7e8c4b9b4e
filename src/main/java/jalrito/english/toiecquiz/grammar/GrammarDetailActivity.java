/*
 * Displays one grammar entry passed in by GrammarActivity. The title goes to the action bar. The
 * content is run through Encryptor.decryptIt, wrapped in a white font tag and rendered in a
 * WebView whose background matches the light-blue action bar. Back and up navigation both end with
 * the slide-out animation.
 */
package jalrito.english.toiecquiz.grammar;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import jalrito.english.toiecquiz.R;
import jalrito.utility.common.Encryptor;
import jalrito.utility.common.Support;
import jalrito.utility.sqlite.dbmodel.DBGrammar;

@SuppressLint("NewApi")
public class GrammarDetailActivity extends Activity {
	private WebView webview;
	private DBGrammar dbGrammar;
	private ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grammar_detail_activity);

		// Activity animation
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

		webview = (WebView) findViewById(R.id.webView);

		actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		ColorDrawable newColor = new ColorDrawable(getResources().getColor(
				R.color.blue_light));
		actionBar.setBackgroundDrawable(newColor);

		AdView adView = (AdView) findViewById(R.id.AdView);
		Banner banner = (Banner) findViewById(R.id.startAppBanner);
		Support.loadAdvBanner(this, adView, banner);

		// The activity must be started with a DBGrammar under "OBJECT". Without it this is null
		// and the next line throws.
		dbGrammar = (DBGrammar) getIntent().getSerializableExtra("OBJECT");
		actionBar.setTitle(dbGrammar.getTitle());
		// White text is chosen to stand out against the light-blue WebView background set just
		// below.
		String htmlCode = "<font color='white'>"
				+ Encryptor.decryptIt(dbGrammar.getContent()) + "</font>";
		webview.setBackgroundColor(getResources().getColor(R.color.blue_light));
		// loadDataWithBaseURL takes the HTML string itself, encoded as utf-8, rather than a URL to
		// fetch.
		webview.loadDataWithBaseURL("", htmlCode, "text/html", "utf-8", null);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up navigation reuses onBackPressed so it plays the same exit animation.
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
		super.onBackPressed();
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}

}
