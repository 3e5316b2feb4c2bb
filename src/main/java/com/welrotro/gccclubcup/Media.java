/*
 * Serializable record of one media item; every field starts as an empty string, so code that
 * compares a field with "" treats unset values as empty.
 */
package com.welrotro.gccclubcup;

import java.io.Serializable;

public class Media implements Serializable{
	
	String md_id =  ""; 
	String md_title =  "";
	String md_desc =  "";   
	String md_date =  "";  
	String md_img =  "";    
	String md_youtube =  ""; 
	String md_youtube_link =  "";
	String md_team_tags =  ""; 
	String md_player_tags =  ""; 
	String md_match_tags =  ""; 
	

	
	public Media() {
		
	}
	
	/**
	 * Replaces all ten fields in parameter order, storing the arguments as given, null included.
	 */
	public void setMediaById(String md_id, String md_title, String md_desc, String md_date,String md_img, 
			String md_youtube, String md_youtube_link, String md_team_tags,String md_player_tags, String md_match_tags) {

		this.md_id =  md_id; 
		this.md_title =  md_title;
		this.md_desc =  md_desc;   
		this.md_date =  md_date;  
		this.md_img = md_img;   
		this.md_youtube = md_youtube; 
		this.md_youtube_link = md_youtube_link;
		this.md_team_tags =  md_team_tags; 
		this.md_player_tags = md_player_tags; 
		this.md_match_tags = md_match_tags; 
	}

}
