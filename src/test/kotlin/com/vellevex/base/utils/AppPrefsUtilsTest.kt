/*
 * Checks AppPrefsUtils against fresh Robolectric preferences. Missing keys read as an empty
 * string, false and a null set. Each typed put reads back, and a removed string reads empty again.
 */
package com.vellevex.base.utils

import com.vellevex.base.common.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AppPrefsUtilsTest {

    @Test
    fun valuesRoundTripAndMissingOnesReadEmpty() {
        // These run before any put, so they show the defaults for absent keys.
        assertEquals("", AppPrefsUtils.getString("token"))
        assertFalse(AppPrefsUtils.getBoolean("policy_agree"))
        assertNull(AppPrefsUtils.getStringSet("accounts"))
        AppPrefsUtils.putString("token", "t1")
        AppPrefsUtils.putBoolean("policy_agree", true)
        AppPrefsUtils.putInt("bottom_menu", 5)
        AppPrefsUtils.putStringSet("accounts", setOf("13800000001"))
        // The plain get also returns the stored string.
        assertEquals("t1", AppPrefsUtils.get("token"))
        assertEquals(true, AppPrefsUtils.getBoolean("policy_agree"))
        assertEquals(5, AppPrefsUtils.getInt("bottom_menu"))
        assertEquals(setOf("13800000001"), AppPrefsUtils.getStringSet("accounts"))
        // After removal the key reads as the empty default again, not as its old value.
        AppPrefsUtils.remove("token")
        assertEquals("", AppPrefsUtils.getString("token"))
    }
}
