/*
 * Base activity that wraps its context for Calligraphy fonts and registers with AppManager on
 * create. On destroy it unregisters from AppManager and from the RxBus. When a touch starts
 * outside the focused EditText, it hides the soft keyboard. It forwards onActivityResult to every
 * fragment and, recursively, to each nested child fragment.
 */
package com.vellevex.base.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.support.v4.app.Fragment
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import anet.channel.util.Utils
import com.eightbitlab.rxbus.Bus
import com.vellevex.base.common.AppManager
import com.umeng.message.PushAgent
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

/**
 * BaseActivity
 **/
open class BaseActivity : BackgroundActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, so a gesture tries to hide the keyboard once at its start;
        // the event still goes to super, so the touched view receives it as usual.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutsideEditText(v, event)) {
                // v cannot be null here, because isTouchOutsideEditText returns true only when v
                // is an EditText.
                hideKeyboard(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 将 onActivityResult 回调分发给所有 Fragment
     *
     * @param requestCode onActivityResult 回调参数
     * @param resultCode  onActivityResult 回调参数
     * @param data        onActivityResult 回调参数
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fm = supportFragmentManager
        // Only top-level fragments are looped here; dispatchActivityResultToFragment walks the
        // nested child levels.
        for (f in fm.fragments) {
            if (f != null) {
                dispatchActivityResultToFragment(f, requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.instance.addActivity(this)
        // Push start-up reporting runs only when Utils.context is non-null.
        Utils.context?.let { PushAgent.getInstance(it).onAppStart() }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.instance.removeActivity(this)
        //Unregister RxBus
        Bus.unregister(this)
    }

    /**
     * hide keyboard.
     *
     * @param token token
     */
    @SuppressLint("ServiceCast")
    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Is the point (x, y) outside of this view.
     *
     * @param event event
     * @return Is the point (x, y) outside of this view.
     */
    private fun isTouchOutsideEditText(view: View?, event: MotionEvent): Boolean {
        if (view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.getHeight()
            val right = left + view.getWidth()
            // Comparisons are strict, so the edges count as outside. Example: an EditText at left
            // 100 with width 200 spans x 100 to 300. A touch at x 150, within top and bottom,
            // returns false, while x 300 or x 50 returns true.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 将 onActivityResult 回调分发给 fragment 及其所有子 Fragment
     *
     * @param fragment    fragment
     * @param requestCode onActivityResult 回调参数
     * @param resultCode  onActivityResult 回调参数
     * @param data        onActivityResult 回调参数
     */
    private fun dispatchActivityResultToFragment(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        // The fragment itself is notified before its children, giving a depth-first order.
        fragment.onActivityResult(requestCode, resultCode, data)
        val childFm = fragment.childFragmentManager
        val childFragments = childFm.fragments
        if (childFragments != null) {
            for (item in childFragments) {
                if (item != null) {
                    dispatchActivityResultToFragment(item, requestCode, resultCode, data)
                }
            }
        }
    }
}
