package com.evverio.englishswahilidictionary;

import android.content.Context;

/**
 * Holds the visited words in a database of their own, with the same table as the favourites.
 * Unlike favourites, every visit is stored, repeats included.
 */
public class HistoryDataBaseHandler extends FavDataBaseHandler {

	public HistoryDataBaseHandler(Context context)
	{
		// Opening one word twice therefore gives two history rows, unlike favourites.
		super(context, "history");
	}

	@Override
	public void addEntry(ListModel model)
	{
		insertEntry(model);
	}
}
