// Stand-in for DBFlow 4's DatabaseWrapper: the open Android SQLiteDatabase; values always go as bound arguments.
package com.raizlabs.android.dbflow.structure.database;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String query, Object... args) {
        database.execSQL(query, args);
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(database.compileStatement(query));
    }

    /**
     * Each argument is bound with its own type (a Long as INTEGER, a String as TEXT, null as NULL).
     */
    public FlowCursor rawQuery(String query, final Object... args) {
        return new FlowCursor(database.rawQueryWithFactory((db, driver, editTable, program) -> {
            for (int i = 0; i < args.length; i++) {
                DatabaseUtils.bindObjectToProgram(program, i + 1, args[i]);
            }
            return new SQLiteCursor(driver, editTable, program);
        }, query, null, null));
    }
}
