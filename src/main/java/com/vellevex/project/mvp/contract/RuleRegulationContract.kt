/*
 * Declares a single-request contract with no input. loadRuleRegulation takes no arguments,
 * Model.getRuleRegulation returns an rx Observable of RuleRegulationRsp, and showRuleRegulation
 * receives it as nullable.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.RuleRegulationRsp

import rx.Observable

interface RuleRegulationContract {

    interface View : BaseView {
        fun showRuleRegulation(rsp: RuleRegulationRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadRuleRegulation()
    }

    interface Model : BaseModel {
        fun getRuleRegulation():Observable<RuleRegulationRsp>
    }
}
