/*
 * Loads a project's engineering construction record as an EngineeringConstructionRsp from the
 * HostType.toolType client.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.EngineeringConstructionRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.mvp.contract.DataCabinetDetailByStartContract
import rx.Observable

class DataCabinetDetailByStartMod: DataCabinetDetailByStartContract.Model {
    /**
     * DataCabinetEditByStartMod submits this same bean type through saveEngineeringConstruction,
     * so the two models share one record shape.
     */
    override fun loadStartDetail(projectId: String): Observable<EngineeringConstructionRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getEngineeringConstruction(projectId)
    }

}
