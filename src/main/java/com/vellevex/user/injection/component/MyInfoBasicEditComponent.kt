/*
 * Declares a single inject method taking a MyInfoBasicEditActivity instance.
 */
package com.vellevex.user.injection.component

import com.vellevex.user.ui.activity.MyInfoBasicEditActivity

interface MyInfoBasicEditComponent {

    fun inject(activity: MyInfoBasicEditActivity)
}
