/*
 * Shows the photo that MainActivity hands over, then builds and saves a framed copy of it.
 * onCreate takes the photo in one of two ways: as the very bitmap in MainActivity.image1, or by
 * decoding the intent's Uri at a quarter of its size. Once a frame is chosen, ImagePaint combines
 * photo and frame into the static framed. Save then writes framed as a PNG into the folder that
 * savedPhotos names.
 */
package com.beldenia.girlweddingphotosuit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Editor screen opened by MainActivity with "Url" and "Imageget" (1: camera, the photo is already
 * decoded in MainActivity.image1; 2: gallery, the photo is read from Url). Frames opens
 * StickersView, which lays the chosen frame over the photo; Save writes the framed photo.
 */
public class EditorActivity extends Activity implements View.OnClickListener{
	/**
	 * The frame's view, laid exactly over the photo. Static, because StickersView sets its
	 * background from its own screen.
	 */
	static ImageView biImageView;
	/**
	 * The chosen frame, read by StickersView from biImageView's drawing cache.
	 */
	static Bitmap mImage;
	/**
	 * Static, since ImagePaint runs on an instance that was never started.
	 */
	static Bitmap photo, framed;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editor);
		biImageView=(ImageView) findViewById(R.id.frame);
		// framed is static, so without this reset a picture left by an earlier editor could be
		// saved before any frame is chosen here.
		framed=null;
		
		// Any other value takes the gallery path, including a missing extra, which reads as 0.
		if(getIntent().getIntExtra("Imageget",0)==1)
		{
			photo=MainActivity.image1;
		}
		else
		{
			try (InputStream in=getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("Url")))) {
				BitmapFactory.Options options=new BitmapFactory.Options();
				// Decodes every fourth pixel in each direction, so a 160 by 200 photo arrives as
				// 40 by 50.
				options.inSampleSize=4;
				photo=BitmapFactory.decodeStream(in, null, options);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		((ImageView) findViewById(R.id.photo)).setImageBitmap(photo);
		
		findViewById(R.id.frames).setOnClickListener(this);
		findViewById(R.id.save).setOnClickListener(this);
	}
	
	/**
	 * The one folder that Save writes to and ViewFilesAct lists.
	 */
	static File savedPhotos(Context context) {
		return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
	}
	
	/**
	 * Draws the photo scaled to the frame's size with the frame on top, into the picture that Save
	 * writes.
	 */
	public void ImagePaint(Bitmap frame) {
		framed=Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas=new Canvas(framed);
		// The null source rect takes the whole photo and stretches it to the frame's size without
		// keeping its aspect ratio. For example, a 40 by 50 photo under a 400 by 400 frame is
		// scaled 10 times across and 8 times down.
		canvas.drawBitmap(photo, null, new Rect(0, 0, frame.getWidth(), frame.getHeight()), null);
		// Drawn last so the frame covers the photo, which shows only through the frame's
		// transparent pixels.
		canvas.drawBitmap(frame, 0, 0, null);
	}

	public void onClick(View v) {
		switch(v.getId()) {
		
		case R.id.frames:
			startActivity(new Intent(this, StickersView.class));
			break;
			
		case R.id.save:
			if(framed==null)
			{
				Toast.makeText(this, "Choose a frame first", Toast.LENGTH_SHORT).show();
				break;
			}
			// The millisecond time keeps file names apart, so earlier saves are not overwritten.
			File file=new File(savedPhotos(this), "Photo_"+System.currentTimeMillis()+".png");
			try (FileOutputStream out=new FileOutputStream(file)) {
				framed.compress(Bitmap.CompressFormat.PNG, 100, out);
				Toast.makeText(this, "Saved to "+file.getPath(), Toast.LENGTH_SHORT).show();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
