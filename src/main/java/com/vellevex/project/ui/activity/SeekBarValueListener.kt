/*
 * Keeps a field in step with a SeekBar. Each progress change, whether by the user or by code,
 * stores the integer as the field value and shows it followed by 分; for example, 80 shows 80分.
 */
package com.vellevex.project.ui.activity

import android.widget.TextView

import com.vellevex.project.bean.ApprovalWidgetRsp

import net.qiujuer.genius.ui.widget.SeekBar

class SeekBarValueListener(val field: ApprovalWidgetRsp.Field, val valueView: TextView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        field.value = progress.toString()
        valueView.text = progress.toString() + "分"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
