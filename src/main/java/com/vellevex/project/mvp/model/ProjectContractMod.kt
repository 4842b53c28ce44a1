/*
 * Reads a project's agreement by id and saves a payment explanation, both through ProjectApi on
 * the managerType host. The two calls share no state, so the saved text shows only after the
 * contract is fetched again.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ProjectContractRsp
import com.vellevex.project.bean.ProjectSavePayExplainReq
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getProjectAgreement
import com.vellevex.project.data.api.saveAgreement
import com.vellevex.project.mvp.contract.ProjectContractContract
import rx.Observable

class ProjectContractMod : ProjectContractContract.Model {
    override fun fetchContract(projectId: String): Observable<ProjectContractRsp> {

        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
                .getProjectAgreement(projectId)

    }

    /**
     * The ProjectSavePayExplainReq goes to saveAgreement unchanged, and no project id is added
     * here.
     */
    override fun savePayExplain(req: ProjectSavePayExplainReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
                .saveAgreement(req)
    }

}
