/*
 * Sub-interface of DataSource, typed by Data, that adds no methods beyond dispose().
 */
package com.vellevex.base.presenter.data;

public interface DbDataSource<Data> extends DataSource {

}
