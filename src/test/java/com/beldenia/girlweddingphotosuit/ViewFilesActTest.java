/*
 * Tests the saved-photos grid by writing PNGs straight into EditorActivity.savedPhotos. The screen
 * is then opened through the home screen's button, the way a user reaches it.
 */
package com.beldenia.girlweddingphotosuit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewFilesActTest {
	/** Opens the saved photos screen from the home screen's button. */
	private ViewFilesAct open() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.imageButton3).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(ViewFilesAct.class, intent).setup().get();
	}

	@Test
	public void showsTheSavedPhotos() throws Exception {
		// Built but not set up, because only a Context is needed to find the app's folder, which
		// the screen opened later reads too.
		MainActivity context = Robolectric.buildActivity(MainActivity.class).get();
		for (String name : new String[] {"a.png", "b.png"}) {
			try (FileOutputStream out = new FileOutputStream(new File(EditorActivity.savedPhotos(context), name))) {
				Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		ViewFilesAct files = open();
		GridView grid = (GridView) files.findViewById(R.id.gridview);
		assertEquals(2, grid.getAdapter().getCount());
		// getView is called directly with no row to recycle, so it inflates a fresh cell.
		ImageView thumbnail = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageView1);
		// 80 / 4 gives 20, so the thumbnail was decoded at quarter size.
		assertEquals(20, thumbnail.getDrawable().getIntrinsicWidth());
		// The grid hides its empty view while the adapter has items.
		assertEquals(View.GONE, files.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void saysSoWhenThereAreNone() {
		// Nothing is written in this test and its folder starts empty, so the grid has no items.
		assertEquals(View.VISIBLE, open().findViewById(R.id.empty).getVisibility());
	}
}
