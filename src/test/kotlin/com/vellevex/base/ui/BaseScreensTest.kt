/*
 * Checks two base screen pieces under Robolectric. A BackgroundActivity subclass lets the test
 * call takeBackground from another thread, and with nothing cached that call must return null
 * without waiting. A RecyclerView driven by FlyAnimator gets a removal and an insertion in one
 * pass, and must settle on the new rows with the animator stopped.
 */
package com.vellevex.base.ui

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import com.vellevex.base.common.BaseApplication
import com.vellevex.base.extra.animator.FlyAnimator
import com.vellevex.base.ui.activity.BackgroundActivity
import com.vellevex.testing.idleFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** Base screen parts: the fly-in list animator and the background a blurred screen takes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseScreensTest {
    /**
     * Probe only exposes takeBackground, and it is built without setup, so no lifecycle callbacks
     * run.
     */
    class Probe : BackgroundActivity() { fun take(): Drawable? = takeBackground() }

    @Test
    fun noCachedBackgroundGivesNullAtOnce() {
        val probe = Robolectric.buildActivity(Probe::class.java).get()
        // Starts non-null so the assertion can tell a null result from a call that never returned.
        var taken: Drawable? = ColorDrawable()
        // A daemon thread with a five-second join keeps a blocking call from hanging the run;
        // taken would then stay non-null and the test would fail.
        thread(isDaemon = true) { taken = probe.take() }.join(5_000)
        assertNull(taken)
    }

    @Test
    fun flyAnimatorRemovesAndAddsRows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rows = mutableListOf("a", "b", "c")
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, type: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { (holder.itemView as TextView).text = rows[position] }
            override fun getItemCount() = rows.size
        }
        // The animator is in place before the first layout, so it handles the later changes.
        list.itemAnimator = FlyAnimator(list)
        activity.setContentView(list)
        // Lets the first layout bind a, b and c before the data changes.
        idleFor(100)
        // The backing list changes before each notify: a leaves position 0, then d is inserted at
        // position 2 of the shifted list.
        rows.removeAt(0)
        list.adapter!!.notifyItemRemoved(0)
        rows.add("d")
        list.adapter!!.notifyItemInserted(2)
        // One second of idling gives both animations time to finish.
        idleFor(1_000)
        assertEquals(listOf("b", "c", "d"), (0 until 3).map { (list.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() })
        assertFalse(list.itemAnimator!!.isRunning)
    }
}
