/*
 * Serializable record of one static page: id, title, description and image name, each defaulting
 * to an empty string.
 */
package com.welrotro.gccclubcup;

import java.io.Serializable;

public class StaticPage implements Serializable{
	
	String stp_id =  ""; 
	String stp_title =  "";
	String stp_desc =  "";   
	String stp_img =  "";  
	
	public StaticPage() {
		
	}
	
	/**
	 * Replaces all four fields in parameter order, storing the arguments as given.
	 */
	public void setStaticPageById(String stp_id, String stp_title, String stp_desc, String stp_img ) {

		this.stp_id =  stp_id; 
		this.stp_title =  stp_title;
		this.stp_desc =  stp_desc;   
		this.stp_img = stp_img;   

	}

}
