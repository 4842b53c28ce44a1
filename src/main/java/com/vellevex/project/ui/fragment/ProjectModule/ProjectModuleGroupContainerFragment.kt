/*
 * Shows a container of group entries. It reads a serializable ContainerItem from the "item"
 * argument and shows its sort label. For each GroupItem it hosts one ProjectModuleGroupFragment in
 * the child fragment manager, inside the R.id.ll_weidgts_layout layout. setContainerItem rebuilds
 * the whole list, removing earlier child fragments and views first, and the add button appends a
 * copy of the first group item. The views are looked up in onViewCreated before setContainerItem
 * runs, because it writes to them through safe calls.
 */
package com.vellevex.project.ui.fragment.ProjectModule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.project.R
import com.vellevex.project.ui.fragment.ProjectModule.ProjectModuleGroupFragment.GroupItem
import com.weavey.utils.UiUtils
import java.io.Serializable

/**
 * 项目模块类型容器
 */
class ProjectModuleGroupContainerFragment : BaseFragment(),View.OnClickListener {
    private var containerLayout: LinearLayout? = null
    private var sortView: TextView?=null
    private var addButton: TextView?=null

    private var containerItem: ContainerItem?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_project_module_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        containerLayout = getView()?.findViewById(R.id.ll_weidgts_layout)
        sortView = getView()?.findViewById(R.id.tv_sort)
        addButton = getView()?.findViewById(R.id.tv_add)
        // Add uses the first group item as a template, so with an empty or null list nothing is
        // added.
        addButton?.setOnClickListener {
            containerItem?.apply {
                if (groupItems.isNullOrEmpty()) {
                    return@apply
                }
                addGroupItem(groupItems!![0].copy())
            }
        }
        setContainerItem(arguments!!.getSerializable("item") as ContainerItem?)
    }

    fun setContainerItem(item :ContainerItem?) {
        // Button visibility and the sort label change only when a different object is passed, but
        // the group fragments are rebuilt at the end in every case.
        if (containerItem != item) {
            this.containerItem = item
            // The add button shows only when canAdd and editable are both true.
            if(containerItem!!.canAdd && containerItem!!.editable){
                addButton?.visibility = View.VISIBLE
            } else {
                addButton?.visibility = View.GONE
            }
            sortView?.text = containerItem!!.sort
        }

        if (containerItem != null) {
            view?.findViewById<LinearLayout>(R.id.ll_container)?.apply {
                // A read-only container gets full-width, wrap-content layout params with a 1dp top
                // margin.
                if (!containerItem!!.editable) {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, UiUtils.dp2px(this@ProjectModuleGroupContainerFragment.context, 1), 0, 0)
                    }
                }
            }
        }
        addGroupFragments(this.containerItem?.groupItems)
    }

    private fun addGroupFragments(list : ArrayList<GroupItem>?) {
        // Clearing first keeps repeated calls from stacking duplicate group fragments.
        clearGroupViews()
        list?.let {
            for (groupItem in it) {
                addGroupFragment(groupItem)
            }
        }
    }

    fun addGroupItem(groupItem: GroupItem) {
        containerItem?.apply {
            if (groupItems.isNullOrEmpty()) {
                return
            }
        } ?: return
        // The index is the list size before appending, so with three items the new one gets index
        // 3, its position in the list.
        groupItem.index = containerItem?.groupItems?.size!!
        containerItem?.groupItems?.let {
            it.add(groupItem)
        }
        addGroupFragment(groupItem)
    }

    private fun addGroupFragment(item: GroupItem) : ProjectModuleGroupFragment {
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        val groupFragment = ProjectModuleGroupFragment()
        val args = Bundle()
        args.putSerializable("item", item)
        groupFragment.arguments = args
        ft.add(R.id.ll_weidgts_layout, groupFragment)
        // commit is asynchronous, so the returned fragment is attached later and may not have a
        // view yet.
        ft.commit()
        return groupFragment
    }

    private fun clearGroupViews() {
        val fm = childFragmentManager
        // Running pending transactions puts fragments from earlier commits into fm.fragments, so
        // they are removed too.
        fm.executePendingTransactions()
        val ft = fm.beginTransaction()
        for (fragment in fm.fragments) {
            ft.remove(fragment)
        }
        ft.commit()
        // Views still left in the layout are removed directly as well.
        containerLayout!!.removeAllViews()
    }

    override fun onClick(v: View?) {}

    class ContainerItem : Serializable {
        var canAdd = false // 是否允许添加，默认：false
        var editable = false
        var sort: String?=null
        var groupItems: ArrayList<GroupItem>?=null
        var index = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Called from onDestroyView, so cached entries do not outlive the view.
     */
    override fun clearViewCache() {
        cache?.apply {
            this.clear()
        }
    }

    private var cache: HashMap<Any, Any>? = null
}
