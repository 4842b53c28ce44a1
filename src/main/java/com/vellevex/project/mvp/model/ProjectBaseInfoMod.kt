/*
 * Backs editing a project's base info. It loads the stage list and the city list, uploads a file,
 * and saves the edited fields. The calls use three hosts: managerType for stages and upload,
 * toolType for saving, and wwwPortType for cities. Moving one endpoint to another host therefore
 * means changing only its own call.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.CityListRsp
import com.vellevex.project.bean.ProjectBaseInfoReq
import com.vellevex.project.bean.ProjectStageListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getProjectCycleStages
import com.vellevex.project.mvp.contract.ProjectBaseInfoContract
import okhttp3.MultipartBody
import rx.Observable

class ProjectBaseInfoMod : ProjectBaseInfoContract.Model {
    override fun fetchStageList(): Observable<ProjectStageListRsp> {

        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
                .getProjectCycleStages()
    }

    /**
     * projectId and the request are passed to updateBaseProject as separate arguments, and neither
     * is changed here.
     */
    override fun saveBaseInfo(projectId: String, req: ProjectBaseInfoReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .updateBaseProject(projectId, req)
    }

    override fun fetchCityList(): Observable<CityListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.wwwPortType)
                .getProvinceList()
    }

    /**
     * Takes an already built MultipartBody.Part, so building the part and choosing its form field
     * is left to the caller.
     */
    override fun uploadFile(file: MultipartBody.Part): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
                .uploadFile(file)
    }

}
