package com.vellevex.project

import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.Picking.clickText
import com.vellevex.project.ui.activity.DataCabinetActivity
import com.vellevex.project.ui.activity.DataCabinetDetailByNoticeActivity
import com.vellevex.project.ui.activity.DataCabinetEditByNoticeActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_data_cabinet_detail_by_notice.*
import kotlinx.android.synthetic.main.activity_data_cabinet_edit_by_notice.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J33: the data cabinet's bid notice shown, edited (a missing unit refused), saved and shown again. */
@RunWith(RobolectricTestRunner::class)
class DataCabinetTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun bidNoticeEditedAndShownAgain() {
        val cabinet = open(DataCabinetActivity::class.java, manageTile(server, "资料柜"))
        clickText({ cabinet.window.decorView }, "中标通知书")
        val detail = next(cabinet, DataCabinetDetailByNoticeActivity::class.java)
        awaitMain { detail.tv_unit.text.isNotEmpty() }
        assertEquals("滨江置业有限公司", detail.tv_unit.text.toString())
        assertEquals("386.5万元", detail.tv_amount.text.toString())

        detail.findViewById<android.view.View>(com.vellevex.project.R.id.mEditTv).performClick()
        val started = shadowOf(detail).nextStartedActivityForResult
        val edit = open(DataCabinetEditByNoticeActivity::class.java, started.intent)
        edit.et_unit.setText("")
        edit.tv_confrim.performClick()
        assertEquals("请输入建设单位", ShadowToast.getTextOfLatestToast())
        edit.et_unit.setText("江城城投集团")
        edit.et_amount.setText("420")
        edit.tv_confrim.performClick()
        awaitMain { edit.isFinishing }
        val saved = server.server.state.rows("cabinetRecords").single { it.str("kind") == "notice" }
        assertEquals("江城城投集团", saved.str("untisName"))
        assertEquals("upload/n1/notice.png", saved.str("imageList"))

        shadowOf(detail).receiveResult(started.intent, shadowOf(edit).resultCode, null)
        awaitMain { detail.tv_amount.text.toString() == "420万元" }
        assertEquals("江城城投集团", detail.tv_unit.text.toString())
    }
}
