/*
 * Requests the auth data from the model and hands the outcome to the view. It subscribes through
 * subscribeWithLifecycle with the presenter's lifecycleProvider. The view receives showAuth with
 * the response for each emitted item, or showAuth(null) after an error.
 */
package com.vellevex.project.ui.activity.ApplyModule.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleAuthRsp

class ApplyModuleAuthPresenter : ApplyModuleAuthContract.Presenter() {

        /**
         * The model, view, context and lifecycleProvider come from BasePresenter, so they must be
         * set before this is called.
         */
        fun requestAuth() {

            model.loadAuth()
                    .subscribeWithLifecycle(object : BaseSubscriber<ApplyModuleAuthRsp>(
                            view,
                            context,
                            false
                    ) {
                        override fun onNext(t: ApplyModuleAuthRsp) {
                            view.showAuth(t)
                        }

                        override fun onError(e: Throwable) {
                            // super.onError runs first, so BaseSubscriber handles the error before
                            // the view gets null.
                            super.onError(e)
                            view.showAuth(null)
                        }
                    }, lifecycleProvider)

        }
}
