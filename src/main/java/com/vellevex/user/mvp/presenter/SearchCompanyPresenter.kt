/*
 * Searches companies by name and shows the result list, or null once BaseSubscriber has handled a
 * failure.
 */
package com.vellevex.user.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.user.bean.SimpleCompanyRsp
import com.vellevex.user.mvp.contract.SearchCompanyContract

class SearchCompanyPresenter : SearchCompanyContract.Presenter() {

    /**
     * A successful search with no matches still reaches showCompanies as an empty list, which the
     * view can tell apart from the null sent on failure.
     */
    override fun searchCompany(name: String) {
        model.searchCompany(name)
            .subscribeWithLifecycle(object : BaseSubscriber<List<SimpleCompanyRsp>>(
                view, context, false
            ) {
                override fun onNext(t: List<SimpleCompanyRsp>) {
                    view.showCompanies(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showCompanies(null)
                }
            }, lifecycleProvider)
    }
}
