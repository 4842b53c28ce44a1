/*
 * Checks ApiConstants through the global state it reads: the isTestMode flag and the
 * vellevex.server system property. Each test sets what it needs, and reset restores both after
 * every test, clearing the property and turning test mode back on.
 */
package com.vellevex.base.data.net

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Base and full URLs per host and mode, and the setting that moves every host to the stand-in server. */
class ApiConstantsTest {

    @After
    fun reset() {
        // A leftover property would keep sending every host to the local server in the tests that
        // follow.
        System.clearProperty("vellevex.server")
        ApiConstants.isTestMode = true
    }

    @Test
    fun eachHostFollowsTheMode() {
        ApiConstants.isTestMode = true
        assertEquals("http://toolapi.company.example:8068/", ApiConstants.getBaseUrl(HostType.toolType))
        assertEquals("http://managerapi.company.example:8083/", ApiConstants.getBaseUrl(HostType.managerType))
        assertEquals("http://www.company.example/platform/HY/WageStatement/Detail",
            ApiConstants.getFullUrl(HostType.wwwType, ApiConstants.wageDetailPath))
        ApiConstants.isTestMode = false
        assertEquals("http://tu.platform.example:82/", ApiConstants.getBaseUrl(HostType.toolType))
        assertEquals("http://background.platform.example:82/", ApiConstants.getBaseUrl(HostType.managerType))
        assertEquals("http://config.platform.example:8076/x", ApiConstants.getFullUrl(HostType.wwwPortType, "x"))
        assertEquals("https://www.etezhong.com/", ApiConstants.getBaseUrl(HostType.etezhongType))
        // A host type with no known host yields an empty base URL rather than an error.
        assertEquals("", ApiConstants.getBaseUrl(99))
    }

    @Test
    fun theServerSettingMovesEveryHostKeepingPaths() {
        // With the property set, tool maps to /tool/, manager to /manager/ and www to /www/ under
        // the given server. Path suffixes are kept, and switching test mode off changes nothing,
        // as the last two checks show.
        System.setProperty("vellevex.server", "http://127.0.0.1:8090")
        assertEquals("http://127.0.0.1:8090/tool/", ApiConstants.getBaseUrl(HostType.toolType))
        assertEquals("http://127.0.0.1:8090/manager/", ApiConstants.getBaseUrl(HostType.managerType))
        assertEquals("http://127.0.0.1:8090/www/platform/HY/WageStatement/Detail",
            ApiConstants.getFullUrl(HostType.wwwType, ApiConstants.wageDetailPath))
        assertEquals("http://127.0.0.1:8090/manager/app/file/", ApiConstants.fileUrl)
        ApiConstants.isTestMode = false
        assertEquals("http://127.0.0.1:8090/tool/", ApiConstants.getBaseUrl(HostType.toolType))
        assertEquals("http://127.0.0.1:8090/www/Platform/WorkFow/UploadFile", ApiConstants.workflowUploadUrl)
    }
}
