/*
 * Fetches a single receivable record by id from the tool host and returns the Observable
 * untouched.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ReceivableRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getReceivableDetail
import com.vellevex.project.mvp.contract.ReceivableContract
import rx.Observable

class ReceivableMod : ReceivableContract.Model {
    /**
     * The id is forwarded as given, and the result is typed as ReceivableRsp.
     */
    override fun getReceivable(id: String): Observable<ReceivableRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .getReceivableDetail(id)
    }
}
