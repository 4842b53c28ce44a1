package com.vellevex.project.mvp.presenter.data.project

import com.vellevex.base.common.BaseConstant
import com.vellevex.base.db.BaseDbRepository
import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel

class ProjectRepository : BaseDbRepository<ProjectModel>(), ProjectDataSource {
    /**
     * True when BaseConstant.intOne, as text, equals the model's companyCode. A null model never
     * matches.
     */
    override fun shouldSave(model: ProjectModel?): Boolean {
        val companyCode = BaseConstant.intOne.toString()
        val modelCompanyCode = model?.companyCode
        return companyCode == modelCompanyCode || (companyCode != null && companyCode == modelCompanyCode)
    }
}
