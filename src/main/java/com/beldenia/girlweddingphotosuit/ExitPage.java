/*
 * Shows a closing screen with eight fading image tiles that each open a store page through an
 * ACTION_VIEW intent, plus exit and cancel buttons. onCreate binds the views, starts the fade on
 * the tiles and routes every click to onClick on this same activity. Exit and cancel both close
 * the screen but send back different result codes, and the launching activity reads that code to
 * decide whether to quit as well.
 */
package com.beldenia.girlweddingphotosuit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ExitPage extends Activity implements View.OnClickListener{
	
	private ImageView image1,image2,image3,image4,image6,image7,image8,image9,exit,cancel;
	 private InterstitialAd interstitial;
	 private AdView mAdView;
	 private AdRequest adRequest;
	 /**
	  * Result code sent back by the exit button. It must match the EXIT_APP value MainActivity
	  * checks (also 17 there), or choosing exit will not close the app.
	  */
	 private static final int EXIT_APP = 17;
	 /**
	  * Store page addresses opened by the tiles in onClick. Each is parsed into a Uri only when
	  * its tile is tapped.
	  */
	 String url1="https://play.google.com/store/apps/details?id=com.examplestudio.christmasphotocollagemaker";
	 String url2="https://play.google.com/store/apps/details?id=com.examplestudio.flaslightandscreenlightnew";
	 String url3="https://play.google.com/store/apps/details?id=com.examplestudio.coupletraditionalphotosuitnew";
	 String url4="https://play.google.com/store/apps/details?id=com.examplestudio.footballjerseymaker";
	 String url5="https://play.google.com/store/apps/details?id=com.examplestudio.menmotophotosuitnew"; 
	 String url6="https://play.google.com/store/apps/details?id=com.exampleapps.Onlineflightticketbooking";
	 String url7="https://play.google.com/store/apps/details?id=com.exampleapps.villagephotoframeshd";
	 String url8="https://play.google.com/store/apps/details?id=com.exampleapps.holiphotoframesnew"; 
	 String url10="https://play.google.com/store/apps/details?id=allinoneshoppiongworld.exampleapps.com.allinoneshoppiongworld";
	 String url11="https://play.google.com/store/apps/details?id=com.exampleapps.diwaliframes2016";
	 
	protected void onCreate(Bundle b)
	{
		super.onCreate(b);
		setContentView(R.layout.exit_layout);
		 image1=(ImageView) findViewById(R.id.image1);
		 image2=(ImageView) findViewById(R.id.image2);
		 image3=(ImageView) findViewById(R.id.image3);
		 image4=(ImageView) findViewById(R.id.image4);
		 image6=(ImageView) findViewById(R.id.image6);
		 image7=(ImageView) findViewById(R.id.image7);
		 image8=(ImageView) findViewById(R.id.image8);
		 image9=(ImageView) findViewById(R.id.image9);
		 exit=(ImageView) findViewById(R.id.exit_button);
		 cancel=(ImageView) findViewById(R.id.cancel_button);
		 // One Animation instance is loaded here and started on each tile in turn below, so the
		 // tiles fade in together.
		 Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,R.anim.fade);
	
		image1.startAnimation(myFadeInAnimation);
		image2.startAnimation(myFadeInAnimation);
		image3.startAnimation(myFadeInAnimation);
		image4.startAnimation(myFadeInAnimation);
		image6.startAnimation(myFadeInAnimation);
		image7.startAnimation(myFadeInAnimation);
		image8.startAnimation(myFadeInAnimation);
		image9.startAnimation(myFadeInAnimation);
		
		// The activity itself is the listener for all ten views, so onClick must switch on the
		// view id to tell them apart.
		image1.setOnClickListener(this);
		image2.setOnClickListener(this);
		image3.setOnClickListener(this);
		image4.setOnClickListener(this);
		image6.setOnClickListener(this);
		image7.setOnClickListener(this);
		image8.setOnClickListener(this);
		image9.setOnClickListener(this);
		exit.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}
	public void onClick(View v) {
		
		// Tiles map to addresses through this switch, not by their numbers: image7 opens url5 and
		// image6 opens url6, so check the cases when reordering tiles.
		switch(v.getId()) {
		
		case R.id.image1:
					
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url1)));			
					break;
		case R.id.image2:
					
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));			
					break;
		case R.id.image3:
					
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url3)));			
					break;
		case R.id.image4:
					
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url4)));			
					break;
		
		case R.id.image7:
			
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url5)));			
			break;
		case R.id.image6:
			
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url6)));			
			break;
		case R.id.image8:
			
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url7)));			
			break;
		case R.id.image9:
			
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url8)));			
			break;
		case R.id.exit_button:
		
				// The extra carries "ok", but the caller acts on the result code. EXIT_APP (17)
				// here makes MainActivity finish too.
				Intent newIntent=new Intent();
				newIntent.putExtra("result", "ok");
				setResult(EXIT_APP, newIntent);	
				finish();
				break;
		case R.id.cancel_button:
			
			// RESULT_OK is -1, not 17, so MainActivity's EXIT_APP check fails and the user simply
			// returns to the main screen.
			Intent newIntent1=new Intent();
			newIntent1.putExtra("result", "cancel");
			setResult(RESULT_OK, newIntent1);
			finish();
			break;
		}
	}
}
