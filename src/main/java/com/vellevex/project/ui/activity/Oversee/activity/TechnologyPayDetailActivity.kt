/*
 * Shows detail records for an id or a projectId taken from the launching intent, each record
 * listing project fields and its attached files. onCreate sets the layout, reads both extras,
 * builds the title bar, list and status layout, then calls loadData. The presenter replies through
 * showDetail, which switches the status layout to the empty, success or error state. Taps on the
 * loading, error or empty views call loadData again. Each record's files string becomes a nested
 * file list whose rows open a file preview with sharing enabled.
 */
package com.vellevex.project.ui.activity.Oversee.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.tools.ApprovalInterviewTool
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyPayDetailRsp
import com.vellevex.project.ui.activity.Oversee.injection.DaggerTechonlogyPayDetailComponent
import com.vellevex.project.ui.activity.Oversee.injection.TechonlogyPayDetailModule
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayDetailContract
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayDetailPresenter
import com.vellevex.project.ui.activity.PreviewFileActivity
import com.vellevex.project.ui.adapter.FileAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.activity_technology_pay_detail.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class TechnologyPayDetailActivity : BaseMvpActivity<TechnologyPayDetailPresenter>(), TechnologyPayDetailContract.View, View.OnClickListener {
    private var detailId: String? = null
    private var projectId: String? = null
    private var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: TechnologPayDetailAdapter? = null

    private fun initTitleBar() {
        val mBackIv = findViewById<ImageView>(R.id.mBackIv)
        mBackIv.setVisible(true)
        mBackIv.onClick(this)
        val mTitleTv = findViewById<TextView>(R.id.mTitleTv)
        mTitleTv.text = "技术交底详情"
    }

    private fun initStatusLayout() {
        // The title bar and the list are set up before the status layout is built around ll_root.
        initTitleBar()
        initRecyclerView()
        // The status layout switches ll_root's content between loading, empty, error and the
        // normal content. The default empty-state click view is hidden, and taps on the state
        // views are handled by the listener below.
        statusLayoutManager = StatusLayoutManager.Builder(findViewById<LinearLayout>(R.id.ll_root)).apply {
            setDefaultEmptyClickViewVisible(false)
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    when (view.id) {
                        // mBgRCRL is the click id registered with the loading layout in loadData,
                        // so tapping it sends the request again.
                        R.id.mBgRCRL -> {
                            loadData()
                        }
                    }
                }

                override fun onErrorChildClick(view: View?) {
                    loadData()
                }

                override fun onEmptyChildClick(view: View?) {
                    loadData()
                }
            })
        }.build()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
        }
    }

    override fun initViews() {
        // Injects the presenter and attaches this view to it. loadData calls the presenter, so
        // this setup has to run before any data is requested.
        DaggerTechonlogyPayDetailComponent
            .builder()
            .activityComponent(activityComponent)
            .module(TechonlogyPayDetailModule())
            .build().inject(this)
        presenter.attachView(this)
    }

    fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        rc_list?.layoutManager = manager
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
        adapter = TechnologPayDetailAdapter()
        rc_list?.adapter = adapter
    }

    fun loadData() {
        // The loading layout is shown on every call, retries included.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)

        // detailId takes priority over projectId and is sent with "1", while projectId is sent
        // with "0". When both are empty, no request is made.
        if (!TextUtils.isEmpty(detailId)) {
            presenter.loadDetail(detailId!!, "1")
        } else if (!TextUtils.isEmpty(projectId)) {
            presenter.loadDetail(projectId!!, "0")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_technology_pay_detail)
        // Either extra may be absent and come back as null. loadData checks both.
        detailId = intent.getStringExtra("id")
        projectId = intent.getStringExtra("projectId")

        initStatusLayout()
        loadData()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showDetail(rsp: TechnologyPayDetailRsp?) {
        // A null response shows the error layout. A response whose data is null or empty shows the
        // empty layout. Otherwise the data replaces the adapter's list.
        if (rsp != null) {
            if (rsp.data == null || rsp.data.isNullOrEmpty())
                statusLayoutManager?.showEmptyLayout()
            else {

                statusLayoutManager?.showSuccessLayout()

                adapter?.setNewData(rsp.data)
                adapter?.notifyDataSetChanged()
            }
        } else
            statusLayoutManager?.showErrorLayout()
    }

    /**
     * Binds one record's text fields into a row. When the record has a files string, it also
     * builds a nested file list for that row.
     */
    class TechnologPayDetailAdapter :
        BaseQuickAdapter<TechnologyPayDetailRsp.ListItem, BaseViewHolder>(R.layout.item_technology_pay_detail, null) {
        override fun convert(helper: BaseViewHolder?, listItem: TechnologyPayDetailRsp.ListItem?) {
            helper?.setText(R.id.tv_project_name, listItem?.projectName)
                ?.setText(R.id.tv_responder, listItem?.projectPerson)
                ?.setText(R.id.tv_dept, listItem?.projectDept)
                ?.setText(R.id.tv_category, listItem?.projectTypeName)
                ?.setText(R.id.tv_pay_dept, listItem?.deptName)
                ?.setText(R.id.tv_pay_time, listItem?.payTime)



            if (!TextUtils.isEmpty(listItem?.files)) {
                // Download address built from the www host's base URL. buildFileList combines it
                // with the record's files string to produce the file entries.
                val baseUrl = ApiConstants.getBaseUrl(HostType.wwwType) + "/Platform/Sys/Attachment/Download"
                val fileList = ApprovalInterviewTool.buildFileList(listItem?.files, baseUrl)
                val rc_list = helper?.getView<RecyclerView>(R.id.rc_list)
                // A new layout manager and FileAdapter are set on every bind, because the row may
                // be recycled from another record. Nested scrolling is turned off so the inner
                // list doesn't scroll by itself inside the outer list.
                rc_list?.layoutManager = LinearLayoutManager(mContext)
                rc_list?.isNestedScrollingEnabled = false
                val fileAdapter = FileAdapter()
                rc_list?.adapter = fileAdapter
                fileAdapter.setNewData(fileList)
                fileAdapter.setOnItemClickListener { _, _, position ->
                    if (fileAdapter.data.size > position) {
                        val item = fileAdapter.data[position]
                        // The preview title is the file name up to its first dot, so "plan.v2.pdf"
                        // gives "plan". A missing url or name becomes an empty string, and the
                        // share title is the project name followed by a fixed suffix.
                        PreviewFileActivity.startPreviewWithShare(
                            mContext,
                            item.url ?: "",
                            item.name?.split(".")?.firstOrNull() ?: "",
                            item.name ?: "",
                            true,
                            listItem?.projectName + "_技术交底文件",
                            item.url,
                            item.name
                        )
                    }
                }
            } else {
                // Clearing the adapter keeps a recycled row from showing the files of the record
                // it held before.
                helper?.getView<RecyclerView>(R.id.rc_list)?.adapter = null
            }

        }
    }
}
