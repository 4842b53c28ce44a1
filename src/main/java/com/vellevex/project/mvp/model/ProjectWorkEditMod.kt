/*
 * Gathers what the work edit screen needs: meta values and field options to fill its inputs, file
 * upload, and saving the edited side station. Each call builds a ProjectApi through
 * RetrofitFactory and returns the endpoint's Observable directly; only uploadFile targets the
 * manager host, the rest the tool host.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.EditProjectWorkReq
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.ProjectModuleFieldSelectBean
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.findMetaByValue
import com.vellevex.project.data.api.getProjectModuleFields
import com.vellevex.project.mvp.contract.ProjectWorkEditContract
import okhttp3.MultipartBody
import rx.Observable

class ProjectWorkEditMod : ProjectWorkEditContract.Model {

    /**
     * Same findMetaByValue request as ProjectQueryMod.fetchMetaValues.
     */
    override fun getMetaValues(metaValue: String): Observable<List<MetaValueRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .findMetaByValue(metaValue)
    }

    /**
     * Same manager-host upload as ProjectWorkDetailMod.uploadFile.
     */
    override fun uploadFile(file: MultipartBody.Part): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
            .uploadFile(file)
    }

    /**
     * Same call as ProjectModuleMod.fetchFieldSelects, with url and projectId forwarded in that
     * order.
     */
    override fun getModuleFields(
        url: String,
        projectId: String
    ): Observable<List<ProjectModuleFieldSelectBean>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getProjectModuleFields(url, projectId)
    }

    /**
     * The whole EditProjectWorkReq is passed to saveSideStation unchanged; no field is checked or
     * filled in here.
     */
    override fun saveProjectWork(sideStationDto: EditProjectWorkReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .saveSideStation(sideStationDto)
    }
}
