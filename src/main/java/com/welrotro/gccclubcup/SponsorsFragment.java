/*
 * Shows nine sponsor logos, each opening that sponsor's web site in a browser when tapped. The
 * layout is inflated in onCreateView, and the listeners are attached in onActivityCreated, where
 * getView() returns that inflated root. Every listener follows the same pattern and passes its own
 * address to goToLink.
 */
package com.welrotro.gccclubcup;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class SponsorsFragment extends Fragment {

	View rootview;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState ) {

		// attachToRoot is false because the framework adds the returned view to the container
		// itself.
		rootview = inflater.inflate(R.layout.fragment_sponsors, container, false);




		return rootview;

	}

	@Override 
	public void onActivityCreated(Bundle b) {
		// super must run first; the framework checks that this callback reaches the base class.
		super.onActivityCreated(b);

		// getView() is the root returned by onCreateView, so every lookup here searches
		// fragment_sponsors.
		ImageView imgDelMonte = (ImageView) getView().findViewById(R.id.imgDelMonte);
		// Each logo opens its link once per tap, when the finger is lifted.
		imgDelMonte.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					goToLink("http://www.delmontearabia.com/");
				}
				// Returning true for every event claims the gesture at ACTION_DOWN, which ensures
				// the later ACTION_UP is delivered to this listener.
				return true;
			}
		});
		
		ImageView imgKomatsu = (ImageView) getView().findViewById(R.id.imgKomatsu);
		imgKomatsu.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					goToLink("http://www.komatsu.com/");
				}
				return true;
			}
		});
		
		ImageView imgMaxxis = (ImageView) getView().findViewById(R.id.imgMaxxis);
		imgMaxxis.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					goToLink("http://www.maxxis.com/");
				}
				return true;
			}
		});
		
		ImageView imgQatarGas = (ImageView) getView().findViewById(R.id.imgQatarGas);
		imgQatarGas.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					goToLink("http://www.qatargas.com.qa/");
				}
				return true;
			}
		});
		
		ImageView imgCarrefour = (ImageView) getView().findViewById(R.id.imgCarrefour);
		imgCarrefour.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					goToLink("http://www.carrefouruae.com/");
				}
				return true;
			}
		});
		
		ImageView imgQNB = (ImageView) getView().findViewById(R.id.imgQNB);
		imgQNB.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					goToLink("http://www.qnb.com.qa/");
				}
				return true;
			}
		});
		
		ImageView imgPowerHorse = (ImageView) getView().findViewById(R.id.imgPowerHorse);
		imgPowerHorse.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					goToLink("http://www.power-horse.com/");
				}
				return true;
			}
		});
		
		ImageView imgEmirates = (ImageView) getView().findViewById(R.id.imgEmirates);
		imgEmirates.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					goToLink("http://www.emirates.com/");
				}
				return true;
			}
		});

		// Adding a sponsor takes a view id in fragment_sponsors and one more listener in this same
		// form.
		ImageView imgMasafi = (ImageView) getView().findViewById(R.id.imgMasafi);
		imgMasafi.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					goToLink("http://www.masafi.com/");
				}
				return true;
			}
		});

	}


	/**
	 * Uses ACTION_VIEW with the browsable category, so only apps that open web links qualify; if
	 * none is installed, startActivity throws ActivityNotFoundException.
	 */
	public void goToLink(String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setData(Uri.parse(url));
		startActivity(intent);

	}




}
