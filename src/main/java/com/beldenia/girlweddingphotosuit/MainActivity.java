/*
 * Runs the start screen: it loads a banner ad and an interstitial ad, and its buttons open the
 * camera, the gallery, a saved-files screen, store pages or a share intent. A camera shot is
 * written to a MediaStore entry whose Uri is kept in imageUri, even across activity recreation,
 * while a gallery pick returns its own Uri. Both paths end in onActivityResult, which hands the
 * image Uri to EditorActivity with an Imageget flag that tells camera (1) from gallery (2). Back
 * opens ExitPage for a result, and only its exit code finishes this activity.
 */
package com.beldenia.girlweddingphotosuit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{
	static private final int IMAGE_PICK = 1;
	static private final int IMAGE_CAPTURE = 2;
	private static final int EXIT_APP = 17;
	private InterstitialAd interstitial;
	private AdView mAdView;
	private AdRequest adRequest;
	Uri imageUri,selectedImage;
	ImageButton i1,i2,i3,i4,i5, i6;
	static Bitmap image1;
	private Dialog dialog;
	private Animation animation;
	String moreApps="https://play.google.com/store/search?q=examplestudio&hl=en";
	String rateing="https://play.google.com/store/apps/details?id=com.examplestudio.com.examplestudio.girlweddingphotosuit&hl=en";
	
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.main);
		// Restores the Uri saved by onSaveInstanceState. A camera result that arrives after
		// recreation then still knows where the photo was written.
		if(savedInstanceState!=null)
			imageUri=savedInstanceState.getParcelable("imageUri");
		
		
		i1=(ImageButton) findViewById(R.id.imageButton1);
		i2=(ImageButton) findViewById(R.id.imageButton2);
		i3=(ImageButton) findViewById(R.id.imageButton3);
		i4=(ImageButton) findViewById(R.id.imageButton4);
		i5=(ImageButton) findViewById(R.id.rating);
		i6=(ImageButton) findViewById(R.id.fb);
		// INVISIBLE hides the share button but keeps its layout space. Its click listener is still
		// set below.
		i6.setVisibility(View.INVISIBLE);
		
		mAdView = (AdView) findViewById(R.id.adView);
		// The banner and the interstitial each get their own request, so adRequest is reassigned
		// for the second load.
		adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		interstitial = new InterstitialAd(MainActivity.this);
		adRequest = new AdRequest.Builder().build();
		// The interstitial loads asynchronously. displayInterstitial checks isLoaded and does
		// nothing until the load has finished.
		interstitial.setAdUnitId(getResources().getString(R.string.full_ad_unit_id));
		interstitial.loadAd(adRequest);
	    
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,R.anim.fade);
		
		i1.setOnClickListener(this);
		i2.setOnClickListener(this);
		i3.setOnClickListener(this);
		i4.setOnClickListener(this);
		i5.setOnClickListener(this);
		i6.setOnClickListener(this);
		
	}
	
	/**
	 * Keeps the capture's imageUri when this activity is recreated while the camera is open.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("imageUri", imageUri);
	}
	@Override
	public void onPause() {
		// The banner is paused before the superclass call and resumed after it, so ad activity
		// stops while this screen is in the background.
		if (mAdView != null)
			mAdView.pause();
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null)

			mAdView.resume();
	}
	@Override
	public void onDestroy() {
		if (mAdView != null)
			mAdView.destroy();
		super.onDestroy();
	}
	public void displayInterstitial() {
        if (interstitial.isLoaded()) {
          interstitial.show();
        }
      }

	public void onClick(View v) {
		switch(v.getId()) {
		
		case R.id.rating:
			 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rateing)));
			break;
		case R.id.fb:
			
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, rateing);
			shareIntent.setPackage("com.facebook.katana");
			startActivity(shareIntent);
			
			break;
			
		case R.id.imageButton1:
			
			// An empty MediaStore image row is inserted first to get a content Uri. Passing that
			// Uri as EXTRA_OUTPUT makes the camera write its full-size photo there.
			ContentValues values = new ContentValues();
		    values.put(MediaStore.Images.Media.TITLE, "New Picture");
		    values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
		    // Kept in the field because imageFromCamera reads the photo back from this Uri once
		    // the capture returns.
		    imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		    startActivityForResult(cameraIntent, IMAGE_CAPTURE);
			break;
		case R.id.imageButton2:
			// ACTION_PICK on the external images collection returns the chosen item's Uri in the
			// result's data, which image() reads.
			Intent galleryIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(galleryIntent, IMAGE_PICK);
			
			break;
			
		case R.id.imageButton3:
			
			startActivity(new Intent(this, ViewFilesAct.class));
			
			break;
			
			
		case R.id.imageButton4:
			
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreApps)));
			
			break;
			
		
		}
	}
	
	

	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Pick and capture results are handled only on RESULT_OK, so a cancelled camera or gallery
		// leaves this screen unchanged.
		switch(requestCode) {
		
		case IMAGE_PICK:
			if(resultCode==RESULT_OK)
			{
				try {
					image(resultCode, data);
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}		
			break;
			
		case IMAGE_CAPTURE:
			if(resultCode==RESULT_OK)
			{
				try {
					imageFromCamera(resultCode, data);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}		
			break;	
		// ExitPage returns EXIT_APP only from its exit button. Its cancel button returns
		// RESULT_OK, which falls through here without finishing.
		case EXIT_APP:
			if(resultCode==EXIT_APP)
			{
				finish();
			}
			break;
		
		}
		
	}
	/**
	 * Forwards the picked Uri as a string with Imageget 2. The resultCode parameter is not read.
	 */
	private void image(int resultCode, Intent data) throws IOException {
		Uri selectedImage = data.getData();
		Intent intent2 = new Intent(this, EditorActivity.class);
	
		Log.d("Url",selectedImage.toString());
		intent2.putExtra("Url", selectedImage.toString());
		intent2.putExtra("Imageget",2);
		startActivity(intent2);
	}
	private void imageFromCamera(int resultCode, Intent data) throws IOException {
		ContentResolver cr = this.getContentResolver();
		  try {
		     InputStream inputStream = cr.openInputStream(imageUri);
		     BitmapFactory.Options options=new BitmapFactory.Options();
		     // inSampleSize 4 keeps every fourth pixel in each direction. A 4000x3000 photo
		     // becomes 1000x750, one sixteenth of the pixels.
		     options.inSampleSize=4;
		     // Held in a static field, so the decoded bitmap outlives this activity instance and
		     // other classes can reach it.
		     image1=BitmapFactory.decodeStream(inputStream, null, options);
		     inputStream.close();
		     Intent intent1 = new Intent(this, EditorActivity.class);
				if(imageUri==null||imageUri.toString()=="")
				{
					
					imageUri=(Uri)data.getExtras().get("data");
					Log.d("Url",imageUri.toString());
					intent1.putExtra("Url", imageUri.toString());
				}
				else
				{
					Log.d("Url",imageUri.toString());
					intent1.putExtra("Url", imageUri.toString());
				}
				// 1 marks a camera source for EditorActivity, as opposed to 2 for a gallery pick.
				intent1.putExtra("Imageget",1);
				
				startActivity(intent1);
		  } catch (FileNotFoundException e) {
		     e.printStackTrace();
		     Toast.makeText(this, "Could not open the photo", Toast.LENGTH_SHORT).show();
		  }
	}
	public void shareFacebook()
	{
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setClassName("com.facebook.katana", "com.facebook.katana.ShareLinkActivity");
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, rateing);
		startActivity(shareIntent);
	}
	/**
	 * Does not call super, so Back never closes this screen directly. It opens ExitPage instead
	 * and waits for its result code.
	 */
	public void onBackPressed()
	{
		Intent i=new Intent(this,ExitPage.class);
		startActivityForResult(i, EXIT_APP);
	}	 
}
