/*
 * Launches whichever activity the manifest names for the launcher, checks the home screen's first
 * state and saves a picture of it. The AdView stub logs on loadAd, so its first log entry shows
 * that startup requested the banner.
 */
package com.beldenia.girlweddingphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as a phone's launcher does and writes its screen to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Test
	public void launcherOpensHomeScreen() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher activity is read from the manifest rather than named here, so the test
		// follows any change of launcher.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity home = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

		// The cast throws ClassCastException if the launcher is not MainActivity.
		assertFalse(((MainActivity) home).getSupportActionBar().isShowing());
		// INVISIBLE rather than GONE, so the share button still takes up its space.
		assertEquals(View.INVISIBLE, home.findViewById(R.id.fb).getVisibility());
		assertEquals("loaded", ShadowLog.getLogsForTag("AdView").get(0).msg);

		View screen = home.getWindow().getDecorView();
		// setup has laid out the decor view, so it has the screen's size; a zero size would make
		// createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The relative path resolves against the working directory, which must already hold a
		// target folder, or the stream throws.
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
