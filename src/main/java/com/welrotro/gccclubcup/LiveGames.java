/*
 * Carries a match's teams, flags and goals as strings that start empty, and is Serializable so it
 * can travel in an intent or bundle. Unlike Games, it has no date, time, venue, round or finish
 * fields, and its team fields are gm_home_team_name and gm_away_team_name.
 */
package com.welrotro.gccclubcup;

import java.io.Serializable;

public class LiveGames implements Serializable {
    String gm_id = "";
    String gm_home_team_id = "";
    String gm_home_team_name = "";
    String gm_home_team_flag = "";
    String gm_home_team_goals = "";
    String gm_away_team_id = "";
    String gm_away_team_name = "";
    String gm_away_team_flag = "";
    String gm_away_team_goals = "";

    /**
     * Sets all nine fields by position in one call.
     */
    public void setGameById(String gm_id, String gm_home_team_id, String gm_home_team_name, String gm_home_team_flag, String gm_home_team_goals, String gm_away_team_id, String gm_away_team_name, String gm_away_team_flag, String gm_away_team_goals) {
        this.gm_id = gm_id;
        this.gm_home_team_id = gm_home_team_id;
        this.gm_home_team_name = gm_home_team_name;
        this.gm_home_team_flag = gm_home_team_flag;
        this.gm_home_team_goals = gm_home_team_goals;
        this.gm_away_team_id = gm_away_team_id;
        this.gm_away_team_name = gm_away_team_name;
        this.gm_away_team_flag = gm_away_team_flag;
        this.gm_away_team_goals = gm_away_team_goals;
    }
}
