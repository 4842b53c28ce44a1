/*
 * Works with a single knowledge document on the HostType.wwwType host, which no other model in
 * this package uses. updateKnowledgeDetail sends the document id together with a phone string to
 * updateDocumentStatus. getKnowledgeFileExpired passes an id to checkKnowledgeOverdue. The two
 * calls are independent, and neither result is kept by this class.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.KnowledgeFileExpiredRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.checkKnowledgeOverdue
import com.vellevex.project.data.api.updateDocumentStatus
import com.vellevex.project.mvp.contract.KnowledgeDetailContract
import rx.Observable

class KnowledgeDetailMod:KnowledgeDetailContract.Model {
    override fun updateKnowledgeDetail(id: String, phone: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.wwwType)
            .updateDocumentStatus(id, phone);
    }

    override fun getKnowledgeFileExpired(id: String): Observable<KnowledgeFileExpiredRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.wwwType)
            .checkKnowledgeOverdue(id);
    }

}
