/*
 * Serializable record of one news article; NewsDetailsActivity reads it back from the
 * "currentNews" Intent extra. Fields default to empty strings.
 */
package com.welrotro.gccclubcup;

import java.io.Serializable;

public class News implements Serializable {
	
	String nw_id = "";
	String nw_title = "";
	String nw_desc_small = "";
	String nw_desc_full = "";
	String nw_date = "";
	String nw_img = "";
	String nw_youtube = ""; 
	String nw_youtube_link = "";
	
	public News() {
	
		
	}
	
	/**
	 * Replaces all eight fields in parameter order, storing the arguments as given.
	 */
	public void setNewsById(String nw_id, String nw_title, String nw_desc_small, String nw_desc_full, String nw_date, 
			String nw_img, String nw_youtube, String nw_youtube_link ) {
		
		this.nw_id = nw_id;
		this.nw_title = nw_title;
		this.nw_desc_small = nw_desc_small;
		this.nw_desc_full = nw_desc_full;
		this.nw_date = nw_date;
		this.nw_img = nw_img;
		this.nw_youtube = nw_youtube; 
		this.nw_youtube_link = nw_youtube_link;
		
	}
	

}
