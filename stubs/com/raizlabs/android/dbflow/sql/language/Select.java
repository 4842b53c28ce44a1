// Stand-in for DBFlow 4's Select: a SELECT waiting for its table.
package com.raizlabs.android.dbflow.sql.language;

public final class Select {
    private final String head;

    Select(String head) {
        this.head = head;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(head, table);
    }
}
