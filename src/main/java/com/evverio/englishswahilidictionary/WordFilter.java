package com.evverio.englishswahilidictionary;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The search shared by home, history and favourites: as the text changes, the search list holds
 * the words whose English starts with it, ignoring case, and the list view shows them; an empty
 * text shows every word.
 */
public class WordFilter implements TextWatcher {

	/**
	 * The caller's lists are held, not copied, so words loaded later on home show up in later
	 * searches.
	 */
	private final ArrayList<ListModel> words;
	private final ArrayList<ListModel> searchModel;
	private final ListView listView;

	public WordFilter(ArrayList<ListModel> words, ArrayList<ListModel> searchModel, ListView listView) {
		this.words = words;
		this.searchModel = searchModel;
		this.listView = listView;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Locale.ROOT keeps case folding the same whatever the device language, such as Turkish
		// dotless i.
		String text = s.toString().toLowerCase(Locale.ROOT);
		searchModel.clear();
		// By index, since home may still be loading words on its background thread.
		for (int i = 0; i < words.size(); i++) {
			// A word whose English is null throws here.
			if (words.get(i).getEnglish().toLowerCase(Locale.ROOT).startsWith(text)) {
				searchModel.add(words.get(i));
			}
		}
		// A new adapter on every change. An empty text shows words directly.
		listView.setAdapter(new AlternateRowCursorAdapter(listView.getContext(), text.isEmpty() ? words : searchModel));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
