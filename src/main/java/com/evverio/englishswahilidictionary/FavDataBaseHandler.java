package com.evverio.englishswahilidictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

/**
 * Holds the user's favourites in its own database. Rows are keyed by SubId, and addEntry skips
 * duplicates.
 */
public class FavDataBaseHandler extends SQLiteOpenHelper {

	private static final String DBName = "fav";
	private static final String TABLE_NAME = "History";

	// The index (key) column name for use in where clauses.
	private static final String KEY_ID = "Id";
	private static final String KEY_SUBID = "SubId";
	private static final String KEY_ENGLISH = "English";
	private static final String KEY_HINDI = "Hindi";




	// Version number of the database.
	private static final int DATABASE_VERSION = 2;

	// Name of the database file.
	private static final String DATABASE_NAME = DBName;

	// An instance variable for SQLiteDatabase
	private SQLiteDatabase db;


	/**
	 * Constructor
	 * 
	 * @param context Context of the application
	 */
	public FavDataBaseHandler(Context context)
	{
		this(context, DATABASE_NAME);
	}

	/**
	 * Opens the same table in the database of the given name.
	 */
	protected FavDataBaseHandler(Context context, String name)
	{
		super(context, name, null, DATABASE_VERSION);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			db.disableWriteAheadLogging();
		}
	}

	/**
	 * method onCreate
	 */
	public void onCreate(SQLiteDatabase db) {


		String INFO_TABLE_CREATE =
				"CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
						+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ KEY_SUBID +" INTEGER, "
						+ KEY_ENGLISH +" TEXT,"
						+ KEY_HINDI +" TEXT"
						+ ")";


		db.execSQL(INFO_TABLE_CREATE);
	}

	/**
	 * Only runs the CREATE TABLE IF NOT EXISTS again, so the existing table and its rows are kept
	 * as they are.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}


	/**
	 * Open connection
	 */
	public FavDataBaseHandler open() throws SQLException
	{
		db  = this.getWritableDatabase();
		return this;
	}
	/**
	 * Close connection
	 */
	public void close()
	{
		db.close();
	}


	/**
	 * Stores the word unless an entry with the same SubId already exists.
	 *
	 * @param model is the word to store.
	 */
	public void addEntry(ListModel model )
	{

		// hasEntry closes the connection before it returns, so insertEntry opens the database
		// again for the insert.
		if(hasEntry(model.getId()) == false) {
			insertEntry(model);
		}

	}

	/**
	 * Stores the word without looking for an earlier entry.
	 */
	protected void insertEntry(ListModel model)
	{
		open();

		ContentValues values = new ContentValues();

		values.put(KEY_SUBID, model.getId());
		values.put(KEY_ENGLISH, model.getEnglish());
		values.put(KEY_HINDI, model.getHindi());


		db.insert(TABLE_NAME, null, values);
		close();
	}

	/**
	 * Reopens the database and returns the cursor unclosed; the caller closes both the cursor and
	 * this helper.
	 */
	public Cursor getAllWord() {

		open();

		String[] searchEntries = new String[] { KEY_ID, KEY_SUBID, KEY_ENGLISH, KEY_HINDI };
		return db.query(TABLE_NAME, searchEntries, null, null, null, null, KEY_ENGLISH+ " ASC" );
	}

	public Cursor getSingleWord(int id) {

		open();

		String[] searchEntries = new String[] { KEY_ID, KEY_SUBID, KEY_ENGLISH, KEY_HINDI };
		return db.query(TABLE_NAME, searchEntries, KEY_SUBID + " = "+id, null, null, null, null);
	}


	/**
	 * Returns true when a row with this SubId already exists. It closes its own connection before
	 * returning.
	 */
	public Boolean hasEntry(final int docId){


		open();

		String[] searchEntries = new String[] { KEY_ID, KEY_SUBID, KEY_ENGLISH, KEY_HINDI };

		Cursor cursor = db.query(TABLE_NAME, searchEntries, KEY_SUBID + " = "+docId, null, null, null, null);


		if (cursor.getCount()>0){
			cursor.close();
			close();
			return true;

		}
		else{
			cursor.close();
			close();
			return false;

		}
	}





	public void deleteEntry(){
		
		open();
		
		db.delete(TABLE_NAME, null, null);
		
		close();
		
		
	}
}
