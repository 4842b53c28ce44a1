/*
 * Opens the social-relations screen from the strategy fragment and reads the units listed on the
 * right. It then picks the second unit type on the left and checks that the right-hand list is
 * replaced. The right adapter's data is the shared state both checks read. It starts empty and is
 * refilled after each pick.
 */
package com.vellevex.project

import com.vellevex.project.ui.activity.RelationCloudActivity
import com.vellevex.project.ui.adapter.RelationCloudRightAdapter
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_relation_cloud.*
import kotlinx.android.synthetic.main.fragment_startegy.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J71: Strategy → 社会关系 lists the unit types; picking one lists the units of that type on the company's projects. */
@RunWith(RobolectricTestRunner::class)
class RelationCloudTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun aUnitTypeListsItsUnits() {
        val strategy = openStrategy(server)
        strategy.tv_relation_detail.performClick()
        // The relations screen is built from the intent that the strategy fragment's activity
        // started.
        val cloud = Robolectric.buildActivity(RelationCloudActivity::class.java, shadowOf(strategy.activity).nextStartedActivity).setup().get()
        val units = cloud.recycler_right.adapter as RelationCloudRightAdapter
        awaitMain { units.data.isNotEmpty() }
        assertEquals(listOf("江城第三建筑公司"), units.data.map { it.unitsName })

        // `findViewHolderForAdapterPosition` finds only holders that are laid out, so the left
        // list is laid out first. Position 1 is the second unit type.
        laidOut(cloud.recycler_left).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The wait is for the units to change from the first type's list, so the assertion below
        // cannot read the old data.
        awaitMain { units.data.map { it.unitsName } != listOf("江城第三建筑公司") }
        assertEquals(listOf("江城建筑设计院"), units.data.map { it.unitsName })
    }
}
