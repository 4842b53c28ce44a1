/*
 * Declares one inject method whose target is PreviewFileActivity, despite the interface name.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.PreviewFileActivity

interface KnowledgeDetailComponent {
    fun inject(activity: PreviewFileActivity)
}
