// Stand-in for DBFlow 4's Operator: a column compared with one value, which is bound as an argument.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public final class Operator<T> implements SQLOperator {
    private final String columnName;
    private final String operation;
    private final T value;

    public Operator(String columnName, String operation, T value) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(columnName).append(operation).append('?');
        args.add(value);
    }
}
