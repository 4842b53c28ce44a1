/*
 * Backs a map screen whose ProjectModel list comes through a repository-backed presenter.
 * Separately, the Model fetches store data, map data for a ProjectMapReq, and service types as
 * Observables. Each Presenter instance builds its own ProjectRepository when constructed, and its
 * onSucceed override passes the loaded list to showResult. The View is a recycler view of
 * ProjectModel, and its default methods forward service types and store data.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.db.model.ProjectMapIncDataRsp
import com.vellevex.base.db.model.ProjectStoreIncDataRsp
import com.vellevex.base.presenter.BaseSourcePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseRecyclerView
import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel
import com.vellevex.project.bean.ProjectMapReq
import com.vellevex.project.bean.ProjectServiceTypeRsp
import com.vellevex.project.mvp.presenter.data.project.ProjectDataSource
import com.vellevex.project.mvp.presenter.data.project.ProjectRepository
import rx.Observable

interface ProjectMapContract {
    interface Model : BaseModel {
        fun fetchStoreIncData(projectId: String): Observable<ProjectStoreIncDataRsp>

        fun fetchMapIncData(req: ProjectMapReq): Observable<ProjectMapIncDataRsp>

        fun fetchServiceTypes(): Observable<ProjectServiceTypeRsp>
    }

    abstract class Presenter : BaseSourcePresenter<ProjectModel, ProjectDataSource, View, Model>(ProjectRepository()) {
        /**
         * The list may be null, because onSucceed passes its nullable result on unchanged.
         */
        abstract fun showResult(list: List<ProjectModel>?)

        /** The repository's answer goes to showResult. */
        override fun onSucceed(result: List<ProjectModel>?) = showResult(result)
    }

    interface View : BaseRecyclerView<ProjectModel> {
        /** Under the names the presenter calls them by. */
        fun onServiceTypeResult(result: ProjectServiceTypeRsp?) = showServiceTypes(result)
        /**
         * Unlike onServiceTypeResult, this takes a non-null response.
         */
        fun onStoreIncDataResult(rsp: ProjectStoreIncDataRsp) = showStoreIncData(rsp)
        fun showStoreIncData(rsp: ProjectStoreIncDataRsp)

        fun showServiceTypes(result: ProjectServiceTypeRsp?)
    }
}
