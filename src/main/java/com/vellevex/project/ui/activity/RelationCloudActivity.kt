/*
 * Shows a two-pane screen: a left list of categories from the presenter, and a right list of
 * relation entries for the selected category, fetched in pages of ten. Each category has a
 * RightListBean in rightListBeans at the same index as its left row. The bean caches the loaded
 * entries and the paging state, so switching back to a category redisplays it without fetching
 * again. The presenter replies through showMetaValues and then showRelationCloudList. Each list
 * reply carries the category index it was requested for, which may no longer be currentPosition by
 * the time it arrives.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.RelationCloudListReq
import com.vellevex.project.bean.RelationCloudListRsp
import com.vellevex.project.injection.component.DaggerRelationCloudComponent
import com.vellevex.project.injection.module.RelationCloudModule
import com.vellevex.project.mvp.contract.RelationCloudContract
import com.vellevex.project.mvp.presenter.RelationCloudPresenter
import com.vellevex.project.ui.adapter.RelationCloudLeftAdapter
import com.vellevex.project.ui.adapter.RelationCloudRightAdapter
import kotlinx.android.synthetic.main.activity_relation_cloud.*

/**
 * 社会关系云
 */
class RelationCloudActivity : BaseMvpActivity<RelationCloudPresenter>(), RelationCloudContract.View, View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private var leftAdapter: RelationCloudLeftAdapter? = null
    private var rightAdapter: RelationCloudRightAdapter? = null
    // Index of the selected left row, also used to index rightListBeans, so both must follow the
    // order of the metadata list.
    private var currentPosition = 0
    private val rightListBeans = mutableListOf<RightListBean>()

    // A null list means the first page has not yet come back; page counts from 0 and size is the
    // page length sent in each request.
    data class RightListBean(var list: MutableList<RelationCloudListRsp>?,
                             var page: Int,
                             var size: Int,
                             var id: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RightListBean) return false

            if (list != other.list) return false
            if (page != other.page) return false
            if (size != other.size) return false
            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a nullable receiver yields 0 for null, so a bean with no list
            // still hashes.
            var result = list.hashCode()
            result = 31 * result + page
            result = 31 * result + size
            result = 31 * result + (id?.hashCode() ?: 0)
            return result
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_relation_cloud)
        initView()
        setupRecyclerViews()
        loadMetaValues()
    }

    override fun initViews() {
        DaggerRelationCloudComponent.builder()
                .activityComponent(activityComponent)
                .relationCloudModule(RelationCloudModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    override fun onLoadMoreRequested() {
        // The page is advanced before the request, so after page 0 the first load-more asks for
        // page 1.
        rightListBeans[currentPosition].page++
        presenter.loadRelationCloudList(RelationCloudListReq(BaseConstant.projectId, rightListBeans[currentPosition].id, rightListBeans[currentPosition].page, rightListBeans[currentPosition].size), false, currentPosition)
    }

    override fun showMetaValues(data: List<MetaValueRsp>) {
        leftAdapter?.setNewData(data)
        data.forEach {
            // Each category starts with no list, page 0 and size 10, so showing it triggers
            // requestFirstPage.
            rightListBeans.add(RightListBean(null, 0, 10, it.id))
        }
        // currentPosition is still 0 here, so the first category is fetched right away.
        showRightList()
    }

    private fun loadMetaValues() {
        presenter.loadMetaValues("CJDWLX")
    }

    private fun setupRecyclerViews() {
        recycler_left.layoutManager = LinearLayoutManager(this)
        leftAdapter = RelationCloudLeftAdapter()
        recycler_left.adapter = leftAdapter

        // The tap only changes the selection; showRightList decides whether the cache suffices or
        // a fetch is needed.
        leftAdapter?.setOnItemClickListener { adapter, view, position ->
            currentPosition = position
            leftAdapter?.selectedPosition = currentPosition
            showRightList()
        }

        recycler_right.layoutManager = LinearLayoutManager(this)
        rightAdapter = RelationCloudRightAdapter()
        recycler_right.adapter = rightAdapter
        rightAdapter?.setOnLoadMoreListener(this, recycler_right)
    }

    private fun showRightList() {
        // No categories loaded, nothing to show
        if (currentPosition >= rightListBeans.size) return
        if (rightListBeans[currentPosition].list != null) {
            // A copy is handed to the adapter because later pages are appended to both the cache
            // and the adapter, and a shared list would receive each page twice.
            rightAdapter?.setNewData(rightListBeans[currentPosition].list?.toMutableList())
        } else {
            requestFirstPage()
        }
    }

    /**
     * 请求第一页数据
     */
    private fun requestFirstPage() {
        // The page is reset so that paging restarts from the beginning for this category.
        rightListBeans[currentPosition].page = 0
        presenter.loadRelationCloudList(RelationCloudListReq(BaseConstant.projectId, rightListBeans[currentPosition].id, rightListBeans[currentPosition].page, rightListBeans[currentPosition].size), true, currentPosition)
    }

    override fun showRelationCloudList(data: List<RelationCloudListRsp>, isRefresh: Boolean, position: Int) {
        if (isRefresh) {
            // Only requestFirstPage sends isRefresh as true; the cache keeps its own copy of the
            // reply.
            rightListBeans[position].list = data.toMutableList()
            rightAdapter?.setNewData(data)
        } else {
            if (data.isNotEmpty()) {
                // The cache grows even if the user has moved to another category, so returning
                // later shows every page already fetched.
                rightListBeans[position].list?.addAll(data)
                // The adapter only shows the current category, so replies for other categories
                // touch only their cache.
                if (currentPosition == position) {
                    rightAdapter?.addData(data)
                    rightAdapter?.loadMoreComplete()
                }
            } else if (currentPosition == position) {
                // An empty page means no more data; load-more is closed only if that category is
                // still shown.
                rightAdapter?.loadMoreEnd()
            }
        }
    }

    private fun initView() {
        setupTitleBar()
    }

    private fun setupTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "社会关系云"
        (findViewById<View>(R.id.mBackIv) as ImageView)?.let {
            it.setVisible(true)
            it.onClick2(this)
        }
    }
}
