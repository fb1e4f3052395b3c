package com.evverio.englishswahilidictionary;

/**
 * One dictionary word: its id, English word and Swahili meanings ("Hindi", comma separated).
 * The static fields hand the chosen word, the word of the day and the store link between screens.
 */
public class ListModel {

	// The word that Meaning shows, set before it is started.
	public static String meanEnglish;
	/**
	 * Comma separated. Meaning lists each meaning once, so "wakati,saa,wakati" shows two rows.
	 */
	public static String meanMean;
	/**
	 * Dictionary id of the chosen word. The visit is stored with it as SubId.
	 */
	public static int TableId;

	// The word of the day, set by the launcher activity before PrimaryFragment shows it.
	public static String wodEnglish;
	public static String wodMean;
	public static String wodvoice;

	// The app's store page, shared by the home screen's share button.
	public static String shareAppLink = "https://play.google.com/store/apps/details?id=com.evverio.englishswahilidictionary";

	private int id;
	private String english;
	private String hindi;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getEnglish() {
		return english;
	}

	public void setEnglish(String english) {
		this.english = english;
	}

	public String getHindi() {
		return hindi;
	}

	public void setHindi(String hindi) {
		this.hindi = hindi;
	}
}
