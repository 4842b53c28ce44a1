package com.vellevex.project

import android.view.View
import com.vellevex.project.LedgerPath.exportedName
import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.ui.activity.DataCabinetActivity
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity.SpecialOparetionDetailActivity
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity.SpecialOparetionListActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_special_detail.tv_cer_no
import kotlinx.android.synthetic.main.activity_special_detail.tv_name
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J37: the special-operations register lists the people on duty, opens one's certificate and is exported. */
@RunWith(RobolectricTestRunner::class)
class SpecialOperationTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun registerListedOpenedAndExported() {
        val tools = open(DataCabinetActivity::class.java, manageTile(server, "工具箱"))
        clickText({ tools.window.decorView }, "特种人员")
        val list = next(tools, SpecialOparetionListActivity::class.java)
        val rows = list.findViewById<View>(com.vellevex.project.R.id.rc_list)
        awaitMain { rows.run { measure(0, 0); layout(0, 0, 1080, 1920) }; visibleTexts(rows).contains("赵刚") }
        assertTrue(!visibleTexts(rows).contains("钱立"))

        rowWithText(rows, "赵刚").findViewById<View>(com.vellevex.project.R.id.ll_item).performClick()
        val detail = next(list, SpecialOparetionDetailActivity::class.java)
        awaitMain { detail.tv_name.text.isNotEmpty() }
        assertEquals("T420102198504120000", detail.tv_cer_no.text.toString())

        list.findViewById<View>(com.vellevex.project.R.id.tv_commit).performClick()
        clickText({ shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView }, "导出")
        assertEquals("特种人员登记台账.json", exportedName(list))
    }
}
