package com.vellevex.project

import android.content.Intent
import android.view.View
import com.google.gson.JsonObject
import com.vellevex.base.common.BaseConstant
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.EvaluateActivity
import com.vellevex.project.ui.activity.ProjectSettingActivity
import com.vellevex.project.ui.activity.ProjectWorkActivity
import com.vellevex.project.ui.activity.ProjectWorkDetailActivity
import com.vellevex.project.ui.activity.ProjectWorkEditActivity
import com.vellevex.project.ui.activity.QuestionListActivity
import com.vellevex.project.ui.fragment.ProjectFragment
import com.vellevex.stubserver.State
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.testing.awaitMain
import com.vellevex.user.awaitStarted
import com.vellevex.user.signInAs
import kotlinx.android.synthetic.main.fragment_project.*
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Home → Project tab → settings icon, signed in as u1: the project settings screen of the default project. */
fun openProjectSettings(state: State): ProjectSettingActivity {
    BaseConstant.projectId = ""
    signInAs(state, "u1")
    val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
    val fragment = home.supportFragmentManager.fragments.filterIsInstance<ProjectFragment>().single()
    awaitMain { fragment.tv_project_name.text.isNotEmpty() }
    fragment.view!!.findViewById<View>(R.id.mSettingIv).performClick()
    return Robolectric.buildActivity(ProjectSettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
}

/** Lays the view out at screen size, so a list's rows exist as views. */
fun <T : View> laidOut(view: T): T = view.apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}

/** Home → Project tab → 现场巡视 as u1 → the work record that 李娜 reported: its detail screen. */
fun openWorkReportedByLiNa(state: State): ProjectWorkDetailActivity {
    AppPrefsUtils.putString("token", state.issueToken("u1"))
    val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
    awaitMain { BaseConstant.projectId == "p1" }
    clickText({ home.supportFragmentManager.fragments.filterIsInstance<ProjectFragment>().single().mRecycler }, "现场巡视")
    val list = Robolectric.buildActivity(ProjectWorkActivity::class.java, awaitStarted(ProjectWorkActivity::class.java)).setup().get()
    awaitMain { list.window.decorView.withText("上报人  李娜") != null }
    rowWithText(list.window.decorView, "上报人  李娜").performClick()
    awaitMain { shadowOf(list).peekNextStartedActivityForResult() != null }
    return Robolectric.buildActivity(ProjectWorkDetailActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
}

/** Seeds w3, an inspection record of p1 that 李娜 reported just now, and opens its detail as u1. */
fun openInspectionOfLiNa(state: State): ProjectWorkDetailActivity {
    state.list("works").add(JsonObject().apply {
        addProperty("id", "w3"); addProperty("projectId", "p1"); addProperty("workType", "1")
        addProperty("content", "巡视基坑支护"); addProperty("reportId", "u2"); addProperty("startTime", System.currentTimeMillis())
    })
    return openWorkReportedByLiNa(state)
}

/** Taps the detail's evaluate or re-evaluate button: the evaluation screen, and the intent the detail started it with for a result. */
fun openEvaluation(detail: ProjectWorkDetailActivity, button: View): Pair<EvaluateActivity, Intent> {
    button.performClick()
    awaitMain { shadowOf(detail).peekNextStartedActivityForResult() != null }
    val started = shadowOf(detail).nextStartedActivityForResult.intent
    return Robolectric.buildActivity(EvaluateActivity::class.java, started).setup().get() to started
}

/** Home → Project tab → the work tile [tile] as u1 → its add icon: the new record's edit screen. */
fun newWorkRecord(state: State, tile: String): ProjectWorkEditActivity {
    AppPrefsUtils.putString("token", state.issueToken("u1"))
    val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
    awaitMain { BaseConstant.projectId == "p1" && BaseConstant.hasAddPermission() }
    clickText({ home.supportFragmentManager.fragments.filterIsInstance<ProjectFragment>().single().mRecycler }, tile)
    val list = Robolectric.buildActivity(ProjectWorkActivity::class.java, awaitStarted(ProjectWorkActivity::class.java)).setup().get()
    list.findViewById<View>(R.id.mAddIv).performClick()
    return Robolectric.buildActivity(ProjectWorkEditActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
}

/** Home → 现场问题 as u1 → the 安全 problem (q1): the intent its detail screen opens with. */
fun detailIntent(state: State): Intent {
    AppPrefsUtils.putString("token", state.issueToken("u1"))
    val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
    awaitMain { BaseConstant.projectId == "p1" }
    clickText({ home.window.decorView }, "现场问题")
    val list = Robolectric.buildActivity(QuestionListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    awaitMain { list.window.decorView.withText("安全") != null }
    rowWithText(list.window.decorView, "安全").performClick()
    awaitMain { shadowOf(list).peekNextStartedActivityForResult() != null }
    return shadowOf(list).nextStartedActivityForResult.intent
}
