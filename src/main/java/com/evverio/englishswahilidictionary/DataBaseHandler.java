package com.evverio.englishswahilidictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the dictionary database, which is copied from the bundled asset on first use instead of
 * being built by onCreate.
 */
public class DataBaseHandler extends SQLiteOpenHelper{

	private static final String DB_PATH = "/data/data/com.evverio.englishswahilidictionary/databases";
	private static final String TABLE_NAME = "Dictionary";
	// database version [Important]
	private static int dbVersion = 2;

	// database name [Important]
	private static final String dbName = "eng_swa_dict";
	private Context context;
	private File dbFile = null;
	private static final String KEY_DOCID = "Id";
	private static final String KEY_ENGLISH = "English";
	private static final String KEY_HINDI = "Hindi";	//Hindi means swahili

	public DataBaseHandler(Context context) {
		super(context, dbName, null, dbVersion);
		this.context = context;
		dbFile = context.getDatabasePath(dbName);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}



	/**
	 * The base call comes first so the helper creates an empty file at the real path; the asset is
	 * then copied over it and the database is opened again.
	 */
	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		// If database does not exists copy it from the assets

		if (!dbFile.exists()) {
			SQLiteDatabase db = super.getWritableDatabase();
			String path = db.getPath();
			copyDataBase(path);
		}

		return super.getWritableDatabase();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Write-ahead logging is turned off on newer platforms so the database stays a single file,
	 * which is the form the asset copy overwrites.
	 */
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			db.disableWriteAheadLogging();
		}
	}


	@Override
	public synchronized SQLiteDatabase getReadableDatabase() {
		// If database does not exists copy it from the assets
		if (!dbFile.exists()) {
			SQLiteDatabase db = super.getReadableDatabase();
			String path = db.getPath();
			copyDataBase(path);

		}

		return super.getReadableDatabase();
	}





	/**
	 * Overwrites the file at the given path with the asset bytes. After an IOException the partial
	 * file is deleted, so the exists check copies the asset again on the next open.
	 */
	private void copyDataBase(String path) {

		InputStream myInput;
		try {
			myInput = context.getAssets()
					.open("database/eng_swa_dict");

			OutputStream myOutput = new FileOutputStream(path, false);


			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
			myOutput.close();
			myInput.close();

		} catch (IOException e) {
			e.printStackTrace();
			new File(path).delete();
		}

	}





	// Open Database connection 
	public void opendb() {

		this.getReadableDatabase();
	}

	// Close Database
	public void closebd() {

		this.close();
	}
	// Return all Entry
	public Cursor getAllWord() {
		return this.getReadableDatabase().query(TABLE_NAME,
				new String[] { KEY_DOCID, KEY_ENGLISH, KEY_HINDI },
				null, null, null, null, null);
	}
	/**
	 * The id is joined straight into the selection text, so it is always a numeric literal here.
	 */
	public Cursor getSingleWord(int id){
		return this.getReadableDatabase().query(TABLE_NAME,
				new String[] { KEY_DOCID, KEY_ENGLISH, KEY_HINDI },
				KEY_DOCID + " = " + id, null, null, null, null);
	}


	/**
	 * Logs the English and Swahili columns (indexes 1 and 2) of every row.
	 */
	public void showData()
	{
		Cursor c = getAllWord();

		if (c.moveToFirst()) {
			do
			{
				String data = c.getString(1) +"  :  " + c.getString(2);
				Log.i("data : ", "" + data);
			}
			while(c.moveToNext());
		}


		c.close();
	}

}
