/*
 * Hosts one InterviewEvaluteFragment per child of a group bean, stacked in ll_weidgts_layout
 * through the child fragment manager. onViewCreated reads the bean from the "item" argument and
 * calls setBean, which adjusts the margin of read-only groups and then rebuilds the child
 * fragments. Each child receives the shared scoreChange listener when created and its own child
 * bean through arguments. getValidationError asks the children in order and returns the first
 * message.
 */
package com.vellevex.project.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.project.R
import com.vellevex.project.bean.InterviewEvaluteRsp
import com.weavey.utils.UiUtils

class InterviewEvaluteGroupFragment : BaseFragment() {

    private var container: LinearLayout? = null

    @JvmField var bean: InterviewEvaluteRsp.EvaluteBean? = null

    /**
     * Copied into each child only when the child is created, so setScoreChange must run before
     * setBean for those children to receive it.
     */
    private var scoreChange: InterviewEvaluteFragment.InterviewEvaluteScoreChange? = null

    /**
     * Children in the order they were added; getValidationError walks this list.
     */
    private val fragments = arrayListOf<InterviewEvaluteFragment>()

    private fun addChildFragments(children: List<InterviewEvaluteRsp.EvaluteBean>?) {
        clearChildren()//在添加之前清空布局中的fragment
        if (children == null || children.isEmpty()) return
        for (child in children) {
            val fragment = addChildFragment(child)
            fragments.add(fragment)
        }
    }

    private fun addChildFragment(child: InterviewEvaluteRsp.EvaluteBean): InterviewEvaluteFragment {
        val transaction = childFragmentManager.beginTransaction()
        val titleFragment = InterviewEvaluteFragment()
        titleFragment.scoreChange = scoreChange
        val args = Bundle()
        args.putSerializable("item", child)
        titleFragment.arguments = args
        transaction.add(R.id.ll_weidgts_layout, titleFragment)
        // commit() only schedules the transaction, so until it runs and the child's view is
        // created the child has no bean and its getValidationError returns null.
        transaction.commit()
        return titleFragment
    }

    private fun clearChildren() {
        container?.apply { removeAllViews() }
        // Removes every InterviewEvaluteFragment child in one transaction committed ahead of the
        // new adds, so on the same manager the removal runs first.
        val stale = childFragmentManager.fragments.filter { it is InterviewEvaluteFragment }
        if (stale.isNotEmpty()) {
            val transaction = childFragmentManager.beginTransaction()
            for (old in stale) transaction.remove(old)
            transaction.commit()
        }
        fragments.clear()
    }

    fun setScoreChange(scoreChange: InterviewEvaluteFragment.InterviewEvaluteScoreChange?) {
        this.scoreChange = scoreChange
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.fragment_interview_evalute_group,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = this.view?.findViewById<LinearLayout>(R.id.ll_weidgts_layout)
        val item =
            arguments!!.getSerializable("item")
        setBean(item as InterviewEvaluteRsp.EvaluteBean?)
    }

    /** getValidationError as a property, for the screen that reads it so. */
    val validationError: String?
        @JvmName("firstValidationError") get() = getValidationError()

    fun getValidationError(): String? {
        // The first non-empty message wins; null when no child reports one.
        for (child in fragments) {
            val error = child.getValidationError()
            if (!TextUtils.isEmpty(error)) {
                return error
            }
        }
        return null
    }

    fun getBean(): InterviewEvaluteRsp.EvaluteBean? {
        return bean
    }

    fun setBean(bean: InterviewEvaluteRsp.EvaluteBean?) {
        if (this.bean != bean) {
            this.bean = bean
        }
        this.bean?.apply {
            view?.findViewById<LinearLayout>(R.id.ll_container)?.apply {
                // Read-only groups get full width, wrapped height and a 1dp top margin; this
                // applies only once the view exists, since the lookup goes through view.
                if (!this@InterviewEvaluteGroupFragment.bean!!.editable) {
                    var layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(0, UiUtils.dp2px(this@InterviewEvaluteGroupFragment.context, 1), 0, 0)
                    this.layoutParams = layoutParams
                }
            }
        }
        // Children are rebuilt on every call, even when the bean is unchanged.
        addChildFragments(this.bean?.childNode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy and are dropped with it.
        clearViewCache()
    }

    private var viewCache: HashMap<Int, View>? = null
    override fun clearViewCache() {
        viewCache?.clear()
    }

}
