/*
 * Checks how Support.loadAdvBanner sets the visibility of the AdMob and StartApp banners. With the
 * default connected network, the StartApp banner must be visible exactly when the AdMob view is
 * gone, and it must be chosen about three times in ten. With no active network, or with a
 * disconnected one, both views must end up gone.
 */
package jalrito.utility.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The ad banners, with and without a connection. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void onlineOneBannerShowsStartAppAboutThreeInTen() {
		int startApp = 0;
		// At three in ten, 200 calls give an expected 60 StartApp banners, leaving a margin of 30
		// on each side of the band 30 to 90.
		for (int i = 0; i < 200; i++) {
			AdView adView = new AdView(context, null);
			Banner banner = new Banner(context, null);
			Support.loadAdvBanner(context, adView, banner);
			boolean startAppShown = banner.getVisibility() == View.VISIBLE;
			// A visible StartApp banner and a gone AdMob view must always come together.
			assertEquals(startAppShown, adView.getVisibility() == View.GONE);
			if (startAppShown) {
				startApp++;
			}
		}
		// The message reports the actual count if the share falls outside the band.
		assertTrue("StartApp shown " + startApp + " times in 200", startApp > 30 && startApp < 90);
	}

	@Test
	public void offlineBothBannersAreRemoved() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A Wi-Fi network that is present but marked disconnected in both its detailed and its
		// plain state.
		NetworkInfo disconnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
		// null stands for no active network at all, and disconnected for a network that exists but
		// has no connection.
		for (NetworkInfo networkInfo : new NetworkInfo[] { null, disconnected }) {
			shadowOf(connectivityManager).setActiveNetworkInfo(networkInfo);
			AdView adView = new AdView(context, null);
			Banner banner = new Banner(context, null);
			Support.loadAdvBanner(context, adView, banner);
			assertEquals(View.GONE, adView.getVisibility());
			assertEquals(View.GONE, banner.getVisibility());
		}
	}
}
