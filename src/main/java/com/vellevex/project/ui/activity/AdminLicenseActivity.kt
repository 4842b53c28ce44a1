/*
 * Shows administrative licenses as an expandable tree loaded through the presenter. onCreate sets
 * the layout and prepares the title bar and status layout. onResume calls requestLicenseList each
 * time, which shows a loading layout and asks the presenter for data. The presenter answers
 * through showLicenseList, which either shows an empty or failed state or rebuilds the whole tree
 * from a flat list linked by parentId. Tapping a row opens the detail screen, while the view
 * holder's child click is what expands or collapses a node.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.AdminLicenseListRsp
import com.vellevex.project.injection.component.DaggerAdminLicenseComponent
import com.vellevex.project.injection.module.AdminLicenseModule
import com.vellevex.project.mvp.contract.AdminLicenseContract
import com.vellevex.project.mvp.presenter.AdminLicensePresenter
import com.vellevex.project.ui.adapter.AdminLicenseViewHolder
import com.unnamed.b.atv.model.TreeNode
import com.unnamed.b.atv.view.AndroidTreeView

import kotlinx.android.synthetic.main.activity_admin_license.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

/**
 * 行政许可
 */
class AdminLicenseActivity : BaseMvpActivity<AdminLicensePresenter>(), AdminLicenseContract.View, View.OnClickListener, AdminLicenseViewHolder.OnChildClickListener {

    /**
     * Wraps container to switch between loading, empty, failed and content states.
     */
    private var statusLayoutManager: StatusLayoutManager? = null

    /**
     * Replaced with a new instance on each successful load.
     */
    private var treeView: AndroidTreeView? = null
    private var rootNode: TreeNode? = null

    /**
     * Called by each AdminLicenseViewHolder. Auto toggle is turned off on the tree, so this
     * callback is what expands or collapses a node.
     */
    override fun onClick(view: View?, node: TreeNode?) {
        treeView?.toggleNode(node)
    }

    /**
     * Injects mPresenter and attaches this view. The presenter must be in place before
     * requestLicenseList calls it.
     */
    override fun initViews() {

        DaggerAdminLicenseComponent.builder()
                .activityComponent(activityComponent)
                .adminLicenseModule(AdminLicenseModule())
                .build()
                .inject(this)

        mPresenter.attachView(this)
    }


    private fun initTitleBar() {

        find<TextView>(R.id.mTitleTv).text = "行政许可"

        // The back icon is made visible and routed to onClick(View), which finishes the activity.
        find<ImageView>(R.id.mBackIv)?.run {
            setVisible(this, true)
            onClick2(this, this@AdminLicenseActivity)
        }
    }

    /**
     *初始化statusLayoutManager
     */
    private fun initStatusLayout() {

        val builder = StatusLayoutManager.Builder(container)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                // mBgRCRL is the retry view of the failed layout shown in showLicenseList.
                if (view.id == R.id.mBgRCRL) {
                    requestLicenseList()
                }
            }

            override fun onEmptyChildClick(view: View?) {
                requestLicenseList()
            }
        })
        statusLayoutManager = builder.build()
    }

    private fun setupViews() {

        initTitleBar()
        initStatusLayout()
    }

    private fun requestLicenseList() {
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        // The argument is passed through unchanged.
        mPresenter.loadLicenses(BaseConstant.textSix)
    }

    /**
     * null shows the failed layout whose mBgRCRL view retries; an empty list calls showEmptyLayout and builds no
     * tree.
     */
    override fun showLicenseList(nodes: List<AdminLicenseListRsp>?) {
        if (nodes != null) {
            if (nodes.isNotEmpty()) {
                statusLayoutManager?.showSuccessLayout()

            } else {
                statusLayoutManager?.showEmptyLayout()
                return
            }
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            return
        }

        rootNode = TreeNode.root()
        treeView = AndroidTreeView(this, rootNode)
        treeView?.setDefaultAnimation(true)

        // The first item with an empty parentId is taken as the top. It gets no node itself; its
        // children become the top-level nodes. With A(id 1, parent ""), B(id 2, parent 1) and C(id
        // 3, parent 2), B sits at the top with C under it. If no item has an empty parentId, the
        // tree stays empty.
        var userId = ""
        for(i in nodes!!){
            if(TextUtils.isEmpty(i.parentId)){
                userId = i.id.orEmpty()
                break
            }
        }
        addChildNodes(nodes, userId, rootNode!!)

        // Clears whatever container held, including a tree from an earlier resume, so trees don't
        // pile up.
        container.removeAllViews();
        treeView?.setDefaultContainerStyle(R.style.TreeNodeStyleDivided, true)
        container.addView(treeView?.getView())
        treeView?.expandAll()
        // Row taps open the detail screen instead of toggling, as set below.
        treeView?.setUseAutoToggle(false)

        treeView?.setDefaultNodeClickListener(object : TreeNode.TreeNodeClickListener {
            override fun onClick(node: TreeNode?, value: Any?) {
                // Every node was built with an AdminLicenseListRsp as its value, so this cast
                // matches. Null ids are passed as empty strings.
                val tmp = value as AdminLicenseListRsp
                startActivity<AdminLicenseDetailActivity>("administrativeId" to tmp.administrativeId.orEmpty(), "id" to tmp.id.orEmpty())
            }
        })
    }

    /**
     * Scans the whole list at each level and recurses into each match, so children are added
     * depth-first in list order. An empty parentId matches nothing.
     */
    private fun addChildNodes(nodes: List<AdminLicenseListRsp>, parentId: String, node: TreeNode) {
        for(ml in nodes){
            val id = ml.id
            val parent = ml.parentId
            if(!TextUtils.isEmpty(parentId) && parentId == parent){
                val childNode = TreeNode(ml)
                val holder = AdminLicenseViewHolder(this@AdminLicenseActivity)
                holder.setOnChildClickListener(this@AdminLicenseActivity)
                childNode.setViewHolder(holder)
                childNode.setSortNo(ml.isNumber)
                node.addChild(childNode, true)
                addChildNodes(nodes, id.toString(), childNode)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupViews, which looks up mTitleTv, mBackIv and
        // container.
        setContentView(R.layout.activity_admin_license)
        setupViews()
    }

    /**
     * Reloads on every resume, so returning from the detail screen refreshes the tree.
     */
    override fun onResume() {
        super.onResume()
        requestLicenseList()
    }
}
