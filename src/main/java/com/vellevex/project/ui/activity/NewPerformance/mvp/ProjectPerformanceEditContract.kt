/*
 * MVP contract for editing project performance. The model loads the editable data for a
 * ProjectPerformanceListReq, saves one ProjectPerformanceSubmitReq.ListItem and submits a whole
 * request, each returning an Observable. The view has one callback per call, and each takes a
 * nullable response.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceEditRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceSubmitReq
import rx.Observable

class ProjectPerformanceEditContract {
    interface Model : BaseModel {
        fun getEditData(req:ProjectPerformanceListReq):Observable<ProjectPerformanceEditRsp>
        /**
         * Takes a single ListItem of the submit request, so one row can be saved separately from
         * the full submitEdit.
         */
        fun saveItem(item:ProjectPerformanceSubmitReq.ListItem):Observable<SimpleBeanRsp>
        fun submitEdit(req:ProjectPerformanceSubmitReq):Observable<SimpleBeanRsp>
    }
    interface View : BaseView {

        fun showEditData(data: ProjectPerformanceEditRsp?)
        fun showSaveResult(data: SimpleBeanRsp?)
        fun showSubmitResult(data: SimpleBeanRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
