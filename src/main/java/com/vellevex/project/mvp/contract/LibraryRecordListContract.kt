/*
 * Loads the borrow record list. The presenter and the model both take a LibraryRecordListReq, and
 * the model returns an rx Observable of the list.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LibraryRecordListReq
import com.vellevex.project.bean.LibraryRecordListRsp
import rx.Observable

interface LibraryRecordListContract {

    interface Model : BaseModel {
        fun getLibraryRecordList(request: LibraryRecordListReq): Observable<LibraryRecordListRsp>
    }

    interface View : BaseView {
        /**
         * Each response, which may be null, arrives together with an Int loadType.
         */
        fun showLibraryRecordList(rsp: LibraryRecordListRsp?, loadType: Int)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadRecordList(req: LibraryRecordListReq)
    }
}
