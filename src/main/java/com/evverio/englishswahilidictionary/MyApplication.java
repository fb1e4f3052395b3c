package com.evverio.englishswahilidictionary;

import android.app.Application;
import android.util.Log;

/**
 * The application: records usage events and screen views in the log. No analytics service is
 * used.
 */
public class MyApplication extends Application {

	private static MyApplication mInstance;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
	}

	/**
	 * Null until onCreate has run.
	 */
	public static synchronized MyApplication getInstance() {
		return mInstance;
	}

	/**
	 * Logged under the "Analytics" tag. Tests match these exact texts, such as "Screen: Home
	 * Screen".
	 */
	public void trackScreenView(String screenName) {
		Log.i("Analytics", "Screen: " + screenName);
	}

	public void trackEvent(String category, String action, String label) {
		Log.i("Analytics", "Event: " + category + " / " + action + " / " + label);
	}
}
