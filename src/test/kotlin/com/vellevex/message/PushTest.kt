/*
 * Follows push data along its routes to the screen it names. HuaweiPushActivity reads a body
 * extra, finishes and records a launch. LaunchActivity leads to HomePageActivity, which starts the
 * screen a stored notification_action names and then empties that setting.
 * otherStoredPushesAndBrokenOnes writes notification_action directly before building the home
 * screen. For a push while the app runs, UmengIntentService takes the message, DialogActivity
 * shows it, and its 查看 starts the approval. Robolectric only records started activities, so each
 * step builds the next activity from the intent the previous one recorded.
 */
package com.vellevex.message

import android.content.Intent
import com.google.gson.JsonObject
import com.umeng.message.UmengIntentService
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.DialogActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.HuaweiPushActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.LaunchActivity
import com.vellevex.project.ui.activity.ApprovalStartActivity
import com.vellevex.project.ui.activity.ProjectWorkDetailActivity
import com.vellevex.project.ui.activity.QuestionDetailActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import com.vellevex.testing.visibleTexts
import com.vellevex.user.awaitStarted
import com.vellevex.user.signInAs
import com.vellevex.user.tapText
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * J13: a tapped push starts the app at the launch screen; once signed in, the home screen opens the problem it names,
 * or the work record or approval another push names; a broken push opens nothing. An approval pushed while the app
 * runs is offered in a dialog whose 查看 opens it and marks its message read.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun pushOpensTheProblemItNames() {
        // The stored token and policy_agree let the launch screen move on to the home screen, as
        // checked below.
        AppPrefsUtils.putString("token", server.server.state.issueToken("u1"))
        AppPrefsUtils.putBoolean("policy_agree", true)
        // The push is nested twice: custom is a JSON string inside body, which is itself a string
        // inside the outer body extra.
        val custom = JSONObject().put("type", "3").put("workType", "0").put("projectId", "q1").put("message_id", "m4")
        val body = JSONObject().put("body", JSONObject().put("custom", custom.toString()).toString())
        val push = Robolectric.buildActivity(HuaweiPushActivity::class.java,
                Intent().putExtra("body", body.toString())).setup().get()
        idleFor(100)
        // The push screen has finished after passing the push on.
        assertTrue(push.isFinishing)

        val launch = Robolectric.buildActivity(LaunchActivity::class.java, shadowOf(push).nextStartedActivity).setup().get()
        // Waits for the launch screen to store bottom_menu 5, then idles 1600 ms so the start of
        // the home screen is recorded.
        awaitMain { AppPrefsUtils.getInt("bottom_menu") == 5 }
        idleFor(1600)
        val homeIntent = shadowOf(launch).nextStartedActivity
        assertEquals(HomePageActivity::class.java.name, homeIntent.component!!.className)

        val home = Robolectric.buildActivity(HomePageActivity::class.java, homeIntent).setup().get()
        idleFor(100)
        // After the home screen's permission request, ARouter's start of the problem it names.
        val detail = generateSequence { shadowOf(home).nextStartedActivity }
                .first { it.component?.className == QuestionDetailActivity::class.java.name }
        // The problem id is the push's projectId, q1. notification_action is emptied once it has
        // been used.
        assertEquals("q1", detail.getStringExtra("id"))
        assertEquals("", AppPrefsUtils.getString("notification_action"))
    }

    @Test
    fun otherStoredPushesAndBrokenOnes() {
        AppPrefsUtils.putString("token", server.server.state.issueToken("u1"))
        // Only starts of these three screens count; other starts the home screen records are
        // skipped.
        val targets = listOf(QuestionDetailActivity::class.java, ProjectWorkDetailActivity::class.java, ApprovalStartActivity::class.java).map { it.name }
        // Stores action as notification_action, builds the home screen, and returns the last
        // recorded start of a target screen, or null. Each call also checks that the action was
        // cleared.
        fun opened(action: String): Intent? {
            AppPrefsUtils.putString("notification_action", action)
            val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
            idleFor(100)
            assertEquals("", AppPrefsUtils.getString("notification_action"))
            return generateSequence { shadowOf(home).nextStartedActivity }.lastOrNull { it.component?.className in targets }
        }
        // Type 3 with workType 2 opens w1's work record and passes its workType.
        val work = opened(JSONObject().put("type", "3").put("workType", "2").put("projectId", "w1").toString())!!
        assertEquals(ProjectWorkDetailActivity::class.java.name, work.component!!.className)
        assertEquals(listOf("w1", "2"), listOf(work.getStringExtra("id"), work.getStringExtra("workType")))
        val approval = opened(JSONObject().put("type", "4").put("workItemId", "ap1").put("workItemName", "请假申请").toString())!!
        assertEquals(ApprovalStartActivity::class.java.name, approval.component!!.className)
        assertEquals(listOf("ap1", "请假申请", 1), listOf(approval.getStringExtra("id"), approval.getStringExtra("title"), approval.getIntExtra("entranceStatus", 0)))
        // A cut-off JSON string opens none of the targets, and it is still cleared.
        assertNull(opened("{\"type\":"))

        // A vendor push without the custom part is dropped: nothing is kept and the app is not started.
        val push = Robolectric.buildActivity(HuaweiPushActivity::class.java,
                Intent().putExtra("body", JSONObject().put("body", "{}").toString())).setup().get()
        idleFor(100)
        assertTrue(push.isFinishing)
        assertNull(shadowOf(push).nextStartedActivity)
        assertEquals("", AppPrefsUtils.getString("notification_action"))
    }

    @Test
    fun approvalPushedWhileTheAppRunsOpensFromItsDialog() {
        val state = server.server.state
        signInAs(state, "u1")
        // m5 is an unread type-4 message of u1's. The dialog's 查看 should turn its isRead to 1.
        state.list("messages").add(JsonObject().apply {
            mapOf("id" to "m5", "userId" to "u1", "title" to "审批待处理", "content" to "王强的请假申请待您审批", "type" to "4").forEach { (k, v) -> addProperty(k, v) }
            addProperty("isRead", 0)
            addProperty("createTime", 1716500000000)
        })
        // The home screen is already running when the push arrives.
        Robolectric.buildActivity(HomePageActivity::class.java).setup()
        val custom = JSONObject().put("type", "4").put("workItemId", "ap1").put("workItemName", "王强的请假申请")
                .put("content", "王强的请假申请待您审批").put("message_id", "m5")
        val message = JSONObject().put("display_type", "notification").put("body", JSONObject().put("custom", custom.toString()))
        // Runs the service once with the message. Its type-4 custom part leads to a start of
        // DialogActivity, which the next step awaits.
        Robolectric.buildService(UmengIntentService::class.java, Intent().putExtra("body", message.toString())).create().startCommand(0, 1)

        // awaitStarted returns the recorded DialogActivity intent, and the activity is built from
        // it so the dialog shows.
        Robolectric.buildActivity(DialogActivity::class.java, awaitStarted(DialogActivity::class.java)).setup()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(visibleTexts(dialog).containsAll(listOf("王强的请假申请待您审批", "查看")))
        tapText(dialog, "查看")
        val approval = awaitStarted(ApprovalStartActivity::class.java)
        assertEquals(listOf("ap1", "王强的请假申请", 1), listOf(approval.getStringExtra("id"), approval.getStringExtra("title"), approval.getIntExtra("entranceStatus", 0)))
        // Marking m5 read reaches the state asynchronously, so it is awaited after the approval
        // has started.
        awaitMain { state.find("messages", "id", "m5")!!.str("isRead") == "1" }
        assertEquals("1", state.find("messages", "id", "m5")!!.str("isRead"))
    }
}
