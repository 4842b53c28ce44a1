/*
 * Opens the Strategy tab, lays its project cloud out so the first status item exists as a view,
 * and clicks it. The project search screen it starts lists the org's projects in that status. Text
 * typed into the search box then narrows the adapter's data, which is checked right away without a
 * wait.
 */
package com.vellevex.project

import com.vellevex.project.ui.activity.ProjectSearchActivity
import com.vellevex.project.ui.adapter.ProjectSearchListAdapter
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_project_search.et_search
import kotlinx.android.synthetic.main.activity_project_search.recycler
import kotlinx.android.synthetic.main.fragment_startegy.recycler_project_cloud
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J72: a status in the Strategy tab's project cloud lists the org's projects in it; typing a name narrows them. */
@RunWith(RobolectricTestRunner::class)
class ProjectsByStatusTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun aStatusListsItsProjects() {
        val strategy = openStrategy(server)
        // Without a layout pass the RecyclerView has no bound rows, and
        // findViewHolderForAdapterPosition(0) would return null.
        laidOut(strategy.recycler_project_cloud).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(strategy.activity).nextStartedActivity
        val list = Robolectric.buildActivity(ProjectSearchActivity::class.java, intent).setup().get()
        val adapter = list.recycler.adapter as ProjectSearchListAdapter
        awaitMain { adapter.data.isNotEmpty() }
        // Only 滨江花园 is in this status.
        assertEquals(listOf("滨江花园"), adapter.data.map { it.shortName })

        list.et_search.setText("光谷")
        // No project in the list contains 光谷, so the filtered data is empty.
        assertEquals(emptyList<String>(), adapter.data.map { it.shortName })
    }
}
