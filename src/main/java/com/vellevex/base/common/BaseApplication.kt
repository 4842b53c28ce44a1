/*
 * Application base that, in onCreate, builds the Dagger AppComponent from an AppModule wrapping
 * itself and then publishes itself as the static appContext.
 */
package com.vellevex.base.common

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import com.vellevex.base.injection.component.AppComponent
import com.vellevex.base.injection.component.DaggerAppComponent
import com.vellevex.base.injection.module.AppModule

open class BaseApplication : Application() {
    // for dagger2 di
    lateinit var appComponent: AppComponent

    companion object {
        lateinit var appContext: Context
    }

    private fun initAppComponent() {
        appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed here, before onCreate runs, so that classes in secondary dex files can load.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        initAppComponent()
        // Assigned after the component is built; reading appContext during that build throws.
        appContext = this
    }

}
