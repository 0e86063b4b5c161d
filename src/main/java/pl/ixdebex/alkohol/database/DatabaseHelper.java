/*
 * Creates and reads an SQLite database (version 1) of five tables whose columns are all TEXT. Drug
 * names, whole tables and single texts come out by Id, and every read opens the database through
 * getReadableDatabase and closes its cursor before returning. getTable fills TableModel rows by
 * reflection, matching each column name to a public field of the same name, so the schema in
 * onCreate and the fields of TableModel must agree exactly.
 */
package pl.ixdebex.alkohol.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context, String name) {
		// No cursor factory; name is the database file, such as the one getDbName builds.
		super(context, name, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column names are looked up as TableModel fields by getTable, so renaming a column here
		// without a matching field makes every read of that table throw.
		db.execSQL("CREATE TABLE drugs (Id TEXT, DrugName TEXT, Interaction TEXT,"
				+ " IdAlcoholInfluence TEXT, IdAlcoholObservation TEXT)");
		db.execSQL("CREATE TABLE sub (Id TEXT, Value TEXT)");
		db.execSQL("CREATE TABLE multi_ac (Id_Drug TEXT, Id_Active_substance TEXT)");
		db.execSQL("CREATE TABLE alcohol_influence (Id TEXT, Text TEXT)");
		db.execSQL("CREATE TABLE alcohol_observation (Id TEXT, Text TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// Names of all drugs
	public List<String> getList() {
		List<String> list = new ArrayList<>();
		Cursor c = getReadableDatabase().rawQuery("SELECT DrugName FROM drugs",
				null);
		while (c.moveToNext()) {
			list.add(c.getString(0));
		}
		c.close();
		return list;
	}

	public ArrayList<TableModel> getDrugsList() {
		return getTable("drugs");
	}

	public ArrayList<TableModel> getSub() {
		return getTable("sub");
	}

	public ArrayList<TableModel> getMultiAc() {
		return getTable("multi_ac");
	}

	public String getAlcoholInfluence_text(String id) {
		return getText("alcohol_influence", id);
	}

	public String getAlcoholObservation_text(String id) {
		return getText("alcohol_observation", id);
	}

	// Every row of a table, each column in the TableModel field of its name
	private ArrayList<TableModel> getTable(String table) {
		ArrayList<TableModel> list = new ArrayList<>();
		// The table name is concatenated into the SQL, so only the fixed names from the getters
		// above are passed.
		Cursor c = getReadableDatabase().rawQuery("SELECT * FROM " + table, null);
		try {
			while (c.moveToNext()) {
				TableModel row = new TableModel();
				for (int i = 0; i < c.getColumnCount(); i++) {
					// getField needs an exact, case-sensitive public field; e.g. a multi_ac row
					// ("2", "11") sets Id_Drug and Id_Active_substance and leaves the other fields
					// null.
					TableModel.class.getField(c.getColumnName(i)).set(row,
							c.getString(i));
				}
				list.add(row);
			}
		} catch (ReflectiveOperationException e) {
			// A column with no matching field surfaces as NoSuchFieldException, rethrown
			// unchecked.
			throw new IllegalStateException(e);
		} finally {
			// Closing in finally frees the cursor even when reflection fails partway.
			c.close();
		}
		return list;
	}

	// Text of that id, empty where there is none
	private String getText(String table, String id) {
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT Text FROM " + table + " WHERE Id = ?", new String[] { id });
		// Only the first matching row is used; no row, as for Id "0", gives "".
		String text = c.moveToFirst() ? c.getString(0) : "";
		c.close();
		return text;
	}
}
