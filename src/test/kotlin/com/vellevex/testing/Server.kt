package com.vellevex.testing

import android.Manifest
import android.os.Looper
import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.common.BaseConstant
import com.vellevex.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/** Runs the stand-in server for a test and points the app at it. */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        initialConstants.forEach { (field, value) -> field.set(null, value) }
        // A signed-in home screen asks for the phone state; granted, its request doesn't come
        // between the screens a test opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        server = StubServer.start(0)
        System.setProperty("vellevex.server", server.url)
    }

    override fun after() {
        System.clearProperty("vellevex.server")
        server.stop()
    }
}

/**
 * BaseConstant's static fields (the current project and other values screens hand on) as the app
 * starts with them: they outlive a test in this JVM, so each test begins from them again, as a
 * freshly started app would.
 */
private val initialConstants: Map<Field, Any?> by lazy {
    BaseConstant::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) }
        .onEach { it.isAccessible = true }.associateWith { it.get(null) }
}

/** Lets requests answered on other threads come back to the main looper until done(); fails when it is not done within 10 s. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    var ok = done()
    while (!ok && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
        ok = done()
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("not done within 10 s", ok)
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
