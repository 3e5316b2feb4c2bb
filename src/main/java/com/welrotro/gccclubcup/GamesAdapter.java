/*
 * Binds a list of Games to schedule rows showing both teams, their flags and goals, plus date,
 * time, venue and round. Views are inflated from the layout given at construction and reused
 * through a ViewHolder kept in each view's tag, so every bind overwrites all text and both images.
 * Flag images come from a configured upload URL through Glide, with the launcher icon as the
 * fallback for an empty flag path.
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

public class GamesAdapter extends ArrayAdapter<Games> {
    /**
     * Reassigned on every getView; it only points at the holder of the row currently being bound.
     */
    ViewHolder holder;
    LayoutInflater vi;
    int Resource;
    ArrayList<Games> gamesList;

    public GamesAdapter(Context context, int resource, ArrayList<Games> objects) {
        super(context, resource, objects);

        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resource = resource;
        // Same list instance the caller passed in; rows are read from it by position at bind time.
        gamesList = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // findViewById runs only for newly inflated views; reused ones fetch their holder from the
        // tag and go straight to binding.
        if(v == null) {
            holder = new ViewHolder();

            v = vi.inflate(Resource, null);

            holder.lblHomeTeamName = (TextView) v.findViewById(R.id.lbl_schedule_home_team);
            holder.imgHomeTeam = (ImageView) v.findViewById(R.id.imgHomeTeam);
            holder.lblHomeTeamGoals = (TextView) v.findViewById(R.id.lbl_schedule_home_team_goals);

            holder.lblAwayTeamName = (TextView) v.findViewById(R.id.lbl_schedule_away_team);
            holder.imgAwayTeam = (ImageView) v.findViewById(R.id.imgAwayTeam);
            holder.lblAwayTeamGoals = (TextView) v.findViewById(R.id.lbl_schedule_away_team_goals);

            holder.lblDate = (TextView) v.findViewById(R.id.lbl_schedule_date);
            holder.lblTime = (TextView) v.findViewById(R.id.lbl_schedule_time);
            holder.lblVenue = (TextView) v.findViewById(R.id.lbl_schedule_venue);
            holder.lblRound = (TextView) v.findViewById(R.id.lbl_schedule_round);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // An empty flag path means no image: the launcher icon is set instead, which also replaces
        // any picture left from the row's earlier use.
        if (!"".equals(gamesList.get(position).gm_home_team_flag)) {
            //Load Home team image
            String hturl = parent.getResources().getString(R.string.PROJECT_UPLOAD_MED_URL) + gamesList.get(position).gm_home_team_flag;
            Glide.with(getContext()).load(hturl).into(holder.imgHomeTeam);
        } else {
            holder.imgHomeTeam.setImageResource(R.drawable.ic_launcher);
        }

        if (!"".equals(gamesList.get(position).gm_away_team_flag)) {
            //Load Away team image
            String hturl2 = parent.getResources().getString(R.string.PROJECT_UPLOAD_MED_URL) + gamesList.get(position).gm_away_team_flag;
            Glide.with(getContext()).load(hturl2).into(holder.imgAwayTeam);
        } else {
            holder.imgAwayTeam.setImageResource(R.drawable.ic_launcher);
        }

        holder.lblHomeTeamName.setText(gamesList.get(position).gm_home_team);
        holder.lblHomeTeamGoals.setText(gamesList.get(position).gm_home_team_goals);
        holder.lblAwayTeamName.setText(gamesList.get(position).gm_away_team);
        holder.lblAwayTeamGoals.setText(gamesList.get(position).gm_away_team_goals);
        // Shows only the first ten characters of gm_date; a value shorter than that throws
        // StringIndexOutOfBoundsException.
        holder.lblDate.setText(gamesList.get(position).gm_date.substring(0,10));
        holder.lblTime.setText(gamesList.get(position).gm_time);
        holder.lblVenue.setText(gamesList.get(position).gm_venue);
        holder.lblRound.setText(gamesList.get(position).gm_game_round);

        return v;
    }

    static class ViewHolder {
        public TextView lblHomeTeamName;
        public ImageView imgHomeTeam;
        public TextView lblHomeTeamGoals;

        public TextView lblAwayTeamName;
        public ImageView imgAwayTeam;
        public TextView lblAwayTeamGoals;

        public TextView lblDate;
        public TextView lblTime;
        public TextView lblVenue;
        public TextView lblRound;
    }
}
