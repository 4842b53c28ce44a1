// Stand-in for DBFlow 4's FlowManager: holds the app's database, opened on Android's SQLite, and its table adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class FlowManager {
    private static Context context;
    private static DatabaseDefinition database;

    private FlowManager() {
    }

    /**
     * A later init (a new Application) closes the database opened for the earlier one.
     */
    public static synchronized void init(FlowConfig config) {
        if (database != null) {
            database.close();
        }
        context = config.getContext();
        database = GeneratedDatabaseHolder.createDatabase();
    }

    public static synchronized Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return context;
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        if (database == null || database.getModelAdapterForTable(table) == null) {
            throw new IllegalArgumentException("No table is registered for " + table);
        }
        return database;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }
}
