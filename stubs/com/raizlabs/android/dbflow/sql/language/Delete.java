// Stand-in for DBFlow 4's Delete: a DELETE waiting for its table.
package com.raizlabs.android.dbflow.sql.language;

public final class Delete {

    Delete() {
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>("DELETE", table);
    }
}
