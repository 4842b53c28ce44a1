package com.vellevex.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.buildoperator.honyuplatform.ui.fragment.MeFragment
import com.vellevex.stubserver.State
import com.vellevex.stubserver.role
import com.vellevex.stubserver.str
import com.vellevex.stubserver.strings
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.home_page_activity.*
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What a login stores for the user, so the program starts signed in. */
fun signInAs(state: State, userId: String) {
    val user = state.find("users", "userId", userId)!!
    AppPrefsUtils.putString("token", state.issueToken(userId))
    AppPrefsUtils.putString("userId", userId)
    AppPrefsUtils.putString("phone", user.str("phone"))
    AppPrefsUtils.putString("nickname", user.str("nickname"))
    AppPrefsUtils.putInt("bottom_menu", role(state, user).strings("menus").size)
}

/** The home screen with its "我的" tab tapped: the Me tab's fragment. */
fun openMeTab(): MeFragment {
    val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
    tapText(home.tab_layout, "我的")
    awaitMain { true }
    return home.supportFragmentManager.fragments.filterIsInstance<MeFragment>().first()
}

/** Taps the tab or row that shows the text. */
fun tapText(root: View, text: String) {
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }
    var view = find(root)!!
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}

/** The next activity of that class the program started, from a screen or a route. */
fun startedActivity(type: Class<out Activity>): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    while (true) {
        val intent = app.nextStartedActivity ?: throw AssertionError("${type.simpleName} not started")
        if (intent.component?.className == type.name) return intent
    }
}

/** The code the server sent to the phone, as its owner reads it off the SMS. */
fun smsCode(state: State, phone: String): String = state.find("smsCodes", "phone", phone)!!.str("code")

/** Waits for an answer from the server that starts the screen, then its Intent. */
fun awaitStarted(type: Class<out Activity>): Intent {
    var intent: Intent? = null
    val app = shadowOf(RuntimeEnvironment.getApplication())
    awaitMain { (app.peekNextStartedActivity()?.component?.className == type.name).also { if (it) intent = app.nextStartedActivity } }
    return intent ?: throw AssertionError("${type.simpleName} not started")
}
