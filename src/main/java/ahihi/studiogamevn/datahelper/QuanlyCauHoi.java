/*
 * Gives the app a read-only SQLite question database that ships as an asset file. createDataBase
 * copies the asset into the app's database folder when no database file opens there, or when the
 * caller's version number is below curentdatabase. After that, layNCauHoi reads the questions of
 * one category through the helper's own readable database. onCreate and onUpgrade do nothing, so
 * the helper never changes the copied schema. createDataBase has to run before any query, because
 * an empty helper-created file has no question table to read.
 */
package ahihi.studiogamevn.datahelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class QuanlyCauHoi extends SQLiteOpenHelper{
	/**
	 * This starting value is replaced in the constructor by the folder that the context reports
	 * for DB_NAME, so copy and open use the real per-app path.
	 */
	private static String DB_PATH = "/data/data/ahihi.studiogamevn.twopicsonewordguesssong/databases/";

	private static String DB_NAME = "db_2pics1wordguesssong.sqlite";

	private static final String TABLE_NAME = "tbcauhoi";

	private SQLiteDatabase myDataBase;

	Context myContext;

	/**
	 * The installed version is treated as stale when the caller's version is below this value;
	 * createDataBase lowers it to 1 after a copy.
	 */
	int curentdatabase = 2;

	private static final int DATABASE_VERSION = 2;

	/**
	 * Constructor
	 * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
	 * @param context
	 */
	public QuanlyCauHoi(Context context) {

		super(context, DB_NAME, null, DATABASE_VERSION);
		this.myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}	

	/**
	 * Creates a empty database on the system and rewrites it with your own database.
	 * */
	public void createDataBase(int version) throws IOException{
		boolean dbExist = checkDataBase();
		if(dbExist){
			// an existing database older than curentdatabase is replaced by the bundled copy
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				// For example, version 1 is below curentdatabase 2, so the asset is copied, and
				// curentdatabase then drops to 1, so a second call with version 1 on this instance
				// does not copy again.
				if(version<curentdatabase){
					// Opening through the helper makes sure the database folder exists, and
					// closing releases the file before the asset bytes overwrite it.
					this.getReadableDatabase();
					try {
						this.close();
						copyDataBase();
					} catch (IOException e) {
						throw new Error("Error copying database lan thu n");
					}
					// Lowering the value to 1 means no version number from 1 upward triggers
					// another copy on this instance.
					curentdatabase = 1;
				}
			}
			else {
				if(version<curentdatabase){
					this.getReadableDatabase();
					try {
						this.close();
						copyDataBase();
					} catch (IOException e) {
						throw new Error("Error copying database lan thu n");
					}
					curentdatabase = 1;
				}


			}

		}else{
			//By calling this method an empty database will be created into the default system path of your application so we are gonna be able to overwrite that database with our database.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				this.getReadableDatabase();
				try {
					this.close();
					copyDataBase();
				} catch (IOException e) {
					throw new Error("Error copying database");
				}
			}
			else {
				// On this branch the helper's database stays open while its file is overwritten;
				// only the Android P and later branch closes it first.
				this.getReadableDatabase();
				try {
					copyDataBase();
				} catch (IOException e) {
					throw new Error("Error copying database");
				}

			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each time you open the application.
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase(){
		SQLiteDatabase checkDB = null;
		try{
			String myPath = DB_PATH + DB_NAME;
			// Opening read-only fails with SQLiteException when the file is missing or cannot be
			// opened, which is taken as "no database yet".
			checkDB = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READONLY);

		}catch(SQLiteException e){
			//database does't exist yet.
		}
		if(checkDB != null){
			checkDB.close();
		}
		return checkDB != null ? true : false;
	}

	/**
	 * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
	 * This is done by transfering bytestream.
	 * */
	private void copyDataBase() throws IOException{

		//Open your local db as the input stream
		try {
			InputStream myInput = myContext.getAssets().open(DB_NAME);

			// Path to the just created empty db
			String outFileName = DB_PATH + DB_NAME;

			//Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream(outFileName);

			//transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at the end of the asset, which ends the loop.
			while ((length = myInput.read(buffer))>0){
				myOutput.write(buffer, 0, length);
			}

			//Close the streams
			myOutput.flush();
			myOutput.close();
			myInput.close();

		}
		catch (Exception ex)
		{
			// Every failure, including a missing asset, is raised as IOException, which
			// createDataBase turns into an Error.
			throw new IOException(ex);
		}

	}

	public void openDataBase() throws SQLiteException{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READONLY);
			myDataBase.disableWriteAheadLogging();
		}
		else
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public synchronized void close() {
		// The database opened by openDataBase is closed first, then the helper's own connection.
		if(myDataBase != null)
			myDataBase.close();

		super.close();
	}


	/**
	 * Left empty because the tables come from the copied asset, not from SQL run here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	//lay n cau hoi
	public List<CauHoi> layNCauHoi(int level)
	{	
		String[] selectionArgs = { String.valueOf(level) };
		List<CauHoi> lstCauHoi = new ArrayList<CauHoi>();
		SQLiteDatabase db = this.getReadableDatabase(); 
		try{
			// Selects every column of the rows whose loaich equals level; the level is passed as a
			// bound argument instead of being joined into the SQL.
			Cursor c = db.query(TABLE_NAME, null, "loaich=?", selectionArgs, null, null, null);
			// With no matching rows the cursor is empty, so the first getString throws, the catch
			// swallows it, and an empty list is returned.
			c.moveToFirst();
			do {
				CauHoi temp = new CauHoi();
				// Columns are read by position, so the table's column order must match: id, kitu,
				// firstword, secondword, wordcomplete, soluongkitu, loaich, casi, numword. A
				// numeric column that does not parse ends the loop, and the method returns only
				// the rows read before it.
				temp._id = Integer.parseInt(c.getString(0));
				temp.kitu = c.getString(1);
				temp.firstword = c.getString(2);
				temp.secondword = c.getString(3);
				temp.wordcomplete = c.getString(4);
				temp.soluongkitu = Integer.parseInt(c.getString(5));
				temp.loaich = Integer.parseInt(c.getString(6));
				temp.casi = c.getString(7);
				temp.numword = Integer.parseInt(c.getString(8));

				lstCauHoi.add(temp);

			} while (c.moveToNext());
			c.close();
		}
		catch(Exception ex){}
		return lstCauHoi;

	}


}
