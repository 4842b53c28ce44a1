/*
 * Serves the contribution screen with three separate loads: a project's contribution, its latest
 * summary and a personal KPI history. Each one forwards the result on success. On failure it runs
 * the base error handling and then sends null, so all three view show methods must accept null.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ContributionRsp
import com.vellevex.project.bean.PersonalKPIReq
import com.vellevex.project.bean.ProjectKPIHistoryRsp
import com.vellevex.project.mvp.contract.ContributionContract

class ContributionPresenter : ContributionContract.Presenter() {
    override fun loadContributionSummary(projectId: String) {
        mModel.loadContribution(projectId).subscribeWithLifecycle(object : BaseSubscriber<ContributionRsp>(mView, mContext, false) {
            override fun onNext(t: ContributionRsp) {
                mView.showProjectContribution(t)
            }

            // super.onError runs before the null callback, so the base error handling always
            // happens first and the view is told afterwards that there is no contribution data.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showProjectContribution(null)
            }
        }, mLifecycleProvider)
    }

    /**
     * Mirrors loadContributionSummary in structure, but calls the model's loadContributionSummary
     * and feeds showContributionSummary instead of showProjectContribution.
     */
    override fun loadLastContributionSummary(projectId: String) {
        mModel.loadContributionSummary(projectId).subscribeWithLifecycle(object : BaseSubscriber<ContributionRsp>(mView, mContext, false) {
            override fun onNext(t: ContributionRsp) {
                mView.showContributionSummary(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showContributionSummary(null)
            }
        }, mLifecycleProvider)
    }

    /**
     * Takes a PersonalKPIReq and calls the model's loadProjectKpiHistory. The ProjectKPIHistoryRsp
     * result goes to showKpiHistory, or null goes there after the base error handling.
     */
    override fun loadPersonalKpiHistory(req: PersonalKPIReq) {
        mModel.loadProjectKpiHistory(req).subscribeWithLifecycle(object : BaseSubscriber<ProjectKPIHistoryRsp>(mView, mContext, false) {
            override fun onNext(t: ProjectKPIHistoryRsp) {
                mView.showKpiHistory(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showKpiHistory(null)
            }
        }, mLifecycleProvider)
    }
}
