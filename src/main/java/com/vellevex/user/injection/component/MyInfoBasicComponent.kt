/*
 * Declares a single inject method taking a MyInfoBasicActivity instance.
 */
package com.vellevex.user.injection.component

import com.vellevex.user.ui.activity.MyInfoBasicActivity

interface MyInfoBasicComponent {

    fun inject(activity: MyInfoBasicActivity)
}
