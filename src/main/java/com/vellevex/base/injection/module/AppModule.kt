/*
 * Hands out the application object, typed as a plain Context, on request.
 */
package com.vellevex.base.injection.module

import android.content.Context
import com.vellevex.base.common.BaseApplication

class AppModule(private val context: BaseApplication) {

    fun provideContext(): Context = context
}
