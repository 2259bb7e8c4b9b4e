package com.google.android.gms.ads;

/**
 * STAND-IN for the AdMob ad request (Google Mobile Ads): built and handed to AdView.loadAd, it
 * carries nothing, since no ad is fetched.
 */
public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
