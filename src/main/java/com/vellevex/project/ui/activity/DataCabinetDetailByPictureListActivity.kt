/*
 * Shows a paged list of pictures for one work type and opens a photo viewer when an item is
 * tapped. onCreate reads the work type and title from the intent, builds the title bar and
 * recycler, then requests the first page through the presenter. The adapter's load-more callback
 * requests each following page with the same page size and work type. Every response comes back
 * through showPictureList, which uses isRefreshing to decide whether to replace or append rows and
 * which status view to show.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.DataCabinetPictureListReq
import com.vellevex.project.bean.DataCabinetPictureListRsp
import com.vellevex.project.injection.component.DaggerDataCabinetDetailByPictureListComponent
import com.vellevex.project.injection.module.DataCabinetDetailByPictureListModule
import com.vellevex.project.mvp.contract.DataCabinetDetailByPictureListContract
import com.vellevex.project.mvp.presenter.DataCabinetDetailByPictureListPresenter
import com.vellevex.project.ui.adapter.DataCabinetPictureaListAdapter

import kotlinx.android.synthetic.main.activity_data_cabinet_picture_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class DataCabinetDetailByPictureListActivity : BaseMvpActivity<DataCabinetDetailByPictureListPresenter>(),
    DataCabinetDetailByPictureListContract.View, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Taken from the "workType" intent extra and sent unchanged in every page request. It stays
     * null if the extra is absent.
     */
    private var workType: String? = null

    private var title: String? = null

    private var adapter: DataCabinetPictureaListAdapter? = null

    private var statusLayoutManager: StatusLayoutManager? = null

    /**
     * A failed load-more decrements this again, so the next load-more asks for the same page. For
     * example, a failed request for page 2 sets it back to 1, and the next attempt asks for page 2
     * again.
     */
    private var currentPage: Int = 0

    private var pageSize: Int = 10

    // true while loading the first page, false while loading further pages
    private var isRefreshing = true

    private fun initRecyclerView() {
        recycler.layoutManager = LinearLayoutManager(this@DataCabinetDetailByPictureListActivity)
        adapter = DataCabinetPictureaListAdapter()
        recycler.adapter = adapter
        // The viewer receives the paths of every loaded item, not only the tapped one. A null path
        // becomes an empty string, so each list index still matches the adapter position that is
        // passed as the start index.
        adapter?.setOnItemClickListener { _, _, position ->
            val data = adapter?.data
            if (data != null && data.size > position) {
                val arrayListOf = ArrayList(data.map { it.path ?: "" })
                ARouter.getInstance().build("/projectCenter/PhotoView")
                    .withInt("INTENT_START_PHOTO_POSITION", position)
                    .withStringArrayList("INTENT_START_PHOTO_PATH", arrayListOf)
                    .navigation()
            }
        }
        adapter?.setOnLoadMoreListener(this, recycler)

        val builder = StatusLayoutManager.Builder(recycler)
        // Both retry routes reload from page 0: tapping mBgRCRL on the failed layout and tapping
        // the empty layout.
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                if (view.id == R.id.mBgRCRL) {
                    statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
                    loadFirstPage()
                }
            }

            override fun onEmptyChildClick(view: View?) {
                statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
                loadFirstPage()
            }
        })
        statusLayoutManager = builder.build()
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = title

        val backView = findViewById<View>(R.id.mBackIv) as ImageView
        backView.setVisible(true)
        // The activity is the click listener, so a tap ends up in onClick, which finishes the
        // activity.
        backView.onClick2(this)
    }

    private fun setupViews() {
        initTitleBar()
        initRecyclerView()
    }

    /**
     * Resets the page to 0 and sets the refresh flag before sending the request. This makes
     * showPictureList replace the adapter's data instead of appending to it.
     */
    private fun loadFirstPage() {
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        currentPage = 0
        isRefreshing = true
        presenter.loadPictureList(DataCabinetPictureListReq(currentPage, BaseConstant.textSix, pageSize, workType))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_cabinet_picture_list)
        workType = intent.getStringExtra("workType")
        title = intent.getStringExtra("title")
        setupViews()
        loadFirstPage()
    }

    override fun onLoadMoreRequested() {
        // Pages are zero-based: the first request asks for page 0, and each load-more asks for the
        // page after the last one loaded.
        currentPage++
        isRefreshing = false
        presenter.loadPictureList(DataCabinetPictureListReq(currentPage, BaseConstant.textSix, pageSize, workType))
    }


    override fun initViews() {
        DaggerDataCabinetDetailByPictureListComponent
            .builder()
            .activityComponent(activityComponent)
            .dataCabinetDetailByPictureListModule(DataCabinetDetailByPictureListModule())
            .build()
            .inject(this)
        // Sets the presenter's view reference to this activity after injection, so the presenter
        // can deliver results to showPictureList.
        presenter.mView = this
    }

    /**
     * A null response or null content counts as failure: the failed layout on a first load, or a
     * load-more failure otherwise. On a load-more, an empty page calls loadMoreEnd and a non-empty
     * page is appended.
     */
    override fun showPictureList(remoteData: DataCabinetPictureListRsp?) {
        val rows = remoteData?.content
        if (rows != null) {
            if (isRefreshing) {
                statusLayoutManager?.showSuccessLayout()
                adapter?.setNewData(rows)
            } else {
                if (rows.isNotEmpty()) {
                    adapter?.loadMoreComplete()
                    adapter?.addData(rows)
                } else {
                    adapter?.loadMoreEnd()
                }
            }
            // Checked after both branches, so a first page with zero rows ends on the empty layout
            // rather than the success layout.
            if (adapter?.data?.isEmpty() == true) {
                statusLayoutManager?.showEmptyLayout()
            }
        } else {
            if (isRefreshing) {
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
            } else {
                // Undoes the increment from onLoadMoreRequested, so the failed page is requested
                // again on the next attempt.
                currentPage--
                adapter?.loadMoreFail()
            }
        }
    }
}
