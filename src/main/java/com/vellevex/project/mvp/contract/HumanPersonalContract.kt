/*
 * Contract for a person's profile screen assembled from ten separate sections: card, basic data,
 * contract, education, experience, KPI, performance, score, training bar and training header. Each
 * Model loader takes the same id string and returns its own response type, so each section can
 * load and fail on its own. The View has one display method per section, and nine of them also
 * have a short alias that forwards to it.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.HumanPersonalBasicRsp
import com.vellevex.project.bean.HumanPersonalCardRsp
import com.vellevex.project.bean.HumanPersonalContractRsp
import com.vellevex.project.bean.HumanPersonalEduRsp
import com.vellevex.project.bean.HumanPersonalExpRsp
import com.vellevex.project.bean.HumanPersonalKPIRsp
import com.vellevex.project.bean.HumanPersonalPerformanceRsp
import com.vellevex.project.bean.HumanPersonalScoreRsp
import com.vellevex.project.bean.HumanPersonalTrainBarRsp
import com.vellevex.project.bean.TrainHeaderRsp
import rx.Observable

interface HumanPersonalContract {

    /**
     * Every loader is keyed by one id string, so a screen fills all ten sections by issuing ten
     * calls with that same id.
     */
    interface Model : BaseModel {

        fun loadPersonalKpi(id: String): Observable<HumanPersonalKPIRsp>

        fun loadPersonalScore(id: String): Observable<HumanPersonalScoreRsp>

        fun loadPersonalTrainBar(id: String): Observable<HumanPersonalTrainBarRsp>

        fun loadPersonalContract(id: String): Observable<HumanPersonalContractRsp>

        fun loadPersonalCard(id: String): Observable<HumanPersonalCardRsp>

        /**
         * TrainHeaderRsp comes from a separate bean family rather than the HumanPersonal ones used
         * by the other nine loaders.
         */
        fun loadTrainHeader(id: String): Observable<TrainHeaderRsp>

        fun loadPersonalPerformance(id: String): Observable<HumanPersonalPerformanceRsp>

        fun loadPersonalBasic(id: String): Observable<HumanPersonalBasicRsp>

        fun loadPersonalEdu(id: String): Observable<HumanPersonalEduRsp>

        fun loadPersonalExp(id: String): Observable<HumanPersonalExpRsp>

    }

    /**
     * Each alias forwards its possibly null response unchanged to the matching showPersonal
     * method.
     */
    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showCard(rsp: HumanPersonalCardRsp?) = showPersonalCard(rsp)
        fun showContract(rsp: HumanPersonalContractRsp?) = showPersonalContract(rsp)
        fun showEdu(rsp: HumanPersonalEduRsp?) = showPersonalEdu(rsp)
        fun showExp(rsp: HumanPersonalExpRsp?) = showPersonalExp(rsp)
        fun showBasic(rsp: HumanPersonalBasicRsp?) = showPersonalBasic(rsp)
        fun showKpi(rsp: HumanPersonalKPIRsp?) = showPersonalKpi(rsp)
        fun showPerformance(rsp: HumanPersonalPerformanceRsp?) = showPersonalPerformance(rsp)
        fun showScore(rsp: HumanPersonalScoreRsp?) = showPersonalScore(rsp)
        fun showTrainBar(rsp: HumanPersonalTrainBarRsp?) = showPersonalTrainBar(rsp)

        fun showPersonalCard(rsp: HumanPersonalCardRsp?)

        fun showPersonalKpi(rsp: HumanPersonalKPIRsp?)

        fun showPersonalBasic(rsp: HumanPersonalBasicRsp?)

        fun showPersonalContract(rsp: HumanPersonalContractRsp?)

        fun showPersonalExp(rsp: HumanPersonalExpRsp?)

        fun showPersonalEdu(rsp: HumanPersonalEduRsp?)

        fun showPersonalPerformance(rsp: HumanPersonalPerformanceRsp?)

        /**
         * This is the one display method with no short alias, so it must be called by this name.
         */
        fun showTrainHeader(rsp: TrainHeaderRsp?)

        fun showPersonalScore(rsp: HumanPersonalScoreRsp?)

        fun showPersonalTrainBar(rsp: HumanPersonalTrainBarRsp?)

    }

    /**
     * No presenter actions are declared here; only the View and Model types are fixed.
     */
    abstract class Presenter : BasePresenter<View, Model>() {

    }
}
