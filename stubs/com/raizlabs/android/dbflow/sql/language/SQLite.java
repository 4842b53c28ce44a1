// Stand-in for DBFlow 4's SQLite: where the select, count and delete statements start.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public final class SQLite {
    private SQLite() {
    }

    /**
     * With no properties every column is selected.
     */
    public static Select select(IProperty... properties) {
        return new Select("SELECT " + columns(properties));
    }

    public static Select selectCountOf(IProperty... properties) {
        return new Select("SELECT COUNT(" + columns(properties) + ")");
    }

    public static Delete delete() {
        return new Delete();
    }

    private static String columns(IProperty... properties) {
        if (properties.length == 0) {
            return "*";
        }
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            if (columns.length() > 0) {
                columns.append(", ");
            }
            columns.append(property.getQuery());
        }
        return columns.toString();
    }
}
