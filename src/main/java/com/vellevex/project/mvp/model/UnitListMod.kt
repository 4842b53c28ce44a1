/*
 * Lists and removes a project's unit introductions on the HostType.toolType host; fetchUnits
 * returns the UnitInfo list for a project id, and neither method subscribes or keeps state.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.deleteProjectIntroduction
import com.vellevex.project.data.api.getProjectIntroductions
import com.vellevex.project.mvp.contract.UnitListContract
import com.vellevex.project.ui.fragment.bottom_fragment.entity.UnitInfo
import rx.Observable

class UnitListMod : UnitListContract.Model {

    override fun fetchUnits(projectId: String): Observable<List<UnitInfo>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getProjectIntroductions(projectId)
    }

    /**
     * Takes a single introduction id rather than a project id and forwards it as is to
     * deleteProjectIntroduction; the result comes back as a SimpleBeanRsp instead of a list.
     */
    override fun fetchUnitResult(id: String): Observable<SimpleBeanRsp> {
        return  RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).deleteProjectIntroduction(id)
    }
}
