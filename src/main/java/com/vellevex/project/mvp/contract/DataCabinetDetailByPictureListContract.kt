/*
 * Carries the picture list roles. One DataCabinetPictureListReq goes from the presenter to the
 * model, which answers with one DataCabinetPictureListRsp as an Observable, and the view shows
 * that response or null.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.DataCabinetPictureListReq
import com.vellevex.project.bean.DataCabinetPictureListRsp
import rx.Observable

interface DataCabinetDetailByPictureListContract {
    interface Model : BaseModel {
        /**
         * The whole request object is passed, so every query field travels inside it rather than
         * as a separate argument.
         */
        fun loadPictureList(dataCabinetPictureListReq: DataCabinetPictureListReq):Observable<DataCabinetPictureListRsp>
    }

    interface View : BaseView {
        fun showPictureList(pictureList: DataCabinetPictureListRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadPictureList(dataCabinetPictureListRsp: DataCabinetPictureListReq)
    }
}
