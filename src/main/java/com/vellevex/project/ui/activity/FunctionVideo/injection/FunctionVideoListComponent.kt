/*
 * Injection target stating that FunctionVideoListActivity receives its dependencies through
 * inject.
 */
package com.vellevex.project.ui.activity.FunctionVideo.injection

import com.vellevex.project.ui.activity.FunctionVideo.activity.FunctionVideoListActivity

interface FunctionVideoListComponent {

    fun inject(activity: FunctionVideoListActivity)

}
