/*
 * Shows the settings screen: an alerts switch, a pair of English and Arabic check boxes, and links
 * to the terms page, the privacy page and two external sites. Labels switch to Arabic text when
 * LanguageClass reports Arabic. The alert flag and the language are written to one private
 * SharedPreferences file; a language change also finishes the host activity and starts it again
 * from its own intent. The two language boxes behave as a radio pair, each unchecking the other.
 */
package com.welrotro.gccclubcup;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

public class SettingsFragment  extends Fragment {

	View rootview;
	SharedPreferences settings;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootview = inflater.inflate(R.layout.fragment_settings, container, false);
		// One preferences file serves the initial alert value and both save methods.
		settings = getActivity().getSharedPreferences("In2PrefFile", Context.MODE_PRIVATE);

		TextView lgeneralsettings = (TextView) rootview.findViewById(R.id.labelGeneralSettings);
		TextView lalerts= (TextView) rootview.findViewById(R.id.labelAlerts);
		TextView llanguageselection = (TextView) rootview.findViewById(R.id.labelLanguageSelection);
		TextView langArabic = (TextView) rootview.findViewById(R.id.lblSettingsLanguageArabic);
		TextView langEnglish = (TextView) rootview.findViewById(R.id.lblSettingsLanguageEnglish);
		TextView labout= (TextView) rootview.findViewById(R.id.labelAbout);
		TextView ltermsandconditions= (TextView) rootview.findViewById(R.id.lblSettingsTermsAndConditions);
		TextView lprivacypolicy= (TextView) rootview.findViewById(R.id.lblSettingsPrivacyPolicy);
		TextView ldesignedanddeveloped= (TextView) rootview.findViewById(R.id.labelDesignedandDeveloped);
		TextView lprovidedby= (TextView) rootview.findViewById(R.id.labelProvidedBy);


		LanguageClass lang = (LanguageClass) getActivity().getApplicationContext();

		// Only Arabic needs replacement labels; the English text comes from the layout.
		if (lang.getPreferredLanguage().equals("arabic")) {

			lgeneralsettings.setText("لإعدادات العامة");
			lalerts.setText("التنبيهات");
			llanguageselection.setText("إختيار اللغة");
			labout.setText("عن التطبيق");
			ltermsandconditions.setText("الشروط والاحكام");
			lprivacypolicy.setText("سياسة الخصوصية");
			ldesignedanddeveloped.setText("تصميم وتطوير");
			lprovidedby.setText("من قبل");
		}
		final Switch swAlerts = (Switch) rootview.findViewById(R.id.swAlerts);
		final CheckBox rdEnglish = (CheckBox) rootview.findViewById(R.id.rdSettingsLanguageEnglish);
		final CheckBox rdArabic = (CheckBox) rootview.findViewById(R.id.rdSettingsLanguageArabic);

		// Alerts count as on until a value has been saved.
		if (settings.getBoolean("alerts", true)) {
			swAlerts.setChecked(true);
		} else {
			swAlerts.setChecked(false);
		}

		// Any preference other than 'english' checks the Arabic box.
		if (lang.getPreferredLanguage().equals("english")) {
			rdEnglish.setChecked(true);
		} else {
			rdArabic.setChecked(true);
		}

		// Listeners are attached only after the initial setChecked calls, so filling in the
		// controls saves nothing and causes no restart.
		swAlerts.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (swAlerts.isChecked()) {
					saveAlertSettings(true);
				} else {
					saveAlertSettings(false);
				}

			}
		});

		rdEnglish.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Only a box that became checked acts; unchecking rdArabic here fires its
				// listener, which finds it unchecked and does nothing, so each change gives one
				// save and one restart.
				if (rdEnglish.isChecked()) {
					rdArabic.setChecked(false);
					saveLanguageSettings("english");
				} 

			}
		});

		rdArabic.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (rdArabic.isChecked()) {
					rdEnglish.setChecked(false);
					saveLanguageSettings("arabic");
				} 

			}
		});

		ltermsandconditions.setOnTouchListener(new View.OnTouchListener() {

			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {

				// Opens the page on the first press rather than the lift; returning false leaves
				// the rest of the event to the label's normal handling.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					Intent intent = new Intent(getActivity().getApplicationContext(), TermsActivity.class);
					startActivity(intent);

				}
				return false;
			}
		});

		lprivacypolicy.setOnTouchListener(new View.OnTouchListener() {

			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					Intent intent = new Intent(getActivity().getApplicationContext(), PrivacyActivity.class);
					startActivity(intent);

				}
				return false;
			}
		});

		ImageView imgWelrotro = (ImageView)rootview.findViewById(R.id.imgWelrotro);
		imgWelrotro.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Opens once per tap, when the finger is lifted.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					goToLink("http://www.developer.example/");
				}
				// Returning true from ACTION_DOWN onward keeps the gesture with this image, which
				// is what lets ACTION_UP arrive here.
				return true;
			}
		});

		ImageView imgWsgWorld = (ImageView)rootview.findViewById(R.id.imgWsgWorld);
		imgWsgWorld.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					goToLink("http://www.provider.example/");
				}
				return true;
			}
		});

		return rootview;
	}

	/**
	 * commit writes synchronously, so the new language is stored before the activity is finished
	 * and relaunched with the same intent.
	 */
	public void saveLanguageSettings(String language) {

		SharedPreferences.Editor editor = settings.edit();
		editor.putString("language", language);
		editor.commit();
		getActivity().finish();
		startActivity(getActivity().getIntent());

	}

	/**
	 * Stores the alert flag under 'alerts', the key read when the screen opens.
	 */
	public void saveAlertSettings(Boolean alerts) {

		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("alerts", alerts);
		editor.commit();
	}


	/**
	 * Opens the URL in an app that can handle browsable web links; startActivity throws
	 * ActivityNotFoundException when none can.
	 */
	public void goToLink(String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setData(Uri.parse(url));
		startActivity(intent);

	}

}
