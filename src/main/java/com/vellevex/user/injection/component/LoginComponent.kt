package com.vellevex.user.injection.component

import com.vellevex.user.ui.activity.LoginActivity

//inject 方法来帮你进行注入
interface LoginComponent {
    // 在 activity 里调用 inject
    fun inject(activity: LoginActivity)
}
