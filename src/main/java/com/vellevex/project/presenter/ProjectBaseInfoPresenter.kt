/*
 * Serves the project base-info screen: it saves the base info, loads the city and stage lists, and
 * uploads a file. Each method subscribes a model observable through subscribeWithLifecycle with
 * lifecycleProvider and forwards the outcome to a view callback. The two list loads report failure
 * as a null result. Save and upload have no onError override, so they call the view only on
 * success.
 */
package com.vellevex.project.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.CityListRsp
import com.vellevex.project.bean.ProjectBaseInfoReq
import com.vellevex.project.bean.ProjectStageListRsp
import com.vellevex.project.mvp.contract.ProjectBaseInfoContract
import okhttp3.MultipartBody

class ProjectBaseInfoPresenter : ProjectBaseInfoContract.Presenter() {
    /**
     * The response body is not read; any SimpleBeanRsp delivered to onNext counts as a successful
     * save.
     */
    fun updateBaseInfo(projectId: String, req: ProjectBaseInfoReq) {
        val provider = lifecycleProvider
        val observable = model.saveBaseInfo(projectId, req)
        subscribeWithLifecycle(observable, object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.onBaseInfoSaved()
            }
        }, provider)
    }

    fun loadCityList() {
        val provider = lifecycleProvider
        val observable = model.fetchCityList()
        subscribeWithLifecycle(observable, object : BaseSubscriber<CityListRsp>(view, context, false) {
            override fun onNext(t: CityListRsp) {
                view.onCityListResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onCityListResult(null)
            }
        }, provider)
    }

    /**
     * Follows the same pattern as loadCityList, so a null argument to onStageListResult means the
     * load failed.
     */
    fun loadStageList() {
        val provider = lifecycleProvider
        val observable = model.fetchStageList()
        subscribeWithLifecycle(observable, object : BaseSubscriber<ProjectStageListRsp>(view, context, false) {
            override fun onNext(t: ProjectStageListRsp) {
                view.onStageListResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onStageListResult(null)
            }
        }, provider)
    }

    fun uploadFile(file: MultipartBody.Part) {
        val provider = lifecycleProvider
        val observable = model.uploadFile(file)
        subscribeWithLifecycle(observable, object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                // Only the text form of data reaches the view; the rest of the response is
                // dropped.
                view.onFileUploaded(t.data.toString())
            }
        }, provider)
    }
}
