/*
 * Declares one inject method that takes a CollectMoneyEditActivity instance to be filled in.
 */
package com.vellevex.project.ui.activity.CollectMoney.injection.component

import com.vellevex.project.ui.activity.CollectMoney.activity.CollectMoneyEditActivity

interface CollectMoneyEditComponent {

    fun inject(activity: CollectMoneyEditActivity)
}
