// Stand-in for the AdMob SDK's full-screen ad: the ad service is not rebuilt here. It uses no
// network; loadAd marks the ad loaded at once and show only logs it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// The ad counts as loaded at once and the request is ignored. In the SDK, loading is
		// asynchronous, and isLoaded stays false until an ad arrives.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.d("InterstitialAd", "shown " + adUnitId);
	}
}
