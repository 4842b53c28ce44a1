/*
 * Checks the Intents that three Workbench tiles start, against the test server, reading each from
 * openTile without launching the screen. Each expected URL is built from the server's own address
 * plus /www, so the assertions hold whatever port the server got.
 */
package com.vellevex.project

import com.vellevex.buildoperator.honyuplatform.ui.activity.WebActivity
import com.vellevex.project.ui.activity.UserGradeWebActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J64: Workbench → 人事信息, 慧学院 and 监理费计算 open their H5 pages at the server's www address. */
@RunWith(RobolectricTestRunner::class)
class WebToolsTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun tilesOpenTheirPages() {
        val home = workbench(server, "u1")
        val www = "${server.server.url}/www"
        val profile = openTile(home, "人事信息")
        assertEquals(UserGradeWebActivity::class.java.name, profile.component!!.className)
        // The profile URL embeds u1, the user id that workbench stored.
        assertEquals("$www/weixin/#/personImage/u1/phone", profile.getStringExtra("url"))

        val calculator = openTile(home, "监理费计算")
        assertEquals(WebActivity::class.java.name, calculator.component!!.className)
        assertEquals("监理费计算", calculator.getStringExtra("title"))
        assertEquals("$www/weixin/#/calculator", calculator.getStringExtra("url"))

        val academy = openTile(home, "慧学院")
        // For 慧学院 only the URL is asserted, not the screen class.
        assertEquals("$www/Platform/HY/Mxy/toMxyIndex?mobile=13800000001&type=2", academy.getStringExtra("url"))
    }
}
