/*
 * Loads ten separate sections of one user's profile, each keyed by the same userid and each with
 * its own model call, response type and view callback. The methods are independent: none waits for
 * another, and nothing in this class orders their callbacks. Every subscriber runs with
 * showLoading false and overrides onError without calling super, so a failure reaches the view
 * only as a null argument to that section's callback.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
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
import com.vellevex.project.mvp.contract.HumanPersonalContract

class HumanPersonalPresenter : HumanPersonalContract.Presenter() {

    /**
     * Passes rsp by position on success but by name on failure, so the view's showCard parameter
     * must be named rsp; renaming that parameter breaks this call.
     */
    fun loadCard(userid: String) {
        subscribeWithLifecycle(
                model.loadPersonalCard(userid),
                object : BaseSubscriber<HumanPersonalCardRsp>(
                        view = mView,
                        context=mContext,
                        showLoading = false
                ) {
                    override fun onNext(rsp: HumanPersonalCardRsp) {
                        mView.showCard(rsp)
                    }

                    override fun onError(e: Throwable) {
                        mView.showCard(rsp = null)
                    }

                }, lifecycleProvider)
    }


    /**
     * An error here yields showContract(null) but leaves the other sections' requests untouched.
     */
    fun loadContract(userid: String) {
        subscribeWithLifecycle(
            model.loadPersonalContract(userid),
            object : BaseSubscriber<HumanPersonalContractRsp>(
                view = mView,
                context=mContext,
                showLoading = false
            ) {
                override fun onNext(rsp: HumanPersonalContractRsp) {
                    mView.showContract(rsp)
                }

                override fun onError(e: Throwable) {
                    mView.showContract(rsp = null)
                }

            }, lifecycleProvider)
    }

    /**
     * The userid goes to loadPersonalEdu exactly as given, with no checking here, so an empty id
     * reaches the model unchanged.
     */
    fun loadEdu(userid: String) {
        subscribeWithLifecycle(
            model.loadPersonalEdu(userid),
            object : BaseSubscriber<HumanPersonalEduRsp>(
                view = mView,
                context=mContext,
                showLoading = false
            ) {
                override fun onNext(rsp: HumanPersonalEduRsp) {
                    mView.showEdu(rsp)
                }

                override fun onError(e: Throwable) {
                    mView.showEdu(rsp = null)
                }

            }, lifecycleProvider)
    }

    /**
     * Like its siblings, this never shows a loading indicator, so the view gets no progress signal
     * for this section unless it provides one itself.
     */
    fun loadExp(userid: String) {
        subscribeWithLifecycle(
            model.loadPersonalExp(userid),
            object : BaseSubscriber<HumanPersonalExpRsp>(
                view = mView,
                context=mContext,
                showLoading = false
            ) {
                override fun onNext(rsp: HumanPersonalExpRsp) {
                    mView.showExp(rsp)
                }

                override fun onError(e: Throwable) {
                    mView.showExp(rsp = null)
                }

            }, lifecycleProvider)
    }

    /**
     * A failed request calls showBasic(null), so the view's parameter type must accept null.
     */
    fun loadBasic(userid: String) {
        subscribeWithLifecycle(
            model.loadPersonalBasic(userid),
            object : BaseSubscriber<HumanPersonalBasicRsp>(
                view = mView,
                context=mContext,
                showLoading = false
            ) {
                override fun onNext(rsp: HumanPersonalBasicRsp) {
                    mView.showBasic(rsp)
                }

                override fun onError(e: Throwable) {
                    mView.showBasic(rsp = null)
                }

            }, lifecycleProvider)
    }

    /**
     * KPI data arrives as HumanPersonalKPIRsp and is handed over without mapping; the presenter
     * keeps no copy between calls.
     */
    fun loadKpi(userid: String) {
        subscribeWithLifecycle(
            model.loadPersonalKpi(userid),
            object : BaseSubscriber<HumanPersonalKPIRsp>(
                view = mView,
                context=mContext,
                showLoading = false
            ) {
                override fun onNext(rsp: HumanPersonalKPIRsp) {
                    mView.showKpi(rsp)
                }

                override fun onError(e: Throwable) {
                    mView.showKpi(rsp = null)
                }

            }, lifecycleProvider)
    }

    /**
     * Calling this twice starts two subscriptions, and nothing in this method cancels the first,
     * so showPerformance may run once per call.
     */
    fun loadPerformance(userid: String) {
        subscribeWithLifecycle(
                model.loadPersonalPerformance(userid),
                object : BaseSubscriber<HumanPersonalPerformanceRsp>(
                        view = mView,
                        context=mContext,
                        showLoading = false
                ) {
                    override fun onNext(rsp: HumanPersonalPerformanceRsp) {
                        mView.showPerformance(rsp)
                    }

                    override fun onError(e: Throwable) {
                        mView.showPerformance(rsp = null)
                    }

                }, lifecycleProvider)
    }

    /**
     * Score data takes the same route, from loadPersonalScore straight to showScore.
     */
    fun loadScore(userid: String) {
        subscribeWithLifecycle(
                model.loadPersonalScore(userid),
                object : BaseSubscriber<HumanPersonalScoreRsp>(
                        view = mView,
                        context=mContext,
                        showLoading = false
                ) {
                    override fun onNext(rsp: HumanPersonalScoreRsp) {
                        mView.showScore(rsp)
                    }

                    override fun onError(e: Throwable) {
                        mView.showScore(rsp = null)
                    }

                }, lifecycleProvider)
    }

    /**
     * Training bar data and the training header below are fetched by separate calls, so each must
     * be invoked on its own.
     */
    fun loadTrainBar(userid: String) {
        subscribeWithLifecycle(
                model.loadPersonalTrainBar(userid),
                object : BaseSubscriber<HumanPersonalTrainBarRsp>(
                        view = mView,
                        context=mContext,
                        showLoading = false
                ) {
                    override fun onNext(rsp: HumanPersonalTrainBarRsp) {
                        mView.showTrainBar(rsp)
                    }

                    override fun onError(e: Throwable) {
                        mView.showTrainBar(rsp = null)
                    }

                }, lifecycleProvider)
    }

    /**
     * Uses model.loadTrainHeader and TrainHeaderRsp rather than a loadPersonal call and a
     * HumanPersonal type, yet reports failure the same way, as null.
     */
    fun loadTrainHeader(userid: String) {
        subscribeWithLifecycle(
                model.loadTrainHeader(userid),
                object : BaseSubscriber<TrainHeaderRsp>(
                        view = mView,
                        context=mContext,
                        showLoading = false
                ) {
                    override fun onNext(rsp: TrainHeaderRsp) {
                        mView.showTrainHeader(rsp)
                    }

                    override fun onError(e: Throwable) {
                        mView.showTrainHeader(rsp = null)
                    }

                }, lifecycleProvider)
    }
}
