package jalrito.utility.common;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import java.util.Random;

import jalrito.english.toiecquiz.R;

/**
 * Helpers shared by the screens: the ad banners, the connection check and the bookmark icon.
 */
public class Support {

	/**
	 * Online, about 3 times in 10 the StartApp banner shows and the Google one is removed;
	 * otherwise the Google banner loads a request and the StartApp one is removed. Offline both
	 * are removed, so they take no space.
	 */
	public static void loadAdvBanner(Context context, AdView adView, Banner banner) {
		if (isInternetConnection(context)) {
			if (new Random().nextInt(10) < 3) {
				banner.showBanner();
				adView.setVisibility(View.GONE);
				adView.setBackgroundColor(Color.TRANSPARENT);
			} else {
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.build();
				adView.loadAd(adRequest);
				banner.hideBanner();
				banner.setVisibility(View.GONE);
				banner.setBackgroundColor(Color.TRANSPARENT);
			}
		} else {
			adView.setVisibility(View.GONE);
			adView.setBackgroundColor(Color.TRANSPARENT);
			banner.setVisibility(View.GONE);
			banner.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	/**
	 * True when the active network is connected (needs ACCESS_NETWORK_STATE).
	 */
	public static boolean isInternetConnection(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * The bookmark icon: filled for a bookmarked test (1), empty for any other value.
	 */
	public static int setImageFavoties(int favorite) {
		return favorite == 1 ? R.mipmap.bookmark_on : R.mipmap.bookmark_off;
	}
}
