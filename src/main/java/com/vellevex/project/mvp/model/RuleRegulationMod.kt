/*
 * Fetches the rules-and-regulations tree from the tool host in one call.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.RuleRegulationRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getRulesTree
import com.vellevex.project.mvp.contract.RuleRegulationContract
import rx.Observable

class RuleRegulationMod : RuleRegulationContract.Model{
    /**
     * Takes no arguments; the whole tree comes back as one RuleRegulationRsp.
     */
    override fun getRuleRegulation(): Observable<RuleRegulationRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .getRulesTree()
    }
}
