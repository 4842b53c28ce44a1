/*
 * Declares one inject method that takes a CollectMoneySubListActivity instance to be filled in.
 */
package com.vellevex.project.ui.activity.CollectMoney.injection.component

import com.vellevex.project.ui.activity.CollectMoney.activity.CollectMoneySubListActivity

interface CollectMoneySubListComponent {

    fun inject(activity: CollectMoneySubListActivity)
}
