/*
 * Shows one performance category: its title, tip, weighted score and a list of criteria handled by
 * ProjectPerformanceOtherAdapter. The Item comes from the "item" argument once the view exists;
 * bindItem stores it and builds the list, so it must run after the view is created. When a
 * criterion's seek bar moves, the adapter changes the shared ListItem, and the fragment recomputes
 * the category score from all criteria, shows it and passes the Item to
 * ExplainClickListener.onScoreChange. checkResult lets callers check required remarks before using
 * the data.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.project.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.io.Serializable
import java.text.DecimalFormat

class ProjectPerformanceOtherFragment : BaseFragment() {

    /**
     * Receives title clicks on criteria with showExplain set, and each recalculated score.
     */
    interface ExplainClickListener : Serializable{
        fun onExplainClick(fragment: ProjectPerformanceOtherFragment, listItem: ProjectPerformanceOtherAdapter.ListItem)
        fun onScoreChange(fragment: ProjectPerformanceOtherFragment, item: Item?)
    }

    /**
     * Its ListItems are the same objects the adapter rows edit in place.
     */
    private var item: Item? = null
    private var adapter: ProjectPerformanceOtherAdapter? = null

    private var explainClickListener: ExplainClickListener? = null

    fun setExplainClickListener(listener: ExplainClickListener) {
        explainClickListener = listener
    }

    class Item : Serializable {
        var id: String? = null
        var title: String? = ""
        var tip: String? = ""
        var showTip: Boolean = false
        var score: Float? = 0f // 得分
        var editable: Boolean = true
        var weight: Float? = 0f // 权重
        var items: List<ProjectPerformanceOtherAdapter.ListItem>? = null

        /**
         * Returns a message for the first criterion scored below
         * remarkRequiredWhenScoreLessThanPercent percent of its maxScore with an empty remark, or
         * null if there is none. Example: maxScore 5 and percent 60 give threshold 3; score 2 with
         * no remark yields the message.
         */
        fun checkResult(): String? {
            var ret: String? = null
            items?.forEach {
                // return@forEach only skips to the next element, so this check keeps the first
                // message found.
                if (ret != null) {
                    return@forEach
                }
                if ((it.score ?: 0f) < (it.maxScore ?: 0f) * (it.remarkRequiredWhenScoreLessThanPercent ?: 0f) / 100 &&
                    TextUtils.isEmpty(it.remark)) {
                    ret = "${it.title}  打分低于${it.remarkRequiredWhenScoreLessThanPercent}%,请写明原因"
                }
            }
            return ret
        }
    }

    /**
     * Sums criterion scores and scales by weight as a percent: scores 3 and 4 with weight 20 give
     * 7 * 20 / 100 = 1.4. A null weight counts as 1.
     */
    private fun calculateScore() {
        var score = 0f
        item?.items?.forEach {
            score += (it.score ?: 0f)
        }
        item?.score = score * (item?.weight ?: 1f) / 100f
        val nf = DecimalFormat("#.##")
        requireView().findViewById<AppCompatTextView>(R.id.tv_score).text = nf.format(item?.score)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_performance_other, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle throws here; a missing "item" key binds null.
        bindItem(arguments!!.getSerializable("item") as Item?)
    }

    /**
     * Builds a new adapter on each call and hands it the current item's list, so item must be set
     * first, as bindItem does.
     */
    fun setupRecyclerView() {
        // 线性布局
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.mRecycler)?.layoutManager = layoutManager

        // 分割线
        requireView().findViewById<RecyclerView>(R.id.mRecycler).addItemDecoration(HorizontalDividerItemDecoration.Builder(context).color(Color.parseColor("#D8D8D8")).build())

        // adapter
        adapter = ProjectPerformanceOtherAdapter()
        requireView().findViewById<RecyclerView>(R.id.mRecycler)?.adapter = adapter
        // Only tv_title clicks are forwarded, and only for criteria with showExplain true.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val listItem = adapter.getItem(position) as ProjectPerformanceOtherAdapter.ListItem
            if (listItem.showExplain) {
                when (view.id) {
                    R.id.tv_title -> {
                        notifyExplainClick(listItem)
                    }
                }
            }
        }
        // Recalculates before notifying, so onScoreChange sees the updated Item.score.
        adapter?.setScoreChangedListener(object : ProjectPerformanceOtherAdapter.ScoreChangedListener {
            override fun onScoreChanged(adapter: ProjectPerformanceOtherAdapter, seekBar: View, position: Int) {
                calculateScore()
                if (explainClickListener != null) {
                    explainClickListener?.onScoreChange(this@ProjectPerformanceOtherFragment, item)
                }
            }
        })
        adapter?.setNewData(item?.items)
    }

    /**
     * Needs the view to exist, since each line reaches views through requireView.
     */
    fun bindItem(item: Item?) {
        this.item = item
        requireView().findViewById<AppCompatTextView>(R.id.tv_title).text = item?.title
        // Shows the Float's plain text, e.g. 0.0, unlike the two-decimal format calculateScore
        // uses.
        requireView().findViewById<AppCompatTextView>(R.id.tv_score).text = item?.score?.toString() ?: ""
        requireView().findViewById<AppCompatTextView>(R.id.tv_tip).text = item?.tip
        requireView().findViewById<AppCompatTextView>(R.id.tv_tip).visibility = if (item?.showTip == true) View.VISIBLE else View.GONE
        setupRecyclerView()
    }

    private fun notifyExplainClick(listItem: ProjectPerformanceOtherAdapter.ListItem) {
        explainClickListener?.onExplainClick(this, listItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The fragment's view; read only while it exists. */
    private fun requireView(): View = view!!
}
