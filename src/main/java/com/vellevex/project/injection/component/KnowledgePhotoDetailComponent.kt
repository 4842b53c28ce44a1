/*
 * Declares one inject method whose target is PhotoViewActivity, despite the interface name.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.PhotoViewActivity

interface KnowledgePhotoDetailComponent {
    fun inject(activity: PhotoViewActivity)
}
