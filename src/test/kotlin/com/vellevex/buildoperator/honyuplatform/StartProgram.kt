package com.vellevex.buildoperator.honyuplatform

import android.app.Activity
import com.vellevex.buildoperator.honyuplatform.ui.activity.LaunchActivity
import com.vellevex.stubserver.StubServer
import com.vellevex.testing.idleFor
import com.vellevex.testing.visibleTexts
import com.vellevex.testing.writePng
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command (not part of the test run): starts the stand-in server, launches
 * LaunchActivity through MyApplication and leaves what the screen shows: its texts printed and a
 * PNG of it in target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val server = StubServer.start(0)
        System.setProperty("vellevex.server", server.url)
        try {
            val activity: Activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            idleFor(1600)
            val screen = activity.window.decorView
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            println("---- the screen shows ----")
            (visibleTexts(screen) + dialog?.let(::visibleTexts).orEmpty()).forEach(::println)
            val png = File("target/screen.png").absoluteFile
            writePng(screen, png, dialog)
            println("---- picture: $png ----")
        } finally {
            server.stop()
        }
    }
}
