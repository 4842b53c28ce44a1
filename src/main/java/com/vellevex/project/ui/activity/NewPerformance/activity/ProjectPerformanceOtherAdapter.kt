/*
 * Renders each scoring criterion as a row with title, score, maximum, remark field and, when
 * editable, a seek bar. convert binds a ListItem to a recycled row and writes user edits straight
 * back into that same object: seek bar moves set score, typing sets remark. Each seek bar change
 * is passed to the single ScoreChangedListener after the item and its score text are updated, so a
 * listener reading the data sees the new value. Progress and score are converted only through the
 * two companion functions, which map one progress step to one point.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import net.qiujuer.genius.ui.widget.SeekBar
import java.io.Serializable
import java.text.DecimalFormat

class ProjectPerformanceOtherAdapter :
    BaseQuickAdapter<ProjectPerformanceOtherAdapter.ListItem, BaseViewHolder>(R.layout.item_performance_other_list, null) {

    companion object {
        /**
         * One progress step is one point, e.g. progress 3 gives score 3.0.
         */
        fun toScore(progress: Int) = progress / 1.0f

        /**
         * Truncates toward zero, so fractional scores lose their fraction: 2.7 becomes 2 and -2.7
         * becomes -2.
         */
        fun toProgress(score: Float) = (score * 1.0f).toInt()
    }

    /**
     * Called after the item's score and tv_score text change; position is the holder's adapter
     * position at that moment.
     */
    interface ScoreChangedListener :Serializable {
        fun onScoreChanged(adapter: ProjectPerformanceOtherAdapter, seekBar: View, position: Int)
    }

    private var scoreChangedListener: ScoreChangedListener? = null

    fun setScoreChangedListener(listener: ScoreChangedListener?) {
        scoreChangedListener = listener
    }

    class ListItem : Serializable {
        var id: String? = null
        var title: String? = ""
        var minScore: Float? = -5f // 最小分数
        var maxScore: Float? = 5f // 最大分数
        var score: Float? = 0f // 得分
        var remark: String? = ""
        /**
         * Percent of maxScore below which a remark is required; checked by Item.checkResult in the
         * fragment, not here.
         */
        var remarkRequiredWhenScoreLessThanPercent: Float? = 0f
        var showExplain: Boolean = true
        var explainUrl: String? = ""
        var placeholder: String? = ""
        var showCheckName: Boolean = false
        var checkName: String? = ""
        var editable: Boolean = false
    }

    override fun convert(helper: BaseViewHolder?, item: ListItem?) {
        // Rows are recycled, so the watcher an earlier bind left in the tag is removed first;
        // otherwise typing here would still write into the previously bound item's remark.
        val remarkView = helper?.getView<AppCompatEditText>(R.id.et_remark)
        (remarkView?.tag as? TextWatcher)?.let { remarkView.removeTextChangedListener(it) }
        helper?.setText(R.id.tv_title, item?.title)
            ?.setText(R.id.tv_score, item?.score?.toString() ?: "")
            ?.setText(R.id.tv_max_score, item?.maxScore.toString())
            ?.setText(R.id.et_remark, item?.remark)
            ?.setText(R.id.tv_check_name, "调整人：${item?.checkName}")

        // The check name is shown only for items with showCheckName set that are read-only.
        helper?.setGone(R.id.tv_check_name, item?.showCheckName == true && item?.editable?.not() == true)

        val titleView = helper?.getView<AppCompatTextView>(R.id.tv_title)

        // Hiding the drawable changes only the look: title clicks still reach the fragment, which
        // drops them when showExplain is false.
        if (item?.showExplain == false) {
            titleView?.setCompoundDrawables(null, null, null, null)
        }

        val editTextView = helper?.getView<AppCompatEditText>(R.id.et_remark)

        // 点击事件
        helper?.addOnClickListener(R.id.tv_title)

        //editable
        if (item?.editable == false) {
            // Read-only rows hide the seek bar and turn the remark box into plain full-width text,
            // shown only if there is a remark.
            helper?.setGone(R.id.seekbar, false)
            editTextView?.isEnabled = false
            editTextView?.background = null
            editTextView?.hint = null
            editTextView?.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            if (TextUtils.isEmpty(item.remark)) {
                editTextView?.visibility = View.GONE
            } else {
                editTextView?.visibility = View.VISIBLE
            }
        } else {
            helper?.setGone(R.id.seekbar, true)
            editTextView?.isEnabled = true
            editTextView?.visibility = View.VISIBLE
            // 滑动条
            val seekBarView = helper?.getView<SeekBar>(R.id.seekbar)
            // The listener is detached before min, max and progress are set, so these assignments
            // cannot run the previous listener and overwrite the previously bound item's score.
            seekBarView?.setOnSeekBarChangeListener(null as SeekBar.OnSeekBarChangeListener?)
            // Null bounds fall back to 0; with default ListItem values the range is -5 to 5 and
            // the thumb starts at 0.
            seekBarView?.min = toProgress(item?.minScore ?: 0f)
            seekBarView?.max = toProgress(item?.maxScore ?: 0f)
            seekBarView?.progress = toProgress(item?.score ?: 0f)
            seekBarView?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Runs for programmatic changes as well as drags, since fromUser is not
                    // checked.
                    item?.score = toScore(progress)
                    // Shows up to two decimals without trailing zeros, e.g. 3.0 appears as 3.
                    val instance = DecimalFormat("#.##")
                    helper!!.setText(R.id.tv_score, instance.format(item?.score))
                    scoreChangedListener?.onScoreChanged(this@ProjectPerformanceOtherAdapter, seekBarView, helper.adapterPosition)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            })

            editTextView?.hint = item?.placeholder
            // Only onTextChanged acts: it copies the whole current text into item.remark on every
            // change.
            val remarkWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    item?.remark = s.toString()
                }

            }
            editTextView?.addTextChangedListener(remarkWatcher)
            // Kept in the tag so the next convert on this view can remove it.
            editTextView?.tag = remarkWatcher
        }
    }
}
