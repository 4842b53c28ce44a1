/*
 * Shows a searchable list of roster entries and returns the one the user taps to the calling
 * screen. onCreate reads the request address and project id from the "url" extra and builds the
 * views. Each onResume calls fetchRoster, which asks the presenter to load the list; the presenter
 * answers through showRosterList. showRosterList keeps the full list in comments, and filterList
 * copies the entries that match the search text into the adapter. The status layout switches
 * between loading, empty, failed and content views, and tapping the empty or failed view loads the
 * list again.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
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
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.RosterListReq
import com.vellevex.project.bean.RosterListRsp
import com.vellevex.project.injection.component.DaggerRosterChoiceComponent
import com.vellevex.project.injection.module.RosterChoiceModule
import com.vellevex.project.mvp.contract.RosterChoiceContract
import com.vellevex.project.mvp.presenter.RosterChoicePresenter
import com.vellevex.project.ui.adapter.RosterChoiceAdapter

import kotlinx.android.synthetic.main.activity_roster_choice.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.startActivity

/**
 * Serves as both the presenter's view and the click handler for the title bar and search clear
 * buttons.
 */
class RosterChoiceActivity : BaseMvpActivity<RosterChoicePresenter>(), RosterChoiceContract.View, View.OnClickListener {

    private var adapter: RosterChoiceAdapter? = null
    private var statusLayoutManager: StatusLayoutManager? = null
    private var requestUrl = ""//请求地址
    private var projectId = ""//项目id
    /**
     * Full list from the last response; the adapter only holds the subset that matches searchKey.
     */
    private var comments = arrayListOf<RosterListRsp.CommentBean>()//模型
    private var searchKey = "" //搜索字符串
    /**
     * When true, projectId comes from BaseConstant.textSix and the part of the extra after the
     * comma is ignored.
     */
    private var invoiceApprovalStart = false//是否从发票审批发起进入，是则项目id取BaseConstant中的值

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            // Clearing the text fires afterTextChanged, which hides this icon and shows the full
            // list again.
            R.id.iv_delete -> et_search.setText("")
            R.id.mAddIv -> startActivity<RosterEditActivity>()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_roster_choice)
        // The extra holds "address,projectId". For example, "roster/list,42" gives requestUrl
        // "roster/list" and projectId "42". Without a comma projectId stays empty, unless
        // invoiceApprovalStart is set, and fetchRoster then warns instead of loading.
        requestUrl = intent.getStringExtra("url") ?: ""
        invoiceApprovalStart = intent.getBooleanExtra("isInvoiceApprovalStart",false)
        if (!TextUtils.isEmpty(requestUrl)) {
            val split = requestUrl.split(",")
            if (split != null) {
                if (split.isNotEmpty()) requestUrl = split[0]
                if (invoiceApprovalStart){
                    projectId = BaseConstant.textSix
                } else {
                    if (split.size > 1) projectId = split[1]
                }
            }
        }
        // Runs after setContentView because initView looks up views in this layout.
        initView()
    }

    override fun initViews() {
        // Injects mPresenter and attaches this view to it, so the presenter is ready before
        // fetchRoster runs.
        DaggerRosterChoiceComponent.builder()
                .activityComponent(activityComponent)
                .rosterChoiceModule(RosterChoiceModule())
                .build()
                .inject(this@RosterChoiceActivity)
        mPresenter.attachView(this)
    }

    private fun initView() {
        //titleBar
        (findViewById(R.id.mTitleTv) as TextView).text = "名册选择"
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
        val addIv = findViewById(R.id.mAddIv) as ImageView
        addIv.setVisible(true)
        addIv.onClick2(this)
        //搜索
        et_search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each edit filters the cached list again on the device; no new request is sent.
            override fun afterTextChanged(s: Editable?) {
                searchKey = et_search.text.toString().trim()
                if (TextUtils.isEmpty(searchKey)) {
                    iv_delete.visibility = View.GONE
                } else {
                    iv_delete.visibility = View.VISIBLE
                }
                filterList()
                // The content view is shown only when both the full list and the filtered list
                // have items; otherwise the current status view stays as it is.
                if (comments.isNotEmpty() && adapter?.data?.isNotEmpty() == true) statusLayoutManager?.showSuccessLayout()
            }
        })
        iv_delete.onClick2(this)

        mRecyclerview?.layoutManager = LinearLayoutManager(this)
        adapter = RosterChoiceAdapter()
        mRecyclerview?.adapter = adapter
        adapter?.setOnItemClickListener { adapter, _, position -> //条目点击
            if (this@RosterChoiceActivity.adapter != null && this@RosterChoiceActivity.adapter?.data!!.size > position) {
                // Returns the chosen CommentBean to the caller as the "Comment" extra with
                // RESULT_OK.
                setResult(Activity.RESULT_OK, Intent().apply { putExtra("Comment", this@RosterChoiceActivity.adapter?.data?.get(position)) })
                finish()
            }
        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_edit -> {//编辑
                    if (this@RosterChoiceActivity.adapter != null && this@RosterChoiceActivity.adapter?.data!!.size > position) {
                        // An entry without an id opens the editor with an empty string.
                        startActivity<RosterEditActivity>("id" to (this@RosterChoiceActivity.adapter?.data!![position].id
                                ?: ""))
                    }
                }
            }
        }
        // Only pull-to-refresh is used. A refresh reloads without the loading overlay, because the
        // pull indicator already shows progress.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onLoadMore() {}
            override fun onRefreshing() { fetchRoster(false) } })
        //报错重试-监听
        statusLayoutManager = StatusLayoutManager.Builder(mEasylayout).apply {
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    when (view.id) {
                        // mBgRCRL is the root of the failed layout shown by showRosterList, so
                        // tapping it retries.
                        R.id.mBgRCRL -> {
                            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                            fetchRoster(true)
                        }
                    }
                }

                override fun onEmptyChildClick(view: View?) {
                    statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                    fetchRoster(true)
                }
            })
        }.build()
    }

    private fun fetchRoster(loading:Boolean){
        // When a check fails, the refresh is still completed so the pull indicator does not keep
        // spinning.
        if (TextUtils.isEmpty(requestUrl)) {RxToast.warning("解析请求地址异常");mEasylayout?.refreshComplete();return}
        if (TextUtils.isEmpty(projectId)) {RxToast.warning("解析项目id异常");mEasylayout?.refreshComplete();return}
        if (loading)statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        mPresenter.loadRosterList(requestUrl,RosterListReq(projectId))
    }

    /**
     * An entry matches if any visible invoice has a displayName or value that contains searchKey.
     * For example, the key "12" matches a visible invoice whose value is "A-12". The match is a
     * case-sensitive substring test.
     */
    private fun filterList() {//过滤数据源
        // An empty key shows the whole cached list.
        if (TextUtils.isEmpty(searchKey)) {
            adapter?.setNewData(comments)
            return
        }
        val filterComment = ArrayList<RosterListRsp.CommentBean>()
        var i =0
        val count = comments?.size?:0
        while (i<count){
            val commentBean = comments[i]
            val invoicesBeans = commentBean?.invoices
            if (invoicesBeans != null) {
                var j = 0
                val countInvoicesBeans = invoicesBeans.size
                while (j<countInvoicesBeans){
                    val invoicesBean = invoicesBeans[j]
                    if (invoicesBean.visible){
                        val displayName = invoicesBean.displayName
                        val value = invoicesBean.value
                        var flag = false
                        if (!TextUtils.isEmpty(displayName)){
                            if (displayName?.contains(searchKey)==true) flag = true
                        }
                        if (!flag && !TextUtils.isEmpty(value)){
                            if (value?.contains(searchKey)==true) flag = true
                        }
                        if (flag){
                            filterComment.add(commentBean)
                            // Stops at the first matching invoice so an entry is added only once.
                            break
                        }
                    }
                    j++
                }
            }
            i++
        }
        // No matches leaves the adapter empty, but the status layout is not changed here.
        adapter?.setNewData(filterComment)
    }

    override fun showRosterList(rsp: RosterListRsp?) {
        // A null comment list is treated as a failure and shows the retry layout.
        if (rsp?.comment != null){
            comments = rsp.comment as ArrayList<RosterListRsp.CommentBean>
            statusLayoutManager?.showSuccessLayout()
            mEasylayout?.refreshComplete()
            // The current search text is applied again, so a refresh keeps the user's filter.
            filterList()
            // The empty layout is shown when no entries are left after filtering, including when
            // the response list itself is empty.
            if (adapter?.data?.isEmpty() == true){
                statusLayoutManager?.showEmptyLayout()
            }
        } else {
            mEasylayout?.refreshComplete()
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads again on every resume, so edits saved in RosterEditActivity show up on return.
        fetchRoster(true)
    }

}
