/*
 * Follows the Strategy screen's staff figures. 在职人员 leads to HumanNowActivity, where an org picked
 * from a list opens HumanNewActivity with that org's staff. 离职人员 opens HumanNewActivity directly
 * with the leavers. listed reads the text1 of each HumanNewAdapter row once the adapter is
 * attached.
 */
package com.vellevex.project

import android.view.View
import com.vellevex.project.Picking.clickText
import com.vellevex.project.ui.activity.HumanNewActivity
import com.vellevex.project.ui.activity.HumanNowActivity
import com.vellevex.project.ui.adapter.HumanNewAdapter
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_human_new.*
import kotlinx.android.synthetic.main.fragment_startegy.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J68: Strategy → 在职人员 shows the staff by org, an org lists its staff; 离职人员 lists the year's leavers. */
@RunWith(RobolectricTestRunner::class)
class HumanStatisticsTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    private fun listed(screen: HumanNewActivity): List<String?> {
        // Returns as soon as an adapter is attached, and reads the rows its data holds at that
        // moment.
        awaitMain { screen.rc_list.adapter != null }
        return (screen.rc_list.adapter as HumanNewAdapter).data.map { it.text1 }
    }

    @Test
    fun theStaffAreCountedByOrgAndListed() {
        val strategy = openStrategy(server)
        strategy.ll_human_content1.performClick()
        val now = Robolectric.buildActivity(HumanNowActivity::class.java, shadowOf(strategy.activity).nextStartedActivity).setup().get()
        // iv_image is waited for before it is clicked, since the screen may not have built it yet.
        awaitMain { now.findViewById<View>(R.id.iv_image) != null }
        now.findViewById<View>(R.id.iv_image).performClick()
        // Picking 工程部 starts HumanNewActivity for that org, whose intent is taken next.
        clickText({ now.window.decorView }, "工程部")
        val all = Robolectric.buildActivity(HumanNewActivity::class.java, shadowOf(now).nextStartedActivity).setup().get()
        assertEquals(listOf("张伟", "李娜"), listed(all))

        // The Strategy fragment is still open, so its 离职人员 entry can be clicked next.
        strategy.ll_human_content3.performClick()
        val leavers = Robolectric.buildActivity(HumanNewActivity::class.java, shadowOf(strategy.activity).nextStartedActivity).setup().get()
        assertEquals(listOf("王强"), listed(leavers))
    }
}
