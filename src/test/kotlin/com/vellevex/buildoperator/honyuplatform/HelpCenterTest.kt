/*
 * Walks the help center from the Me tab against the stub server, rebuilding each started screen
 * from the intent its click produced. The first test opens the manual and hotline screens, submits
 * an on-site service request after one refusal, and sends a feedback with one picture, then checks
 * the rows the server stored. The second test fills fields one at a time to show that empty or
 * blank fields are refused in screen order before anything is stored. It also checks that sent
 * values are trimmed and that two pictures go with a single feedback.
 */
package com.vellevex.buildoperator.honyuplatform

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import com.vellevex.buildoperator.honyuplatform.ui.activity.AidActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.FeedbackActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.HotlineServiceActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.ManualActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.VisitingServiceActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.WebActivity
import com.vellevex.project.Picking.attachPicture
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.user.openMeTab
import com.vellevex.user.signInAs
import com.vellevex.user.startedActivity
import kotlinx.android.synthetic.main.fragment_me.view.*
import kotlinx.android.synthetic.main.return_materiel_activity_visiting_service.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * J78: Me → 帮助中心: the manual and hotline open; an on-site service request and a feedback with a photo reach the
 * server; each empty field is refused in turn; several photos go with one feedback.
 */
@RunWith(RobolectricTestRunner::class)
class HelpCenterTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun visitingServiceAndFeedback() {
        // The server's named row lists show what the screens posted and uploaded.
        val state = server.server.state
        signInAs(state, "u1")
        openMeTab().view!!.ll_aid.performClick()
        val aid = Robolectric.buildActivity(AidActivity::class.java, startedActivity(AidActivity::class.java)).setup().get()

        aid.findViewById<View>(R.id.ll_manual).performClick()
        val manual = Robolectric.buildActivity(ManualActivity::class.java, startedActivity(ManualActivity::class.java)).setup().get()
        // The download row opens a web page, and only its title extra is checked.
        manual.findViewById<View>(R.id.ll_app_download).performClick()
        assertEquals("下载及安装", startedActivity(WebActivity::class.java).getStringExtra("title"))
        aid.findViewById<View>(R.id.ll_service_hotline).performClick()
        Robolectric.buildActivity(HotlineServiceActivity::class.java, startedActivity(HotlineServiceActivity::class.java)).setup()

        aid.findViewById<View>(R.id.ll_service_visiting).performClick()
        val visit = Robolectric.buildActivity(VisitingServiceActivity::class.java, startedActivity(VisitingServiceActivity::class.java)).setup().get()
        // With every field empty, the first refusal names the project, the first field checked.
        visit.tv_right_button.performClick()
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast())
        visit.et_project_name.setText("江城花园二期")
        visit.et_project_address.setText("武汉市洪山区珞喻路2号")
        visit.et_project_contact.setText("刘洋")
        visit.et_project_phone.setText("13900000011")
        visit.tv_right_button.performClick()
        // Waits for the screen to finish before the success toast and the stored row are checked.
        awaitMain { visit.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // Exactly one request is stored, so the refused first submit sent nothing.
        val request = state.rows("onsiteServices").single()
        assertEquals("江城花园二期", request.str("projectName"))
        assertEquals("13900000011", request.str("phone"))

        aid.findViewById<View>(R.id.ll_feedback).performClick()
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, startedActivity(FeedbackActivity::class.java)).setup().get()
        feedback.findViewById<EditText>(R.id.et_publish_content).setText("签名上传后列表不刷新")
        // Text alone is refused, so a feedback needs a picture as well.
        feedback.findViewById<View>(R.id.tv_next_step).performClick()
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast())

        // The lambda supplies the view attachPicture works through for this picture, here the
        // grid's first child.
        feedback.attachPicture("screen.png") { feedback.findViewById<RecyclerView>(R.id.recycler).getChildAt(0) }
        feedback.findViewById<View>(R.id.tv_next_step).performClick()
        awaitMain { feedback.isFinishing }
        val sent = state.rows("helpFeedbacks").single()
        assertEquals("签名上传后列表不刷新", sent.str("content"))
        // The feedback names the URL of the latest uploaded file, and that upload kept the
        // picture's file name.
        assertEquals(state.rows("files").last().str("url"), sent.str("imagePath"))
        assertEquals("screen.png", state.rows("files").last().str("fileName"))
    }

    @Test
    fun eachEmptyFieldIsRefusedAndPicturesAreSentTogether() {
        val state = server.server.state
        signInAs(state, "u1")
        openMeTab().view!!.ll_aid.performClick()
        val aid = Robolectric.buildActivity(AidActivity::class.java, startedActivity(AidActivity::class.java)).setup().get()
        aid.findViewById<View>(R.id.ll_service_visiting).performClick()
        val visit = Robolectric.buildActivity(VisitingServiceActivity::class.java, startedActivity(VisitingServiceActivity::class.java)).setup().get()
        // Fields are checked in screen order; blanks count as empty; what is sent is trimmed.
        visit.et_project_name.setText("江城花园二期")
        // Spaces alone must count as an empty address.
        visit.et_project_address.setText("   ")
        // Each pass submits, expects the refusal for the first field still empty and then fills
        // it, so the next submit reaches the following field; padded values check trimming.
        for ((field, refusal, value) in listOf(Triple(visit.et_project_address, "请输入项目地址", " 珞喻路2号 "),
                        Triple(visit.et_project_contact, "请输入联系人", "刘洋"), Triple(visit.et_project_phone, "请输入联系电话", " 13900000011 "))) {
            visit.tv_right_button.performClick()
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
            field.setText(value)
        }
        // Three refused submits stored nothing.
        assertTrue(state.rows("onsiteServices").isEmpty())
        visit.tv_right_button.performClick()
        awaitMain { visit.isFinishing }
        // The stored address and phone have lost their surrounding spaces.
        assertEquals(listOf("珞喻路2号", "13900000011"), state.rows("onsiteServices").single().run { listOf(str("address"), str("phone")) })

        aid.findViewById<View>(R.id.ll_feedback).performClick()
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, startedActivity(FeedbackActivity::class.java)).setup().get()
        val recycler = feedback.findViewById<RecyclerView>(R.id.recycler)
        feedback.attachPicture("screen.png") { recycler.getChildAt(0) }
        // The second attach uses child 1, a cell that must exist once the first picture is added.
        feedback.attachPicture("screen.png") { recycler.getChildAt(1) }
        feedback.findViewById<EditText>(R.id.et_publish_content).setText("  ")
        feedback.findViewById<View>(R.id.tv_next_step).performClick()
        // With pictures present, blank text is still refused.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        feedback.findViewById<EditText>(R.id.et_publish_content).setText("两张截图")
        feedback.findViewById<View>(R.id.tv_next_step).performClick()
        awaitMain { feedback.isFinishing }
        // One feedback naming every uploaded picture, separated by commas.
        val sent = state.rows("helpFeedbacks").single()
        // Keeps the file rows that carry a userId, and the assertion below expects exactly two of
        // them.
        val uploads = state.rows("files").filter { it.has("userId") }
        // The comparison uses sets, so the order of the comma-separated paths does not matter.
        assertEquals(uploads.map { it.str("url") }.toSet(), sent.str("imagePath").split(",").toSet())
        assertEquals(2, uploads.size)
    }
}
