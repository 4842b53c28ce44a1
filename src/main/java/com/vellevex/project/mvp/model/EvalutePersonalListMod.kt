/*
 * Loads the personal evaluation list by passing the EvaluteListReq unchanged to listEvaluateInfo
 * on a ProjectApi built for HostType.toolType. The returned Observable is not transformed, so
 * threading and failure handling fall to whoever subscribes.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.EvaluteListReq
import com.vellevex.project.bean.EvaluteListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.listEvaluateInfo
import com.vellevex.project.mvp.contract.EvalutePersonalListContract
import rx.Observable

class EvalutePersonalListMod:EvalutePersonalListContract.Model {
    override fun loadPersonalEvaluateList(evaluateDto: EvaluteListReq): Observable<EvaluteListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).listEvaluateInfo(evaluateDto)
    }
}
