/*
 * Shows a searchable, paged list of deal people and returns the tapped entry to the caller as an
 * activity result. onCreate reads the url, index, forBContact and preValues extras, and initView
 * then wires the list, status views and search box before loading page 0. Every query goes through
 * the presenter, which is injected and attached in initViews, and its answer comes back in
 * showDealPeople. The fields pageIndex, isRefresh and keyword are shared between the request paths
 * and that callback, and isRefresh decides whether a response replaces the list or is appended to
 * it.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.DealPeopleReq
import com.vellevex.project.bean.DealPeopleRsp
import com.vellevex.project.injection.component.DaggerSelectDealPeopleComponent
import com.vellevex.project.injection.module.SelectDealPeopleModule
import com.vellevex.project.mvp.contract.SelectDealPeopleContract
import com.vellevex.project.presenter.SelectDealPeoplePresenter
import com.vellevex.project.ui.adapter.SelectDealPeopleAdapter
import kotlinx.android.synthetic.main.activity_select_deal_people.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class SelectDealPeopleActivity : BaseMvpActivity<SelectDealPeoplePresenter>(), SelectDealPeopleContract.View, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private var adapter: SelectDealPeopleAdapter? = null
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Zero-based page number. Load-more raises it, a failed load-more lowers it again, and a new
     * search resets it to 0.
     */
    private var pageIndex = 0
    /**
     * Taken from the caller and sent back unchanged in the result, so the caller can tell which
     * slot the pick belongs to.
     */
    private var index = 0
    private var forBContact = false

    private var preValues: List<String>? = null
    /**
     * Set just before each query so that showDealPeople knows whether the response is a first page
     * (replace) or a further page (append).
     */
    private var isRefresh = true
    private var url = ""
    private var keyword = ""
    private var pageSize = 20//每页条数

    /**
     * Resets paging before querying, so the response to this request replaces whatever the list
     * held.
     */
    private fun requestFirstPage(keyword: String) {
        statusLayoutManager?.let { it.showCustomLayout(R.layout.status_loading_layout,*intArrayOf(R.id.spin_kit)) }
        pageIndex = 0
        isRefresh = true
        presenter.queryDealPeople(url, buildRequest(pageIndex,keyword), forBContact)

    }

    private fun initView() {
        initTitleBar()

        recycler.layoutManager = LinearLayoutManager(this)
        adapter = SelectDealPeopleAdapter()
        recycler.adapter = adapter
        adapter?.setOnItemClickListener(object: BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Ignores taps whose position is past the current data, so the data lookup below
                // stays in range.
                if (this@SelectDealPeopleActivity.adapter != null && this@SelectDealPeopleActivity.adapter?.data?.size!! > position){
                    val select = this@SelectDealPeopleActivity.adapter!!.data[position]
                    var value = ""
                    // Only the first comma-separated value is returned, e.g. "a,b,c" gives "a";
                    // empty values give "".
                    if ( !TextUtils.isEmpty(select.values)) {
                        var temp= select.values?.split(",")
                        value = if (temp != null) temp[0] else ""//取第一个值
                    }
                    val intent = Intent()
                    intent.putExtra("id",
                            this@SelectDealPeopleActivity.adapter!!.data[position].id)
                    intent.putExtra("value", value)
                    // The hiddenValues extra is absent from the result when the entry has none.
                    if (!TextUtils.isEmpty(select.hiddenValues)) {
                        intent.putExtra("hiddenValues", select.hiddenValues)
                    }
                    intent.putExtra("index", index)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

        })
        // Scrolling to the end calls onLoadMoreRequested on this activity.
        adapter?.setOnLoadMoreListener(this,recycler)
        var builder = StatusLayoutManager.Builder(recycler)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                // mBgRCRL is the clickable view of the failed layout shown in showDealPeople, so
                // tapping it retries page 0 with the current keyword.
                if (view.id == R.id.mBgRCRL) {
                    statusLayoutManager?.let { it.showCustomLayout(R.layout.status_loading_layout,*intArrayOf(R.id.spin_kit)) }
                    requestFirstPage(keyword)

                }
            }

            override fun onEmptyChildClick(view: View) {
                statusLayoutManager?.let { it.showCustomLayout(R.layout.status_loading_layout,*intArrayOf(R.id.spin_kit)) }
                requestFirstPage(keyword)
            }
        })
        statusLayoutManager = builder.build()

        // Each edit of the search text stores it as the keyword and starts a new page-0 query.
        et_search.addTextChangedListener (object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                var name=s.toString()
                keyword = name
                requestFirstPage(keyword)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The first load runs with an empty keyword.
        requestFirstPage(keyword)
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "请选择"
        val mLeftIv = findViewById<View>(R.id.mBackIv) as ImageView
        mLeftIv.setVisible(true)
        mLeftIv.onClick2(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_deal_people)
        // Without a url nothing is set up or requested; the screen only shows an error toast.
        url = intent.getStringExtra("url")?:""
        index = intent.getIntExtra("index", 0)
        forBContact = intent.getBooleanExtra("forBContact", false)
        // May be null; buildRequest then sends all four params as null.
        preValues = intent.getStringArrayListExtra("preValues")
        if (TextUtils.isEmpty(url)) {
            RxToast.error("没有获取到数据")
            return
        }
        initView()
    }

    /**
     * Marks the request as an append so its response is added after the current items.
     */
    override fun onLoadMoreRequested() {
        pageIndex++
        isRefresh = false
        presenter.queryDealPeople(url, buildRequest(pageIndex,keyword),forBContact)
    }
    override fun initViews() {
        DaggerSelectDealPeopleComponent.builder().setActivityComponent(activityComponent).setModule(SelectDealPeopleModule()).build().inject(this)
        presenter.attachView(this)
    }

    /**
     * Copies preValues by position into param1 to param4. Entries past the fourth are ignored and
     * missing ones stay null, e.g. ["x","y"] gives param1 "x", param2 "y", param3 and param4 null.
     */
    fun buildRequest(pageIndex: Int,keyword :String): DealPeopleReq {
        var param1: String? = null
        var param2: String? = null
        var param3: String? = null
        var param4: String? = null
        preValues?.let {
            if (it.isNotEmpty()){
                for (index in 0..it.size -1){

                    when(index){
                        0-> param1 = it[index]
                        1-> param2 = it[index]
                        2-> param3 = it[index]
                        3-> param4 = it[index]
                    }

                }
            }
        }
        return DealPeopleReq(pageIndex,pageSize,keyword,param1,param2,param3,param4)
    }

    override fun showDealPeople(rsp: DealPeopleRsp?, isUser: Boolean) {
        if (rsp != null) {
            // A non-empty comment list takes precedence over data.
            var result = if (rsp.comment == null || rsp.comment.isEmpty()) rsp.data else rsp.comment
            if (isRefresh) {
                statusLayoutManager?.showSuccessLayout()
                if (!result.isNullOrEmpty()) {
                    adapter?.setNewData(result )

                    // Keeps load-more from being offered when the first page does not fill the
                    // list.
                    adapter?.disableLoadMoreIfNotFullPage()
                } else {
                    // Clears old rows when a new search returns nothing.
                    adapter?.setNewData(null)
                }
            } else {
                if (!result.isNullOrEmpty()) {
                    adapter?.loadMoreComplete()
                    adapter?.addData(result)
                } else {
                    // An empty further page marks the end, so no more pages are requested.
                    adapter?.loadMoreEnd()
                }
            }
            // The empty view appears only when the adapter holds no rows and this response was
            // empty too.
            if (adapter != null && adapter!!.data.isEmpty()) {
                if (result.isNullOrEmpty()) {
                    statusLayoutManager?.showEmptyLayout()
                }
            }
        } else {
            // A null response counts as a failure: a first page shows the retry layout, while a
            // further page rolls pageIndex back so the next load-more asks for the same page
            // again.
            if (isRefresh) {
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout,R.id.mBgRCRL)
            } else {
                pageIndex--
                adapter?.loadMoreFail()
            }
        }
    }
}
