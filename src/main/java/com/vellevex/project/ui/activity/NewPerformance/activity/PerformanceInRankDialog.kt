/*
 * A centered, full-width dialog for setting one rank entry as in or out and for editing its
 * remark. bindItem puts the name and remark into the views, then writes the two choices straight
 * into the bound item as isRank 0 or 1. It also copies each remark edit into rankDesc, so the
 * caller reads its changes from the same object. The caller supplies the confirm and cancel
 * actions. All lookups expect dialog_performance_in_rank, which only the one-argument constructor
 * sets.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatImageView
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.project.R
import com.vellevex.project.tools.ApprovalInterviewTool
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceRankListRsp

class PerformanceInRankDialog : Dialog {

  /**
   * Edited in place; it is the caller's object, not a copy.
   */
  private var selectedItem: PerformanceRankListRsp.ListItem? = null

  fun setSureListener(sureLinstener: View.OnClickListener) {
    val sureView = findViewById<AppCompatButton>(R.id.tv_sure)
    sureView.onClick2(sureLinstener)
  }

  /**
   * Applies the ViewCommonDialog theme through the two-argument constructor, then sets the content
   * and window so the view lookups elsewhere find their views.
   */
  constructor(context: Context) : this(context, R.style.ViewCommonDialog) {
    setCanceledOnTouchOutside(true)
    setContentView(R.layout.dialog_performance_in_rank)
    initWindow()
  }

  constructor(context: Context, themeResId: Int) : super(context, themeResId)

  private fun initWindow() {
    // Full width, content height, centered, with the shared window animation.
    val mWindow = window
    mWindow?.setLayout(
      WindowManager.LayoutParams.MATCH_PARENT,
      WindowManager.LayoutParams.WRAP_CONTENT
    )
    mWindow?.setWindowAnimations(R.style.window_animation_style)
    val mLp = mWindow?.attributes
    mLp?.gravity = Gravity.CENTER
    mWindow?.attributes = mLp
  }

  fun bindItem(item: PerformanceRankListRsp.ListItem?) {
    selectedItem = item
    //头部姓名
    findViewById<TextView>(R.id.tv_name).text = selectedItem?.userName
    //评价
    findViewById<AppCompatEditText>(R.id.et_remark).setText(selectedItem?.rankDesc)

    // Only isRank == 0 counts as in rank. 1, any other number and null all show the not-in-rank
    // option as selected.
    val rankYes = (selectedItem?.isRank == 0)
    updateRankImages(rankYes)

    findViewById<LinearLayout>(R.id.ll_in_rank).onClick2(View.OnClickListener {
      selectedItem?.isRank = 0
      updateRankImages(true)
    })

    findViewById<LinearLayout>(R.id.ll_not_in_rank).onClick2(View.OnClickListener {
      selectedItem?.isRank = 1
      updateRankImages(false)
    })

    // The watcher reads the selectedItem field each time it fires, so edits go to the item bound
    // most recently. Each bindItem call adds one more watcher to the same field.
    findViewById<AppCompatEditText>(R.id.et_remark).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {

      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Each keystroke replaces rankDesc with the full current text.
        selectedItem?.rankDesc = java.lang.String.valueOf(s)
      }
    })

  }

  private fun updateRankImages(rankYes: Boolean) {
    // The two icons always get opposite states, so exactly one option appears selected.
    ApprovalInterviewTool.setYjSelectIcon(rankYes, findViewById<AppCompatImageView>(R.id.image_in_rank))
    ApprovalInterviewTool.setYjSelectIcon(!rankYes, findViewById<AppCompatImageView>(R.id.image_not_in_rank))
  }

  fun setCancelListener(cancelListener: View.OnClickListener) {
    val cancleView = findViewById<AppCompatButton>(R.id.tv_cancel)
    cancleView.onClick2(cancelListener)
  }
}
