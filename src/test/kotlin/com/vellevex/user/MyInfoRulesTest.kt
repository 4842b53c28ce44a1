/*
 * Drives the profile screens under Robolectric against the test server's state. openRoot signs a
 * user in and opens the profile root from the Me tab. openBasicEdit and openEdit walk on from
 * there to an edit screen, each building the next activity from the intent that startedActivity
 * returns for the click before it. picker, wheels, shown and turn find and drive the three-wheel
 * place dialog, and entries reads an edit screen's entry fragments. The tests check where the
 * pickers start, how entries are numbered, checked, dated and deleted, and what rows the server
 * then holds.
 */
package com.vellevex.user

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import com.vellevex.user.ui.activity.MyInfoBasicActivity
import com.vellevex.user.ui.activity.MyInfoBasicEditActivity
import com.vellevex.user.ui.activity.MyInfoCertificateActivity
import com.vellevex.user.ui.activity.MyInfoCertificateEditActivity
import com.vellevex.user.ui.activity.MyInfoRootActivity
import com.vellevex.user.ui.fragment.MyInfoCertificateFragment
import kotlinx.android.synthetic.main.activity_my_info_basic_edit.*
import kotlinx.android.synthetic.main.activity_my_info_root.*
import kotlinx.android.synthetic.main.fragment_me.view.ll_my_info
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlinx.android.synthetic.main.activity_my_info_basic.tv_major as shownMajor

/** J73/J74 rules: the address pickers, and the entries of a section added, checked, dated and deleted. */
@RunWith(RobolectricTestRunner::class)
class MyInfoRulesTest {
    /**
     * The tests seed and read rows through server.server.state, using find, rows and addProperty,
     * before and after driving the screens.
     */
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    /**
     * Signs in as u1, clicks the Me tab's profile row, and builds the root activity from the
     * intent that click started; setup() carries it through to resumed.
     */
    private fun openRoot(): MyInfoRootActivity {
        signInAs(server.server.state, "u1")
        openMeTab().view!!.ll_my_info.performClick()
        return Robolectric.buildActivity(MyInfoRootActivity::class.java, startedActivity(MyInfoRootActivity::class.java)).setup().get()
    }

    /** The basic info screen, once it shows the profile, then its edit screen. */
    private fun openBasicEdit(): MyInfoBasicEditActivity {
        openRoot().ll_my_info_basic.performClick()
        val basic = Robolectric.buildActivity(MyInfoBasicActivity::class.java, startedActivity(MyInfoBasicActivity::class.java)).setup().get()
        // The edit screen opens only once the basic screen shows a major, that is once the profile
        // has been drawn.
        awaitMain { basic.shownMajor.text.isNotEmpty() }
        basic.findViewById<TextView>(R.id.tv_commit).performClick()
        return Robolectric.buildActivity(MyInfoBasicEditActivity::class.java, startedActivity(MyInfoBasicEditActivity::class.java)).setup().get()
    }

    /** The section's list, once it shows the text, then its edit screen. */
    private fun openEdit(row: View, shows: String): MyInfoCertificateEditActivity {
        row.performClick()
        val list = Robolectric.buildActivity(MyInfoCertificateActivity::class.java, startedActivity(MyInfoCertificateActivity::class.java)).setup().get()
        // shows is a text from the section's seeded record, so the wait ends once the list has
        // drawn that record.
        awaitMain { visibleTexts(list.window.decorView).contains(shows) }
        list.findViewById<View>(R.id.tv_commit).performClick()
        return Robolectric.buildActivity(MyInfoCertificateEditActivity::class.java, startedActivity(MyInfoCertificateEditActivity::class.java)).setup().get()
    }

    /**
     * The entry fragments in the fragment manager's order; tests index this list, so
     * entries(edit)[1] is the second entry on screen.
     */
    private fun entries(edit: MyInfoCertificateEditActivity) = edit.supportFragmentManager.fragments.filterIsInstance<MyInfoCertificateFragment>()

    /**
     * The latest dialog that is still showing and passes test, or null; searching from the end
     * lets a newer match win over an older one.
     */
    private fun shownDialog(test: (Dialog) -> Boolean): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && test(it) }

    /**
     * Depth-first walk that collects every NumberPicker in child order, so in the place dialog the
     * indices 0, 1 and 2 are the province, city and district wheels the assertions expect.
     */
    private fun wheels(v: View): List<NumberPicker> = when (v) {
        is NumberPicker -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { wheels(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The address picker that opened: the place its wheels show, and the wheels. */
    private fun picker(): Pair<Dialog, List<NumberPicker>> {
        // The dialog may show only after the click is handled, so this waits for one with exactly
        // three wheels; the lookup below uses the same test, so it returns the dialog the wait
        // saw.
        awaitMain { shownDialog { wheels(it.window!!.decorView).size == 3 } != null }
        val dialog = shownDialog { wheels(it.window!!.decorView).size == 3 }!!
        return dialog to wheels(dialog.window!!.decorView)
    }

    /**
     * The label each wheel shows at its current index; for example, a wheel at value 2 with labels
     * A, B and C gives C.
     */
    private fun List<NumberPicker>.shown() = map { it.displayedValues[it.value] }

    /**
     * NumberPicker.setValue does not notify the change listener, so the recorded listener is
     * called with the old and new index, as a scroll by the user would be; this is what lets the
     * dialog refill the later wheels.
     */
    private fun turn(wheel: NumberPicker, to: Int) {
        val from = wheel.value
        wheel.value = to
        shadowOf(wheel).onValueChangeListener.onValueChange(wheel, from, to)
    }

    @Test
    fun addressPickersOpenAtTheStoredPlace() {
        val edit = openBasicEdit()

        edit.ll_home_address.performClick()
        val (home, homeWheels) = picker()
        assertEquals(listOf("湖北省", "武汉市", "武昌区"), homeWheels.shown())
        // Turning the district wheel to index 0 selects the city's first district, and confirming
        // writes the three labels joined by slashes.
        turn(homeWheels[2], 0)
        tapText(home.window!!.decorView, "确定")
        assertEquals("湖北省/武汉市/江岸区", edit.tv_home_address.text.toString())

        edit.ll_current_address.performClick()
        val (current, currentWheels) = picker()
        assertEquals(listOf("湖北省", "武汉市", "洪山区"), currentWheels.shown())
        // Turning only the province wheel to index 1 moves the city and district to that
        // province's first entries. The home address must stay as it was set before.
        turn(currentWheels[0], 1)
        tapText(current.window!!.decorView, "确定")
        assertEquals("湖南省/长沙市/岳麓区", edit.tv_current_address.text.toString())
        assertEquals("湖北省/武汉市/江岸区", edit.tv_home_address.text.toString())

        edit.tv_commit.performClick()
        awaitMain { edit.isFinishing }
        // After the commit finishes the screen, the stored profile holds both places, each split
        // into province, city and district fields in that order.
        val profile = server.server.state.find("profiles", "loginName", "13800000001")!!
        assertEquals(listOf("湖北省", "武汉市", "江岸区", "湖南省", "长沙市", "岳麓区"),
                listOf("faProvice", "faCity", "faArear", "currentProvic", "currentCity", "currentArear").map { profile.str(it) })
    }

    @Test
    fun homeAddressPickerOpensWithOnlyAProvinceStored() {
        // Blanks the stored city and district so that only a province is left. The picker must
        // still open, starting at that province.
        server.server.state.find("profiles", "loginName", "13800000001")!!.apply { addProperty("faCity", ""); addProperty("faArear", "") }
        val edit = openBasicEdit()

        edit.ll_home_address.performClick()
        assertEquals("湖北省", picker().second.shown()[0])
    }

    @Test
    fun workEntriesAreNumberedCheckedAndDated() {
        val edit = openEdit(openRoot().ll_my_info_work, "江城建设监理有限公司")
        assertEquals("+ 新增个人工作履历", edit.findViewById<TextView>(R.id.tv_add).text.toString())
        // One entry is already loaded, so two adds make three, numbered 1 to 3 in order.
        repeat(2) { edit.findViewById<View>(R.id.tv_add).performClick() }
        awaitMain { true }
        assertEquals(listOf("履历1", "履历2", "履历3"), entries(edit).map { it.fragmentItem!!.title })
        edit.findViewById<View>(R.id.tv_commit).performClick()
        // The latest toast names entry 2, the first one added, as missing a start time, so the
        // loaded entry 1 has passed the check.
        assertEquals("履历2: 请选择开始时间", ShadowToast.getTextOfLatestToast())

        // an entry the server never had goes at once, without asking, and the later ones move up
        entries(edit)[1].view!!.findViewById<View>(R.id.tv_delete).performClick()
        awaitMain { true }
        assertNull(shownDialog { "确定删除此纪录？" in visibleTexts(it.window!!.decorView) })
        // The titles are read from the headers on screen here, so the renumbering must reach the
        // views as well as the fragment items.
        assertEquals(listOf("履历1", "履历2"), entries(edit).map { it.view!!.findViewById<TextView>(R.id.tv_header_title).text.toString() })
        // The other new entry is deleted the same way, which leaves only the loaded one.
        entries(edit)[1].view!!.findViewById<View>(R.id.tv_delete).performClick()
        awaitMain { true }

        val start = entries(edit).single().getStartTimeView()!!
        start.performClick()
        val picker = shownDialog { it is DatePickerDialog } as DatePickerDialog
        // DatePickerDialog counts months from 0, so month 9 is October and the field shows
        // 2023-10-15.
        picker.updateDate(2023, 9, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { true }
        assertEquals("2023-10-15", start.findViewById<TextView>(R.id.tv_value).text.toString())
        edit.findViewById<View>(R.id.tv_commit).performClick()
        awaitMain { edit.isFinishing }
        // The list has exactly one element, so the server keeps one job history row, and its
        // BeginDate holds the picked date in the same form.
        assertEquals(listOf("2023-10-15"), server.server.state.rows("jobHistories").map { it.str("BeginDate") })
    }

    @Test
    fun deleteRemovesTheRecordOfItsSection() {
        val root = openRoot()
        // For each section: the root row to open, a text its seeded record shows, and the table
        // and Id of that record.
        val sections = listOf(
                Triple(root.ll_my_info_cer, "JL420100123", "hrCertificates" to "ct1"),
                Triple(root.ll_my_info_edu, "武汉大学", "educations" to "ed1"),
                Triple(root.ll_my_info_work, "江城建设监理有限公司", "jobHistories" to "jh1"),
                Triple(root.ll_my_info_family, "李芳", "families" to "fm1"))
        for ((row, shows, record) in sections) {
            val edit = openEdit(row, shows)
            entries(edit).single().view!!.findViewById<View>(R.id.tv_delete).performClick()
            // A record the server holds asks for confirmation first, and tapping 确定 in that dialog
            // carries out the delete.
            tapText(shownDialog { "确定删除此纪录？" in visibleTexts(it.window!!.decorView) }!!.window!!.decorView, "确定")
            awaitMain { entries(edit).isEmpty() }
            // The table name is the assertion message, so a failure shows which section broke.
            assertEquals(record.first, 0, entries(edit).size)
            assertNull(record.first, server.server.state.find(record.first, "Id", record.second))
            // The edit screen must leave RESULT_OK as its result after the delete.
            assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        }
    }
}
