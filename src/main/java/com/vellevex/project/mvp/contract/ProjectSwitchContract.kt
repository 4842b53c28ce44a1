/*
 * Lists projects and submits a selection: the Model fetches the switch info and sends a list of
 * project ids, both as Observables. The View shows either the nullable info or the submit result.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ProjectSwitchRsp
import rx.Observable

interface ProjectSwitchContract {
    interface Model : BaseModel {
        fun fetchSwitchInfo(): Observable<ProjectSwitchRsp>

        fun switchProjects(projectIds: List<String>): Observable<SimpleBeanRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        /**
         * Takes a MutableList, while switchProjects accepts a read-only List.
         */
        abstract fun submitProjectSwitch(list: MutableList<String>)
        abstract fun loadProjects()
    }

    interface View : BaseView {
        fun showSwitchInfo(rsp: ProjectSwitchRsp?)

        fun showSwitchResult(t: SimpleBeanRsp?)
    }
}
