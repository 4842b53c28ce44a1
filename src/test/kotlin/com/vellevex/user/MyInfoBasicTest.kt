package com.vellevex.user

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.project.Picking.attachPicture
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.user.ui.activity.MyInfoBasicActivity
import com.vellevex.user.ui.activity.MyInfoBasicEditActivity
import com.vellevex.user.ui.activity.MyInfoRootActivity
import kotlinx.android.synthetic.main.activity_my_info_basic_edit.*
import kotlinx.android.synthetic.main.activity_my_info_root.*
import kotlinx.android.synthetic.main.fragment_me.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import kotlinx.android.synthetic.main.activity_my_info_basic.tv_major as shownMajor

/** J73: Me → 我的个人信息 → 基础信息 (the seeded avatar drawn) → 编辑: the saved values and a new avatar are stored and shown again, the avatar drawn. */
@RunWith(RobolectricTestRunner::class)
class MyInfoBasicTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun editBasicInfo() {
        signInAs(server.server.state, "u1")
        openMeTab().view!!.ll_my_info.performClick()
        val root = Robolectric.buildActivity(MyInfoRootActivity::class.java, startedActivity(MyInfoRootActivity::class.java)).setup().get()
        root.ll_my_info_basic.performClick()
        val basic = Robolectric.buildActivity(MyInfoBasicActivity::class.java, startedActivity(MyInfoBasicActivity::class.java)).setup().get()
        awaitMain { basic.shownMajor.text.isNotEmpty() }
        assertEquals("土木工程", basic.shownMajor.text.toString())
        // The seeded avatar (hf2, an indigo disc) is drawn on first view, cropped round to the view's size (the fallback icon is smaller).
        val avatar = basic.findViewById<ImageView>(R.id.iv_header_image)
        val indigo = 0xFF3949AB.toInt()
        fun drawn() = (avatar.drawable as? BitmapDrawable)?.bitmap?.let { it.width to it.getPixel(it.width / 2, it.height / 2) }
        awaitMain { drawn() == avatar.width to indigo }

        basic.findViewById<TextView>(R.id.tv_commit).performClick()
        val editIntent = startedActivity(MyInfoBasicEditActivity::class.java)
        val edit = Robolectric.buildActivity(MyInfoBasicEditActivity::class.java, editIntent).setup().get()
        assertEquals("武汉大学", edit.tv_gradate_school.text.toString())
        edit.tv_major.setText("")
        edit.tv_commit.performClick()
        assertEquals("请填写专业", ShadowToast.getTextOfLatestToast())

        edit.tv_major.setText("工程管理")
        edit.tv_urgent_mobile.setText("13900000010")
        edit.attachPicture("head.png") { edit.ll_header }
        edit.tv_commit.performClick()
        awaitMain { edit.isFinishing }
        val profile = server.server.state.find("profiles", "loginName", "13800000001")!!
        assertEquals("工程管理", profile.str("major"))
        assertEquals("13900000010", profile.str("urgentPhone"))
        // The picker hands back the picture cropped; the upload is kept and the avatar names it.
        assertTrue(profile.str("avatar").endsWith("?id=" + server.server.state.rows("hrFiles").last().str("id")))

        shadowOf(basic).receiveResult(editIntent, Activity.RESULT_OK, null)
        awaitMain { basic.shownMajor.text.toString() == "工程管理" }
        assertEquals("工程管理", basic.shownMajor.text.toString())
        // The new avatar (a blank picture) is drawn from the served picture in its place.
        awaitMain { drawn()?.let { it.first == avatar.width && it.second != indigo } == true }
    }
}
