/*
 * Builds a two-button dialog on the given activity and shows it at once; only the positive button
 * does anything beyond closing it.
 */
package com.evverio.englishswahilidictionary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks the user to rate the app; the rate button opens the app's store page.
 */
public class RateThisApp {

	public static void showRateDialog(final Activity activity) {

		AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		alert.setTitle("Rate this app");
		alert.setMessage("If you enjoy this dictionary, please take a moment to rate it.");

		alert.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The store page is addressed by the running package name through a market scheme
				// URI, not by a fixed id.
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + activity.getPackageName())));
			}
		});

		// A null listener just dismisses the dialog.
		alert.setNegativeButton("No, thanks", null);

		alert.show();
	}
}
