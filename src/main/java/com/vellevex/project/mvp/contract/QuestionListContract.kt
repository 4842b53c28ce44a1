/*
 * Declares the question list contract. The Model fetches questions for a QuestionListReq and
 * deletes one by id, both as rx Observables. The View shows the list and the outcome of a delete.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.QuestionListReq
import com.vellevex.project.bean.QuestionListRsp

import rx.Observable

interface QuestionListContract {

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun onDeleteQuestionResult(data: SimpleBeanRsp, postion: Int) = showDeleteResult(data, postion)
        fun showQuestionList(rsp: QuestionListRsp?)
        fun showDeleteResult(data :SimpleBeanRsp,postion:Int)
    }

    abstract class Presenter : BasePresenter<View, Model>()

    interface Model : BaseModel {
        fun getQuestionList(req:QuestionListReq):Observable<QuestionListRsp>
        fun deleteQuestion(id:String):Observable<SimpleBeanRsp>
    }
}
