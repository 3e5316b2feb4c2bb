/*
 * Adapts a flat list of Team records to rows that show the team name, country name, points and two
 * flag images. Each row is inflated once, and its five views are cached in a ViewHolder stored as
 * the view's tag. Every call then rebinds all five from the team at that position, loading the
 * images through Glide.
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

public class TeamGroupTeamAdapter extends ArrayAdapter<TeamGroup.Team> {

    ArrayList<TeamGroup.Team> teamsList;
    LayoutInflater vi;
    int Resource;
    ViewHolder holder;

    public TeamGroupTeamAdapter(Context context, int resource, ArrayList<TeamGroup.Team> objects) {
        super(context, resource, objects);
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resource = resource;
        // The caller's list is kept by reference, and the base ArrayAdapter reads the same list,
        // so both see the same entries.
        teamsList = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null)
        {
            holder = new ViewHolder();
            v = vi.inflate(Resource, null);
            holder.holderTeamGroupTeamName = (TextView) v.findViewById(R.id.lblTeamGroupTeamName);
            holder.holderTeamGroupCountryName = (TextView) v.findViewById(R.id.lblTeamGroupCountryName);
            holder.holderTeamGroupTeamPoints = (TextView) v.findViewById(R.id.lblTeamGroupTeamPoints);
            holder.holderTeamGroupCountryImage = (ImageView) v.findViewById(R.id.imgTeamGroupCountryImage);
            holder.holderTeamGroupTeamImage = (ImageView) v.findViewById(R.id.imgTeamGroupTeamImage);
            v.setTag(holder);
        }
        else
        {
            holder =(ViewHolder) v.getTag();
        }
        // All five views are set on every call, whether the row is new or recycled, so a reused
        // row never keeps the previous team's text or image.
        holder.holderTeamGroupTeamName.setText(teamsList.get(position).tm_name);
        holder.holderTeamGroupCountryName.setText(teamsList.get(position).tm_ct_name);
        holder.holderTeamGroupTeamPoints.setText(teamsList.get(position).tm_points);
        // Each image URL joins the upload base string resource with a file name from the team:
        // base plus tm_flag_img for the team image, and base plus tm_ct_flag_img for the country
        // flag.
        String hturl = parent.getResources().getString(R.string.PROJECT_UPLOAD_MED_URL) + teamsList.get(position).tm_flag_img;
        Glide.with(getContext()).load(hturl).into(holder.holderTeamGroupTeamImage);
        String hturl2 = parent.getResources().getString(R.string.PROJECT_UPLOAD_MED_URL) + teamsList.get(position).tm_ct_flag_img;
        Glide.with(getContext()).load(hturl2).into(holder.holderTeamGroupCountryImage);
        return v;
    }


    static class ViewHolder
    {
        public TextView holderTeamGroupTeamName;
        public TextView holderTeamGroupCountryName;
        public TextView holderTeamGroupTeamPoints;
        public ImageView holderTeamGroupCountryImage;
        public ImageView holderTeamGroupTeamImage;
    }
}
