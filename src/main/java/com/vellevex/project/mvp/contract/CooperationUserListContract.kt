/*
 * Frames the cooperation user list roles. The presenter loads by project id, the model returns one
 * CooperationUserListRsp for an id as an Observable, and the view shows it or null.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.CooperationUserListRsp
import rx.Observable

interface CooperationUserListContract {
    interface Model : BaseModel {
        fun loadCooperationUsers(id: String):Observable<CooperationUserListRsp>
    }

    interface View : BaseView {
        fun showCooperationUsers(users: CooperationUserListRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadCooperationUsers(projectId: String)
    }
}
