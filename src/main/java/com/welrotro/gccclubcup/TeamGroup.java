/*
 * Holds one tournament group read from the server: its id, name and order as strings, and the list
 * of teams in it. Each team is a Team record whose fields are all filled by a single setter call.
 */
package com.welrotro.gccclubcup;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamGroup implements Serializable {

    // Fields
    String tg_id = "";
    String tg_name = "";
    String tg_order = "";
    /**
     * Team fields stay null until setTeamById runs. The list code also builds header entries that
     * carry only a name, with every other field left null.
     */
    public static class Team {
        String tm_id;
        String tm_name;
        String tm_flag_img;
        String tm_tg_id;
        String tm_tg_name;
        String tm_ct_id;
        String tm_ct_name;
        String tm_ct_flag_img;
        String tm_points;

        public  void setTeamById(String tm_id, String tm_name, String tm_flag_img, String tm_tg_id, String tm_tg_name, String tm_ct_id, String tm_ct_name, String tm_ct_flag_img, String tm_points) {
            this.tm_id = tm_id;
            this.tm_name = tm_name;
            this.tm_flag_img = tm_flag_img;
            this.tm_tg_id = tm_tg_id;
            this.tm_tg_name = tm_tg_name;
            this.tm_ct_id = tm_ct_id;
            this.tm_ct_name = tm_ct_name;
            this.tm_ct_flag_img = tm_ct_flag_img;
            this.tm_points = tm_points;
        }
    }
    ArrayList<Team> mTeamArray;

    public void setTeamGroupById(String tg_id, String tg_name, String tg_order, ArrayList<Team> mTeamArray) {
        this.tg_id = tg_id;
        this.tg_name = tg_name;
        this.tg_order = tg_order;
        // The list is kept by reference, so later changes to the caller's list show up here.
        this.mTeamArray = mTeamArray;
    }
}
