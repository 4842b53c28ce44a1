/*
 * Image grid delete listener that ignores delete clicks and reports every delete as not finished.
 */
package com.vellevex.project.ui.activity

import com.luck.picture.lib.adapter.GridImageAdapter

class AttachmentDeleteListener : GridImageAdapter.onDedelteClickListener {
    override fun isFinishDelete(position: Int): Boolean {
        return false
    }

    override fun onDeleteClick(position: Int) {

    }
}
