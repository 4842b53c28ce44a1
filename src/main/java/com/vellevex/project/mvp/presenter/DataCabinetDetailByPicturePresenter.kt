/*
 * Loads the picture details of a project as a list and passes the list unchanged to the view.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.DataCabinetDetailPictureRsp
import com.vellevex.project.mvp.contract.DataCabinetDetailByPictureContract

class DataCabinetDetailByPicturePresenter : DataCabinetDetailByPictureContract.Presenter() {
    override fun loadPictures(projectId: String) {
        // Only onNext is overridden, so errors are left to the base subscriber and
        // showPictureDetails is called only with a delivered list.
        mModel.loadPictureDetails(projectId).subscribeWithLifecycle(
                object : BaseSubscriber<List<DataCabinetDetailPictureRsp>>(mView, mContext, true) {
                    override fun onNext(t: List<DataCabinetDetailPictureRsp>) {
                        mView.showPictureDetails(t)
                    }
                }, mLifecycleProvider)
    }
}
