/*
 * Frames the data cabinet menu roles. The model loads a DataCabinetMenuRsp for an id, a type and a
 * year, and the view shows that menu.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.DataCabinetMenuRsp
import rx.Observable

interface DataCabinetContract {
    interface Model : BaseModel {
        fun loadDataCabinetMenu(id: String, type: String, year: String): Observable<DataCabinetMenuRsp>
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showMenu(menu: DataCabinetMenuRsp?) = showDataCabinetMenu(menu)
        fun showDataCabinetMenu(menu: DataCabinetMenuRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadMenu(projectId: String, type: String, versionCode: String)
    }
}
