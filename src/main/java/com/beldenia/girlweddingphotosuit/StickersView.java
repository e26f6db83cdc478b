/*
 * Shows a grid of fifteen frame drawables and applies the tapped frame to the editor. onCreate
 * fills a GridView through ImageAdapter and loads a banner ad. A tap records the index in pos,
 * sets the frame as the background of EditorActivity's static image view, snapshots that view into
 * EditorActivity.mImage, passes the snapshot to ImagePaint and closes this screen.
 * EditorActivity.biImageView is dereferenced directly, so it must already be set when a tap
 * arrives.
 */
package com.beldenia.girlweddingphotosuit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StickersView extends Activity{
	private AdView mAdView;
	private AdRequest adRequest;
	/**
	 * stickers and mThumbIds list the same fifteen drawables in the same order. The adapter takes
	 * its size from mThumbIds, but getView and the click handler index stickers, so the two arrays
	 * must stay the same length.
	 */
	public static int stickers[] = {R.drawable.frm1,R.drawable.frm2,R.drawable.frm3,
	R.drawable.frm4,R.drawable.frm5,R.drawable.frm6,R.drawable.frm7,R.drawable.frm8,
	R.drawable.frm9,R.drawable.frm10,R.drawable.frm11,R.drawable.frm12,R.drawable.frm13,R.drawable.frm14,R.drawable.frm15};
	
	Bitmap bitmap = null;
	static Integer[] mThumbIds1;
	static int pos;
	EditorActivity editor = new EditorActivity();
	static Integer [] mThumbIds={R.drawable.frm1,R.drawable.frm2,R.drawable.frm3,
		R.drawable.frm4,R.drawable.frm5,R.drawable.frm6,R.drawable.frm7,R.drawable.frm8,
		R.drawable.frm9,R.drawable.frm10,R.drawable.frm11,R.drawable.frm12,R.drawable.frm13,R.drawable.frm14,R.drawable.frm15};
	
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stickersview);
		
		GridView gridViewPics = (GridView) findViewById(R.id.gridview);
		gridViewPics.setGravity(Gravity.CENTER);
		mAdView = (AdView) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// mThumbIds sets the item count to 15, and positions 0 to 14 map straight onto stickers.
		ImageAdapter adpPics = new ImageAdapter(this,R.layout.grid_item,mThumbIds);
			
		gridViewPics.setAdapter(adpPics);
	
		gridViewPics.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
						public void onItemClick(AdapterView<?> parent, View v,
								int position, long id ) {
							
							// Static, so the last chosen index survives after this activity
							// finishes and can be read elsewhere.
							pos=position;
							Log.d("Pos",""+pos);
							EditorActivity.biImageView.setBackgroundResource(stickers[position]);
							// Renders the view, with its new background, into a bitmap that
							// getDrawingCache then returns.
							EditorActivity.biImageView.buildDrawingCache();
							EditorActivity.mImage=EditorActivity.biImageView.getDrawingCache();
							editor.ImagePaint(EditorActivity.mImage);
							
							// Closes the picker after a single choice.
							finish();
						}
					});
		}
	 @Override
	 public void onPause() {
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
	public class ImageAdapter extends ArrayAdapter<Object>{
		private int resource;
		private Integer [] mImgGrid;
		private String[] mTitleText;
		String TAG = "ImageAdapter";
		
		public ImageAdapter(Context context, int resource,
				Integer[] imgViews) {
			super(context, resource, imgViews);
			this.resource = resource;
			this.mImgGrid = imgViews;
		
		}
		
		@Override
		public View getView(int position, View paramView, ViewGroup parent) {
			View row = paramView;
			Log.d("paramView", ""+paramView);
			ViewHolder holder=null;
			
			// A row is inflated only when the grid has none to recycle. The ViewHolder stored as
			// the tag keeps the looked-up ImageView, so reused rows skip findViewById.
			if(row==null) {
				LayoutInflater inflater = LayoutInflater.from(getContext());
				row = inflater.inflate(resource, parent,false);
			
				holder= new ViewHolder();			
				holder.imgGrid = (ImageView)row.findViewById(R.id.imageView1);
				row.setTag(holder);
			}
			else {
				holder=(ViewHolder)row.getTag();
			}
			try {
				
				
				// Any exception here is printed, and the row is returned still showing whatever
				// image it had before.
				holder.imgGrid.setImageResource(stickers[position]);
				
				
			}
			catch(Exception e) {
			
				e.printStackTrace();
			}
	
			return row;
		}
		
		
		public class ViewHolder {
			ImageView imgGrid;
			ImageView imgGrid1;
			TextView txtTitle;
			
		}
	}

}
