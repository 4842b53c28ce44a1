/*
 * Singleton that opens the photo viewer route when an item in a BaseQuickAdapter is tapped,
 * passing the tapped position and the adapter's data as the list of image paths.
 */
package com.vellevex.project.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal object PhotoItemClickListener : BaseQuickAdapter.OnItemClickListener {

    //点击时候跳转图片查看器
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        ARouter.getInstance().build("/projectCenter/PhotoView")
            .withInt("INTENT_START_PHOTO_POSITION", position)
            .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
            .navigation()
    }
}
