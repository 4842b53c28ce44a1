/*
 * Loads the teacher list, passing true as the third BaseSubscriber argument, and shows it, or
 * shows null on failure.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.TrainTeacherListRsp
import com.vellevex.project.mvp.contract.TrainCourseSearchContract

class TrainCourseSearchPresenter : TrainCourseSearchContract.Presenter() {

    override fun loadTeacherList() {
        model.fetchTeacherList().subscribeWithLifecycle(object : BaseSubscriber<TrainTeacherListRsp>(view, context, true) {
            override fun onNext(t: TrainTeacherListRsp) {
                view.showTeacherList(t)
            }

            // No super.onError call, so the base error handling is skipped and the view only
            // receives the null.
            override fun onError(t: Throwable) {
                view.showTeacherList(null)
            }

        }, lifecycleProvider)
    }
}
