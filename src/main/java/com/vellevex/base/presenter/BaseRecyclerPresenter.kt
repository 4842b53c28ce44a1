/*
 * Presenter base whose view must be a BaseRecyclerView of the item type M.
 */
package com.vellevex.base.presenter

import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseRecyclerView

open class BaseRecyclerPresenter<M, T : BaseRecyclerView<M>, E : BaseModel> : BasePresenter<T, E>()
