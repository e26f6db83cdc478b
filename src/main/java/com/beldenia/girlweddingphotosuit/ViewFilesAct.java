/*
 * Builds the grid from the file list of EditorActivity.savedPhotos, which is taken once at
 * creation, and decodes each thumbnail only when its cell is drawn.
 */
package com.beldenia.girlweddingphotosuit;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

/**
 * Grid of the photos that EditorActivity saved, each shown as a downsampled thumbnail. A line of
 * text shows instead when there are none.
 */
public class ViewFilesAct extends Activity{
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewfiles);
		
		GridView gridViewPics = (GridView) findViewById(R.id.gridview);
		gridViewPics.setEmptyView(findViewById(R.id.empty));
		// Every file in the folder becomes a cell, whatever its type, and photos saved later
		// appear only when this screen is created again.
		gridViewPics.setAdapter(new ArrayAdapter<File>(this,R.layout.grid_item,EditorActivity.savedPhotos(this).listFiles()) {
			@Override
			public View getView(int position, View row, ViewGroup parent) {
				// A recycled row is kept and only its image is replaced.
				if(row==null)
					row = LayoutInflater.from(getContext()).inflate(R.layout.grid_item, parent,false);
				BitmapFactory.Options options=new BitmapFactory.Options();
				// Quarter size in each direction, so an 80 by 80 photo shows as 20 by 20.
				options.inSampleSize=4;
				((ImageView)row.findViewById(R.id.imageView1)).setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath(), options));
				return row;
			}
		});
	}
}
