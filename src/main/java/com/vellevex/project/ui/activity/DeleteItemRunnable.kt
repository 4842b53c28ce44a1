/*
 * Runs after the click delay on the thread whose Handler posted it. It stops the button's loader,
 * deletes the row with the item's id from the table matching its type, and sends a database event
 * on the bus. It then removes the row from the list and reloads. It reaches adapter, item and
 * holder through the ConvertClickListener it was built with.
 */
package com.vellevex.project.ui.activity

import android.view.View
import com.eightbitlab.rxbus.Bus
import com.vellevex.base.bean.Event
import com.vellevex.base.db.model.QuestionModel
import com.vellevex.base.db.model.QuestionModel_Table
import com.vellevex.base.db.model.ReplyModel
import com.vellevex.base.db.model.ReplyModel_Table
import com.vellevex.base.db.model.WorkModel
import com.vellevex.base.db.model.WorkModel_Table
import com.vellevex.project.ui.activity.WorkDraftActivity.Type
import com.vellevex.project.widget.buttonprogressbar.ButtonProgressBar
import com.raizlabs.android.dbflow.sql.language.SQLite

// Removes the draft from the local database once the loader delay has passed, then refreshes the list
internal class DeleteItemRunnable(private val listener: ConvertClickListener, private val view: View?) : Runnable {
        override fun run() {
            (view as ButtonProgressBar).stopLoader()
            // A null item falls back to QUESTION here, so the first branch runs with an empty id.
            // The later fallbacks apply only to non-null items, so each branch matches the item's
            // own type.
            if ((listener.item?.type ?: Type.QUESTION) == Type.QUESTION){
                SQLite.delete().from(QuestionModel::class.java).where(QuestionModel_Table.idProperty.eq(listener.item?.id ?: "")).execute()
                Bus.send(Event.Db())
                updateCountsOf(listener.adapter.activity)
            } else if ((listener.item?.type ?: Type.REPLY) == Type.REPLY){
                SQLite.delete().from(ReplyModel::class.java).where(ReplyModel_Table.idProperty.eq(listener.item?.id ?: "")).execute()
                Bus.send(Event.Db())
                updateCountsOf(listener.adapter.activity)
            } else if ((listener.item?.type ?: Type.EXTRA) == Type.EXTRA){
                SQLite.delete().from(WorkModel::class.java).where(WorkModel_Table.id.eq(listener.item?.id ?: "")).execute()
                Bus.send(Event.Db())
                updateCountsOf(listener.adapter.activity)
            }
            // The position is read now, after the delay, so it reflects list changes made since
            // the click.
            listener.adapter.activity.adapter?.remove(listener.holder.adapterPosition)
            listener.adapter.activity.adapter?.notifyDataSetChanged()
            // EXTRA items reload only the work list for their subType; other types reload the full
            // list.
            if (listener.item!!.type == Type.EXTRA){
                loadWorkItemsOf(listener.adapter.activity, listener.item!!.subType)
            } else {
                reloadItemsOf(listener.adapter.activity)
            }
        }
    }
