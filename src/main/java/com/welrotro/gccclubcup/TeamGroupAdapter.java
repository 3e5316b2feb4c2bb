/*
 * Adapts a list of TeamGroup objects to list rows that show only each group's name. A row is
 * inflated on first use, and afterwards it is reused through a ViewHolder stored as the row's tag.
 * The constructor also flattens the teams of all groups into one list, keeping group order.
 */
package com.welrotro.gccclubcup;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class TeamGroupAdapter extends ArrayAdapter<TeamGroup> {

    ArrayList<TeamGroup> teamGroupList;
    ArrayList<TeamGroup.Team> teamsList;
    LayoutInflater vi;
    int Resource;
    ViewHolder holder;

    public TeamGroupAdapter(Context context, int resource, ArrayList<TeamGroup> objects) {
        super(context, resource, objects);
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resource = resource;
        teamGroupList = objects;
        // <editor-fold defaultstate="collapsed" desc="Setting Listview">
        teamsList = new ArrayList<TeamGroup.Team>();
        ArrayList<TeamGroup.Team> tempTeamArray = new ArrayList<TeamGroup.Team>();
        // Every group must have mTeamArray set, because addAll on a null list throws. For example,
        // two groups of 4 and 3 teams give 7 entries, starting with the first group's first team.
        for (TeamGroup teamGroup : teamGroupList) {
            tempTeamArray.addAll(teamGroup.mTeamArray);
        }
        // Copies the teams of every group one by one into teamsList. Groups without teams leave
        // teamsList empty.
        for (int i = 0; i < tempTeamArray.size(); i++) {
            teamsList.add(tempTeamArray.get(i));
            Log.w("Test", "IN");
        }
        // </editor-fold>
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder attached as the tag. Otherwise the holder from the earlier inflate is read back,
        // which avoids another findViewById.
        if (v == null)
        {
            holder = new ViewHolder();
            v = vi.inflate(Resource, null);
            holder.holderTeamGroupName = (TextView) v.findViewById(R.id.lbl_tm_group_name);
            v.setTag(holder);
        }
        else
        {
            holder=(ViewHolder)v.getTag();
        }
        holder.holderTeamGroupName.setText(teamGroupList.get(position).tg_name);
        return v;
    }

    static class ViewHolder
    {
        public TextView holderTeamGroupName;
    }
}
