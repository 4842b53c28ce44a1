/*
 * Supplies the teacher list for a course search screen: loadTeacherList takes no arguments,
 * fetchTeacherList returns an RxJava Observable, and showTeacherList gets the possibly null
 * result.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.TrainTeacherListRsp
import rx.Observable

interface TrainCourseSearchContract {
    interface Model : BaseModel {
        fun fetchTeacherList():Observable<TrainTeacherListRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadTeacherList()
    }

    interface View : BaseView {
        fun showTeacherList(rsp: TrainTeacherListRsp?)
    }
}
