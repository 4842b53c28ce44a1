/*
 * Loads staff counts per organisation and shows them as an expandable tree. onCreate sets up the
 * title bar and status layout, then requestHumanNow shows a loading view and calls the presenter,
 * which answers through showCurrentHuman. That method builds the tree recursively with
 * addChildNodes and puts it into container. Tapping a row opens HumanNewActivity for that
 * organisation, and tapping the arrow expands or collapses its branch.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.HumanNowRsp
import com.vellevex.project.injection.component.DaggerHumanNowComponent
import com.vellevex.project.injection.module.HumanNowModule
import com.vellevex.project.mvp.contract.HumanNowContract
import com.vellevex.project.mvp.presenter.HumanNowPresenter
import com.vellevex.project.ui.adapter.HumanNowTreeAdapter
import com.unnamed.b.atv.model.TreeNode
import com.unnamed.b.atv.view.AndroidTreeView

import kotlinx.android.synthetic.main.activity_human_now.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

/**
 * 在职人员：按组织树显示总人数、在岗、不在岗人数
 */
class HumanNowActivity : BaseMvpActivity<HumanNowPresenter>(), HumanNowContract.View, View.OnClickListener, HumanNowTreeAdapter.OnChildClickListener {

    private var statusLayoutManager: StatusLayoutManager? = null

    private var treeView: AndroidTreeView? = null

    /**
     * inject comes first so mPresenter is set when attachView is called.
     */
    override fun initViews() {
        DaggerHumanNowComponent.builder()
                .setActivityComponent(activityComponent)
                .setModule(HumanNowModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_human_now)
        initTitleBar()
        initStatusLayout()
        requestHumanNow()
    }

    private fun initTitleBar() {
        find<TextView>(R.id.mTitleTv).text = "在职人员"
        find<ImageView>(R.id.mBackIv).run {
            setVisible(true)
            onClick2(this@HumanNowActivity)
        }
    }

    private fun initStatusLayout() {
        // Wraps container; a tap on the failed layout's mBgRCRL view or on any child of the empty
        // layout reloads the data.
        statusLayoutManager = StatusLayoutManager.Builder(container)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            requestHumanNow()
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        requestHumanNow()
                    }
                }).build()
    }

    /**
     * Every load, first or retry, starts from the loading layout, which showCurrentHuman then
     * replaces.
     */
    private fun requestHumanNow() {
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        mPresenter.loadHumanNow()
    }

    /**
     * null shows the failed layout, whose mBgRCRL view retries; an empty list shows the empty layout.
     */
    override fun showCurrentHuman(rsp: HumanNowRsp?) {
        val roots = rsp?.data
        if (roots == null) {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            return
        }
        if (roots.isEmpty()) {
            statusLayoutManager?.showEmptyLayout()
            return
        }
        statusLayoutManager?.showSuccessLayout()

        // A new root and tree view are built on every successful load.
        val rootNode = TreeNode.root()
        addChildNodes(roots, rootNode)
        treeView = AndroidTreeView(this, rootNode)
        treeView?.setDefaultAnimation(true)
        treeView?.setDefaultContainerStyle(R.style.TreeNodeStyleDivided, true)
        // Only the arrow opens and closes a branch; a tap on the row lists that organisation's staff.
        treeView?.setUseAutoToggle(false)
        // Whatever container held before is dropped and only the new tree view is added.
        container.removeAllViews()
        container.addView(treeView?.getView())
    }

    /**
     * Walks the list depth first, adding each bean as a node under parent and its children under
     * that node. text2 to text4 carry the total, able and enable counts, text5 holds the org id
     * that onItemClick uses, and the arrow shows only for beans that have children.
     */
    private fun addChildNodes(beans: List<HumanNowRsp.RootBean>, parent: TreeNode) {
        for (bean in beans) {
            val value = HumanNowTreeAdapter.HumanNowTreeBean().apply {
                text1 = bean.orgName
                text2 = bean.total
                text3 = bean.able
                text4 = bean.enable
                text5 = bean.orgId
                isVisible = !bean.child.isNullOrEmpty()
            }
            val node = TreeNode(value)
            // Each node gets its own view holder, which reports row and arrow taps back to this
            // activity.
            node.setViewHolder(HumanNowTreeAdapter(this).setChildClickListener(this))
            parent.addChild(node, false)
            bean.child?.let { addChildNodes(it, node) }
        }
    }

    override fun onItemClick(view: View?, node: TreeNode?) {
        // Nodes without a HumanNowTreeBean value are ignored; a missing org id or name is sent as
        // an empty string.
        val value = node?.value as? HumanNowTreeAdapter.HumanNowTreeBean ?: return
        // Flag 4 makes HumanNewActivity query by department and keep its header.
        startActivity<HumanNewActivity>("flag" to "4", "deptId" to value.text5.orEmpty(), "title" to value.text1.orEmpty())
    }

    override fun onImageClick(view: View?, node: TreeNode?) {
        // Does nothing before a tree has been built, because treeView is still null.
        node?.let { treeView?.toggleNode(it) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
        }
    }
}
