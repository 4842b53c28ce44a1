/*
 * Declares one inject method that takes a CollectMoneyListActivity instance to be filled in.
 */
package com.vellevex.project.ui.activity.CollectMoney.injection.component

import com.vellevex.project.ui.activity.CollectMoney.activity.CollectMoneyListActivity

interface CollectMoneyListComponent {

    fun inject(activity: CollectMoneyListActivity)
}
