package com.vellevex.base.ui

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import com.vellevex.base.common.BaseApplication
import com.vellevex.base.extra.animator.FlyAnimator
import com.vellevex.testing.idleFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Base screen parts: the fly-in list animator and the background a blurred screen takes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseScreensTest {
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
        list.itemAnimator = FlyAnimator(list)
        activity.setContentView(list)
        idleFor(100)
        rows.removeAt(0)
        list.adapter!!.notifyItemRemoved(0)
        rows.add("d")
        list.adapter!!.notifyItemInserted(2)
        idleFor(1_000)
        assertEquals(listOf("b", "c", "d"), (0 until 3).map { (list.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() })
        assertFalse(list.itemAnimator!!.isRunning)
    }
}
