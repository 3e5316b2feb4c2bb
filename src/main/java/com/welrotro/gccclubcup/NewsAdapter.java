/*
 * Fills News list rows with the article title and image, reusing recycled rows through a
 * ViewHolder stored in the view tag.
 */
package com.welrotro.gccclubcup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class NewsAdapter extends ArrayAdapter<News> {

	LayoutInflater vi;
	int Resource;
	/**
	 * Reassigned on every getView call, so it only ever refers to the row currently being bound.
	 */
	ViewHolder holder;
	ArrayList<News> newsList;


	public NewsAdapter(Context context, int resource,
			ArrayList<News> objects) {
		super(context, resource, objects);
		vi = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		Resource = resource;
		newsList = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			holder = new ViewHolder();
			v = vi.inflate(Resource, null);
			
			holder.lblNewsTitle = (TextView) v.findViewById(R.id.lblNewsTitle);
			holder.imgNewsImage = (ImageView) v.findViewById(R.id.imgNewsPhoto);

			v.setTag(holder);

			
		} else {
			holder = (ViewHolder) v.getTag();
		}
		
		holder.lblNewsTitle.setText(newsList.get(position).nw_title);
		// There is no empty-name check here: the upload base URL is always joined with nw_img and
		// handed to Glide, which loads into the row's image asynchronously.
		String hturl = v.getResources().getString(R.string.PROJECT_UPLOAD_MED_URL) + newsList.get(position).nw_img;		
		Glide.with(getContext()).load(hturl).into(holder.imgNewsImage);
		
		return v;

	}

	static class ViewHolder {

		public TextView lblNewsTitle;
		public ImageView imgNewsImage;
	}

}
