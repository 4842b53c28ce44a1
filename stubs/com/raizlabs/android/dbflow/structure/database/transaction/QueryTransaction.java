// Stand-in for DBFlow 4's QueryTransaction: a list query whose rows go to a callback.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;

import java.util.List;

/**
 * Queries and calls back synchronously on the caller's thread, unlike DBFlow's queued transaction,
 * which posts its callback to the main thread.
 */
public final class QueryTransaction<T> {
    private final BaseModelQueriable<T> queriable;
    private final QueryResultListCallback<T> callback;

    public QueryTransaction(BaseModelQueriable<T> queriable, QueryResultListCallback<T> callback) {
        this.queriable = queriable;
        this.callback = callback;
    }

    public void execute() {
        List<T> result = queriable.queryList();
        if (callback != null) {
            callback.onListQueryResult(this, result);
        }
    }

    public interface QueryResultListCallback<T> {
        void onListQueryResult(QueryTransaction transaction, List<T> tResult);
    }
}
