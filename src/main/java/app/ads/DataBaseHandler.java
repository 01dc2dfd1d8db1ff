/*
 * Keeps one theme position in a single-row SQLite table: setThemePosition replaces the row keyed
 * 0, and getThemePosition reads it back.
 */
package app.ads;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's database; it keeps the position of the applied theme. */
public class DataBaseHandler extends SQLiteOpenHelper {

    public DataBaseHandler(Context context) {
        super(context, "vault.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE theme (id INTEGER PRIMARY KEY, position INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /** 0, the first theme, until one is stored. */
    public int getThemePosition() {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT position FROM theme", null)) {
            // An empty table, before any theme is stored, yields 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public void setThemePosition(int position) {
        // REPLACE on the fixed id 0 keeps at most one row, so a read returns the last stored
        // position.
        getWritableDatabase().execSQL("REPLACE INTO theme VALUES (0, ?)", new Object[]{position});
    }
}
