package com.vellevex.user.injection.component

import com.vellevex.user.ui.fragment.ClerkFragment

// inject 方法来帮你进行注入
interface ClerkAndFavorComponent {
    // 在 fragment 里调用 inject
    fun inject(fragment: ClerkFragment)
}
