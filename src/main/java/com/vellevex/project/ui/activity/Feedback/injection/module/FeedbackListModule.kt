/*
 * Returns the given FeedbackListModel unchanged, typed as FeedbackListContract.Model so consumers
 * only see the contract interface.
 */
package com.vellevex.project.ui.activity.Feedback.injection.module

import com.vellevex.project.ui.activity.Feedback.mvp.contract.FeedbackListContract
import com.vellevex.project.ui.activity.Feedback.mvp.model.FeedbackListModel

class FeedbackListModule {
    fun provideFeedbackListModel(model: FeedbackListModel): FeedbackListContract.Model = model
}
