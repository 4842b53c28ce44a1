/*
 * Shows a performance score total above a vertical list of child fragments, one per entry of a
 * serialized Item read from the "item" argument. bindItem clears the layout and the old child
 * fragments, then adds a GXZ or Other fragment for each matching entry. When an Other fragment
 * reports a score change, recalculateScore re-sums the entries and writes the total back into the
 * shared Item. File and explain clicks in the children open PreviewFileActivity.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.project.R
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceEditRsp
import com.vellevex.project.ui.activity.PreviewFileActivity
import kotlinx.android.synthetic.main.fragment_performance_score_root.*
import java.io.Serializable
import java.text.DecimalFormat

class ProjectPerformanceScoreRootFragment : BaseFragment() {

    /**
     * Item last passed to bindItem. recalculateScore sums its list and stores the total back here.
     */
    private var scoreItem: Item? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_performance_score_root,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires arguments to be set. A missing "item" entry binds null, which adds no child
        // widgets.
        val item = arguments!!.getSerializable("item") as Item?
        bindItem(item)
    }

    fun bindItem(item: Item?) {
        this.scoreItem = item
        tv_score.setText(scoreItem?.score.toString())
        // Clears the views and removes every current child fragment so a rebind does not stack the
        // previous item's widgets. This removal transaction is committed before the add
        // transactions below, so it runs first.
        ll_weidgts_layout.removeAllViews()
        val removeTransaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.forEach { removeTransaction.remove(it) }
        removeTransaction.commit()
        // Entries of any other type are skipped.
        scoreItem?.items?.forEach {
            when (it) {
                is ProjectPerformanceGXZFragment.Item -> {
                    addGxzWidget(it)
                }
                is ProjectPerformanceOtherFragment.Item -> {
                    addOtherWidget(it)
                }
            }
        }
    }

    private fun addGxzWidget(item: ProjectPerformanceGXZFragment.Item) {
        val beginTransaction = childFragmentManager.beginTransaction()
        val gxzFragment = ProjectPerformanceGXZFragment()
        val bundle = Bundle()
        bundle.putSerializable("item", item)
        gxzFragment.arguments = bundle
        gxzFragment.setFileClickListener(object : ProjectPerformanceGXZFragment.FileClickListener {
            override fun onClick(fragment: ProjectPerformanceGXZFragment,
                                  item: ProjectPerformanceGXZFragment.Item,
                                  diaryItem: ProjectPerformanceEditRsp.GXZDiaryItem) {
                // A missing URL or project name is passed as an empty string.
                PreviewFileActivity.startPreview(context!!, diaryItem.url ?: "", "",
                        diaryItem.projectName ?: "")
            }
        })
        beginTransaction.add(R.id.ll_weidgts_layout, gxzFragment)
        beginTransaction.commit()
    }

    private fun addOtherWidget(item: ProjectPerformanceOtherFragment.Item) {
        val beginTransaction = childFragmentManager.beginTransaction()
        val otherFragment = ProjectPerformanceOtherFragment()
        val bundle = Bundle()
        bundle.putSerializable("item", item)
        otherFragment.arguments = bundle
        otherFragment.setExplainClickListener(object : ProjectPerformanceOtherFragment.ExplainClickListener {
            override fun onExplainClick(fragment: ProjectPerformanceOtherFragment,
                                         item: ProjectPerformanceOtherAdapter.ListItem) {
                this@ProjectPerformanceScoreRootFragment.previewExplain(item)
            }

            override fun onScoreChange(fragment: ProjectPerformanceOtherFragment,
                                        item: ProjectPerformanceOtherFragment.Item?) {
                // Any score edit in a child triggers a full re-sum rather than an incremental
                // update.
                this@ProjectPerformanceScoreRootFragment.recalculateScore()
            }
        })
        beginTransaction.add(R.id.ll_weidgts_layout, otherFragment)
        beginTransaction.commit()
    }

    /**
     * Adds up the score of every GXZ and Other entry, counting null as 0. For example, 2.5, null
     * and 3 give 5.5. "#.##" prints at most two decimals and drops trailing zeros, so 4.0 shows as
     * "4".
     */
    private fun recalculateScore() {
        var score = 0F
        scoreItem?.items?.forEach {
            if (it is ProjectPerformanceGXZFragment.Item) {
                score+= it.score ?: 0F
            }
            if (it is ProjectPerformanceOtherFragment.Item) {
                score+= it.score ?: 0F
            }
        }
        scoreItem?.score = score
        val format = DecimalFormat("#.##")
        tv_score.setText("${format.format(scoreItem?.score)}")
    }

    private fun previewExplain(item: ProjectPerformanceOtherAdapter.ListItem) {
        PreviewFileActivity.startPreview(context!!, item.explainUrl ?: "", "",
                item.title ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Serializable holder for the total and a mixed list. Only the two fragment Item types in the
     * list are shown or summed.
     */
    class Item:Serializable {
        var score:Float? = 0F
        var items:List<Any>? = null
    }
}
