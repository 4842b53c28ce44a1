// Stand-in for DBFlow 4's IProperty: a column as it is named in a statement.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty<P extends IProperty> {
    String getQuery();
}
