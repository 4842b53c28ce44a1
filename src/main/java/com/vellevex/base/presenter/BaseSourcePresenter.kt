/*
 * Presenter that owns a DbDataSource of M and is itself the success callback for lists of M.
 */
package com.vellevex.base.presenter

import com.vellevex.base.presenter.data.DataSource
import com.vellevex.base.presenter.data.DbDataSource
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseRecyclerView

abstract class BaseSourcePresenter<M, Source : DbDataSource<M>, T : BaseRecyclerView<M>, E : BaseModel>(source: Source) : BaseRecyclerPresenter<M, T, E>(), DataSource.SucceedCallback<List<M>> {

    private var source: Source? = source

    /**
     * Disposes the source and then drops it, so a second detach does nothing.
     */
    override fun onDetach() {
        source?.dispose()
        source = null
    }

}
