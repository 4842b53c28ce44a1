/*
 * Declares a single inject method whose only argument is the NoticeListActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.NoticeListActivity

interface NoticeListComponent {
    fun inject(activity: NoticeListActivity)
}
