package com.vellevex.project

import android.app.Activity
import android.content.Intent
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.ui.activity.FileBrowserActivity
import com.vellevex.project.ui.fragment.ProjectFragment
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.fragment_project.*
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The paths of the log, ledger and data-cabinet tests. */
object LedgerPath {
    /** Signed in as u1 on the Project tab, taps the manage-grid tile of that name; the screen it starts. */
    fun manageTile(server: ServerRule, name: String): Intent {
        BaseConstant.projectId = ""
        AppPrefsUtils.putString("token", server.server.state.issueToken("u1"))
        AppPrefsUtils.putString("userId", "u1")
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<ProjectFragment>().single()
        val grid = fragment.mRecyclerManage
        awaitMain { grid.childCount > 0 && BaseConstant.projectId.isNotEmpty() }
        (0 until grid.childCount).map(grid::getChildAt).first { visibleTexts(it).contains(name) }.performClick()
        return shadowOf(home).nextStartedActivity
    }

    /** Builds the screen the intent names. */
    fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /** The name of the file an export handed to the download screen that [from] starts (other starts skipped). */
    fun exportedName(from: Activity): String {
        var download: Intent? = null
        awaitMain {
            while (download == null) download = (shadowOf(from).nextStartedActivity ?: break).takeIf { it.component?.className == FileBrowserActivity::class.java.name }
            download != null
        }
        return (download!!.getSerializableExtra("DownloadInfoRsp") as DownloadInfoRsp).fileName!!
    }

    /** The screen [from] started last, built. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T = open(type, shadowOf(from).nextStartedActivity)
}
