/*
 * Carries the project record roles. The presenter takes a project id, the model loads one
 * ProjectRecordRsp by id as an Observable, and the view shows it, which may be null.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ProjectRecordRsp
import rx.Observable

interface DataCabinetDetailByProjectRecordContract {
    interface Model : BaseModel {
        fun loadProjectRecord(id: String):Observable<ProjectRecordRsp>
    }

    interface View : BaseView {
        fun showProjectRecord(record: ProjectRecordRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadProjectRecord(projectId: String)
    }
}
