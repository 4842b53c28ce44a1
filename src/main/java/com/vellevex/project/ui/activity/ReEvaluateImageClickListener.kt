/*
 * Opens the shared photo viewer route when an image in a re-evaluation image list is tapped,
 * beginning at the tapped image.
 */
package com.vellevex.project.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.ArrayList

object ReEvaluateImageClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
        view: View?,
        position: Int
    ) {
        // The adapter's full data list is sent as the photo paths, and the tapped position picks
        // the starting one, so tapping index 0 opens on the first path.
        ARouter.getInstance()
            .build("/projectCenter/PhotoView")
            .withInt("INTENT_START_PHOTO_POSITION", position)
            .withStringArrayList(
                "INTENT_START_PHOTO_PATH",
                adapter?.data as ArrayList<String>?
            )
            .navigation()
    }
}
