/*
 * Checks that FileBrowserActivity, downloading from a server other than ServerRule's, sends
 * neither the stored token nor the stored cookies. It also checks that a cookie set by that server
 * is kept out of the app's sp_cookies. A second HttpServer records the token and Cookie request
 * headers of each request and answers with a cookie of its own. The test then compares what was
 * recorded and what AppPrefsUtils still holds.
 */
package com.vellevex.project

import android.Manifest
import android.content.Intent
import android.view.View
import com.sun.net.httpserver.HttpServer
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.ui.activity.FileBrowserActivity
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** The download screen fetches the file that a download answer names, by path on its host. */
@RunWith(RobolectricTestRunner::class)
class FileDownloadTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun aFileOnAnotherHostGetsNoLoginAndSetsNoCookie() {
        AppPrefsUtils.putString("token", server.server.state.issueToken("u1"))
        // This stored cookie must neither be sent to the other server nor replaced by its
        // Set-Cookie.
        AppPrefsUtils.putStringSet("sp_cookies", setOf("sid=own"))
        val asked = mutableListOf<String?>()
        // Port 0 lets the system choose a free port, which is read back through other.address.port
        // when the URL is built.
        val other = HttpServer.create(InetSocketAddress(0), 0)
        other.createContext("/") { exchange ->
            asked += exchange.requestHeaders.getFirst("token")
            asked += exchange.requestHeaders.getFirst("Cookie")
            exchange.responseHeaders.add("Set-Cookie", "sid=other; Path=/")
            // The length 2 matches the two bytes of "ok" written next.
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("ok".toByteArray()) }
        }
        other.start()
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // The last argument is the other server's base URL, and the fifth is the path fetched
            // on it.
            val info = DownloadInfoRsp("", "", "2", "other.txt", "files/other.txt", "http://localhost:${other.address.port}/")
            val screen = Robolectric.buildActivity(FileBrowserActivity::class.java,
                    Intent().putExtra("DownloadInfoRsp", info)).setup().get()
            screen.findViewById<View>(R.id.tv_stup_download).performClick()
            // ll_status_download_end showing means the download ended, so the handler has already
            // recorded the request's headers.
            awaitMain { screen.findViewById<View>(R.id.ll_status_download_end).visibility == View.VISIBLE }
            // Null for both entries means the one request carried neither header.
            assertEquals(listOf(null, null), asked)
            assertEquals(setOf("sid=own"), AppPrefsUtils.getStringSet("sp_cookies"))
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            other.stop(0)
        }
    }
}
