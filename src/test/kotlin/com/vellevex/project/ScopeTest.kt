/*
 * Drives the bid list from the workbench tile and from a branch intent. It checks the rows' names
 * and results, narrowing by search and by two filter sheets, and opens one bid's detail. The
 * tall-screen qualifier gives the list room to lay out every row, so the row texts can be read.
 * Filters are checked through `ids()` on the adapter data, and each check waits for the next load.
 * Both filter sheets must be applied in turn for the combined narrowing to show.
 */
package com.vellevex.project

import android.content.Intent
import android.support.v7.widget.RecyclerView
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.Scope.activity.ScopeDetailActivity
import com.vellevex.project.ui.activity.Scope.activity.ScopeListActivity
import com.vellevex.project.ui.activity.Scope.activity.ScopeListType
import com.vellevex.project.ui.activity.Scope.adapter.ScopeListAdapter
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_scope_detail.tv_bid_category
import kotlinx.android.synthetic.main.activity_scope_detail.tv_bid_name
import kotlinx.android.synthetic.main.activity_scope_list.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** J60: Workbench → 投标管理 lists the bids newest first; a project name searched narrows it; a row opens the bid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ScopeTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun searchAndOpenABid() {
        val intent = openTile(workbench(server, "u1"), "投标管理")
        val list = Robolectric.buildActivity(ScopeListActivity::class.java, intent).setup().get()
        val adapter = list.rc_list.adapter as ScopeListAdapter
        awaitMain { adapter.data.size == 2 }
        assertEquals("投标管理", list.mTitleTv.text.toString())
        val names = listOf("滨江学校新建工程监理", "江城地铁三号线监理")
        // Keeping only the known names drops the other row texts but keeps their order, so the
        // list order itself is checked.
        assertEquals(names, visibleTexts(list.rc_list).filter { it in names })
        val results = listOf("未开标", "已中标")
        // The results, read the same way, pair with the names by order: 未开标 with the first bid,
        // 已中标 with the second.
        assertEquals(results, visibleTexts(list.rc_list).filter { it in results })

        // 地铁 leaves only the metro bid. Its row starts the detail with id b1.
        list.mSearchWordEt.setText("地铁")
        awaitMain { adapter.data.size == 1 }
        list.rc_list.getChildAt(0).performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals("b1", next.getStringExtra("id"))

        val detail = Robolectric.buildActivity(ScopeDetailActivity::class.java, next).setup().get()
        awaitMain { detail.tv_bid_name.text.isNotEmpty() }
        assertEquals("江城地铁集团", detail.tv_bid_name.text.toString())
        assertEquals("施工监理", detail.tv_bid_category.text.toString())
    }

    /** The branch tile's list holds only the branch's bids; a platform and a category picked narrow together, 全部 undoes one. */
    @Test
    fun branchBidsAndFilters() {
        val home = workbench(server, "u1")
        // The branch list is built straight from an intent with `ScopeListType.branch`, not
        // through a tile.
        val branch = Robolectric.buildActivity(ScopeListActivity::class.java, Intent(home, ScopeListActivity::class.java)
                .putExtra("title", "投标管理").putExtra("type", ScopeListType.branch)).setup().get()
        awaitMain { (branch.rc_list.adapter as ScopeListAdapter).data.isNotEmpty() }
        assertEquals(listOf("b2"), (branch.rc_list.adapter as ScopeListAdapter).data.map { it.id })

        // The ordinary tile list is opened next to apply the filters on.
        val list = Robolectric.buildActivity(ScopeListActivity::class.java, openTile(home, "投标管理")).setup().get()
        val adapter = list.rc_list.adapter as ScopeListAdapter
        fun ids() = adapter.data.map { it.id }
        // the sheet shows its first two choices; the one at [at] is scrolled to
        fun pick(row: android.view.View, choice: String, at: Int) {
            row.performClick()
            // The wait ends when the sheet's 全部 row can be found. `runCatching` turns a failed
            // lookup into null, so polling goes on until the dialog exists.
            awaitMain { runCatching { dialogView().withText("全部") }.getOrNull() != null }
            dialogView().findViewById<RecyclerView>(R.id.mRecyclerview).scrollToPosition(at)
            // The short idle lets the scrolled rows bind before the choice is clicked by its text.
            idleFor(100)
            clickText(::dialogView, choice)
            clickText(::dialogView, "确定")
        }
        // Both bids must load before filtering, or a later load could overwrite a filtered list.
        awaitMain { ids().size == 2 }
        pick(list.ll_platform, "江城公共资源交易中心", 1)
        awaitMain { ids() == listOf("b1") }
        // With the platform filter still set, the category 全过程咨询 matches no bid, so the empty
        // notice shows.
        pick(list.ll_result, "全过程咨询", 2)
        awaitMain { visibleTexts(list.window.decorView).contains("暂无数据") }
        // Setting the platform back to 全部 keeps the category filter, so only b2 remains. 全部 clears
        // just the sheet it was picked in.
        pick(list.ll_platform, "全部", 0)
        awaitMain { ids() == listOf("b2") }
        assertEquals(listOf("b2"), ids())
    }
}
