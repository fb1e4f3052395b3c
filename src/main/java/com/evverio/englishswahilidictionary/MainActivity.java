package com.evverio.englishswahilidictionary;

import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

/**
 * The launcher: the toolbar with the search box, and PrimaryFragment below it showing the word of
 * the day.
 */
public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setSupportActionBar(findViewById(R.id.toolbar));

		setWordOfTheDay();

		// After a rotation the restored PrimaryFragment is already there, and adding it again
		// would stack a second.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.frame, new PrimaryFragment()).commit();
		}
	}

	/**
	 * Today's day of the year picks one of the dictionary's ids, which run from 1 to the row count.
	 */
	private void setWordOfTheDay() {

		DataBaseHandler db = new DataBaseHandler(this);
		Cursor all = db.getAllWord();
		// Example: day 40 with 30 rows gives 40 % 30 + 1 = 11. A table with no rows would divide
		// by zero.
		int id = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % all.getCount() + 1;
		all.close();

		Cursor c = db.getSingleWord(id);
		if (c.moveToFirst()) {
			ListModel.wodEnglish = c.getString(1);
			ListModel.wodMean = c.getString(2);
		}
		c.close();
		db.close();

		ListModel.wodvoice = getString(R.string.wodvoice);
	}
}
