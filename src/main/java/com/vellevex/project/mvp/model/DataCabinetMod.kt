/*
 * Loads the data cabinet menu for a project by choosing one of three ProjectApi endpoints on
 * HostType.toolType from the type string. The branch also decides which arguments reach the
 * server, since not every endpoint takes type or versionCode.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.DataCabinetMenuRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getDataCabinetMenuV3
import com.vellevex.project.data.api.getDataCabinetMenuV4
import com.vellevex.project.data.api.getManagementTools
import com.vellevex.project.mvp.contract.DataCabinetContract
import rx.Observable

class DataCabinetMod : DataCabinetContract.Model {
    override fun loadDataCabinetMenu(projectId: String,type: String,versionCode: String): Observable<DataCabinetMenuRsp> {
        // type "3": management tools menu, type "1": versioned data cabinet menu
        if(type == "3"){
            // Returns early, so the type value itself is not sent: only projectId and versionCode
            // reach getManagementTools.
            return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                    .getManagementTools(projectId, versionCode)
        }
        // The comparisons are exact string matches. "1" goes to getDataCabinetMenuV4 with all
        // three values, while anything else, such as "2" or " 1" with a leading space, falls to
        // getDataCabinetMenuV3 and versionCode is dropped.
        return if(type == "1"){
            RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                    .getDataCabinetMenuV4(projectId, type, versionCode)
        }else {
            RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                    .getDataCabinetMenuV3(projectId, type)
        }
    }
}
