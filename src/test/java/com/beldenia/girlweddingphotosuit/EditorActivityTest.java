/*
 * Robolectric tests that drive the editor through its real neighbours: the gallery path from
 * MainActivity, frame choice in StickersView and the Save button. They check the pixels of the
 * shown and saved pictures. Native graphics mode gives bitmaps real pixels, so sizes and colours
 * can be compared.
 */
package com.beldenia.girlweddingphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {
	/** Opens the editor the way MainActivity's gallery path does, with a green photo in the gallery. */
	private EditorActivity openFromGallery() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The gallery button answers with a pick intent, which Robolectric records instead of
		// running.
		main.findViewById(R.id.imageButton2).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		Uri uri = Uri.parse("content://media/external/images/media/7");
		// A solid green 160 by 200 PNG is registered for the Uri, so the editor's openInputStream
		// reads it and its quarter-size decode should be a green 40 by 50.
		Bitmap photo = Bitmap.createBitmap(160, 200, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.GREEN);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes.toByteArray()));
		// Feeding the pick result back makes MainActivity start the editor with this Uri and
		// Imageget 2; that recorded intent then builds the editor.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		return Robolectric.buildActivity(EditorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** Opens StickersView from the editor's Frames button and taps a frame. */
	private StickersView chooseFrame(EditorActivity editor, int position) {
		editor.findViewById(R.id.frames).performClick();
		StickersView stickers = Robolectric.buildActivity(StickersView.class, shadowOf(editor).getNextStartedActivity()).setup().get();
		GridView grid = (GridView) stickers.findViewById(R.id.gridview);
		// getChildAt needs the grid's children laid out, which setup has done; the position also
		// serves as the item id.
		grid.performItemClick(grid.getChildAt(position), position, position);
		return stickers;
	}

	private Bitmap shown(EditorActivity editor) {
		return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.photo)).getDrawable()).getBitmap();
	}

	@Test
	public void showsThePhotoFromGalleryOrCamera() {
		Bitmap photo = shown(openFromGallery());
		// 160 / 4 gives 40, and the pixel (20, 25) lies in the middle of the 40 by 50 picture.
		assertEquals(40, photo.getWidth());
		assertEquals(Color.GREEN, photo.getPixel(20, 25));

		// Camera path: the editor must show this exact bitmap object rather than a decoded copy,
		// and it ignores the Url.
		MainActivity.image1 = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		Intent camera = new Intent().putExtra("Url", "content://media/external/images/media/8").putExtra("Imageget", 1);
		assertSame(MainActivity.image1, shown(Robolectric.buildActivity(EditorActivity.class, camera).setup().get()));
	}

	@Test
	public void tappedFrameIsLaidOverThePhoto() {
		EditorActivity editor = openFromGallery();
		StickersView stickers = chooseFrame(editor, 3);
		assertEquals(15, ((GridView) stickers.findViewById(R.id.gridview)).getAdapter().getCount());
		assertTrue(stickers.isFinishing());

		// Position 3 is expected to be frm4. Its top-left colour must appear near two opposite
		// corners of framed, and the centre must still be the photo's green, so the frame's middle
		// is transparent.
		int frameColour = BitmapFactory.decodeResource(editor.getResources(), R.drawable.frm4).getPixel(0, 0);
		Bitmap framed = EditorActivity.framed;
		assertEquals(frameColour, framed.getPixel(2, 2));
		// Width - 3 and height - 3 sit just inside the bottom-right corner.
		assertEquals(frameColour, framed.getPixel(framed.getWidth() - 3, framed.getHeight() - 3));
		assertEquals(Color.GREEN, framed.getPixel(framed.getWidth() / 2, framed.getHeight() / 2));
	}

	@Test
	public void saveWritesTheFramedPhoto() {
		EditorActivity editor = openFromGallery();
		chooseFrame(editor, 0);
		editor.findViewById(R.id.save).performClick();

		File[] saved = EditorActivity.savedPhotos(editor).listFiles();
		assertEquals(1, saved.length);
		// sameAs compares size, config and every pixel, so this holds because PNG keeps the pixels
		// unchanged.
		assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).sameAs(EditorActivity.framed));
	}

	@Test
	public void saveBeforeAFrameWritesNothing() {
		EditorActivity editor = openFromGallery();
		editor.findViewById(R.id.save).performClick();

		// Robolectric gives each test a fresh app folder, so the counts here and in the save test
		// see only that test's writes.
		assertEquals(0, EditorActivity.savedPhotos(editor).listFiles().length);
		assertEquals("Choose a frame first", ShadowToast.getTextOfLatestToast());
	}
}
