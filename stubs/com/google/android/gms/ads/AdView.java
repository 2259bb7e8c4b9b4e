package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * STAND-IN for the AdMob banner view (Google Mobile Ads), which is not rebuilt here: an empty
 * view that the layouts inflate and that takes a request without fetching any ad.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** No ad service is called; the view stays as it is. */
	public void loadAd(AdRequest adRequest) {
	}
}
