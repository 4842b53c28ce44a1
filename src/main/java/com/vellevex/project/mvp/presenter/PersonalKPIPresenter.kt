/*
 * Loads four independent parts of a user's KPI data (base info, chart, detail and grade). Each
 * request has its own subscriber that hands the result to a matching view method, or null when the
 * request fails. No call depends on another, so they can be issued in any order. Only the grade
 * request calls super.onError; the other three replace the base error handling and report failure
 * to the view only through null.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.PersonalKPIBaseInfoRsp
import com.vellevex.project.bean.PersonalKPIChartRsp
import com.vellevex.project.bean.PersonalKPIDetailRsp
import com.vellevex.project.bean.PersonalKPIReq
import com.vellevex.project.bean.UserGradeRsp
import com.vellevex.project.mvp.contract.PersonalKPIContract

class PersonalKPIPresenter : PersonalKPIContract.Presenter() {
    override fun loadBaseInfo(req: PersonalKPIReq) {
        val subscriber = object : BaseSubscriber<PersonalKPIBaseInfoRsp>(view, context, false) {
            override fun onNext(t: PersonalKPIBaseInfoRsp) {
                view.showBaseInfo(t)
            }

            // Without super.onError the base subscriber's error handling is skipped; the same
            // holds for the chart and detail handlers below.
            override fun onError(e: Throwable) {
                view.showBaseInfo(null)
            }
        }
        model.fetchBaseInfo(req).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }

    override fun loadKpiChart(userId: String) {
        val subscriber = object : BaseSubscriber<PersonalKPIChartRsp>(view, context, false) {
            override fun onNext(t: PersonalKPIChartRsp) {
                view.showKpiChart(t)
            }

            override fun onError(e: Throwable) {
                view.showKpiChart(null)
            }
        }
        model.fetchChart(userId).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }

    override fun loadKpiDetail(req: PersonalKPIReq) {
        val subscriber = object : BaseSubscriber<PersonalKPIDetailRsp>(view, context, false) {
            override fun onNext(t: PersonalKPIDetailRsp) {
                view.showKpiDetail(t)
            }

            override fun onError(e: Throwable) {
                view.showKpiDetail(null)
            }
        }
        model.fetchDetail(req).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }

    override fun loadUserGrade(userId: String) {
        val subscriber = object : BaseSubscriber<UserGradeRsp>(view, context, false) {
            override fun onNext(t: UserGradeRsp) {
                view.showUserGrade(t)
            }

            override fun onError(e: Throwable) {
                // Unlike the three loaders above, the base error handling runs here before the
                // view gets null.
                super.onError(e)
                view.showUserGrade(null)
            }
        }
        model.fetchUserGrade(userId).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }
}
