// Stand-in for DBFlow 4's BaseModelQueriable: runs a statement on its table's database and loads rows into models.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<T> {
    final Class<T> table;

    BaseModelQueriable(Class<T> table) {
        this.table = table;
    }

    /**
     * Appends the statement with a ? for each value, and adds the values to args in order.
     */
    abstract void appendQuery(StringBuilder query, List<Object> args);

    /**
     * The first column of the first row, for a selectCountOf statement.
     */
    public long count() {
        return count(FlowManager.getWritableDatabaseForTable(table));
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    public void execute() {
        List<Object> args = new ArrayList<>();
        String query = buildQuery(args);
        // Values reach SQLite here as bound arguments, one for each ?; DBFlow itself writes them
        // into the SQL text as escaped literals.
        FlowManager.getWritableDatabaseForTable(table).execSQL(query, args.toArray());
    }

    /**
     * The first row, or null when none matches.
     */
    public T querySingle() {
        List<T> models = load(true);
        return models.isEmpty() ? null : models.get(0);
    }

    public List<T> queryList() {
        return load(false);
    }

    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }

    private long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String query = buildQuery(args);
        FlowCursor cursor = wrapper.rawQuery(query, args.toArray());
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private List<T> load(boolean single) {
        List<Object> args = new ArrayList<>();
        String query = buildQuery(args);
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        FlowCursor cursor = FlowManager.getWritableDatabaseForTable(table).rawQuery(query, args.toArray());
        try {
            while ((!single || models.isEmpty()) && cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    private String buildQuery(List<Object> args) {
        StringBuilder query = new StringBuilder();
        appendQuery(query, args);
        return query.toString();
    }
}
