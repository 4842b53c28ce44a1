/*
 * Declares the View and Model for creating and modifying a question. The Model loads meta values,
 * option lists, participants, cooperation rights and unit infos, uploads single files, and either
 * saves a new EditQuestionReq or modifies with a MotifyQuestionReq, each as an rx Observable. The
 * Presenter declares no abstract methods.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.CooperationAuthRsp
import com.vellevex.project.bean.EditQuestionReq
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.MotifyQuestionReq
import com.vellevex.project.bean.Participant
import com.vellevex.project.ui.fragment.bottom_fragment.entity.UnitInfo

import okhttp3.MultipartBody

import rx.Observable

interface QuestionEditContract {
    interface View : BaseView {
        /** An empty url ends the upload chain, as a failed upload does. */
        fun onFileUploaded(url: String?) = showError(url.orEmpty())
        fun showError(message: String)
        fun showMetaValues(metaValues: List<MetaValueRsp>)
        fun showSaveResult(simpleBeanRsp: SimpleBeanRsp?)
        fun showParticipants(data: List<Participant>)
        fun showModifyResult(data : SimpleBeanRsp)
        fun showCooperationAuth(data: CooperationAuthRsp?)
        fun showUnitInfos(data:List<UnitInfo>)
        fun showMetaValueOptions(data: List<MetaValueRsp>)
    }

    abstract class Presenter : BasePresenter<View, Model>()

    interface Model : BaseModel {
        /**
         * getMetaValues and getMetaValueOptions both yield MetaValueRsp lists, but the View has
         * separate callbacks for them, showMetaValues and showMetaValueOptions, which keeps the
         * two lists apart.
         */
        fun getMetaValues(mid: String): Observable<List<MetaValueRsp>>
        fun saveQuestion(question: EditQuestionReq): Observable<SimpleBeanRsp>
        fun uploadFile(file: MultipartBody.Part): Observable<SimpleBeanRsp>
        /**
         * getParticipants, getCooperationAuth and getUnitInfos take a path or url from the caller
         * rather than an id, so the endpoint is chosen by whoever calls them.
         */
        fun getParticipants(participantsPath: String): Observable<List<Participant>>
        fun modifyQuestion(question:MotifyQuestionReq):Observable<SimpleBeanRsp>
        fun getCooperationAuth(url: String):Observable<CooperationAuthRsp>
        fun getUnitInfos(unitUrl:String):Observable<List<UnitInfo>>
        fun getMetaValueOptions(id:String):Observable<List<MetaValueRsp>>
    }
}
