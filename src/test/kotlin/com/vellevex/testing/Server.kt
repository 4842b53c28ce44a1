package com.vellevex.testing

import android.os.Looper
import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.stubserver.StubServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Runs the stand-in server for a test and points the app at it. */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(0)
        System.setProperty("vellevex.server", server.url)
    }

    override fun after() {
        System.clearProperty("vellevex.server")
        server.stop()
    }
}

/** Lets requests answered on other threads come back to the main looper, until done() or 10 s. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * ARouter keeps the first Application it was given in static state, which outlives a test: each
 * test that routes ends by letting the next Application initialise it afresh.
 */
class RouterRule : ExternalResource() {
    override fun after() {
        ARouter.openDebug()
        try {
            ARouter.getInstance().destroy()
        } catch (notStarted: InitException) {
        }
    }
}
