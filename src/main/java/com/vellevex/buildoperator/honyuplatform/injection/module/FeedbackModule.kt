/*
 * Hands back the FeedbackMod it receives, widened to FeedbackContract.Model, so the same instance
 * is returned.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module

import com.vellevex.buildoperator.honyuplatform.mvp.contract.FeedbackContract
import com.vellevex.buildoperator.honyuplatform.mvp.model.FeedbackMod

class FeedbackModule {

    fun provideFeedbackModel(model: FeedbackMod): FeedbackContract.Model = model
}
