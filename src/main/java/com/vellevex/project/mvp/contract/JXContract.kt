/*
 * Binds an empty Model and View to the presenter base; neither adds anything beyond its base
 * interface.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView

interface JXContract {

    interface Model : BaseModel

    interface View : BaseView

    abstract class Presenter : BasePresenter<View, Model>()
}
