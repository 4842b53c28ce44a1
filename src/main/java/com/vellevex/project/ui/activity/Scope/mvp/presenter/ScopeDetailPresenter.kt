/*
 * Loads one scope detail for its view. loadDetail subscribes to the model's fetch through
 * subscribeWithLifecycle, bound to lifecycleProvider. It passes each response to showScopeDetail,
 * or passes null to it when the request fails.
 */
package com.vellevex.project.ui.activity.Scope.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.FileBean
import com.vellevex.project.ui.activity.Scope.bean.ScopeDetailRsp
import com.vellevex.project.ui.activity.Scope.mvp.contract.ScopeDetailContract
import com.luck.picture.lib.entity.LocalMedia

class ScopeDetailPresenter : ScopeDetailContract.Presenter() {

    var localMedias: List<LocalMedia>? = null
    var files: List<FileBean>? = null

    fun loadDetail(id: String) {
        subscribeWithLifecycle(
            model.fetchScopeDetail(id),
            object : BaseSubscriber<ScopeDetailRsp>(view, context, false) {
                override fun onNext(t: ScopeDetailRsp) {
                    view.showScopeDetail(t)
                }

                override fun onError(e: Throwable) {
                    // The base handling runs first, and then the view is told with null that no
                    // detail arrived.
                    super.onError(e)
                    view.showScopeDetail(null)
                }
            }, lifecycleProvider
        )
    }

}
