/*
 * Defines the three roles of a screen that loads base info, detail, a chart and a user grade. The
 * Model returns each result as an Observable. Each Presenter load method takes the same argument
 * as its matching fetch. The View receives every result as a possibly null value, and two of its
 * entry points are default methods that forward to methods an implementer must write.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.PersonalKPIBaseInfoRsp
import com.vellevex.project.bean.PersonalKPIChartRsp
import com.vellevex.project.bean.PersonalKPIDetailRsp
import com.vellevex.project.bean.PersonalKPIReq
import com.vellevex.project.bean.UserGradeRsp
import rx.Observable

interface PersonalKPIContract {
    interface Model : BaseModel {
        /**
         * Base info and detail take a PersonalKPIReq, while grade and chart below take only a user
         * id string.
         */
        fun fetchBaseInfo(req: PersonalKPIReq): Observable<PersonalKPIBaseInfoRsp>

        fun fetchDetail(req: PersonalKPIReq): Observable<PersonalKPIDetailRsp>

        fun fetchUserGrade(userId: String): Observable<UserGradeRsp>

        fun fetchChart(userId: String): Observable<PersonalKPIChartRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadBaseInfo(req: PersonalKPIReq)
        abstract fun loadKpiChart(userId: String)
        abstract fun loadKpiDetail(req: PersonalKPIReq)
        abstract fun loadUserGrade(userId: String)
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showKpiDetail(rsp: PersonalKPIDetailRsp?) = showDetail(rsp)
        fun showKpiChart(rsp: PersonalKPIChartRsp?) = onGetPersonalKPIForChart(rsp)
        fun showBaseInfo(rsp: PersonalKPIBaseInfoRsp?)

        fun showDetail(rsp: PersonalKPIDetailRsp?)

        fun showUserGrade(rsp: UserGradeRsp?)

        fun onGetPersonalKPIForChart(rsp: PersonalKPIChartRsp?)
    }
}
