/*
 * Shows an area hierarchy as a checkable tree and returns the chosen area or areas to the caller
 * as a result intent. onCreate reads the multi-select flag and wires the title, back and confirm
 * buttons, then initView builds a disabled root holding one placeholder area node, mounts the
 * tree's RecyclerView into the container and asks the presenter to load areas. When the presenter
 * answers through showAreas, the first area with no parentId fills the placeholder and
 * buildChildNodes recursively hangs its descendants below it. The confirm button turns the tree's
 * nodes into id, full name and full path extras.
 */
package com.vellevex.project.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setOnClickAction
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.widgets.RxToast
import com.vellevex.base.widgets.treeview.TreeNode
import com.vellevex.base.widgets.treeview.TreeView
import com.vellevex.base.widgets.treeview.extra.NodeViewFactory
import com.vellevex.project.R
import com.vellevex.project.bean.AreaRsp
import com.vellevex.project.injection.component.DaggerAreaListComponent
import com.vellevex.project.injection.module.AreaListModule
import com.vellevex.project.mvp.contract.AreaListContract
import com.vellevex.project.mvp.presenter.AreaListPresenter
import kotlinx.android.synthetic.main.activity_project_area_setting_layout.*

@Route(path = "/projectCenter/AreaList")
class AreaListActivity : BaseMvpActivity<AreaListPresenter>(), AreaListContract.View, View.OnClickListener {

    // Hidden top of the tree; it holds only areaNode and is disabled.
    private var rootNode: TreeNode? = null
    // Placeholder node that showAreas later fills with the top-level area's name and id.
    private var areaNode: TreeNode? = null
    private var treeView: TreeView? = null
    private var multiSelect: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_area_setting_layout)
        // A missing extra means single selection; the flag is passed to TreeView and also chooses
        // how the result strings are built.
        multiSelect = intent.getBooleanExtra("isMultiSelect",false)

        (findViewById<View>(R.id.mTitleTv) as TextView).text = "区域"
        val backView = findViewById<View>(R.id.mBackIv) as ImageView
        backView.setVisible(true)
        backView.onClick2(this)

        findViewById<TextView>(R.id.tv_commit).text = "确定"
        findViewById<TextView>(R.id.tv_commit).setVisible(true)
        findViewById<TextView>(R.id.tv_commit).setOnClickAction {
            // The nodes from allNodes are taken as the picked areas; a null or empty list shows
            // the hint toast instead of returning a result.
            val nodes = treeView?.allNodes
            if (nodes != null){
                if (nodes.size == 0){
                    RxToast.show( "请通过勾选、选择区域...")
                    return@setOnClickAction
                }
                var areaId = ""
                var areaFullName = ""
                var areaFullPath = ""
                // In multi-select, the values are joined with separators and the trailing
                // separator is cut off; ids "a" and "b" build "a,b," and then become "a,b".
                if (multiSelect){
                    nodes.forEach {
                        areaId += "${it.specialId},"
                        areaFullName += "${it.getFulNameAndPath(TreeNode.TYPE.FULLNAME)},\n"
                        areaFullPath += "${it.getFulNameAndPath(TreeNode.TYPE.FULLPATH)}/\n"
                    }
                    if (!TextUtils.isEmpty(areaId)&&areaId.endsWith(","))
                        areaId = areaId.substring(0,areaId.length-1)
                    if (!TextUtils.isEmpty(areaFullName)&&areaFullName.endsWith(",\n"))
                        // Names are joined by a comma plus newline, so two characters are removed
                        // from the end.
                        areaFullName = areaFullName.substring(0,areaFullName.length-2)
                    if (!TextUtils.isEmpty(areaFullPath)&&areaFullPath.endsWith("/\n"))
                        areaFullPath = areaFullPath.substring(0,areaFullPath.length-2)
                }else{
                    // In single selection, only the first node is used, and any others are
                    // ignored.
                    val node = nodes[0]
                    areaId = node.specialId
                    areaFullName = node.getFulNameAndPath(TreeNode.TYPE.FULLNAME)
                    areaFullPath = node.getFulNameAndPath(TreeNode.TYPE.FULLPATH)
                }

                val intent = Intent()
                intent.putExtra("AREAID",areaId)
                intent.putExtra("AREAFULNAME",areaFullName)
                intent.putExtra("AREAFULPATH",areaFullPath)

                // The caller reads the extras AREAID, AREAFULNAME and AREAFULPATH from this
                // result.
                setResult(RESULT_OK,intent)
                finish()
            }else{
                RxToast.show( "请通过勾选、选择区域...")
            }
        }
        initView()
    }

    override fun initViews() {
        DaggerAreaListComponent.builder().activityComponent(activityComponent).areaListModule(AreaListModule()).build().inject(this)
        presenter.attachView(this)
    }

    // A null list is ignored; areaNode!! relies on initView having created the placeholder node
    // first.
    override fun showAreas(areas: List<AreaRsp>?) {
        areas ?: return
        // Only the first top-level area becomes the tree's root entry
        for (area in areas) {
            if (!TextUtils.isEmpty(area.parentId)) continue
            areaNode?.data = area.areaName
            areaNode?.specialId = area.id
            // A null id becomes "", so descendants are matched against an empty parentId.
            buildChildNodes(areas, area.id ?: "", areaNode!!)
            treeView?.refresh()
            break
        }
    }

    // Recursively attaches every area whose parentId matches the given id
    private fun buildChildNodes(areas: List<AreaRsp>, parentId: String, parentNode: TreeNode) {
        // The whole list is scanned at every level, so children are found by comparing parentId
        // only, whatever the list order.
        areas.forEach {
            val itemId = it.id
            if (parentId == it.parentId){
                val childNode = TreeNode(it.areaName)
                childNode.specialId = itemId
                // A missing sort value gives index 0.
                childNode.sortIndex = it.sort?.toInt() ?: 0
                childNode.isExpanded = true
                parentNode.addChild(childNode)
                // itemId may be null, and toString then turns it into the text "null" for the next
                // level's match.
                buildChildNodes(areas, itemId.toString(), childNode)
            }
        }
    }

    // Builds the empty tree, puts it on screen and starts the area request whose answer reaches
    // showAreas.
    private fun initView() {
        rootNode = TreeNode.createRoot()
        rootNode!!.isEnabled = false

        // This label shows until showAreas replaces the node's data.
        areaNode = TreeNode("区域名称")
        areaNode?.specialId = ""
        areaNode?.sortIndex = 0
        areaNode?.level = 0
        areaNode?.isExpanded = true
        rootNode!!.addChild(areaNode)
        rootNode!!.isEnabled = false

        val nodeViewAdapter = NodeViewFactory(true)
        treeView = TreeView(rootNode!!, this, nodeViewAdapter,multiSelect)
        treeView!!.setDragEnabled(false)
        // Item clicks do nothing here; only the confirm button reads the tree.
        treeView!!.setOnItemClickListener { }

        val view = treeView!!.recyclerView
        view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Clearing the container first keeps a single tree view in it.
        mContain.removeAllViews()
        mContain.addView(view)

        presenter.loadAreas(BaseConstant.textSix)
    }

    // The back icon is routed here through onClick2(this), and it simply closes the screen without
    // setting a result.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
        }
    }
}
