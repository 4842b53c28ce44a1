/*
 * Handles the add-picture tap of a GridImageAdapter by showing a two-entry selection dialog on
 * ProjectWorkEditActivity: entry 0 opens the camera and entry 1 the multi-select gallery. Both
 * start PictureSelector with request code 188, so the chosen images return to the activity under
 * that code. The dialog is kept in the activity's selectionDialog field, which the item listener
 * dismisses before anything else.
 */
package com.vellevex.project.ui.activity

import android.widget.Button
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.adapter.GridImageAdapter
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.wevey.selector.dialog.DialogOnItemClickListener
import com.wevey.selector.dialog.NormalSelectionDialog

internal class PictureAddClickListener(
    private val activity: ProjectWorkEditActivity,
    private val maxCount: Int
) : GridImageAdapter.onAddPicClickListener {

    override fun onAddPicClick() {
        val builder = NormalSelectionDialog.Builder(activity)
        builder.setOnItemListener(DialogOnItemClickListener { button: Button?, position: Int ->
            activity.selectionDialog!!.dismiss()
            // Positions follow the order of the labels set below: 0 is the take-photo label, 1 the
            // choose-from-album label.
            if (position == 0) {
                // 单独拍照
                PictureSelector.create(activity)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .minimumCompressSize(200)
                    .previewImage(true)
                    .maxSelectNum(maxCount - activity.selectList.size)
                    .forResult(188)
            } else if (position == 1) {
                // 单独照片
                PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(false)
                    .previewImage(true)
                    .compress(true)
                    .minimumCompressSize(200)
                    .maxSelectNum(maxCount - activity.selectList.size)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(188)
            }
        })
        // Stored before setDatas and show, so the listener above dismisses this dialog once an
        // item is tapped.
        activity.selectionDialog = builder.build()
        val list = arrayListOf("拍摄", "从相册选择")
        activity.selectionDialog?.setDatas(list)
        activity!!.selectionDialog?.show()
    }

}
