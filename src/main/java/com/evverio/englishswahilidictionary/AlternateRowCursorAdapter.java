/*
 * Paints each row view from MyListAdapter with a background picked by position from a two-entry
 * color array.
 */
package com.evverio.englishswahilidictionary;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AlternateRowCursorAdapter extends MyListAdapter{


	private int[] colors = new int[] { Color.parseColor("#FFFFFF"),
			Color.parseColor("#FFFFFF") };
	public AlternateRowCursorAdapter(Context context, ArrayList<ListModel> model) {
		
		
	
		super(context, model);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);

		// Position 5 gives index 5 % 2 = 1; both entries are white, so every row gets the same
		// background.
		int colorPos = position % colors.length;
		view.setBackgroundColor(colors[colorPos]);
		return view;
	}

	
	
	

}
