/*
 * Item click listener for BaseQuickAdapter lists whose onSimpleItemClick body is empty, so a
 * tapped item triggers nothing.
 */
package com.vellevex.project.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class DefaultItemClickListener : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }
}
