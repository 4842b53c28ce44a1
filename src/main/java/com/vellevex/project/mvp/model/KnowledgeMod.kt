/*
 * Loads the whole knowledge document tree in one parameterless getKnowledgeDocsTree call on the
 * HostType.toolType host. The per-document calls in KnowledgeDetailMod go to wwwType instead.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.KnowledgeRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getKnowledgeDocsTree
import com.vellevex.project.mvp.contract.KnowledgeContract
import rx.Observable

class KnowledgeMod:KnowledgeContract.Model {
    override fun getKnowledge(): Observable<KnowledgeRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType)
            .getKnowledgeDocsTree()
    }
}
