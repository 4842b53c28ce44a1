package com.vellevex.user.injection.component

import com.vellevex.user.ui.activity.UnregisterActivity

//inject 方法来帮你进行注入
interface UnregisterComponent {
    // 在 activity 里调用 inject
    fun inject(activity: UnregisterActivity)
}
