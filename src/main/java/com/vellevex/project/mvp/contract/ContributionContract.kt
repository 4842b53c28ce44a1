/*
 * Describes the contribution screen's roles. The model loads a contribution and a summary by id,
 * both as ContributionRsp, and a KPI history for a PersonalKPIReq. The presenter drives three
 * loads and the view shows each result. The view's first three methods are defaults that forward
 * to the last three, so an implementer writes only those.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ContributionRsp
import com.vellevex.project.bean.PersonalKPIReq
import com.vellevex.project.bean.ProjectKPIHistoryRsp
import rx.Observable

interface ContributionContract {
    interface Model : BaseModel {
        fun loadContribution(id: String):Observable<ContributionRsp>
        fun loadProjectKpiHistory(req: PersonalKPIReq):Observable<ProjectKPIHistoryRsp>
        fun loadContributionSummary(id: String):Observable<ContributionRsp>
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by: this month's people, last month's, the year. */
        fun showProjectContribution(rsp: ContributionRsp?) = showContributionDetail(rsp)
        fun showContributionSummary(rsp: ContributionRsp?) = showContribution(rsp)
        fun showKpiHistory(rsp: ProjectKPIHistoryRsp?) = showProjectKpiHistory(rsp)
        /**
         * Each show method may be given null, so an implementer must cope with a missing result.
         */
        fun showContribution(contribution: ContributionRsp?)
        fun showProjectKpiHistory(history: ProjectKPIHistoryRsp?)
        fun showContributionDetail(detail: ContributionRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        /**
         * Two summary loads and one history load; the contract does not say which model call each
         * of them uses.
         */
        abstract fun loadContributionSummary(projectId: String)
        abstract fun loadLastContributionSummary(projectId: String)
        abstract fun loadPersonalKpiHistory(req: PersonalKPIReq)
    }
}
