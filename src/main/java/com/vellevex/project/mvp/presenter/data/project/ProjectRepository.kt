package com.vellevex.project.mvp.presenter.data.project

import com.vellevex.base.common.BaseConstant
import com.vellevex.base.db.BaseDbRepository
import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel

class ProjectRepository : BaseDbRepository<ProjectModel>(), ProjectDataSource {
    /**
     * True when BaseConstant.getIntOne() equals the model's companyCode. A null model matches only
     * when both sides are null.
     */
    override fun matchesCompany(model: ProjectModel?): Boolean {
        val companyCode = BaseConstant.getIntOne()
        val modelCompanyCode = model?.companyCode
        return companyCode == modelCompanyCode || (companyCode != null && companyCode == modelCompanyCode)
    }
}
