/*
 * Renders a match's events as two-sided rows: each GameAction is shown either in the home half or
 * the away half of one shared row layout. The home team id passed in at construction picks the
 * side by exact string match against act_team_id. Row views are reused through a ViewHolder kept
 * as the view's tag, so each bind must set the text and visibility it relies on.
 */
package com.welrotro.gccclubcup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class GameActionsAdapter extends ArrayAdapter<GameAction> {
    /**
     * Points at the holder of the row being bound; reassigned on every getView call, so it carries
     * nothing between rows.
     */
    ViewHolder holder;
    LayoutInflater vi;
    int Resource;
    ArrayList<GameAction> gameActionsList;
    String GameHomeId;

    public GameActionsAdapter(Context context, int resource, ArrayList<GameAction> objects, String gm_home_team_id) {
        super(context, resource, objects);

        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resource = resource;
        // Same list instance the caller keeps; GameDetailsActivity appends to it later and calls
        // notifyDataSetChanged, and getView reads it by position.
        gameActionsList = objects;
        GameHomeId = gm_home_team_id;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // View lookups run once per inflated view; a recycled view gets its holder back from the
        // tag set below.
        if(v == null) {
            holder = new ViewHolder();

            v = vi.inflate(Resource, null);

            holder.llHomeAction = (LinearLayout) v.findViewById(R.id.linear_layout_home);
            holder.lblActionTime = (TextView) v.findViewById(R.id.lbl_action_time);
            holder.lblActionPlayer = (TextView) v.findViewById(R.id.lbl_action_player);
            holder.imgActionType = (ImageView) v.findViewById(R.id.imgActionImage);

            holder.llAwayAction = (LinearLayout) v.findViewById(R.id.linear_layout_away);
            holder.lblAwayActionTime = (TextView) v.findViewById(R.id.lbl_away_action_time);
            holder.lblAwayActionPlayer = (TextView) v.findViewById(R.id.lbl_away_action_player);
            holder.imgAwayActionType = (ImageView) v.findViewById(R.id.imgAwayActionImage);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Any team id other than the home id, including an empty one, is drawn on the away side.
        if (GameHomeId.equals(gameActionsList.get(position).act_team_id)) {
            holder.lblActionTime.setText(gameActionsList.get(position).act_time);
            holder.lblActionPlayer.setText(gameActionsList.get(position).act_player);

            // Recycled rows may have this side hidden from an earlier use.
            holder.llHomeAction.setVisibility(View.VISIBLE);
            holder.llAwayAction.setVisibility(View.GONE);
        } else {
            holder.lblAwayActionTime.setText(gameActionsList.get(position).act_time);
            holder.lblAwayActionPlayer.setText(gameActionsList.get(position).act_player);

            holder.llAwayAction.setVisibility(View.VISIBLE);
            holder.llHomeAction.setVisibility(View.GONE);
        }
        return v;
    }

    static class ViewHolder {
        public TextView lblActionTime;
        public TextView lblActionPlayer;
        public ImageView imgActionType;

        public LinearLayout llHomeAction;

        public TextView lblAwayActionTime;
        public TextView lblAwayActionPlayer;
        public ImageView imgAwayActionType;

        public LinearLayout llAwayAction;
    }
}
