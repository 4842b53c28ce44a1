/*
 * Loads the department and job trees for HumanSearchTreeContract. loadDeptTree returns a bare List
 * of department nodes from the managerType host, while loadJobTree returns a single
 * HumanSearchTreeJobRsp wrapper from the toolType host. Because the hosts and response shapes
 * differ, the two results need separate handling.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.HumanSearchTreeDeptRsp
import com.vellevex.project.bean.HumanSearchTreeJobRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getDeptOrganizationTree
import com.vellevex.project.mvp.contract.HumanSearchTreeContract
import rx.Observable

class HumanSearchTreeMod :HumanSearchTreeContract.Model {
    override fun loadDeptTree(): Observable<List<HumanSearchTreeDeptRsp>> {
           return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType)
               .getDeptOrganizationTree();
    }

    override fun loadJobTree(): Observable<HumanSearchTreeJobRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType)
            .getOrgPostTree();
    }
}
