/*
 * Stand-in for LitePal's LitePal entry class: a small working replacement written from this app's
 * calls. It keeps the application Context and opens one SQLite database (litepal.db) in the app's
 * databases folder; org.litepal.crud.DataSupport creates its tables on demand.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

public class LitePal {
    private static final String DB_NAME = "litepal.db";

    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<String> createdTables = new HashSet<>();

    /** Starts the store; the Application calls it once in onCreate. */
    public static synchronized void initialize(Context ctx) {
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
        createdTables.clear();
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** The open database; opened on first use. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        if (database == null || !database.isOpen()) {
            database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            createdTables.clear();
        }
        return database;
    }

    /** Runs the given CREATE TABLE statement once per table while the database stays open. */
    public static synchronized void ensureTable(String table, String createSql) {
        SQLiteDatabase db = getDatabase();
        if (createdTables.add(table)) {
            db.execSQL(createSql);
        }
    }
}
