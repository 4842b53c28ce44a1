package com.vellevex.base.injection.module

import com.vellevex.base.common.BaseApplication

class AppModule(private val context: BaseApplication) {

}
