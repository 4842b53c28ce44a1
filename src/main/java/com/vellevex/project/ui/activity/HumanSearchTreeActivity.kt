/*
 * Shows a tree of departments when the flag extra is "1" and of jobs for any other number,
 * optionally above a header list of default items, and returns the chosen ids and names to the
 * caller. onCreate reads the extras and wires the confirm button, then initTreeView sets the
 * title, fills the header list, creates a disabled root and a TreeView, and asks the presenter to
 * load. The presenter answers in showDeptTree or showJobTree, which switch the status layout and
 * let buildTree hang nodes under rootNode, prechecking ids found in selectedIds. A tree checkbox
 * click clears the header selection, and a header checkbox click collapses the tree.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setOnClickAction
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.FormatUtil
import com.vellevex.base.widgets.RxToast
import com.vellevex.base.widgets.treeview.TreeNode
import com.vellevex.base.widgets.treeview.TreeView
import com.vellevex.base.widgets.treeview.extra.LevelNodeViewBinder
import com.vellevex.base.widgets.treeview.extra.NodeViewFactory
import com.vellevex.project.R
import com.vellevex.project.bean.HumanSearchTreeDeptRsp
import com.vellevex.project.bean.HumanSearchTreeJobRsp
import com.vellevex.project.injection.component.DaggerHumanSearchTreeComponent
import com.vellevex.project.injection.module.HumanSearchTreeModule
import com.vellevex.project.mvp.contract.HumanSearchTreeContract
import com.vellevex.project.mvp.presenter.HumanSearchTreePresenter
import com.vellevex.project.ui.adapter.ApprovalReimburesementDeptAdapter
import com.vellevex.project.ui.adapter.ApprovalReimburesementDeptAdapter.ReimDeptBean
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_project_area_setting_layout.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class HumanSearchTreeActivity : BaseMvpActivity<HumanSearchTreePresenter>(), HumanSearchTreeContract.View, View.OnClickListener {
    override fun onClick(v: View?) {
        when(v?.id) {
            // The back icon finishes without calling setResult, so the caller gets RESULT_CANCELED
            // and no extras.
            R.id.mBackIv->{
                this.finish()
            }
        }
    }

    /**
     * Created in initTreeView; both load callbacks dereference it with !!, so they rely on
     * initTreeView having run first.
     */
    private var rootNode: TreeNode? = null
    private var treeView: TreeView? = null
    private var statusManager: StatusLayoutManager? = null
    /**
     * Ids preselected by the caller, used by isSelected to precheck tree nodes and by
     * setupSelection to mark header items; null when the extra is absent.
     */
    private var selectedIds: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_area_setting_layout)

        // Defaults to "1" when absent; every later branch calls toInt on it, so it must hold a
        // number.
        flag = intent.getStringExtra("flag") ?: "1"

        index = intent.getIntExtra("index", 0)
        // Read before initTreeView because it is passed to the TreeView constructor and also
        // decides how the confirm button collects names.
        multiSelect = intent.getBooleanExtra("isMultiSelect",true)
        selectedIds = intent.getStringArrayListExtra("selectdIdArray")
        // The safe cast yields null when the extra is missing or not a List, and then
        // setupSelection shows no header list.
        defaultItems = intent.getSerializableExtra("defaultItems") as? List<ReimDeptBean>
        findViewById<TextView>(R.id.tv_commit).text = "确定"
        findViewById<TextView>(R.id.tv_commit).setVisible(true)
        findViewById<TextView>(R.id.tv_commit).setOnClickAction {
            var mTreeView = treeView
            if (mTreeView != null) {
                var nodeList = mTreeView.allNodes
                if (nodeList != null) {
                    val selectedBean = deptAdapter?.selectedBean
                    // Nothing is picked when the tree returns no nodes and no header item is
                    // selected; a toast is shown and the activity stays open.
                    if (nodeList.size == 0 && selectedBean == null) {
                        RxToast.show("请选择${getTypeName(flag!!)}...")
                    } else {
                        val ids = ArrayList<String>()
                        val names = ArrayList<String>()
                        if (nodeList.size > 0) {
                            if (multiSelect) {
                                // Multi-select: each node with a non-empty path adds its path as
                                // id and its full-name path minus the first part as name.
                                nodeList.forEach {
                                    if (!TextUtils.isEmpty(it.path)) {
                                        ids.add(it.path)
                                        var parts = it.getPathParts(TreeNode.TYPE.FULLNAME)
                                        if (parts.isNotEmpty()) {
                                            // Example: parts [Root, Sales, East] give Sales/East.
                                            names.add(FormatUtil.join(parts.subList(1, parts.size), "/"))
                                        }
                                    }
                                }
                            } else {
                                // Single-select reads only the first node; any further nodes are
                                // ignored.
                                var node = nodeList[0]
                                if (!TextUtils.isEmpty(node.path)) {
                                    ids.add(node.path)
                                    var parts = node.getPathParts(TreeNode.TYPE.FULLNAME)
                                    if (!parts.isNullOrEmpty()) {
                                        // Only the last part is kept, so [Root, Sales, East] gives
                                        // East.
                                        names.add(FormatUtil.join(parts.subList(parts.size - 1, parts.size), "/"))
                                    }
                                }
                            }
                        } else {
                            // The header item is used only when the tree returned no nodes; its id
                            // and title are dereferenced with !!, so both must be set.
                            if (selectedBean != null) {
                                ids.add(selectedBean.id!!)
                                names.add(selectedBean.title!!)
                            }

                        }
                        // id and name are parallel string lists in the same order, and index is
                        // echoed back unchanged.
                        val intent = Intent().apply {
                            putExtra("id", ids)
                            putExtra("name", names)
                            putExtra("index", index)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } else {
                    // A null node list is treated the same as an empty selection.
                    RxToast.show("请选择${getTypeName(flag!!)}...")
                }
            } else {
                RxToast.show("请选择${getTypeName(flag!!)}...")
            }
        }
        // Runs after flag, multiSelect, selectedIds and defaultItems are read, since initTreeView
        // and setupSelection depend on them.
        initTreeView()
    }

    override fun initViews() {
        // Injects mPresenter and attaches this view so the presenter can call showDeptTree and
        // showJobTree; loadDepts and loadJobs use mPresenter, so this must have run before them.
        DaggerHumanSearchTreeComponent.builder().activityComponent(activityComponent).humanSearchTreeModule(HumanSearchTreeModule()).build().inject(this)
        mPresenter.attachView(this)
    }

    private var deptAdapter: ApprovalReimburesementDeptAdapter? = null
    private var defaultItems: List<ReimDeptBean>? = null
    private var index = 0
    /**
     * Runs only when defaultItems is non-empty; it builds the header list, shows its layout and
     * marks the preselected items.
     */
    fun setupSelection() {
        if (defaultItems?.isNotEmpty() == true) {
            setupRecyclerView()
            ll_header_layout.visibility = View.VISIBLE
            if (selectedIds?.isNotEmpty() == true) {
                // Each default item is flagged by whether its id is in selectedIds; when several
                // match, the last one stays as the adapter's selectedBean.
                defaultItems!!.forEach { bean ->
                    val matched = selectedIds!!.any { it == bean.id }
                    bean.selectd = matched
                    if (matched) {
                        deptAdapter?.selectedBean = bean
                    }
                }
            }
            deptAdapter?.setNewData(defaultItems)
            // Registered before treeView exists, hence the ?. call; a click on an in-range item's
            // mStataCb view collapses the whole tree.
            deptAdapter?.setOnItemChildClickListener { adapter, view, position ->
                if (deptAdapter?.data != null) {
                    if (deptAdapter?.data?.size!! > position) {
                        if (view.id == R.id.mStataCb) {
                            treeView?.collapseAll()
                        }
                    }
                }
            }
        }
    }

    var flag: String? = "1"
    /**
     * "1" maps to the department label and any other number to the job label, e.g. "2" gives the
     * job label.
     */
    fun getTypeName(flag: String) = if (flag.toInt() == 1) "部门" else "岗位"

    /**
     * Null means the request failed, an empty list means no data, otherwise the tree is built.
     */
    override fun showDeptTree(list: List<HumanSearchTreeDeptRsp>?) {
        if (list != null) {
            if (list.isNotEmpty()) {
                statusManager?.showSuccessLayout()
                // Only the first element's children become the top level at level 0; the first
                // element itself and any later elements are not added, and with no children the
                // success layout shows an empty tree.
                var children = list[0].children
                if (children != null && children.isNotEmpty()) {
                    buildTree(children, rootNode!!, 0)
                    treeView?.refresh()
                }
            } else {
                statusManager?.showCustomLayout(R.layout.status_empty_layout, R.id.spin_kit)
            }
        } else {
            statusManager?.showCustomLayout(R.layout.status_failed_layout, R.id.spin_kit)
        }

    }

    /**
     * Only called from setupSelection, so deptAdapter stays null when there are no default items,
     * which is why every use goes through ?.
     */
    fun setupRecyclerView() {
        rc_dept.layoutManager = LinearLayoutManager(this)
        rc_dept.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
        deptAdapter = ApprovalReimburesementDeptAdapter()
        rc_dept.adapter = deptAdapter
    }

    fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "${getTypeName(flag!!)}查询"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private var multiSelect = true
    /**
     * The title and header list are set up before the tree, and loading starts last, once
     * statusManager exists to show the loading layout.
     */
    fun initTreeView() {
        initTitleBar()
        setupSelection()
        rootNode = TreeNode.createRoot()
        rootNode!!.setEnabled(false)
        // Clicking a tree checkbox clears the header selection; multiSelect is fixed here for the
        // life of the tree.
        treeView = TreeView(rootNode!!, this@HumanSearchTreeActivity,
            NodeViewFactory(true, LevelNodeViewBinder.CheckBoxClickedListener { _, _ ->
                deptAdapter?.clearSelection()
            })
            ,multiSelect)
        treeView!!.setDragEnabled(false)
        treeView!!.setNestedScrollEnabled(false)
        // clicks on tree items need no handling here
        treeView!!.setOnItemClickListener { }
        var view = treeView!!.recyclerView
        // Wrap-content height lets the tree list size to its rows inside mContain.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Clears mContain first so the tree list is its only child.
        mContain.removeAllViews()
        mContain.addView(view)
        // Wraps ll_root; a click on mBgRCRL in a custom layout, or any child click in the empty
        // layout, reloads the tree for the current flag.
        statusManager = StatusLayoutManager.Builder(ll_root)
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        if (flag!!.toInt() == 1) loadDepts() else loadJobs()
                    }
                }

                override fun onEmptyChildClick(view: View) {
                    if (flag!!.toInt() == 1) loadDepts() else loadJobs()
                }
            })
            .build()
        // Starts the first load; the result arrives in showDeptTree or showJobTree.
        if (flag!!.toInt() == 1) {
            loadDepts()
        } else {
            loadJobs()
        }
    }

    fun loadJobs() {
        // The loading layout stays until showJobTree switches to success, empty or failed.
        statusManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        mPresenter.loadJobTree()
    }

    fun loadDepts() {
        statusManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        mPresenter.loadDeptTree()
    }

    /**
     * Same steps as showDeptTree: null means failed, null or empty data means empty, and only the
     * first element's children form the top level.
     */
    override fun showJobTree(rsp: HumanSearchTreeJobRsp?) {
        if (rsp != null) {
            var data = rsp.data
            if (data != null && data.isNotEmpty()) {
                statusManager?.showSuccessLayout()
                var children = data[0].children
                if (children != null && children.isNotEmpty()) {
                    buildTree(children, rootNode!!, 0)
                    treeView?.refresh()
                }
            } else {
                statusManager?.showCustomLayout(R.layout.status_empty_layout, R.id.spin_kit)
            }
        } else {
            statusManager?.showCustomLayout(R.layout.status_failed_layout, R.id.spin_kit)
        }

    }

    /**
     * 检查id是否在已被选择id列表
     */
    private fun isSelected(id: String?): Boolean {
        // A null or empty id is never selected; otherwise selectedIds is scanned linearly for an
        // equal string.
        if (!TextUtils.isEmpty(id)) {
            if (selectedIds?.isNotEmpty() == true) {
                selectedIds!!.forEach {
                    if (it == id)
                        return true
                }
            }
        }
        return false
    }

    /**
     * Depth-first: each node's subtree is built before the node is added to its parent, so levels
     * grow by one per depth, e.g. dept A with child B gives A at level 0 and B at level 1.
     */
    private fun buildTree(
        deptRspList: List<HumanSearchTreeDeptRsp>,
        parent: TreeNode, level: Int
    ) {
        deptRspList.forEach {
            var node = TreeNode(it.name)
            // Every node starts expanded, so the whole tree is visible after refresh.
            node.isExpanded = true
            node.level = level
            node.path = it.id
            // Prechecks nodes whose id the caller passed in selectdIdArray.
            node.isChecked = isSelected(it.id)
            // Branch nodes are disabled and keyed by id, and in job mode (flag 2) made
            // unselectable; leaves are enabled and, in job mode, selectable.
            if (it.children != null && it.children?.isNotEmpty() == true) {
                buildTree(it.children!!, node, level + 1)
                node.setEnabled(false)
                node.key = it.id
                if (flag!!.toInt() == 2) {
                    node.selectable = false
                }
            } else {
                node.setEnabled(true)
                if (flag!!.toInt() == 2) {
                    node.selectable = true
                }
            }
            parent.addChild(node)
        }
    }
}
