/*
 * Click listener that sets RESULT_OK with a "type" extra of 0 on the given
 * PointCheckModuleActivity, then finishes it.
 */
package com.vellevex.project.ui.activity.PointCheck.activity

import android.app.Activity
import android.content.Intent
import android.view.View

//退出编辑器，并返回数据给宿主UI
internal class QuitDialogExitListener (
    private val activity: PointCheckModuleActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        //准备返回携带数据的Intent
        val data = Intent()
        data.putExtra("type", 0)
        //设置返回值：RESULT_OK，Intent
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
