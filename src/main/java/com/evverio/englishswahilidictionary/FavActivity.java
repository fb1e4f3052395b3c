/*
 * Shows the saved favorite words in a filterable list and opens a word's meaning screen when a row
 * is tapped. onCreate loads every row of FavDataBaseHandler into listModels and binds it through
 * AlternateRowCursorAdapter. It also hands listModels, searchModel and the list view to a
 * WordFilter that watches the search box. A tap copies the chosen word into static ListModel
 * fields before starting Meaning. The delete button clears the whole favorites table after a
 * confirmation dialog and closes the screen, and a banner ad is requested only while a network
 * connection is up.
 */
package com.evverio.englishswahilidictionary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FavActivity extends AppCompatActivity {
	private ListView listView;
	private Button del;
	private ArrayList<ListModel> listModels;
	private  Button back;
	private EditText searchBox;
    private ArrayList<ListModel> searchModel;
	private Toolbar tol;
	private AdView advt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav);

		tol = findViewById(R.id.toolbar);
		setSupportActionBar(tol);

		advt = findViewById(R.id.advt);
		searchBox = findViewById(R.id.searchBox);
		searchModel = new ArrayList<>();
		listView = findViewById(R.id.list);

		// Loaded before the adapter and WordFilter are built, since both receive this same list.
		listModels = infoListDetails();

		AlternateRowCursorAdapter adapter = new AlternateRowCursorAdapter(getApplicationContext(),listModels);
		listView.setAdapter(adapter);
		searchBox.addTextChangedListener(new WordFilter(listModels, searchModel, listView));
		
		del = findViewById(R.id.del);
		del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				DeleteHistoryDialog();
			}
		});
		
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// Once the search box holds text, the tapped position is read from searchModel instead
			// of listModels; WordFilter fills it with the rows the adapter shows.
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{

				int TableId;

				Intent fav = new Intent();

				fav.setClass(getApplicationContext(), Meaning.class);
                // An empty box means the list shows listModels, so the position indexes that list
                // directly.
                if(searchBox.getText().length() == 0) {

					TableId = listModels.get(position).getId();

					// The intent carries no extras; the word travels in these static ListModel
					// fields, set before startActivity.
					ListModel.meanEnglish = listModels.get(position).getEnglish();
					ListModel.meanMean = listModels.get(position).getHindi();
					ListModel.TableId = TableId;

					Log.i("data ", "   " + TableId    );
				}
				else {

					TableId = searchModel.get(position).getId();

					ListModel.meanEnglish = searchModel.get(position).getEnglish();
					ListModel.meanMean = searchModel.get(position).getHindi();
					ListModel.TableId = TableId;

					Log.i("data ", "   " + TableId    );
				}

				startActivity(fav);

			}

		});


		// Without a connection the ad view is hidden instead of left empty.
		if(isOnline()==true){
			AdRequest.Builder adRequest = new AdRequest.Builder();
			//Add Test Devices
			adRequest.addTestDevice("DCAF78B2CE47C7139F7A17319FF14023");
			adRequest.addTestDevice("F2E2197159EDA00D7EE0F7BC66340893"); //htc one
			adRequest.addTestDevice("3EB2BBE0EC31342D58526894ED855AC7");
			adRequest.addTestDevice("9D7AB3F47C8B4E4A0DEAF564686C5B4F");
			advt.loadAd(adRequest.build());
			advt.setVisibility(View.VISIBLE);
			Log.i("net ", "Avalable");
		}else{
			Log.i("net ", "Not Avalable");
			advt.setVisibility(View.GONE);

		}






	}

	/**
	 * Reads every favorite into a new list, ordered by English because getAllWord sorts ascending
	 * on that column; an empty table gives an empty list because moveToFirst returns false.
	 */
	public ArrayList<ListModel> infoListDetails() {


		ArrayList<ListModel> model = new ArrayList<>();

		FavDataBaseHandler fc = new FavDataBaseHandler(getApplicationContext());


		fc.open();

		Cursor c = fc.getAllWord();

		if (c.moveToFirst()) {
			do
			{

				ListModel inf = new ListModel();


				inf.setEnglish(c.getString(c.getColumnIndex("English")));
				inf.setHindi(c.getString(c.getColumnIndex("Hindi")));
				// SubId, not the table's own Id, becomes the model's id, so a tap passes on the id
				// stored with the favorite.
				inf.setId(c.getInt(c.getColumnIndex("SubId")));


				model.add(inf);


			}

			while(c.moveToNext());


		}


		c.close();
		// Closes the connection opened by getAllWord's own open call, after the cursor is done.
		fc.close();

		return model;
	}
	/**
	 * Asks for confirmation; only OK runs deleteHistDialog, while Cancel just dismisses the
	 * dialog.
	 */
	protected void DeleteHistoryDialog() {
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		 alert.setTitle("Delete Favourite Words");

		       // Setting Dialog Message
		       alert.setMessage("Are you sure to delete Favorites Words?");

		       // Setting OK Button
		       alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		       public void onClick(DialogInterface dialog, int which) {
		    	   deleteHistDialog();
		           } 

		          });

		          // Setting Negative Button
		       alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int which) {
		                       } 

		            });


		          alert.show();	
		 
	}
	
	/**
	 * Clears every favorite, empties the search box and finishes the activity rather than
	 * reloading its list.
	 */
	public void deleteHistDialog(){
		
		FavDataBaseHandler fc = new FavDataBaseHandler(getApplicationContext());
		
		fc.deleteEntry();
		searchBox.setText("");
		finish();
		

	}
	
	
	private boolean isOnline() {
		

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A null network info means there is no active network, so the method returns false before
		// any of the further checks.
		if (netInfo != null && netInfo.isConnectedOrConnecting()
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected()) {
			return true;
		}
		return false;
	}

}
