/*
 * Loads a project's cooperating users and forwards the whole response to the view. It also keeps
 * the user list from the latest successful response on the presenter.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.CooperationUserListRsp
import com.vellevex.project.mvp.contract.CooperationUserListContract

class CooperationUserListPresenter : CooperationUserListContract.Presenter() {
    /**
     * Null until the first successful load. A later error leaves the previous list in place and
     * does not clear it.
     */
    var users: List<CooperationUserListRsp.UserBean>? = null

    override fun loadCooperationUsers(projectId: String) {
        mModel.loadCooperationUsers(projectId).subscribeWithLifecycle(object : BaseSubscriber<CooperationUserListRsp>(mView, mContext, false) {
            override fun onNext(t: CooperationUserListRsp) {
                // Assigned before the view call, so anything that reads users during
                // showCooperationUsers already sees the new list.
                users = t.data
                mView.showCooperationUsers(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showCooperationUsers(null)
            }
        }, mLifecycleProvider)
    }
}
