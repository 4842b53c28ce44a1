/*
 * Walks from the home Project tab to the project settings and on to the base info editor, with
 * u1's token in prefs. It checks the fields loaded from the server, that an empty name is refused,
 * and that a valid save updates the project record. After the save, the Project tab, which is
 * still alive, has to show the new name and address without a rebuild.
 */
package com.vellevex.project

import android.view.View
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.project.ui.activity.ProjectBaseInfoSettingActivity
import com.vellevex.project.ui.activity.ProjectSettingActivity
import com.vellevex.project.ui.fragment.ProjectFragment
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_project_base_info_setting_layout.*
import kotlinx.android.synthetic.main.activity_project_setting_layout.*
import kotlinx.android.synthetic.main.fragment_project.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J17: the project settings show the project; its base info is edited, stored and shown again on the Project tab. */
@RunWith(RobolectricTestRunner::class)
class ProjectBaseInfoTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun editBaseInfo() {
        // projectId is shared static state; clearing it makes the home screen choose the user's
        // default project rather than one left over from another test.
        BaseConstant.projectId = ""
        AppPrefsUtils.putString("token", server.server.state.issueToken("u1"))
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<ProjectFragment>().single()
        // The project loads asynchronously; the settings button is used only once the name is
        // shown.
        awaitMain { fragment.tv_project_name.text.isNotEmpty() }

        fragment.view!!.findViewById<View>(R.id.mSettingIv).performClick()
        val settings = Robolectric.buildActivity(ProjectSettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("滨江花园住宅小区一期工程", settings.txt_project_name.text.toString())
        assertEquals("沿江大道88号", settings.txt_project_address.text.toString())

        settings.txt_project_edit.performClick()
        val edit = Robolectric.buildActivity(ProjectBaseInfoSettingActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        awaitMain { edit.et_project_city.text.isNotEmpty() }
        // The city field shows the province, city and district joined by slashes.
        assertEquals("湖北省/武汉市/江岸区", edit.et_project_city.text.toString())
        assertEquals("滨江花园", edit.et_project_simple_name.text.toString())

        edit.et_project_name.setText("")
        edit.btn_ok.performClick()
        // An empty name is refused before any request is made.
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast())

        edit.et_project_name.setText("滨江花园住宅小区一期（二标段）工程")
        edit.et_project_address.setText("沿江大道99号")
        edit.btn_ok.performClick()
        awaitMain { edit.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val project = server.server.state.find("projects", "id", "p1")!!
        assertEquals("滨江花园住宅小区一期（二标段）工程", project.str("fullName"))
        assertEquals("沿江大道99号", project.str("addr"))
        // The record stores the city as its own field, the middle part of the path shown in the
        // editor.
        assertEquals("武汉市", project.str("city"))

        // The Project tab refreshes after the save and shows the new name, and its address ends
        // with the new street address.
        awaitMain { fragment.tv_project_name.text.toString() == "滨江花园住宅小区一期（二标段）工程" }
        assertTrue(fragment.tv_address.text.toString().endsWith("沿江大道99号"))
    }
}
