/*
 * Shows the rules and regulations as a fully expanded tree and opens a preview when a file entry
 * is tapped. loadRules shows a loading view and asks the presenter. The presenter's
 * showRuleRegulation callback picks the empty, failed or success view, prepends a title entry to
 * the list and builds the tree from parent ids, starting at the first entry without a parent.
 * Automatic toggling is turned off, so nodes expand and collapse only through the view holder's
 * child click callback.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.RuleRegulationRsp
import com.vellevex.project.injection.component.DaggerRuleRegulationComponent
import com.vellevex.project.injection.module.RuleRegulationModule
import com.vellevex.project.mvp.contract.RuleRegulationContract
import com.vellevex.project.mvp.presenter.RuleRegulationPresenter
import com.vellevex.project.ui.adapter.RuleRegulationViewHolder
import com.unnamed.b.atv.model.TreeNode
import com.unnamed.b.atv.view.AndroidTreeView

import kotlinx.android.synthetic.main.activity_rule_regulation.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class RuleRegulationActivity : BaseMvpActivity<RuleRegulationPresenter>(),RuleRegulationContract.View, View.OnClickListener,RuleRegulationViewHolder.OnChildClickListener  {

    private var statusLayoutManager: StatusLayoutManager? = null

    private var treeView: AndroidTreeView? = null

    private var rootNode: TreeNode? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rule_regulation)
        setupViews()
        loadRules()
    }

    override fun initViews() {
        DaggerRuleRegulationComponent
                .builder().activityComponent(activityComponent).ruleRegulationModule(RuleRegulationModule())
                .build().inject(this)
        mPresenter.attachView(this)
    }

    override fun showRuleRegulation(rsp: RuleRegulationRsp?) {
        if (rsp != null) {
            val data = rsp.list
            // A response with a null or empty list shows the empty layout, and clicking it retries
            // through setupStatusLayout. A null response shows the failed layout instead.
            if (data == null || data.isEmpty()) {
                //空数据
                statusLayoutManager?.showEmptyLayout()
                return
            }
            statusLayoutManager?.showSuccessLayout()
            // This inserts into rsp.list itself at index 0, so the prepended entry is part of the
            // data searched for the root below.
            addRootNode(data as ArrayList<RuleRegulationRsp.RuleRegualtionBean>)
            rootNode = TreeNode.root()
            treeView = AndroidTreeView(this,rootNode)
            treeView?.setDefaultAnimation(true)
            // The tree grows from the first entry with a null or empty parentId. If there is none,
            // rootId is empty and buildTree adds no nodes.
            val rootBean = data.firstOrNull { it.parentId.isNullOrEmpty() }
            val rootId = rootBean?.id ?: ""
            buildTree(data,rootId,rootNode!!)
            // Clearing first keeps a reload from stacking a second tree under the old one.
            container.removeAllViews()
            treeView?.setDefaultContainerStyle(R.style.TreeNodeStyleDivided2,true)
            val view: View? = treeView?.getView()
            container.addView(view);
            treeView?.expandAll();
            // With auto toggle off, a click does not expand or collapse a node; onClick(view,
            // node) does that instead.
            treeView?.setUseAutoToggle(false);
            treeView?.setDefaultNodeClickListener(TreeNode.TreeNodeClickListener { node, value ->
                val valueBean = value as RuleRegulationRsp.RuleRegualtionBean
                // Only file entries with a name open a preview, and other clicks do nothing here.
                // For "policy.v2.pdf" the suffix is "pdf" and the name is "policy.v2". A name with
                // no dot gives the whole name for both.
                if (valueBean.isFile && !valueBean.name.isNullOrEmpty()) {
                    val names = valueBean.name!!.split(".")
                    var suffix = ""
                    if (names.isNotEmpty()) {
                        suffix = names.last()
                    }
                    val name = valueBean.name?.substringBeforeLast(".", valueBean.name ?: "")
                    PreviewFileActivity.startPreview(this@RuleRegulationActivity,valueBean.url ?: "",suffix,name ?: "")
                }
            })
        } else {
            //加载失败
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
        }
    }

    /**
     * Called by each node's view holder, which is registered in buildTree, to expand or collapse
     * that node.
     */
    override fun onClick(view: View?, node: TreeNode?) {
        treeView?.toggleNode(node)
    }

    private fun setupTitleBar() {
        val titleTV = findViewById<View>(R.id.mTitleTv) as TextView
        titleTV.text = "规章制度"
        val backIV = findViewById<View>(R.id.mBackIv) as ImageView
        if (backIV != null) {
            backIV.setVisible(true)
            backIV.onClick2(this)
        }
    }

    private fun setupStatusLayout() {
        val builder = StatusLayoutManager.Builder(container)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                if (view.id == R.id.mBgRCRL) {
                    loadRules()
                }
            }

            override fun onEmptyChildClick(view: View?) {
                loadRules()
            }
        })
        statusLayoutManager = builder.build()
    }

    private fun addRootNode(data: ArrayList<RuleRegulationRsp.RuleRegualtionBean>) {
        val bean = RuleRegulationRsp.RuleRegualtionBean("00000000-0000-0000-0000-000000000000","",false,"","规章制度",0)
        data.add(0,bean)
    }

    /**
     * Works depth-first: every entry whose parentId equals rootId becomes a child of parentNode,
     * and the call then recurses with that entry's id as the new rootId. With A (id 1, parent r),
     * B (id 2, parent 1) and rootId r, A goes under parentNode and B under A. Each level scans the
     * whole list.
     */
    private fun buildTree(data: List<RuleRegulationRsp.RuleRegualtionBean>, rootId: String, parentNode: TreeNode) {
        for (bean in data) {
            val id = bean.id
            val parentId = bean.parentId
            if (TextUtils.isEmpty(rootId) || rootId != parentId) {
                continue
            }
            val nodeViewHolder = RuleRegulationViewHolder(this)
            nodeViewHolder.setOnChildClickListener(this)
            nodeViewHolder.setContainerStyle(R.style.TreeNodeStyleDivided3)
            val node = TreeNode(bean)
            node.setViewHolder(nodeViewHolder)
            node.setSortNo(bean.sortNo)
            parentNode.addChild(node,true)
            buildTree(data,id.toString(),node)
        }
    }

    private fun setupViews() {
        setupTitleBar()
        setupStatusLayout()
    }

    private fun loadRules() {
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        mPresenter.loadRuleRegulation()
    }
    
}
