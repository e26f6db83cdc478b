// Stand-in for the AdMob SDK's banner view: the ad service is not rebuilt here. It uses no network
// and shows nothing; loadAd only logs that the banner is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	/**
	 * The attributes go only to View, whereas the SDK's AdView also reads the ad size and ad unit
	 * id from the layout.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.d("AdView", "loaded");
	}

	/**
	 * pause, resume and destroy do nothing here, while the SDK's versions pause, resume and
	 * release the banner's content.
	 */
	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
