/*
 * Shows a project's node check records in one of two modes, chosen by the "type" extra: mode 1
 * lets the user start a new check, and mode 2 marks every item as checked and exports the list.
 * onCreate copies the intent extras into the presenter's shared list request. loadData then asks
 * the presenter for records, and the presenter answers through onListLoaded, which fills the
 * adapter and switches the status layout. Filter rows reuse choices cached on the presenter or
 * fetch them through onFilterLoaded; a pick writes into the same request and reloads. Search only
 * narrows the presenter's last loaded list locally, so the next reload shows the full list again.
 */
package com.vellevex.project.ui.activity.PointCheck.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.FileBrowserActivity
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterType
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckListRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckTool
import com.vellevex.project.ui.activity.PointCheck.injection.DaggerPointCheckListComponent
import com.vellevex.project.ui.activity.PointCheck.injection.PointCheckListModule
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckListContract
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckListPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.util.UUID

import kotlinx.android.synthetic.main.activity_point_check_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class PointCheckListActivity : BaseMvpActivity<PointCheckListPresenter>(),
    PointCheckListContract.View, View.OnClickListener {

    /**
     * onActivityResult reloads only for these two codes and only when the result is RESULT_OK.
     */
    private val startRequestCode = 11121
    private val detailRequestCode = 21212

    private var listType = 1 // 1 新增，2 导出

    private var adapter: PointCheckListAdapter? = null

    private var projectName: String? = null

    private var statusLayoutManager: StatusLayoutManager? = null

    /**
     * The component must inject the presenter before attachView, and onCreate relies on both
     * having run before it reads presenter.getListReq().
     */
    override fun initViews() {
        DaggerPointCheckListComponent.builder().activityComponent(activityComponent)
            .pointCheckListModule(PointCheckListModule()).build().inject(this)
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_check_list)
        // A missing extra becomes an empty project id rather than null.
        presenter.getListReq().projectId = intent.getStringExtra("projectId") ?: ""
        projectName = intent.getStringExtra("projectName")
        listType = intent.getIntExtra("type", 1)
        // Mode 1 sends "0" and every other value sends "1". For example, type 2 gives "1", and an
        // unexpected type 3 also gives "1", but the title bar and the share button only act on 1
        // and 2.
        presenter.getListReq().type = if (listType == 1) "0" else "1"
        // setupViews has to come before loadData, because it builds statusLayoutManager; without
        // it the loading layout call is skipped through the null-safe call. initTitleBar also
        // reads listType, so the extra must be read first.
        setupViews()
        loadData(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.mShareIV -> {
                // Mode 1 opens the start screen for a result, so a successful start triggers a
                // reload. Mode 2 exports with the current request, including any chosen filters.
                if (listType == 1) {
                    startActivityForResult<PointCheckStartActivity>(
                        startRequestCode,
                        Pair("projectName", projectName ?: ""),
                        Pair("projectId", presenter.getListReq().projectId ?: "")
                    )
                } else if (listType == 2) {
                    presenter.exportList(presenter.getListReq())
                }
            }
        }
    }

    /**
     * A null response caches nothing and opens no dialog. Otherwise the choices for the given
     * filter are converted, stored on the presenter and shown at once.
     */
    override fun onFilterLoaded(rsp: PointCheckFilterRsp?, type: PointCheckFilterType) {
        rsp?.apply {
            when (type) {
                PointCheckFilterType.category -> presenter.checkTypeChoices =
                        PointCheckFilterRsp.toApprovalChoices(true, data)
                PointCheckFilterType.status -> presenter.progressChoices =
                        PointCheckFilterRsp.toApprovalChoices(true, data)
                PointCheckFilterType.dept -> presenter.moduleChoices =
                        PointCheckFilterRsp.toApprovalChoices(true, data)
            }
            showFilterSelector(type)
        }
    }

    /**
     * Non-empty cached choices open the selector directly. Null or empty ones go to the presenter,
     * whose callback onFilterLoaded opens the selector. A filter whose loaded choices are empty is
     * therefore fetched again on every tap.
     */
    private fun loadFilterData(type: PointCheckFilterType) {
        val choices = when (type) {
            PointCheckFilterType.category -> presenter.checkTypeChoices
            PointCheckFilterType.status -> presenter.progressChoices
            PointCheckFilterType.dept -> presenter.moduleChoices
            else -> null
        }
        if (choices?.isNotEmpty() == true) {
            showFilterSelector(type)
        } else {
            presenter.loadFilter(type)
        }
    }

    override fun onListLoaded(rsp: PointCheckListRsp?, showErrorStatus: Boolean) {
        // A null response with showErrorStatus false leaves the status view as it is and only
        // ends the refresh.
        if (rsp != null) {
            mEasylayout.refreshComplete()
            // The department filter row is only made visible when the presenter's data has isJpb
            // equal to 0, and nothing here hides it again.
            if (presenter.getListData()?.isJpb == 0) {
                ll_filter_dept.visibility = View.VISIBLE
            }
            refreshList(rsp.data?.nodeCheckList)
        } else if (showErrorStatus) {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
        } else {
            mEasylayout.refreshComplete()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshList(list: List<PointCheckListRsp.ListItem>?) {
        // An empty or null list only switches to the empty layout; the adapter keeps its previous
        // items underneath.
        if (list.isNullOrEmpty()) {
            statusLayoutManager?.showEmptyLayout()
        } else {
            statusLayoutManager?.showSuccessLayout()
            list.forEach {
                // This mutates the presenter's own items, since search results hold the same
                // objects. Export mode sets isCheck to true and add mode to false, and progress is
                // recomputed from status on every refresh.
                it.isCheck = listType == 2
                it.progress = PointCheckTool.parseProgress(it.status)
            }
            adapter?.setNewData(list)
            adapter?.notifyDataSetChanged()
        }
    }

    fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        this.rc_list?.layoutManager = layoutManager
        this.rc_list.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#D8D8D8")).build()
        )

        adapter = PointCheckListAdapter()
        rc_list?.adapter = adapter

        adapter?.setOnItemClickListener{ adapter: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            adapter?.apply {
                // The bounds check ignores clicks on positions past the current data. A null item
                // id is sent as an empty string.
                if (data.size > position) {
                    val item = getItem(position) as PointCheckListRsp.ListItem
                    startActivityForResult<PointCheckDetailActivity>(detailRequestCode, Pair("id", item.id ?: ""))
                }
            }
        }
    }

    private fun setupViews() {
        initTitleBar()
        initRecyclerView()
        initRefreshLayout()

        ll_filter_category.onClick2(View.OnClickListener {
            loadFilterData(PointCheckFilterType.category)
        })
        ll_filter_status.onClick2(View.OnClickListener {
            loadFilterData(PointCheckFilterType.status)
        })
        ll_filter_dept.onClick2(View.OnClickListener {
            loadFilterData(PointCheckFilterType.dept)
        })

        // The status views wrap mEasylayout. A tap on the failed layout's mBgRCRL view, the error
        // view or the empty view reloads without the loading overlay.
        val builder: StatusLayoutManager.Builder = StatusLayoutManager.Builder(this.mEasylayout)
        builder.setDefaultEmptyClickViewVisible(false)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    R.id.mBgRCRL -> {
                        loadData(false)
                    }
                }
            }
            override fun onErrorChildClick(view: View?) {
                loadData(false)
            }
            override fun onEmptyChildClick(view: View?) {
                loadData(false)
            }
        })
        statusLayoutManager = builder.build()

        this.mSearchWordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?,start: Int,count: Int,after: Int) {

            }

            // A non-empty keyword keeps the items whose projectName contains it, matching case.
            // For example, "Road" matches "Ring Road" but not "road works". Clearing the text
            // restores the presenter's full list. No request is sent to the server.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val keyword = s.toString()
                when (!TextUtils.isEmpty(keyword)) {
                    true -> {
                        val list = ArrayList<PointCheckListRsp.ListItem>()
                        presenter.getListData()?.nodeCheckList?.forEach {
                            if (it.projectName?.contains(keyword, false) == true) list.add(it)
                        }
                        refreshList(list)
                    }
                    false -> {
                        refreshList(presenter.getListData()?.nodeCheckList)
                    }
                }
            }
        })
    }

    /**
     * With showLoading true, the loading layout replaces the list until onListLoaded switches it.
     * The same flag is passed to the presenter.
     */
    fun loadData(showLoading: Boolean) {
        if (showLoading) {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.mBgRCRL))
        }
        presenter.loadList(presenter.getListReq(), showLoading)
    }

    private fun initRefreshLayout() {
        // Load more is disabled, so only pull-to-refresh, which reloads the whole list, is
        // handled.
        this.mEasylayout.setLoadMoreModel(LoadModel.NONE)
        this.mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onLoadMore() {
            }

            override fun onRefreshing() {
                loadData(false)
            }
        })
    }

    /**
     * 标题
     */
    private fun initTitleBar() {
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
        (findViewById(R.id.mTitleTv) as TextView).text = "节点验收台账"
        // The search bar is hidden in add mode and stays visible in export mode.
        if (listType == 1) {
            setShareIconAdd()
            ll_search.visibility = View.GONE
        } else if (listType == 2) {
            setShareIconDownload()
        }
    }

    /** 新增按钮.  */
    private fun setShareIconAdd() {
        val shareIv = findViewById(R.id.mShareIV) as ImageView
        shareIv.setVisible(true)
        shareIv.onClick2(this)
        (findViewById(R.id.mShareIV) as ImageView).setImageResource(R.drawable.ic_tittle_add)
    }

    /** 下载按钮.  */
    private fun setShareIconDownload() {
        val shareIv = findViewById(R.id.mShareIV) as ImageView
        shareIv.setVisible(true)
        shareIv.onClick2(this)
        (findViewById(R.id.mShareIV) as ImageView).setImageResource(R.drawable.ic_special_oparetion_download)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the start screen and the detail screen can change records, so either returning
        // RESULT_OK reloads the list with the current filters.
        if (resultCode == Activity.RESULT_OK &&
            (requestCode == startRequestCode || requestCode == detailRequestCode)) {
            loadData(false)
        }
    }

    private fun showFilterSelector(type: PointCheckFilterType) {
        val list = when (type) {
            PointCheckFilterType.category -> presenter.checkTypeChoices
            PointCheckFilterType.status -> presenter.progressChoices
            PointCheckFilterType.dept -> presenter.moduleChoices
            else -> null
        }
        // The dialog is single choice, so the first element of the set is the pick. Its id is
        // written to the request field for that filter, its name becomes the row label, and the
        // list reloads.
        showSelectFragment(list, object : SelectFragment.OnSureLinstener<ApprovalChoiceBean> {
            override fun onSure(dataSet: Set<ApprovalChoiceBean>) {
                val choice = dataSet.first()
                when (type) {
                    PointCheckFilterType.category -> {
                        presenter.getListReq().nodeType = choice.id
                        tv_filter_category.text = choice.name()
                    }
                    PointCheckFilterType.status -> {
                        presenter.getListReq().status = choice.id
                        tv_filter_status.text = choice.name()
                    }
                    PointCheckFilterType.dept -> {
                        presenter.getListReq().orgId = choice.id
                        tv_filter_dept.text = choice.name()
                    }
                }
                loadData(false)
            }
        })
    }

    // 弹选择图
    private fun showSelectFragment(
        list: List<ApprovalChoiceBean>?,
        listenr: SelectFragment.OnSureLinstener<ApprovalChoiceBean>
    ) {
        list?.apply {
            if (this.size > 0) {
                // The items are copied into a new list before the dialog opens.
                val reportList = java.util.ArrayList<ApprovalChoiceBean>()
                reportList.addAll(this)
                val selectFragment = SelectFragment<ApprovalChoiceBean>()
                selectFragment.setType(SelectFragment.TYPE.SINGLE)
                selectFragment.showDialog(supportFragmentManager, SelectFragment::class.java.simpleName)
                selectFragment.setOnSureListener(listenr)
                // The add is posted through a background task and back to the UI thread, so it
                // runs after showDialog has returned rather than inside this call.
                Run.onBackground(Action {
                    Run.onUiAsync(Action {
                        selectFragment.addItems(reportList)
                    })
                })
            } else {
                // A null or empty choice list shows a toast instead of a dialog.
                RxToast.info("暂无数据")
            }
        } ?: RxToast.info("暂无数据")
    }

    override fun onExportResult(rsp: LogPrintExportRsp?) {
        if (rsp != null) {
            // On "success", a download record is built from the current formatted time, a random
            // UUID and the returned file fields, and the file browser is opened with it. Any other
            // code shows the server message or a default error.
            if (rsp.code == "success") {
                val info = DownloadInfoRsp(
                    TimeUtils.format(TimeUtils.now()),
                    UUID.randomUUID().toString(),
                    rsp.data?.fileLength,
                    rsp.data?.fileName,
                    rsp.data?.path,
                    rsp.data?.host
                )
                // 到文件浏览页
                this.startActivity<FileBrowserActivity>(
                    Pair("DownloadInfoRsp", info)
                )
            } else {
                RxToast.error(rsp.msg ?: "导出失败！")
            }
        } else {
            RxToast.error("导出失败！")
        }
    }
}
