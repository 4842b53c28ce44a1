/*
 * Declares a single inject method whose only argument is the RelationCloudActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.RelationCloudActivity

interface RelationCloudComponent {
    fun inject(activity: RelationCloudActivity)
}
