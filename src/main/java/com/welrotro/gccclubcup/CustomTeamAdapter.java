package com.welrotro.gccclubcup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * List adapter that mixes team rows and group header rows in one list, told apart by the positions
 * recorded in sectionHeader.
 */
public class CustomTeamAdapter extends BaseAdapter {

    private ArrayList<TeamGroup.Team> mData = new ArrayList<>();
    /**
     * Holds indexes into mData of header rows; an index stays valid only while items are appended
     * and never removed or reordered.
     */
    private TreeSet<Integer> sectionHeader = new TreeSet<>();

    private LayoutInflater mInflater;

    // Constants for type difference.
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;

    /**
    * Constructor
    * @param context Associated context.
    */
    public CustomTeamAdapter(Context context) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
    * Add normal team list view item.
    * @param item Team item to add to list.
    */
    public void addItem(final TeamGroup.Team item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    /**
    * Add section header list view item.
    * @param item Section item to add to list.
    */
    public void addSectionHeaderItem(final TeamGroup.Team item) {
        mData.add(item);
        // The header's index is the last slot just filled, so for a list of 3 items the new header
        // lands at 2.
        sectionHeader.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
    * Tells which type id for current team.
    * @param position Current item position.
    * @return Type id of item.
    */
    @Override
    public int getItemViewType(int position) {
        // Any position not recorded as a header is drawn as a team row.
        return sectionHeader.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
    }

    /**
    * Tells how many types are available.
    * @return Count of types.
    */
    @Override
    public int getViewTypeCount() {
        // Must stay equal to the number of distinct TYPE_ constants, since ListView keeps one
        // recycle pool per type.
        return 2;
    }

    /**
    * Returns total count of team group.
    * @return Team Group count.
    */
    @Override
    public int getCount() {
        return mData.size();
    }
    /**
    * Returns specific index item.
    * @return item at respective index.
    */
    @Override
    public TeamGroup.Team getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across inserts.
        return position;
    }

    /**
    * Generates view at specific index against required type.
    * @param position Current item position.
    * @return View at position with is type.
    */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so the holder is never
        // attached as a tag.
        ViewHolder holder;
        int rowType = getItemViewType(position);

        holder = new ViewHolder();

        switch (rowType) {
            case TYPE_ITEM:
                convertView = mInflater.inflate(R.layout.teamgroup_listview_item, null);

                holder.lblTeamName = (TextView) convertView.findViewById(R.id.lblTeamGroupTeamName);
                holder.lblCountryName = (TextView) convertView.findViewById(R.id.lblTeamGroupCountryName);
                holder.lblTeamPoints = (TextView) convertView.findViewById(R.id.lblTeamGroupTeamPoints);

                holder.imgTeamFlag = (ImageView) convertView.findViewById(R.id.imgTeamGroupTeamImage);
                holder.imgTeamCountryFlag = (ImageView) convertView.findViewById(R.id.imgTeamGroupCountryImage);

                holder.lblTeamName.setText(mData.get(position).tm_name);
                holder.lblCountryName.setText(mData.get(position).tm_ct_name);
                // tm_points is passed as text; setText with an int would be read as a string
                // resource id.
                holder.lblTeamPoints.setText(mData.get(position).tm_points);

                // Flag image URLs are the upload base from resources plus the stored file name.
                String hturl = parent.getResources().getString(R.string.PROJECT_UPLOAD_MED_URL) + mData.get(position).tm_flag_img;
                Glide.with(convertView.getContext()).load(hturl).into(holder.imgTeamFlag);

                //Load country image
                hturl = parent.getResources().getString(R.string.PROJECT_UPLOAD_SML_URL) + mData.get(position).tm_ct_flag_img;
                Glide.with(convertView.getContext()).load(hturl).into(holder.imgTeamCountryFlag);

                break;
            case TYPE_SEPARATOR:
                convertView = mInflater.inflate(R.layout.teamgroup_listview_header, null);
                holder.lblGroupTitle = (TextView) convertView.findViewById(R.id.lbl_tm_group_name);
                // Header rows reuse the team name field as the group title.
                holder.lblGroupTitle.setText(mData.get(position).tm_name);
                break;
        }
        return convertView;
    }

    /**
     * Separator rows fill only lblGroupTitle; team rows fill the other fields.
     */
    public static class ViewHolder{
        public TextView lblTeamName;
        public TextView lblCountryName;
        public TextView lblTeamPoints;

        public ImageView imgTeamFlag;
        public ImageView imgTeamCountryFlag;

        public TextView lblGroupTitle;
    }
}
