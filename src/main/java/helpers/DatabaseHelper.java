package helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the adview table: one row of fifty text columns, empty until the splash's config request
 * answers.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final int COLUMN_COUNT = 50;

    public DatabaseHelper(Context context) {
        // This is version 1. Because onUpgrade does nothing, raising the number keeps the old
        // table as it is.
        super(context, "adview.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("create table adview (");
        for (int i = 0; i < COLUMN_COUNT; i++) {
            // The loop builds "column0 text, column1 text, … column49 text".
            sql.append(i == 0 ? "" : ", ").append("column").append(i).append(" text");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
