/*
 * Edits u1's personal information through the Me tab's 我的个人信息 screens and checks the stub server
 * and the list screens. One test changes a family member's phone. The other changes a
 * certificate's number and adds a photo, checking the seeded photo's pixel and that the new photo
 * is drawn. In both, the list is built from the Intent that startedActivity recorded. The edit
 * screen is built from its own Intent and submitted, the server state is checked, and the list is
 * then given RESULT_OK through receiveResult so that it reloads.
 */
package com.vellevex.user

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.vellevex.project.Picking.attachPicture
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import com.vellevex.user.ui.activity.MyInfoCertificateActivity
import com.vellevex.user.ui.activity.MyInfoCertificateEditActivity
import com.vellevex.user.ui.activity.MyInfoRootActivity
import com.vellevex.user.ui.fragment.MyInfoCertificateFragment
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

/** J74: Me → 我的个人信息 → 家庭成员 → 编辑: a member's changed phone is saved and listed again; 证件 → 编辑: a changed number and an added photo are saved and listed again, the photo drawn. */
@RunWith(RobolectricTestRunner::class)
class MyInfoFamilyTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun editFamilyMember() {
        // Stores the login for u1 so the Me tab opens signed in.
        signInAs(server.server.state, "u1")
        openMeTab().view!!.ll_my_info.performClick()
        val root = Robolectric.buildActivity(MyInfoRootActivity::class.java, startedActivity(MyInfoRootActivity::class.java)).setup().get()
        root.ll_my_info_family.performClick()
        // The family list uses MyInfoCertificateActivity. awaitMain waits until the seeded
        // member's name appears among the visible texts.
        val list = Robolectric.buildActivity(MyInfoCertificateActivity::class.java, startedActivity(MyInfoCertificateActivity::class.java)).setup().get()
        awaitMain { visibleTexts(list.window.decorView).contains("李芳") }
        assertTrue(visibleTexts(list.window.decorView).contains("13700000001"))

        list.findViewById<View>(R.id.tv_commit).performClick()
        val editIntent = startedActivity(MyInfoCertificateEditActivity::class.java)
        val edit = Robolectric.buildActivity(MyInfoCertificateEditActivity::class.java, editIntent).setup().get()
        // single() fails unless the edit screen holds exactly one MyInfoCertificateFragment.
        val member = edit.supportFragmentManager.fragments.filterIsInstance<MyInfoCertificateFragment>().single()
        // The phone row's editable value is its tv_value EditText.
        val tel = member.getTelView()!!.findViewById<EditText>(R.id.tv_value)
        tel.setText("")
        edit.findViewById<View>(R.id.tv_commit).performClick()
        // Only the end of the toast is checked, so any text placed before the refusal does not
        // matter.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("请填写联系方式"))

        tel.setText("13700000002")
        edit.findViewById<View>(R.id.tv_commit).performClick()
        awaitMain { edit.isFinishing }
        // The change is stored on the server as the ContactInformation of family row fm1.
        assertEquals("13700000002", server.server.state.find("families", "Id", "fm1")!!.str("ContactInformation"))

        // Robolectric does not return results by itself. Handing the list RESULT_OK for the edit
        // Intent makes it reload.
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null)
        awaitMain { visibleTexts(list.window.decorView).contains("13700000002") }
        assertTrue(visibleTexts(list.window.decorView).contains("李芳"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun addCertificatePhoto() {
        // Same path as the family test, but through the certificate row.
        signInAs(server.server.state, "u1")
        openMeTab().view!!.ll_my_info.performClick()
        val root = Robolectric.buildActivity(MyInfoRootActivity::class.java, startedActivity(MyInfoRootActivity::class.java)).setup().get()
        root.ll_my_info_cer.performClick()
        val list = Robolectric.buildActivity(MyInfoCertificateActivity::class.java, startedActivity(MyInfoCertificateActivity::class.java)).setup().get()
        // The list is loaded once the seeded certificate number is visible.
        awaitMain { visibleTexts(list.window.decorView).contains("JL420100123") }
        // The seeded photo hf1 (a teal shape) is drawn on first view.
        val seeded = list.supportFragmentManager.fragments.filterIsInstance<MyInfoCertificateFragment>().single().getAttachmentView()!!
        // Goes from the photo list's first cell to its first child ImageView and reads the centre
        // pixel of its bitmap. The wait ends when that pixel equals the seeded photo's colour.
        awaitMain { (((seeded.findViewById<RecyclerView>(R.id.rcv_picpure).getChildAt(0) as? ViewGroup)?.getChildAt(0) as? ImageView)?.drawable as? BitmapDrawable)
                ?.bitmap?.run { getPixel(width / 2, height / 2) } == 0xFF00897B.toInt() }

        list.findViewById<View>(R.id.tv_commit).performClick()
        val editIntent = startedActivity(MyInfoCertificateEditActivity::class.java)
        val edit = Robolectric.buildActivity(MyInfoCertificateEditActivity::class.java, editIntent).setup().get()
        val certificate = edit.supportFragmentManager.fragments.filterIsInstance<MyInfoCertificateFragment>().single()
        // Replaces the certificate number, JL420100123, in its editable value field.
        certificate.getCertificateNumberView()!!.findViewById<EditText>(R.id.tv_value).setText("JL420100456")
        // Index 0 holds the seeded photo, so the cell at index 1 is the view tapped to attach the
        // new picture.
        edit.attachPicture("licence.png") { certificate.getAttachmentView()!!.findViewById<RecyclerView>(R.id.rcv_picpure).getChildAt(1) }
        edit.findViewById<View>(R.id.tv_commit).performClick()
        awaitMain { edit.isFinishing }
        // ReMark keeps the photo ids comma-separated: the seeded hf1 first, then the uploaded hf3
        // added after it.
        val saved = server.server.state.find("hrCertificates", "Id", "ct1")!!
        assertEquals("JL420100456", saved.str("CertificateNO"))
        assertEquals("hf1,hf3", saved.str("ReMark"))
        // The upload is stored in hrFiles as hf3 under its picked file name.
        assertEquals("licence.png", server.server.state.find("hrFiles", "id", "hf3")!!.str("fileName"))

        // RESULT_OK makes the list load the certificate again, now with the new number.
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null)
        awaitMain { visibleTexts(list.window.decorView).contains("JL420100456") }
        assertTrue(visibleTexts(list.window.decorView).contains("JL420100456"))

        // The listed certificate draws the added photo (hf3) as the server gives it back.
        val shown = list.supportFragmentManager.fragments.filterIsInstance<MyInfoCertificateFragment>().last()
        // In the last certificate fragment the added photo is at index 1. Its ImageView gets a
        // BitmapDrawable once the picture is drawn.
        val photos = shown.getAttachmentView()!!.findViewById<RecyclerView>(R.id.rcv_picpure)
        awaitMain { ((photos.getChildAt(1) as? ViewGroup)?.getChildAt(0) as? ImageView)?.drawable is BitmapDrawable }
    }
}
