/*
 * Opens the host-switch screen from the login logo and commits the debug mode. It then checks that
 * ApiConstants gives the matching base URLs for the manager and tool host types.
 */
package com.vellevex.user

import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.testing.RouterRule
import com.vellevex.user.ui.activity.HostConfigActivity
import com.vellevex.user.ui.activity.LoginActivity
import kotlinx.android.synthetic.main.activity_host_config.*
import kotlinx.android.synthetic.main.activity_login.logo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J11: ten taps on the login logo open the host switch; the mode committed there picks the hosts. */
@RunWith(RobolectricTestRunner::class)
class HostConfigTest {
    @get:Rule
    val router = RouterRule()

    @Test
    fun switchHosts() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // It takes ten clicks on the logo to start HostConfigActivity.
        repeat(10) { login.logo.performClick() }
        val config = Robolectric.buildActivity(HostConfigActivity::class.java, startedActivity(HostConfigActivity::class.java)).setup().get()
        // The release mode is checked when the screen opens.
        assertTrue(config.checkbox_release.isChecked)

        config.ll_debug.performClick()
        assertTrue(config.checkbox_debug.isChecked)
        // Committing stores the chosen mode in ApiConstants, which getBaseUrl then reads.
        config.findViewById<android.view.View>(R.id.tv_commit).performClick()
        try {
            assertEquals(ApiConstants.backgroundUrl, ApiConstants.getBaseUrl(HostType.managerType))
            assertEquals(ApiConstants.tuUrl, ApiConstants.getBaseUrl(HostType.toolType))
        } finally {
            // isTestMode lives on a shared object. Setting it to true in finally holds whether or
            // not the assertions pass.
            ApiConstants.isTestMode = true
        }
    }
}
