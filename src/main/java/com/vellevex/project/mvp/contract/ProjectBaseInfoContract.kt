/*
 * Supports editing base info: the Model fetches city and stage lists, uploads a multipart file
 * part, and saves a ProjectBaseInfoReq under a project id, all as Observables. The Presenter adds
 * no abstract methods. The View's default callbacks forward each result to a method the
 * implementer writes.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.CityListRsp
import com.vellevex.project.bean.ProjectBaseInfoReq
import com.vellevex.project.bean.ProjectStageListRsp
import okhttp3.MultipartBody
import rx.Observable

interface ProjectBaseInfoContract {
    interface Model : BaseModel {
        fun fetchCityList(): Observable<CityListRsp>

        fun fetchStageList(): Observable<ProjectStageListRsp>

        fun uploadFile(file: MultipartBody.Part): Observable<SimpleBeanRsp>

        fun saveBaseInfo(projectId: String, req : ProjectBaseInfoReq): Observable<SimpleBeanRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>()

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun onCityListResult(data: CityListRsp?) = showCityList(data)
        fun onStageListResult(data: ProjectStageListRsp?) = showStageList(data)
        /**
         * Takes no argument, so the SimpleBeanRsp from saveBaseInfo does not reach the View
         * through this callback.
         */
        fun onBaseInfoSaved() = onSaveComplete()
        fun onFileUploaded(url: String?) = showMessage(url)
        fun showMessage(msg: String?)

        fun showCityList(data: CityListRsp?)

        fun showStageList(data: ProjectStageListRsp?)

        fun onSaveComplete()
    }
}
