/*
 * Loads a project's record through the model and gives the ProjectRecordRsp to the view for
 * display.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ProjectRecordRsp
import com.vellevex.project.mvp.contract.DataCabinetDetailByProjectRecordContract

class DataCabinetDetailByProjectRecordPresenter : DataCabinetDetailByProjectRecordContract.Presenter() {
    override fun loadProjectRecord(projectId: String) {
        // There is no onError override, so a failed load is handled only by the base subscriber
        // and showProjectRecord is not called.
        mModel.loadProjectRecord(projectId).subscribeWithLifecycle(
                object : BaseSubscriber<ProjectRecordRsp>(mView, mContext, true) {
                    override fun onNext(t: ProjectRecordRsp) {
                        mView.showProjectRecord(t)
                    }
                }, mLifecycleProvider)
    }
}
