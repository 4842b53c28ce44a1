// Stand-in for DBFlow 4's From: a statement on one model's table, which where() and orderBy() narrow.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

public final class From<T> extends BaseModelQueriable<T> {
    private final String head;

    From(String head, Class<T> table) {
        super(table);
        this.head = head;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return new Where<>(this).orderBy(property, ascending);
    }

    @Override
    void appendQuery(StringBuilder query, List<Object> args) {
        // The table name goes in bare here, while DBFlow quotes it in backticks.
        query.append(head).append(" FROM ").append(FlowManager.getModelAdapter(table).getTableName());
    }
}
