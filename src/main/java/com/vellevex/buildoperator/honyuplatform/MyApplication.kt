/*
 * Sets up app-wide services when the process starts. onCreate keeps the application context in the
 * companion, registers a lifecycle handler, installs a Cockroach exception handler, then turns on
 * ARouter debug mode and logging before initialising it, and last initialises the DBFlow database.
 * The exception handler is installed before the routing and database setup runs.
 */
package com.vellevex.buildoperator.honyuplatform

import android.content.Context
import android.os.Looper
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.cockroach.Cockroach
import com.vellevex.base.cockroach.ExceptionHandler
import com.vellevex.base.common.AppManager
import com.vellevex.base.common.BaseApplication
import com.vellevex.base.utils.MyLifecycleHandler
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager

class MyApplication : BaseApplication() {

    companion object {
        private var appContext2: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        appContext2 = applicationContext
        registerActivityLifecycleCallbacks(MyLifecycleHandler())
        install()

        // ARouter needs openDebug and openLog called before init for them to take effect.
        ARouter.openDebug()
        ARouter.openLog()
        ARouter.init(this)
        initDatabase()
    }


    /**
     * 初始化数据库
     */
    private fun initDatabase() {
        // A default FlowConfig built on this application; FlowManager.init must run before any
        // DBFlow database access.
        val databaseConfig = FlowConfig.Builder(this).build()
        FlowManager.init(databaseConfig)
    }

    /**
     * 捕获全局异常
     */
    private fun install() {
        Cockroach.install(object : ExceptionHandler() {

            // All callbacks except onEnterSafeMode log under the AndroidRuntime tag with the
            // throwable attached.
            protected override fun onBandageExceptionHappened(throwable: Throwable) {
                Log.e("AndroidRuntime", "--->onBandageExceptionHappened<---", throwable)
            }

            protected override fun onUncaughtExceptionHappened(thread: Thread, throwable: Throwable) {
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:$thread<---", throwable)
            }

            protected override fun onEnterSafeMode() {

            }

            // Unlike the other callbacks, this one names the main looper's thread in the message
            // and then closes the app through AppManager.
            protected override fun onMayBeBlackScreen(throwable: Throwable) {
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + Looper.getMainLooper().thread + "<---", throwable)
                //退出应用程序
                AppManager.instance.exitApp(appContext)
            }
        })
    }
}
