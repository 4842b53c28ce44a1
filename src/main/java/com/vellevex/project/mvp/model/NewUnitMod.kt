/*
 * Supports creating a unit through ProjectApi on the toolType host. It saves a NewUnitReq through
 * saveProjectIntroduction and looks up metadata entries for a given meta value. Both methods
 * return the endpoint's Observable directly.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.NewUnitReq
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.findMetaByValue
import com.vellevex.project.data.api.saveProjectIntroduction
import com.vellevex.project.mvp.contract.NewUnitContract
import rx.Observable

class NewUnitMod : NewUnitContract.Model {
    override fun submitNewUnit(introductionDto: NewUnitReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .saveProjectIntroduction(introductionDto)
    }

    /**
     * Emits a bare list of MetaValueRsp. The metaValue string is passed on without trimming or
     * validation.
     */
    override fun getMetaValueList(metaValue: String): Observable<List<MetaValueRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .findMetaByValue(metaValue)
    }
}
