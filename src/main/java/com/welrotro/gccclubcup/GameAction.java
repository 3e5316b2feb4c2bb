/*
 * Holds one match event read from the server's game-details JSON, with every field a string that
 * starts empty. GameDetailsActivity fills it through setGameActionById, and GameActionsAdapter
 * reads act_team_id, act_time and act_player to place and label the row.
 */
package com.welrotro.gccclubcup;

import java.io.Serializable;

public class GameAction implements Serializable {
    String act_game = "";
    String act_team_id = "";
    String act_team = "";
    String act_player = "";
    String act_player_out = "";
    String act_penalty = "";
    String act_card_type = "";
    String act_time = "";
    String act_type = "";

    /**
     * Overwrites all nine fields by position; since every argument is a String, a misordered call
     * still compiles.
     */
    public void setGameActionById(String act_game, String act_team_id, String act_team, String act_player, String act_player_out, String act_penalty, String act_card_type, String act_time, String act_type) {
        this.act_game = act_game;
        this.act_team_id = act_team_id;
        this.act_team = act_team;
        this.act_player = act_player;
        this.act_player_out = act_player_out;
        this.act_penalty = act_penalty;
        this.act_card_type = act_card_type;
        this.act_time = act_time;
        this.act_type = act_type;
    }
}
