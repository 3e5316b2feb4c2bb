/*
 * Builds a horizontally paged strip of live-game cards, one display-wide page per LiveGames entry,
 * each showing team names, score and flags. Every card is inflated up front into one horizontal
 * LinearLayout. Touches go first to a GestureDetector: a fast horizontal fling steps one page, and
 * any other drag snaps to the nearest page when the finger lifts or the gesture is cancelled. Both
 * paths read and write activeFeature, the current page index.
 */
package com.welrotro.gccclubcup;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class LiveGamesView  extends HorizontalScrollView{
	  	 /**
	  	  * Minimum travel in pixels between the fling's first and last points; at 1, speed is
	  	  * nearly the only test.
	  	  */
	  	 private static final int SWIPE_MIN_DISTANCE = 1;
		     private static final int SWIPE_THRESHOLD_VELOCITY = 300;
	  	 private ArrayList<LiveGames> items = null;
		     /**
		      * Current page index; the fling handler steps from it and the snap handler recomputes
		      * it from the scroll offset.
		      */
		     private int activeFeature = 0;
		     private GestureDetector gestureDetector;
		     View.OnTouchListener gestureListener;
	  
	  public LiveGamesView(Context context, ArrayList<LiveGames> items) {
	    super(context);
	    this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	    this.setFadingEdgeLength(0);
	    this.setHorizontalScrollBarEnabled(false);
	    this.setVerticalScrollBarEnabled(false);
	    this.setFillViewport(true);
	    
	    LinearLayout internalWrapper = new LinearLayout(context);
	    internalWrapper.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	    internalWrapper.setOrientation(LinearLayout.HORIZONTAL);
	    addView(internalWrapper);
	    
	    this.items = items;
	    for(int i = 0; i < items.size(); i++) {
	    	
		    LinearLayout featureLayout = (LinearLayout) View.inflate(this.getContext(), R.layout.sample_live_games_view, null);
		    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		    // Each card is as wide as the display, so one card fills a page.
		    featureLayout.setLayoutParams(new LinearLayout.LayoutParams(metrics.widthPixels, LayoutParams.MATCH_PARENT));
	    	
		    TextView hometeamname = (TextView) featureLayout.findViewById(R.id.liveGameHomeTeam);
		    TextView awayteamname = (TextView) featureLayout.findViewById(R.id.liveGameAwayTeam);
		    TextView score = (TextView) featureLayout.findViewById(R.id.liveGameScore);
		    
		    ImageView hometeamimage = (ImageView) featureLayout.findViewById(R.id.liveGameHomeImage);
		    ImageView awayteamimage = (ImageView) featureLayout.findViewById(R.id.liveGameAwayImage);
		    
	    	  hometeamname.setText(items.get(i).gm_home_team_name );
		    	awayteamname.setText(items.get(i).gm_away_team_name );
		    	
		    LanguageClass lang = (LanguageClass) context.getApplicationContext();
		    
		    // With 'arabic' the away goals come first: home 2 and away 1 show as '1 - 2',
		    // otherwise as '2 - 1'.
		    if(lang.getPreferredLanguage().equals("arabic")) {
		    	score.setText(items.get(i).gm_away_team_goals + " - " + items.get(i).gm_home_team_goals);
		    } else {
		    	score.setText(items.get(i).gm_home_team_goals + " - " + items.get(i).gm_away_team_goals);
		    }
		    	
	    	
	    	
	    	// A flag is requested only for a non-empty file name, which is joined to the upload
	    	// base URL; Glide fills the image view asynchronously.
	    	if(!"".equals(items.get(i).gm_home_team_flag)) {
	    		String hturl = context.getResources().getString(R.string.PROJECT_UPLOAD_BIG_URL) + items.get(i).gm_home_team_flag;		
        		Glide.with(getContext()).load(hturl).into(hometeamimage);		
	    	}
	    	if(!"".equals(items.get(i).gm_away_team_flag)) {
	    		String hturl = context.getResources().getString(R.string.PROJECT_UPLOAD_BIG_URL) + items.get(i).gm_away_team_flag;		
        		Glide.with(getContext()).load(hturl).into(awayteamimage);		
		    }
      
	    	
	    	internalWrapper.addView(featureLayout);
	    }
	     
	     // Gesture detection
		      gestureDetector = new GestureDetector(new MyGestureDetector());
		      this.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (gestureDetector.onTouchEvent(event)) {
						return true;
					} else if ( event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL ){
						// snap to the page nearest to the current scroll position
						int scrollX = getScrollX();
						int featureWidth = getMeasuredWidth();
						// Adding half a width before integer division rounds to the nearest page:
						// width 1080 and scrollX 700 give (700 + 540) / 1080 = 1, scrolling to
						// 1080, while scrollX 500 gives 0.
						activeFeature = ( (scrollX + (featureWidth / 2)) / featureWidth);
						int scrollTo = activeFeature * featureWidth;
						smoothScrollTo(scrollTo, 0);
						// Consuming the lift keeps HorizontalScrollView from starting its own
						// fling against the snap; other events return false so dragging works
						// normally.
						return true;
					}else {
						return false;
					}
				}
			});
	  }
	    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		      @Override
		      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		          try {
		              // A leftward fling advances a page but not past items.size() - 1; a
		              // rightward one goes back a page but not below 0.
		              if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
		                  // right to left swipe
		                  activeFeature = (activeFeature < (items.size() - 1)) ? activeFeature + 1: items.size() -1;
		                  smoothScrollTo(activeFeature*getMeasuredWidth(), 0);
		                  return true;
		              }  else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
		                  // left to right swipe
		                  activeFeature = (activeFeature > 0)? activeFeature - 1:0;
		                  smoothScrollTo(activeFeature*getMeasuredWidth(), 0);
		                  return true;
		              }
		          } catch (Exception e) {
		          
		          }
		          // A fling that is too slow returns false, so the touch listener snaps on the
		          // lift instead.
		          return false;
		      }
		  }
	
}
