/*
 * Robolectric tests of the home screen's buttons and of the exit page. Each test checks the intent
 * an activity would start instead of following it. getNextStartedActivity takes the recorded
 * intent, and receiveResult feeds a reply into the activity, so every flow is checked one hop at a
 * time. JUnit makes a new test object for each test, so each test builds its own home screen.
 */
package com.beldenia.girlweddingphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	/**
	 * setup runs create, start and resume and makes the window visible, so the views can be
	 * clicked.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	/**
	 * Not final, because the camera test replaces it with the recreated activity.
	 */
	private MainActivity main = controller.get();

	private Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Gives null when the click started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertOpensEditor(Uri photo, int imageget) {
		Intent editor = shadowOf(main).getNextStartedActivity();
		assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
		assertEquals(photo.toString(), editor.getStringExtra("Url"));
		assertEquals(imageget, editor.getIntExtra("Imageget", 0));
	}

	@Test
	public void rateAndMoreAppsOpenTheirStorePages() {
		// The expected links are read from MainActivity's own fields, so the URLs can change
		// without breaking the test.
		assertEquals(Uri.parse(main.rateing), click(main, R.id.rating).getData());
		assertEquals(Uri.parse(main.moreApps), click(main, R.id.imageButton4).getData());
	}

	@Test
	public void shareSendsTheRatingLinkToFacebook() {
		Intent share = click(main, R.id.fb);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// A package on the intent sends the share straight to that app rather than to a chooser.
		assertEquals("com.facebook.katana", share.getPackage());
		assertEquals(main.rateing, share.getStringExtra(Intent.EXTRA_TEXT));

		// Called directly, shareFacebook gives an intent with an explicit component in that
		// package, while the button's intent sets only the package.
		main.shareFacebook();
		share = shadowOf(main).getNextStartedActivity();
		assertEquals("com.facebook.katana", share.getComponent().getPackageName());
		assertEquals(main.rateing, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void galleryPickOpensEditorAndCancelDoesNothing() {
		Intent pick = click(main, R.id.imageButton2);
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		// A cancelled pick with no data must start nothing.
		shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(main).getNextStartedActivity());

		Uri photo = Uri.parse("content://media/external/images/media/7");
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		// 2 marks the gallery path in EditorActivity.
		assertOpensEditor(photo, 2);
	}

	@Test
	public void cameraPhotoIsDecodedAndOpensEditorAfterTheHomeScreenIsRecreated() {
		Intent capture = click(main, R.id.imageButton1);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The capture intent names a new row under external images, where the camera writes its
		// full picture.
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertTrue(output.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));

		// Stands in for the camera, which writes the photo into the new media row.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Bitmap.createBitmap(160, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
		shadowOf(main.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(bytes.toByteArray()));
		// The system may recreate the home screen while the camera is open.
		main = controller.recreate().get();
		shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);

		// 160 / 4 gives 40, so MainActivity decodes the camera photo at quarter size into image1
		// before it opens the editor with Imageget 1.
		assertEquals(40, MainActivity.image1.getWidth());
		assertOpensEditor(output, 1);
	}

	@Test
	public void displayInterstitialShowsTheLoadedAd() {
		main.displayInterstitial();
		// The InterstitialAd stub only logs when shown, so exactly one entry means show ran once.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void backOpensExitPageWhoseExitFinishesAndCancelDoesNot() {
		main.onBackPressed();
		Intent exitPage = shadowOf(main).getNextStartedActivity();
		assertEquals(ExitPage.class.getName(), exitPage.getComponent().getClassName());

		// Cancel goes first, because once exit has finished main, the cancel check could no longer
		// tell the two buttons apart.
		for (int button : new int[] {R.id.cancel_button, R.id.exit_button}) {
			ExitPage exit = Robolectric.buildActivity(ExitPage.class, exitPage).setup().get();
			exit.findViewById(button).performClick();
			assertTrue(exit.isFinishing());
			// The exit page's result is passed to main by hand, since Robolectric does not deliver
			// it between separately built activities.
			shadowOf(main).receiveResult(exitPage, shadowOf(exit).getResultCode(), shadowOf(exit).getResultIntent());
			assertEquals(button == R.id.exit_button, main.isFinishing());
		}
	}

	@Test
	public void exitPagePromosOpenTheirStorePages() {
		ExitPage exit = Robolectric.buildActivity(ExitPage.class).setup().get();
		// The pairs are not in the same order: image6 goes with url6, image7 with url5, image8
		// with url7 and image9 with url8.
		int[] promos = {R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image6, R.id.image7, R.id.image8, R.id.image9};
		String[] urls = {exit.url1, exit.url2, exit.url3, exit.url4, exit.url6, exit.url5, exit.url7, exit.url8};
		for (int i = 0; i < promos.length; i++)
			assertEquals(Uri.parse(urls[i]), click(exit, promos[i]).getData());
	}
}
