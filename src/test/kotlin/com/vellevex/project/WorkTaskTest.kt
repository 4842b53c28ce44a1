/*
 * Builds the assignment list for project p1 as signed-in u1, opens both filters, and reads the
 * choices straight from the presenter rather than from the dialogs. Both lists are null until
 * loaded, so awaitMain waits for both before their names are compared in the dictionary's order.
 */
package com.vellevex.project

import android.content.Intent
import com.vellevex.project.ui.activity.WorkTask.activity.WorkTaskListActivity
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.user.signInAs
import kotlinx.android.synthetic.main.activity_work_task_list.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J45: the assignment list's filters offer the dictionary's assignment types and statuses. */
@RunWith(RobolectricTestRunner::class)
class WorkTaskTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun filtersOfferTheDictionaryChoices() {
        signInAs(server.server.state, "u1")
        // No RouterRule is used: the screen is built from a plain Intent carrying only projectId.
        val intent = Intent(RuntimeEnvironment.getApplication(), WorkTaskListActivity::class.java).putExtra("projectId", "p1")
        val activity = Robolectric.buildActivity(WorkTaskListActivity::class.java, intent).setup().get()
        activity.ll_filter_category.performClick()
        activity.ll_filter_status.performClick()
        // Both taps come first so that both lists are requested. The !! below is only reached once
        // neither list is null.
        awaitMain { activity.presenter.approvalTypes != null && activity.presenter.approvalStatuses != null }
        assertEquals(listOf("现场巡视", "资料整理"), activity.presenter.approvalTypes!!.map { it.name() })
        assertEquals(listOf("待回复", "待评价", "已逾期", "已完成"), activity.presenter.approvalStatuses!!.map { it.name() })
    }
}
