/*
 * Serves as the model for the relation-cloud list. It loads company introductions from a
 * RelationCloudListReq and meta values by key, both from the tool host. The class holds no state,
 * and each Observable is passed on unchanged.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.RelationCloudListReq
import com.vellevex.project.bean.RelationCloudListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.findMetaByValue
import com.vellevex.project.data.api.listCompanyIntroductions
import com.vellevex.project.mvp.contract.RelationCloudContract
import rx.Observable

class RelationCloudMod : RelationCloudContract.Model {

    /**
     * The request object is forwarded whole to listCompanyIntroductions, and the response is read
     * as a list of RelationCloudListRsp.
     */
    override fun getRelationCloudList(relationCloudListReq: RelationCloudListReq): Observable<List<RelationCloudListRsp>>{
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .listCompanyIntroductions(relationCloudListReq)
    }

    /**
     * Makes the same findMetaByValue call as the question editor's model, so a given key yields
     * the same options in both places.
     */
    override fun getMetaValues(metaValue: String): Observable<List<MetaValueRsp>> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .findMetaByValue(metaValue)
    }
}
