// Stand-in for DBFlow 4's Property: a column of a model's table, which makes the conditions queries take.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty<Property<T>> {
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    /**
     * A null value matches no row, as in SQL.
     */
    public Operator<T> eq(T value) {
        return new Operator<>(getQuery(), "=", value);
    }

    @Override
    public String getQuery() {
        return "`" + columnName + "`";
    }
}
