/*
 * Contract for an exam screen with a header and a list. The Model loads the header by id and the
 * list by id and type. The View shows each with a refresh flag.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ExamHeaderRsp
import com.vellevex.project.bean.ExamListRsp
import rx.Observable

interface ExamContract {

    interface Model : BaseModel {

        /**
         * The list needs both id and type, while the header is fetched by id alone.
         */
        fun loadExamList(id: String, type: String): Observable<ExamListRsp>

        fun loadExamHeader(id: String): Observable<ExamHeaderRsp>

    }

    interface View : BaseView {

        fun showExamList(rsp: ExamListRsp?, refresh: Boolean)

        fun showExamHeader(rsp: ExamHeaderRsp?, refresh: Boolean)

    }

    /**
     * Declares no actions of its own; only the View and Model type arguments are fixed here.
     */
    abstract class Presenter : BasePresenter<View, Model>() {

    }
}
