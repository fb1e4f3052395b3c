/*
 * Serves quiz questions from a SQLite file that is copied out of the app's assets the first time
 * it is opened. Both database getters check the file on disk, let the helper create it if absent,
 * overwrite it with the asset, and then return the helper's connection. Every query and write here
 * goes through those getters. Dropping the database deletes the file, so the next open copies the
 * asset again.
 */
package com.evverio.englishswahilidictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataBaseHandlerQuestion extends SQLiteOpenHelper{

	private static final String DB_PATH = "/data/data/com.evverio.englishswahilidictionary/databases";
	private static final String TABLE_NAME = "Question";
	// database version [Important]
	private static final int dbVersion = 1;

	// database name [Important]
	private static final String dbName = "SwahQuiz";
	private Context context;
	/**
	 * Resolved once in the constructor; its existence decides whether the asset still has to be
	 * copied.
	 */
	private File dbFile = null;

	private static final String KEY_DOCID = "Id";
	private static final String KEY_QUESID = "ques_id";
	private static final String KEY_CATID = "cat_id";
	private static final String KEY_QUESTION = "question";
	private static final String KEY_ANS_A = "ans_a";
	private static final String KEY_ANS_B = "ans_b";
	private static final String KEY_ANS_C = "ans_c";
	private static final String KEY_ANS_D = "ans_d";


	public DataBaseHandlerQuestion(Context context) {
		super(context, dbName, null, dbVersion);
		this.context = context;
		dbFile = context.getDatabasePath(dbName);
	}

	/**
	 * Creates nothing; the tables come from the asset copied over the file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}



	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		// If database does not exists copy it from the assets

		if (!dbFile.exists()) {
			// Opening first makes the helper create the file, which supplies the path the asset is
			// then written to.
			SQLiteDatabase db = super.getWritableDatabase();
			String path = db.getPath();
			copyDataBase(path);
		}

		return super.getWritableDatabase();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);

		// Turns write-ahead logging off on API 16 and later, so the database uses its rollback
		// journal.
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
					.open("database/SwahQuiz");

			OutputStream myOutput = new FileOutputStream(path, false);


			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
			// bytes is written as it is read.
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
	// Return all questions of a category
	public Cursor getAllQuestions(String id) {
		// The category id is spliced into the where clause as it stands; SQLite treats == as =, so
		// an id of 3 selects rows whose cat_id equals 3.
		return this.getReadableDatabase().query(TABLE_NAME,
				new String[] { KEY_DOCID, KEY_QUESID, KEY_CATID, KEY_QUESTION, KEY_ANS_A, KEY_ANS_B, KEY_ANS_C, KEY_ANS_D },
				KEY_CATID + " == " + id , null, null, null, null);
	}


	public boolean deleteQuestions(){
		SQLiteDatabase wb = this.getWritableDatabase(); 
		// A null where clause removes every row and returns the count removed; an empty table
		// gives 0, so the method reports false.
		int i = wb.delete(TABLE_NAME, null, null);

		wb.close();
		if(i == 0){
			return false;	
		}

		else{
			return true;
		}

	}


	public boolean insertQuestions(ArrayList<QuestionDataModel> questionDataList){
		SQLiteDatabase wb = this.getWritableDatabase();

		// An empty list inserts nothing and returns true. Rows go in one by one without a
		// transaction, so after a failed insert the method returns false and the rows already
		// added stay.
		for(int index = 0; index< questionDataList.size(); index++)
		{
			ContentValues entries = new ContentValues();
			entries.put(KEY_QUESID, questionDataList.get(index).getQus_id());
			entries.put(KEY_CATID, questionDataList.get(index).getCat_id());
			entries.put(KEY_QUESTION, questionDataList.get(index).getQuestion());
			entries.put(KEY_ANS_A, questionDataList.get(index).getAns_a());
			entries.put(KEY_ANS_B, questionDataList.get(index).getAns_b());
			entries.put(KEY_ANS_C, questionDataList.get(index).getAns_c());
			entries.put(KEY_ANS_D, questionDataList.get(index).getAns_d());


			long id = wb.insert(TABLE_NAME,null , entries);

			if (id<0) {
				wb.close();

				return false;

			}
		}

		wb.close();
		return true;
	}
	
	
	
	public boolean dropDatabse(){
		
	// Removes the file; dbFile then reports it missing, so the next getter call copies the asset
	// again.
	return context.deleteDatabase(dbName);
	}

}
