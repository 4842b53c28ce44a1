/*
 * Opens the contacts screen from u1's workbench and finds the two ClerkFragment pages inside
 * ContactFragment. The favourites page is told from the everyone page by its fragmentType
 * argument. The test searches the everyone page, clicks the single hit, and checks that the
 * started card intent names u2. It then builds ClerkInfoActivity from that intent, taps the
 * favourite label, and checks the label change and the favourites row on the stub server. Last, it
 * waits for the favourites page to list the colleague.
 */
package com.vellevex.project

import android.widget.EditText
import android.widget.ListView
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import com.vellevex.user.R
import com.vellevex.user.ui.activity.ClerkInfoActivity
import com.vellevex.user.ui.activity.ContactActivity
import com.vellevex.user.ui.fragment.ClerkFragment
import com.vellevex.user.ui.fragment.ContactFragment
import kotlinx.android.synthetic.main.activity_clerk_info_layout.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J47: Workbench → 通讯录: search a colleague, open the card, keep them as a favourite; the favourites list shows them. */
@RunWith(RobolectricTestRunner::class)
class ContactTest {
    /**
     * The rule is declared on the getter so that JUnit finds it on a Kotlin property.
     */
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun searchOpenAndKeepAColleague() {
        val intent = openTile(workbench(server, "u1"), "通讯录")
        val contacts = Robolectric.buildActivity(ContactActivity::class.java, intent).setup().get()
        // single() fails unless exactly one ContactFragment is attached; its child fragment
        // manager holds the ClerkFragment pages.
        val pages = contacts.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single().childFragmentManager.fragments.filterIsInstance<ClerkFragment>()
        // partition puts the pages whose fragmentType is true first. The first true page is taken
        // as favourites and the first false one as everyone; their views exist because setup() has
        // run.
        val (favourites, everyone) = pages.partition { it.arguments!!.getBoolean("fragmentType") }.let { it.first[0].view!! to it.second[0].view!! }
        awaitMain { visibleTexts(everyone).contains("王强") }
        assertTrue(visibleTexts(everyone).contains("李娜"))

        everyone.findViewById<EditText>(R.id.mSearchWordEt).setText("李")
        val found = everyone.findViewById<ListView>(R.id.mListSearch)
        // Searching 李 leaves one hit of the two names loaded, 王强 and 李娜.
        assertEquals(1, found.adapter.count)
        // performItemClick needs a row view, so getView builds one for position 0 without the list
        // being laid out.
        found.performItemClick(found.adapter.getView(0, null, found), 0, 0)
        val card = shadowOf(contacts).nextStartedActivity
        // The card intent names the colleague by userId, u2 for 李娜.
        assertEquals("u2", card.getStringExtra("userId"))

        val clerk = Robolectric.buildActivity(ClerkInfoActivity::class.java, card).setup().get()
        awaitMain { clerk.mPhoneTv.text.isNotEmpty() }
        assertEquals("13800000002", clerk.mPhoneTv.text.toString())
        assertEquals("收藏", clerk.mFavorTv.text.toString())
        clerk.mFavorTv.performClick()
        awaitMain { clerk.mFavorTv.text == "已收藏" }
        // The favourite is stored under the viewer's userId u1, with the kept colleague in
        // collectionUserId.
        assertEquals("u2", server.server.state.find("favourites", "userId", "u1")!!.str("collectionUserId"))
        // The favourites page fills in after the save, without the screen being reopened.
        awaitMain { visibleTexts(favourites).contains("李娜") }
    }
}
