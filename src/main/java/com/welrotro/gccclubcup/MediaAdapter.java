/*
 * Fills Media list rows with each item's title, date and image. getView reuses recycled rows
 * through a ViewHolder kept in the view tag, so the findViewById lookups run only when a row is
 * first inflated.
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

public class MediaAdapter extends ArrayAdapter<Media> {

	LayoutInflater vi;
	int Resource;
	ViewHolder holder;
	ArrayList<Media> mediaList;


	public MediaAdapter(Context context, int resource,
			ArrayList<Media> objects) {
		super(context, resource, objects);
		vi = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		Resource = resource;
		mediaList = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			holder = new ViewHolder();
			v = vi.inflate(Resource, null);
			
			holder.lbl_md_date = (TextView)v.findViewById(R.id.lblMediaDate);
			holder.lbl_md_title = (TextView)v.findViewById(R.id.lblMediaDescription);
			holder.md_img = (ImageView) v.findViewById(R.id.imgMediaPhoto);

			v.setTag(holder);

			
		} else {
			holder = (ViewHolder) v.getTag();
		}
		
		// Both branches set an image, so a recycled row never keeps the previous item's picture;
		// named images show the placeholder while Glide loads from the upload URL, unnamed ones
		// show the launcher icon.
		if (!"".equals(mediaList.get(position).md_img)) {
			holder.md_img.setImageResource(R.drawable.placeholder);
			String hturl = parent.getResources().getString(R.string.PROJECT_UPLOAD_MED_URL) + mediaList.get(position).md_img;		
			Glide.with(getContext()).load(hturl).into(holder.md_img);		
		} else {
			holder.md_img.setImageResource(R.drawable.ic_launcher);
		}
		
		holder.lbl_md_title.setText(mediaList.get(position).md_title);
		// Shows only the first ten characters of md_date; a shorter value makes substring throw.
		holder.lbl_md_date.setText(mediaList.get(position).md_date.substring(0, 10));
		
		return v;

	}

	static class ViewHolder {

		public TextView lbl_md_date;
		public TextView lbl_md_title;
		public ImageView md_img;
	}

}
