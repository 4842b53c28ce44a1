/*
 * Shows a project's area hierarchy as an editable tree and sends adds, renames, deletes and
 * reorders to a presenter. initTreeView builds a hidden root with one visible top node, then asks
 * the presenter for areas, which showAreaList fills in recursively through buildAreaTree. The edit
 * button switches the tree between show and edit states. In edit state, menu actions and drag
 * moves each open a dialog from createDialog, whose buttons act according to the prompt text they
 * were built with. The tree's currentOperationNode, the adding flag, the movingNode snapshot and
 * pendingText carry context from a user action through that dialog to the presenter callback that
 * applies or rolls back the change, and most actions are refused while currentOperationNode is
 * still editing.
 */
package com.vellevex.project.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.base.widgets.treeview.TreeNode
import com.vellevex.base.widgets.treeview.TreeView
import com.vellevex.base.widgets.treeview.TreeViewAdapter
import com.vellevex.base.widgets.treeview.extra.NodeViewFactory
import com.vellevex.project.R
import com.vellevex.project.bean.AreaReq
import com.vellevex.project.bean.AreaRsp
import com.vellevex.project.injection.component.DaggerAreaEditComponent
import com.vellevex.project.injection.module.AreaEditModule
import com.vellevex.project.mvp.contract.AreaEditContract
import com.vellevex.project.mvp.presenter.AreaEditPresenter
import kotlinx.android.synthetic.main.activity_project_area_setting_layout.*

class AreaEditActivity : BaseMvpActivity<AreaEditPresenter>(), AreaEditContract.View, View.OnClickListener {

    // Node whose drag began at the move START event; its children are put back from movingChildren
    // when a reorder is cancelled, refused or reported by hideEmptyView.
    private var movingNode: TreeNode? = null
    // True from the moment ADD inserts a blank node until a result callback, a local delete or
    // leaving edit mode clears it. It decides whether a confirmed save calls addArea or
    // updateArea, and whether DELETE just drops the node locally.
    private var adding = false
    private var rootNode: TreeNode? = null
    // Visible top node under the hidden root; showAreaList overwrites its text and key with the
    // area that has no parentId.
    private var areaRootNode: TreeNode? = null
    private var treeView: TreeView? = null
    // Copy of movingNode's children taken at START, so a refused or failed reorder can be restored
    // by re-setting children and their parent links.
    private var movingChildren: MutableList<TreeNode> = arrayListOf()
    // Name captured when a save is confirmed; showLoading writes it back into the current node.
    private var pendingText: String = ""


    // The edit toggle is made visible here, and initTreeView both builds the tree and starts
    // loading, so mPresenter must already be injected by this point.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_area_setting_layout)
        findViewById<View>(R.id.mEditTv).setVisibility(View.VISIBLE)
        findViewById<View>(R.id.mEditTv).onClick2(this)
        initTreeView()
    }

    // Injection has to come before attachView, since mPresenter is only assigned by inject.
    override fun initViews() {
        DaggerAreaEditComponent
            .builder()
            .activityComponent(activityComponent)
            .areaEditModule(AreaEditModule())
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mEditTv -> {

                val mEditTv = v as? TextView
                // The label text doubles as the mode flag. In edit mode every node is marked
                // addable, and the label switches to the second literal so the next tap takes the
                // else branch.
                if (mEditTv?.text?.equals("编辑")!!) {
                    treeView?.setState(TreeView.STATE.EDIT)
                    treeView?.nodes?.forEach {
                        it?.addable = true
                    }
                    treeView?.refresh()
                    mEditTv?.text = "完成"
                } else if (mEditTv?.text?.equals("完成")!!) {
                    // Leaving edit mode is blocked while a node is still being edited; that
                    // dialog's confirm button discards or closes the edit and then switches back
                    // (see createDialog).
                    if (treeView?.currentOperationNode != null && treeView?.currentOperationNode?.editing!!) {
                        val createDialog = createDialog(
                            getString(R.string.str_completet_exist_new_editing),
                            null
                        )
                        AppDialogUtil.showDialog(this@AreaEditActivity, createDialog)
                    } else {
                        // Returning to show state clears addable on every node, undoing the
                        // edit-mode branch above.
                        treeView?.setState(TreeView.STATE.SHOW)
                        treeView?.nodes?.forEach {
                            it?.addable = false
                        }
                        treeView?.refresh()
                        mEditTv?.text = "编辑"
                    }
                }


            }
            R.id.mBackIv -> {
                finish()
            }
        }
    }

    // Recursively attaches under parentNode every area whose parentId equals areaId, then descends
    // using that area's id. Example: areas A(id 1, parent ""), B(id 2, parent 1) and C(id 3,
    // parent 2) called with "1" attach B, and the recursive call with "2" attaches C under B. Each
    // call scans the whole list, and a missing sort becomes sort index 0.
    private fun buildAreaTree(
        areaList: List<AreaRsp>,
        areaId: String,
        parentNode: com.vellevex.base.widgets.treeview.TreeNode
    ) {
        for (area in areaList) {
            val tempAreaId = area.id
            if (areaId == area.parentId) {
                val treeNode = TreeNode(area.areaName)
                treeNode.setKey(tempAreaId)
                treeNode.setSortIndex(area.sort?.toInt() ?: 0)
                treeNode.selectable = false
                if (areaId == "") {
                    treeNode.setLevel(1)
                    treeNode.setExpanded(true)
                }
                treeNode.setExpanded(true)
                parentNode.addChild(treeNode)
                buildAreaTree(areaList, tempAreaId.toString(), treeNode)
            }
        }
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).setText("工程区域划分")
        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)
    }

    // The hidden root only holds areaRootNode, whose key stays "" and text stays a placeholder
    // until showAreaList replaces them.
    private fun initTreeView() {
        initTitleBar()
        rootNode = TreeNode.createRoot()
        rootNode!!.setEnabled(false)
        areaRootNode = TreeNode("区域名称")
        areaRootNode?.setKey("")
        areaRootNode?.setSortIndex(0)
        areaRootNode?.setLevel(0)
        areaRootNode?.setExpanded(true)
        rootNode!!.addChild(areaRootNode)
        rootNode!!.setEnabled(false)
        rootNode!!.editing = false
        treeView = TreeView(rootNode!!, this, NodeViewFactory(false), false)
        treeView!!.setOnItemClickListener(object : TreeView.ItemOnClick {
            override fun onItemClick(node: TreeNode) {


            }

        })
        treeView!!.setOnItemMovedListener(object : TreeView.OnItemMovedListener {
            // START snapshots the dragged node's children; END either refuses the move or asks to
            // confirm it, and both paths rely on that snapshot.
            override fun onItemMoved(node: TreeNode, state: TreeView.OnItemMovedListener.STATE?) {
                when (state) {
                    TreeView.OnItemMovedListener.STATE.START -> {
                        movingNode = node
                        movingChildren = arrayListOf<TreeNode>()
                        movingChildren.addAll(node.children)
                    }
                    TreeView.OnItemMovedListener.STATE.END -> {

                        // A move during an unfinished edit is rolled back at once: the snapshot is
                        // restored, the editing node's parent and grandparent are expanded so it
                        // stays visible, and a warning without a cancel label is shown.
                        if (treeView?.currentOperationNode != null && treeView?.currentOperationNode?.editing!!) {
                            val createDialog = createDialog(
                                getString(R.string.str_move_area_not_exist_editting),
                                node
                            )
                            movingNode?.setChildren(movingChildren)
                            movingChildren.forEach {
                                it.setParent(movingNode)
                            }
                            treeView?.currentOperationNode?.parent?.setExpanded(true)
                            treeView?.currentOperationNode?.parent?.parent?.setExpanded(true)
                            treeView?.refresh()
                            AppDialogUtil.showDialog(this@AreaEditActivity, createDialog)
                        } else {
                            // Confirming sends the new child order through saveAreas; cancelling
                            // restores the snapshot.
                            val createDialog = createDialog(
                                getString(R.string.str_move_current_area),
                                node
                            )
                            AppDialogUtil.showDialog(this@AreaEditActivity, createDialog)
                        }

                    }
                    else -> {}
                }

            }

        })

        treeView!!.setOnItemMenuClickListener(object : TreeView.ItemMenuOnClick {
            override fun onMenuItemClick(node: TreeNode, action: TreeViewAdapter.MenuAction?) {
                when (action) {
                    // Only one node may be edited at a time. Otherwise the node is marked editing,
                    // the soft keyboard is toggled, and the node is selected after the refresh.
                    TreeViewAdapter.MenuAction.EDIT -> {

                        if (treeView?.currentOperationNode != null && treeView?.currentOperationNode?.editing!!) {
                            val createDialog = createDialog(
                                getString(R.string.str_create_area_not_exist_editting),
                                node
                            )
                            treeView?.currentOperationNode?.parent?.setExpanded(true)
                            treeView?.currentOperationNode?.parent?.parent?.setExpanded(true)
                            treeView?.refresh()
                            AppDialogUtil.showDialog(this@AreaEditActivity, createDialog)
                        } else {
                            node.editing = true
                            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                            treeView!!.refresh()
                            treeView?.setSelected(node)
                        }

                    }
                    // Editing ends here, and node.data holds the entered text. An empty name
                    // re-enters editing and shows a warning without a cancel label. Any other name
                    // asks to confirm the save.
                    TreeViewAdapter.MenuAction.EDITED -> {
                        treeView!!.setSelected(node)
                        node.editing = false
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                        val areaName = node.data as String
                        if (areaName.isEmpty()) {
                            node.editing = true
                            val createDialog = createDialog(
                                getString(R.string.str_current_area_name_null),
                                node
                            )
                            AppDialogUtil.showDialog(this@AreaEditActivity, createDialog)
                        } else {

                            val createDialog = createDialog(
                                getString(R.string.str_save_current_edit_area),
                                node
                            )
                            AppDialogUtil.showDialog(this@AreaEditActivity, createDialog)
                        }

                    }
                    // The new child gets an empty key, starts in editing state, and takes the
                    // current child count as its sort index, so it sits last. Its key stays empty
                    // until showOperationResult stores the server id.
                    TreeViewAdapter.MenuAction.ADD -> {
                        if (treeView?.currentOperationNode != null && treeView?.currentOperationNode?.editing!!) {
                            val createDialog = createDialog(
                                getString(R.string.str_create_area_not_exist_editting),
                                node
                            )
                            treeView?.currentOperationNode?.parent?.setExpanded(true)
                            treeView?.currentOperationNode?.parent?.parent?.setExpanded(true)
                            treeView?.refresh()
                            AppDialogUtil.showDialog(this@AreaEditActivity, createDialog)
                        } else {
                            val treeNode = TreeNode("")
                            treeNode.setKey("")
                            treeNode.addable = true
                            treeNode.editing = true
                            treeNode.setSortIndex(node.children.size)
                            treeNode.setExpanded(true)
                            node.addChild(treeNode)
                            node.setExpanded(true)
                            treeView?.refresh()
                            treeView?.setSelected(treeNode)
                            adding = true
                        }

                    }
                    // Deleting the blank node that ADD just created only removes it from the tree,
                    // with no server call, and clears the selection.
                    TreeViewAdapter.MenuAction.DELETE -> {
                        if (treeView?.currentOperationNode != null && treeView?.currentOperationNode?.editing!!) {
                            if (treeView?.currentOperationNode == node && adding) {

                                treeView?.removeNode(treeView?.currentOperationNode)
                                adding = false
                                treeView?.setSelected(null)
                            } else {

                                // Deleting anything else while another node is being edited is
                                // refused, and the editing node is revealed.
                                val createDialog = createDialog(
                                    getString(R.string.str_delete_area_not_exist_editting),
                                    node
                                )
                                treeView?.currentOperationNode?.parent?.setExpanded(true)
                                treeView?.currentOperationNode?.parent?.parent?.setExpanded(true)
                                treeView?.refresh()
                                AppDialogUtil.showDialog(this@AreaEditActivity, createDialog)
                            }
                        } else {
                            // The node is selected before the dialog opens because the confirm
                            // button deletes currentOperationNode by its key.
                            val createDialog = createDialog(
                                getString(R.string.str_delete_current_edit_area),
                                node
                            )
                            treeView!!.setSelected(node)
                            AppDialogUtil.showDialog(this@AreaEditActivity, createDialog)
                        }

                    }
                    else -> {}
                }


            }

        })
        // The tree's RecyclerView replaces whatever mContain held and fills it.
        val treeContainer = treeView!!.recyclerView
        treeContainer.setLayoutParams(
            ViewGroup.LayoutParams
                (
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        mContain.removeAllViews()
        mContain.addView(treeContainer)
        // The areas arrive later in showAreaList.
        mPresenter.loadAreas(BaseConstant.textSix)
    }

    // Writes the name saved in pendingText into the current node and clears the adding flag.
    override fun showLoading() {
        val treeNode = treeView?.currentOperationNode
        treeNode?.setData(pendingText)
        treeView?.refresh()
        adding = false
    }

    override fun hideLoading() {
        treeView?.refresh()
        adding = false
    }

    // The server's returned id becomes the new node's key, so later renames, deletes and moves on
    // it send a real id instead of "".
    override fun showOperationResult(t: SimpleBeanRsp) {
        RxToast.success("添加成功!!!")
        val treeNode = treeView!!.currentOperationNode
        treeNode.setKey(t.data as String?)
        treeView!!.refresh()
        adding = false
    }

    // The node is removed from the tree only in this result callback, not when the delete is
    // confirmed.
    override fun showDeleteResult(t: SimpleBeanRsp) {

        treeView?.removeNode(treeView?.currentOperationNode)
    }

    // Only the first area with an empty parentId is used as the top of the tree. The return exits
    // showAreaList itself, not just the lambda, so any further parentless areas are ignored. With
    // no such area the placeholder top node stays as it is.
    override fun showAreaList(areas: List<AreaRsp>) {

        areas.forEach {

            if (!TextUtils.isEmpty(it.parentId)) {
                return@forEach
            }
            areaRootNode?.data = it.areaName
            areaRootNode?.selectable = false
            areaRootNode?.setKey(it.id)
            val areaId = it.id
            buildAreaTree(areas, areaId ?: "", areaRootNode!!)
            treeView?.refresh()
            return
        }
    }

    // Removes the current node from the tree and clears the adding flag.
    override fun showEmptyView() {
        val treeNode = treeView?.currentOperationNode
        treeView?.removeNode(treeNode)
        treeView?.refresh()
        adding = false
    }

    // Keeps the reordered tree as it is and only shows a toast and refreshes.
    override fun showError() {
        RxToast.success("排序成功")
        treeView?.refresh()
    }


    // Rolls the reorder back from the START snapshot, as the cancel path of the move dialog does.
    override fun hideEmptyView() {
        RxToast.success("排序失败")
        movingNode?.setChildren(movingChildren)
        movingChildren.forEach {
            it.setParent(movingNode)
        }
        treeView?.refresh()
    }

    // tips is both the dialog text and the key that picks what each button does, compared by
    // resolved string value. A prompt that matches no branch gives buttons that only close the
    // dialog.
    private fun createDialog(tips: String, node: TreeNode?): BaseDialog {
        val builder = BaseDialog.Builder()
        builder.setUrl("")
        builder.setContent(tips)
        builder.setBtn1Str(getString(R.string.str_cancel))
        if (tips == getString(R.string.str_create_area_not_exist_editting) ||
            tips == getString(R.string.str_delete_area_not_exist_editting) ||
            tips == getString(R.string.str_move_area_not_exist_editting) ||
            tips == getString(R.string.str_edit_area_not_exist_editting) ||
            tips == getString(R.string.str_current_area_name_null)
        ) {
            // Warning-only prompts get an empty cancel label, leaving the confirm button as their
            // action.
            builder.setBtn1Str("")
        }
        builder.setBtn1Listener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //取消
                AppDialogUtil.closeDialogSafe()
                // Cancel closes the dialog first, then undoes per prompt. A declined save reopens
                // editing, a declined move restores the snapshot, and the two warning prompts put
                // the offending node back into editing.
                if (tips == getString(R.string.str_delete_current_edit_area)) {

                } else if (tips == getString(R.string.str_save_current_edit_area)) {

                    treeView?.currentOperationNode?.editing = true
                    treeView?.refresh()
                } else if (tips == getString(R.string.str_move_current_area)) {
                    movingNode?.setChildren(movingChildren)
                    movingChildren.forEach {
                        it.setParent(movingNode)
                    }
                    treeView?.refresh()
                } else if (tips == getString(R.string.str_create_area_not_exist_editting)) {
                    treeView?.currentOperationNode?.editing = true
                    treeView?.refresh()
                } else if (tips == getString(R.string.str_move_area_not_exist_editting)) {
                    treeView?.currentOperationNode?.editing = true
                    treeView?.refresh()
                }
            }
        })
        builder.setBtn2Str(getString(R.string.str_sure))
        builder.setBtn2Listener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Deletion uses the selected node's key; the node itself is removed only in
                // showDeleteResult.
                if (tips == getString(R.string.str_delete_current_edit_area)) {
                    mPresenter.deleteArea(treeView?.currentOperationNode?.key!!)
                } else if (tips == getString(R.string.str_save_current_edit_area)) {

                    val node = treeView?.currentOperationNode
                    // The node's own 0-based index is sent, so a node added as the fourth child
                    // sends sort "3".
                    val sort = node?.sortIndex ?: 0
                    pendingText = node?.data as? String ?: ""
                    // A new node is sent with an empty id, while a rename sends its existing key.
                    // Both send the parent's key, the full name and path from getFullText, and the
                    // sort index.
                    if (adding) {
                        mPresenter.addArea(
                            AreaReq(
                                node?.data as String,
                                node.getFullText(TreeNode.TYPE.FULLNAME),
                                "",
                                "",
                                node.parent.key ?: "",
                                node.getFullText(TreeNode.TYPE.FULLPATH),
                                BaseConstant.textSix,
                                "" + sort
                            )
                        )
                    } else {
                        mPresenter.updateArea(
                            AreaReq(
                                node?.data as String,
                                node.getFullText(TreeNode.TYPE.FULLNAME),
                                node.key,
                                "",
                                node.parent.key ?: "",
                                node.getFullText(TreeNode.TYPE.FULLPATH),
                                BaseConstant.textSix,
                                "" + node.sortIndex
                            )
                        )
                    }

                } else if (tips == getString(R.string.str_move_current_area)) {
                    // Each child of movingNode is sent with its key and its new position as sort.
                    // Example: children [X, Y, Z] after the drop send sorts "0", "1" and "2".
                    val areaList = arrayListOf<AreaReq>()
                    movingNode?.children?.forEachIndexed { index, treeNode ->
                        areaList.add(AreaReq("", "", treeNode.key,
                            "", "", "", "", "" + index))
                    }
                    mPresenter.saveAreas(areaList)
                } else if (tips == getString(R.string.str_completet_exist_new_editing)) {
                    // Confirming the switch out of edit mode drops an unsaved new node, clears any
                    // editing flag and resets to show state and the first label.
                    if (adding) {
                        adding = false
                        treeView?.removeNode(treeView?.currentOperationNode)
                    }
                    treeView?.currentOperationNode?.editing = false
                    treeView?.setState(TreeView.STATE.SHOW)
                    treeView?.nodes?.forEach {
                        it?.addable = false
                    }
                    treeView?.refresh()
                    treeView?.setSelected(null)
                    (findViewById<View>(R.id.mEditTv) as TextView).text = "编辑"
                }
                // The dialog is closed only after the chosen action has been started.
                AppDialogUtil.closeDialogSafe()
            }
        })
        return builder.build()
    }
}
