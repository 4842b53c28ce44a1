/*
 * Shows units as a two-level tree, with one group per unit type and one node per unit, and records
 * the tapped unit's data in selectedItems. loadItems looks up mFilterTree, so it must run after
 * the view exists. It builds a MyFilterRoot from items, styles it with configureTree and hands it
 * to the tree view. Clicking a group styles it if it has no config yet and then opens it; clicking
 * a node updates its selection and selectedItems.
 */
package com.vellevex.project.ui.fragment.bottom_fragment

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellevex.base.utils.DisplayUtil
import com.vellevex.base.widgets.filter.FilterGroup
import com.vellevex.base.widgets.filter.FilterNode
import com.vellevex.base.widgets.filter.FilterRoot
import com.vellevex.base.widgets.filter.view.FilterTreeView
import com.vellevex.project.R
import com.vellevex.project.ui.fragment.bottom_fragment.entity.UnitInfo
import kotlinx.android.synthetic.main.fragment_unit_select_layout.*

class UnitItemFragment<T : BaseSelectT, M : BaseSelectT> : Fragment(), FilterTreeView.OnItemClickListener {

    // Replaced wholesale by loadItems; each element must be a UnitInfo, because buildGroups casts
    // it.
    private var items: MutableList<T> = ArrayList()
    val selectedItems: MutableSet<M> = LinkedHashSet()

    fun loadItems(list: List<T>) {
        items.clear()
        items.addAll(list)

        val rootNode = MyFilterRoot()

        mFilterTree?.setOnItemClickListener(this)

        rootNode.buildGroups()
        rootNode.buildTree()


        // Apply TreeView configuration
        configureTree(rootNode)

        mFilterTree?.setFilterGroup(rootNode)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_unit_select_layout, null, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    protected fun configureTree(group: FilterGroup) {
        val config = FilterTreeView.TreeViewConfig()
        group.applyConfig(config)

        val children = group.getChildNodes(true)

        // The config is set from the first child that is a group or, failing that, from the last
        // child; for children [node, group, node], index 1 decides. With no children the loop
        // never runs, and the config keeps its defaults.
        var foundConfig: Boolean = false
        val count: Int = children.size
        var i = 0
        while (i < count) {
            val child: FilterNode = children[i]
            if (!foundConfig && (child is FilterGroup || i === count - 1)) {
                foundConfig = true
                if (child.isTopLevel) {
                    config.dividerColor = Color.parseColor("#dddddd")
                    config.dividerPadding = DisplayUtil.dpToPx(5F)
                    // Top-level children are indented 80 when the grandparent is the root and 120
                    // otherwise; the root itself has no parent.
                    if (group.parent is FilterRoot) {
                        config.indent = 80
                    } else {
                        config.indent = 120
                    }
                } else {
                    if (group is FilterRoot) {
                        config.showRootDivider = true
                        config.dividerColor = Color.parseColor("#dddddd")
                        config.dividerAlpha = 0.28f
                        config.indent = 120
                    } else {
                        config.dividerAlpha = 0.4f
                        config.indent = 120
                        config.dividerPadding = DisplayUtil.dpToPx(5F)
                    }
                }
            }

            // Each nested group gets its own config through recursion.
            if (child is FilterGroup) {
                configureTree(child)
            }

            i++
        }
    }

    override fun onNodeClick(treeView: FilterTreeView, view: View, parent: FilterGroup, node: FilterNode, position: Int) {
        var holdSelected = false
        // A selected node under a group that allows multiple selection stays selected when it is
        // tapped again.
        if (node.isSelected && parent.allowsMultiSelect()) {
            holdSelected = !holdSelected
        }
        if (!holdSelected) {
            // Otherwise the node flips, selectedItems is replaced by this node's data alone, and
            // the tree redraws.
            node.setSelected(!node.isSelected)
            selectedItems.clear()
            (selectedItems as MutableSet<Any>).add(node.getData())

            mFilterTree.refresh()
        }
    }

    override fun onGroupClick(treeView: FilterTreeView, view: View, parent: FilterGroup, group: FilterGroup, position: Int) {
        if (group!!.getTag() !is FilterTreeView.TreeViewConfig) {
            // If group node hasn't yet been configured (ie. when adding childnodes
            // programatically), style it.
            configureTree(group)
        }
        treeView.openSubTree(position)
    }

    inner class MyFilterRoot : FilterRoot() {
        fun buildGroups() {

            var k = 0
            items.forEach {
                // The cast and unitsList!! throw if an item is not a UnitInfo or has no unit list.
                val node = it as UnitInfo
                val p = FilterGroup()
                p.name = node.unitsTypeName
                // Groups are keyed by their index and nodes by group index, dash, unit index: the
                // third unit of the second type gets "1-2".
                p.key = "" + k

                node.unitsList!!.forEachIndexed { index, it ->
                    val n = FilterNode()
                    n.name = it?.unitsName
                    n.data = it
                    n.key = "" + k + "-" + index
                    p.addChild(n)
                }

                addChild(p)

                p.buildTree()
                k++
            }

            // Marks the root to show every group expanded.
            isExpandAll = true
        }
    }
}
