/*
 * Shapes the picture detail roles. The presenter takes a project id, the model loads a list of
 * DataCabinetDetailPictureRsp for a types string, and the view shows that list.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.DataCabinetDetailPictureRsp
import rx.Observable

interface DataCabinetDetailByPictureContract {
    interface Model : BaseModel {
        fun loadPictureDetails(types: String): Observable<List<DataCabinetDetailPictureRsp>>
    }

    interface View : BaseView {
        /**
         * Both the list and each of its entries may be null, so an implementer has to check every
         * entry.
         */
        fun showPictureDetails(pictureDetails: List<DataCabinetDetailPictureRsp?>?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadPictures(projectId: String)
    }
}
