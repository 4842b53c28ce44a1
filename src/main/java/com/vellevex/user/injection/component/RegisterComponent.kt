package com.vellevex.user.injection.component

import com.vellevex.user.ui.activity.RegisterActivity

//inject 方法来帮你进行注入
interface RegisterComponent {
    // 在 activity 里调用 inject
    fun inject(activity: RegisterActivity)
}
