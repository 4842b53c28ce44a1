/*
 * Defines the contract between the three layers of the special-operation detail screen. The Model
 * returns rx Observables for three tasks: loading a detail record, checking a certificate number,
 * and saving an edited base bean. The View has one show method per call, and each takes a nullable
 * result. The abstract Presenter binds the two through BasePresenter. In the shown presenter, a
 * null argument to a show method means the matching request failed.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionDetailReq
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionScanDetailRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpeicialOparetionDetailRsp

interface SpecialOparetionDetailContract {

    interface Model : BaseModel {

        fun loadDetail(req: SpecialOparetionDetailReq): rx.Observable<SpeicialOparetionDetailRsp>

        fun verifyCertificate(certificateNo: String): rx.Observable<SpecialOparetionScanDetailRsp>

        /**
         * The save call takes the base bean type nested in the detail response, the same type the
         * presenter keeps in baseBean.
         */
        fun submitDetail(req: SpeicialOparetionDetailRsp.SpeicialOparetionDetailBaseBean): rx.Observable<SimpleBeanRsp>

    }

    interface View : BaseView {

        fun showDetail(bean: SpeicialOparetionDetailRsp?)

        fun showScanDetail(bean: SpecialOparetionScanDetailRsp?)

        fun showSubmitResult(result: SimpleBeanRsp?)

    }

    abstract class Presenter : BasePresenter<View, Model>()

}
