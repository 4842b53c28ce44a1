/*
 * Returns the given FeedbackStartMod unchanged, typed as FeedbackStartContract.Model so consumers
 * only see the contract interface.
 */
package com.vellevex.project.ui.activity.Feedback.injection.module

import com.vellevex.project.ui.activity.Feedback.mvp.contract.FeedbackStartContract
import com.vellevex.project.ui.activity.Feedback.mvp.model.FeedbackStartMod

class FeedbackStartModule {
    fun provideFeedbackStartModel(model: FeedbackStartMod): FeedbackStartContract.Model = model
}
