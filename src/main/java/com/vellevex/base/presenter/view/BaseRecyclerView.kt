package com.vellevex.base.presenter.view

import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel

/**
 * Extends BaseView, so implementers must also provide showToast.
 */
interface BaseRecyclerView<ViewMode>:BaseView {

    fun onResult(result:List<ProjectModel>)
}
