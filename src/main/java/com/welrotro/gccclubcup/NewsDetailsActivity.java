package com.welrotro.gccclubcup;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Shows one news item passed in under the extra key "currentNews".
 */
public class NewsDetailsActivity extends Activity {

	News currentNews;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_details);
		
		// Nothing here checks for null, so starting this screen without the extra fails on the
		// next line.
		currentNews = (News)getIntent().getSerializableExtra("currentNews");
		
		TextView lbl_news_title = (TextView)this.findViewById(R.id.lblNewsTitle);
		lbl_news_title.setText(currentNews.nw_title);
		
		TextView lbl_news_description = (TextView)this.findViewById(R.id.lblNewsDescription);
		// The full description is rendered as HTML, so markup in it becomes styled text.
		lbl_news_description.setText(Html.fromHtml(currentNews.nw_desc_full));
		
		String hturl = getResources().getString(R.string.PROJECT_UPLOAD_MED_URL) + currentNews.nw_img;		
		ImageView imgEvent = (ImageView) findViewById(R.id.imgNewsImage);
		Glide.with(this).load(hturl).into(imgEvent);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_game_details, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
