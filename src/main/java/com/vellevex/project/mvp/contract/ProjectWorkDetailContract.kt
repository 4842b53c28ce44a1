/*
 * Declares the View, Presenter and Model for the project work detail page. The Presenter takes
 * user actions such as loading the work, uploading files, changing status and sending evaluations.
 * The Model turns each request into an rx Observable of one server response. The Presenter is
 * typed over this View and Model through BasePresenter's two type parameters. Several View methods
 * have default bodies that only forward to another View method, so an implementation must supply
 * the abstract ones and inherits the forwarding ones.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ApplyModuleDatailRsp
import com.vellevex.project.bean.ApplyModuleDetailReq
import com.vellevex.project.bean.ApplyModuleEvaluteReq
import com.vellevex.project.bean.EvaluateReq
import com.vellevex.project.bean.EvaluateRsp
import com.vellevex.project.bean.ProjectWorkDetailRsp
import com.vellevex.project.bean.UserGradeRsp

import okhttp3.MultipartBody

import rx.Observable

interface ProjectWorkDetailContract {

    interface View : BaseView {
        /** Comma-joined ids of the files uploaded so far. */
        fun showUploadResult(ids: String)
        /** Under the names the presenter calls them by. */
        fun showStatusResult(data: SimpleBeanRsp?) = showDeleteResult(data)
        /**
         * Each default here forwards its argument unchanged to one abstract method below, for
         * example showApplyModuleDetail(data) ends in showModuleDetail(data). Overriding an alias
         * in an implementation splits it from its target.
         */
        fun showApplyModuleDetail(data: ApplyModuleDatailRsp?) = showModuleDetail(data)
        fun showApplyDetailResult(data: SimpleBeanRsp?) = showApplyResult(data)
        fun showApplyEvaluationResult(data: SimpleBeanRsp?) = showSubmitResult(data)
        /**
         * Unlike the other forwards, this one takes a non-null response, matching
         * showProjectWorkDetail.
         */
        fun showWorkDetail(data: ProjectWorkDetailRsp) = showProjectWorkDetail(data)
        fun showMessage(s: String)
        fun showProjectWorkDetail(data: ProjectWorkDetailRsp)
        fun showUpdateResult(data: SimpleBeanRsp?)
        fun showApplyResult(data: SimpleBeanRsp?)
        fun showSubmitResult(data: SimpleBeanRsp?)
        fun showEvaluation(data: EvaluateRsp?)
        fun showDeleteResult(data: SimpleBeanRsp?)
        fun showEvaluateResult(data: SimpleBeanRsp)
        fun showUserGrade(data: UserGradeRsp?)
        fun showModuleDetail(data: ApplyModuleDatailRsp?)
    }

    /**
     * Every action returns Unit, so its outcome can only reach the caller through the View
     * callbacks.
     */
    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun submitEvaluation(evaluateDto: EvaluateReq)
        abstract fun loadWorkDetail(id: String)
        abstract fun requestEvaluation(req: EvaluateReq)
        abstract fun loadUserGrade(userId: String)
        abstract fun updateEvaluation(evaluateDto: EvaluateReq)
        /**
         * Takes a whole list, while Model.uploadFile accepts one part, so the list has to be split
         * into per-part requests before it reaches the Model.
         */
        abstract fun uploadFiles(parts: MutableList<MultipartBody.Part>)
        abstract fun changeStatus(type: String)
        abstract fun loadApplyModuleDetail(req: ApplyModuleDetailReq)
        /**
         * Takes the DetailData type nested in ApplyModuleDatailRsp, so the object delivered to
         * showModuleDetail can be edited and sent back without conversion.
         */
        abstract fun submitApplyDetail(req: ApplyModuleDatailRsp.DetailData)
        abstract fun submitApplyEvaluation(req: ApplyModuleEvaluteReq)
    }

    /**
     * Returns RxJava 1 Observables from the rx package, not io.reactivex, so subscribers use that
     * version's API.
     */
    interface Model : BaseModel{
        fun getProjectWorkDetail(workId:String):Observable<ProjectWorkDetailRsp>
        fun uploadFile(file:MultipartBody.Part):Observable<SimpleBeanRsp>
        fun getApplyModuleDetail(req:ApplyModuleDetailReq):Observable<ApplyModuleDatailRsp>
        fun submitModuleDetail(req: ApplyModuleDatailRsp.DetailData):Observable<SimpleBeanRsp>
        fun submitEvaluation(req:EvaluateReq):Observable<SimpleBeanRsp>
        fun getEvaluation(req:EvaluateReq):Observable<EvaluateRsp>
        fun updateEvaluation(req:EvaluateReq):Observable<SimpleBeanRsp>
        fun deleteProjectWork(workId:String):Observable<SimpleBeanRsp>
        fun submitModuleEvaluation(req:ApplyModuleEvaluteReq):Observable<SimpleBeanRsp>
        fun getUserGrade(id: String):Observable<UserGradeRsp>
    }
}
