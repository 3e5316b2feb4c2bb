/*
 * Holds one match as plain strings, filled through setGameById and passed between screens as a
 * Serializable intent extra, which GameDetailsActivity reads under "currentGame". The empty-string
 * defaults matter: GamesAdapter shows a placeholder icon when a flag field is empty.
 */
package com.welrotro.gccclubcup;

import java.io.Serializable;

public class Games implements Serializable {
    String gm_id = "";
    String gm_home_team_id = "";
    String gm_home_team = "";
    String gm_home_team_flag = "";
    String gm_home_team_goals = "";
    String gm_away_team_id = "";
    String gm_away_team = "";
    String gm_away_team_flag = "";
    String gm_away_team_goals = "";
    String gm_date = "";
    String gm_time = "";
    String gm_finished = "";
    String gm_venue = "";
    String gm_game_round = "";

    /**
     * Assigns all fourteen fields by position; since every parameter is a String, a misordered
     * call compiles and mislabels data silently.
     */
    public void setGameById(String gm_id, String gm_home_team_id, String gm_home_team, String gm_home_team_flag, String gm_home_team_goals, String gm_away_team_id, String gm_away_team, String gm_away_team_flag, String gm_away_team_goals, String gm_date, String gm_time, String gm_finished, String gm_venue, String gm_game_round) {
        this.gm_id = gm_id;
        this.gm_home_team_id = gm_home_team_id;
        this.gm_home_team = gm_home_team;
        this.gm_home_team_flag = gm_home_team_flag;
        this.gm_home_team_goals = gm_home_team_goals;
        this.gm_away_team_id = gm_away_team_id;
        this.gm_away_team = gm_away_team;
        this.gm_away_team_flag = gm_away_team_flag;
        this.gm_away_team_goals = gm_away_team_goals;
        this.gm_date = gm_date;
        this.gm_time = gm_time;
        this.gm_finished = gm_finished;
        this.gm_venue = gm_venue;
        this.gm_game_round = gm_game_round;
    }
}
