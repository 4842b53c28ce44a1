// Stand-in for DBFlow 4's AsyncQuery: runs a list query as a transaction queued on the main thread, then calls back there.
package com.raizlabs.android.dbflow.sql.queriable;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

public final class AsyncQuery<T> {
    private final BaseModelQueriable<T> queriable;
    private QueryTransaction.QueryResultListCallback<T> callback;

    public AsyncQuery(BaseModelQueriable<T> queriable) {
        this.queriable = queriable;
    }

    public AsyncQuery<T> queryListResultCallback(QueryTransaction.QueryResultListCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The query runs after the caller's current work, on the thread that owns the views it feeds.
     */
    public void execute() {
        final QueryTransaction<T> transaction = new QueryTransaction<>(queriable, callback);
        new Handler(Looper.getMainLooper()).post(transaction::execute);
    }
}
