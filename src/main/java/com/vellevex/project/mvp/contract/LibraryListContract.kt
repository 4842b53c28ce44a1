/*
 * Loads the library list through a parameterless model fetch that returns an rx Observable. The
 * presenter entry point takes no arguments, and the view callback accepts null.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LibraryListRsp
import rx.Observable

interface LibraryListContract {

    interface Model : BaseModel {
        fun getLibraryList(): Observable<LibraryListRsp>
    }

    interface View : BaseView {
        fun showLibraryList(rsp: LibraryListRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadLibraryList()
    }
}
