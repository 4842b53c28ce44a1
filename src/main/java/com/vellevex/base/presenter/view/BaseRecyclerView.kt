/*
 * View contract that adds onResult for a loaded item list to BaseView's toast.
 */
package com.vellevex.base.presenter.view

interface BaseRecyclerView<ViewMode>:BaseView {

    fun onResult(result:List<ViewMode>)
}
