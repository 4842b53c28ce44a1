package com.vellevex.user.injection.component

import com.vellevex.user.ui.activity.SearchCompanyActivity

//inject 方法来帮你进行注入
interface SearchCompanyComponent {
    // 在 activity 里调用 inject
    fun inject(activity: SearchCompanyActivity)
}
