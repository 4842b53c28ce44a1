/*
 * Loads an interview plan's detail by id for showPlanDetail; the caller chooses the loading
 * indicator, and on failure super.onError runs before null is sent. The presenter also carries two
 * nullable lists, LocalMedia items from the picture library and FileBean entries. Both start null,
 * and no method in this class reads or writes them.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.FileBean
import com.vellevex.project.bean.InterviewPlanDetailRsp
import com.vellevex.project.mvp.contract.InterviewPlanDetailContract
import com.luck.picture.lib.entity.LocalMedia

class InterviewPlanDetailPresenter : InterviewPlanDetailContract.Presenter() {

    var localMedia: List<LocalMedia>? = null
    var files: MutableList<FileBean>? = null

    fun loadPlanDetail(id: String, showLoading: Boolean) {
        subscribeWithLifecycle(model.loadInterviewPlanDetail(id), object : BaseSubscriber<InterviewPlanDetailRsp>(
                view = mView,
                context=mContext,
                showLoading = showLoading
        ) {
            override fun onNext(rsp: InterviewPlanDetailRsp) {
                mView.showPlanDetail(res = rsp)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showPlanDetail(res = null)
            }

        }, lifecycleProvider)
    }

}
