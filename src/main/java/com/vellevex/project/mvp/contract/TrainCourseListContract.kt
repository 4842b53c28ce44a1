/*
 * Couples a course list screen to its data source: a TrainCourseListReq passes from loadCourses to
 * the Model, whose Observable result reaches the View through showCourseList.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.TrainCourseListReq
import com.vellevex.project.bean.TrainCourseListRsp
import rx.Observable

interface TrainCourseListContract {
    interface Model : BaseModel {
        fun fetchCourseList(req:TrainCourseListReq):Observable<TrainCourseListRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadCourses(req: TrainCourseListReq)
    }

    interface View : BaseView {
        /**
         * clp is nullable, so an implementation has to handle a missing list.
         */
        fun showCourseList(clp: TrainCourseListRsp?)
    }
}
