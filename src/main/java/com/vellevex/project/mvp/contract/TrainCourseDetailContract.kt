/*
 * Links a course detail screen to its data: loadCourseDetail takes an id, the Model fetches the
 * detail for an id as an RxJava Observable, and showCourseDetail receives it, possibly null.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.TrainCourseDetailRsp
import rx.Observable

interface TrainCourseDetailContract {
    interface Model : BaseModel {
        fun fetchCourseDetail(courseDetailId:String):Observable<TrainCourseDetailRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadCourseDetail(id: String)
    }

    interface View : BaseView {
        fun showCourseDetail(courseDetail: TrainCourseDetailRsp?)
    }
}
