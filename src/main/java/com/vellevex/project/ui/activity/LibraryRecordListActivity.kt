/*
 * Shows the borrowing records for one book as a paged list with pull-to-refresh and load-more.
 * onCreate reads the book id from the intent and calls setupViews, which builds the title bar, the
 * refresh layout, a status layout over the list and the RecyclerView, then asks for the first
 * page. requestRecords sets the page number and sends a request to the presenter. The reply comes
 * back through showLibraryRecordList, which either replaces or extends the records list and hands
 * the whole list to the adapter. The page counter and the isRefresh flag are set by the request
 * and read when the reply arrives, so a reply is judged by the flags of the latest request.
 */
package com.vellevex.project.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.LibraryRecordListReq
import com.vellevex.project.bean.LibraryRecordListRsp
import com.vellevex.project.injection.component.DaggerLibraryRecordListComponent
import com.vellevex.project.injection.module.LibraryRecordListModule
import com.vellevex.project.mvp.contract.LibraryRecordListContract
import com.vellevex.project.mvp.presenter.LibraryRecordListPresenter
import com.vellevex.project.ui.adapter.LibraryRecordListAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 借阅记录
 */
class LibraryRecordListActivity : BaseMvpActivity<LibraryRecordListPresenter>(),LibraryRecordListContract.View, View.OnClickListener  {

    private var adapter: LibraryRecordListAdapter? = null
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Set by requestRecords; when true, a failed reply leaves the current content in place instead
     * of showing the failed layout.
     */
    private var isRefresh = false
    /**
     * Zero-based page index sent with each request; load-more adds one, and any other request
     * resets it to 0.
     */
    private var page = 0
    /**
     * Empty when the intent carries no bookId extra; sent unchanged in every request.
     */
    private var bookId = ""

    /**
     * Accumulates every loaded page; it is cleared when loadType is 0 and appended to otherwise,
     * and the whole list goes to the adapter each time.
     */
    private val records = ArrayList<LibraryRecordListRsp.RecordListBean>()


    /**
     * Null or empty shows the no-data text and hides the list root, otherwise the reverse; adapter
     * must already be built by setupViews, or the non-null assertion throws.
     */
    private fun showRecords(list : List<LibraryRecordListRsp.RecordListBean>?) {
        if (list == null || list.isEmpty()) {
            findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_rc_root).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_rc_root).visibility = View.VISIBLE
            adapter!!.setNewData(list)
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.mBackIv -> finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_library_record_list)
        bookId = intent.getStringExtra("bookId") ?: ""
        setupViews()
    }

    override fun initViews() {
        DaggerLibraryRecordListComponent.builder().activityComponent(activityComponent)
                .libraryRecordListModule(LibraryRecordListModule()).build().inject(this)
        // requestRecords calls mPresenter, so injection and the view binding must both be done
        // before setupViews runs.
        mPresenter.mView = this
    }

    fun setupViews() {
        initTitleBar()
        initRefreshLayout()

        // Both the failed layout's retry view and a tap on the empty view reload page 0 behind the
        // loading layout.
        statusLayoutManager = StatusLayoutManager.Builder(findViewById<LinearLayout>(R.id.ll_rc_root))
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    // retry from the failed layout
                    override fun onCustomerChildClick(view: View) {
                        when (view.id) {
                            R.id.mBgRCRL -> requestRecords(false, false)
                        }
                    }
                    override fun onEmptyChildClick(v: View?) {
                        requestRecords(false, false)
                    }
                }).build()

        val lm = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rc_list).layoutManager = lm
        findViewById<RecyclerView>(R.id.rc_list).addItemDecoration(HorizontalDividerItemDecoration
                .Builder(this).color(Color.parseColor("#D8D8D8")).build())
        adapter = LibraryRecordListAdapter()
        findViewById<RecyclerView>(R.id.rc_list).adapter = adapter

        requestRecords(false, false)
    }


    /**
     * Example: the first load sends page 0, two load-mores send pages 1 then 2, and a
     * pull-to-refresh sends 0 again. Only a request that is not a refresh covers the list with the
     * loading layout.
     */
    private fun requestRecords(isRefresh:Boolean,isLoadMore: Boolean){

        this.isRefresh = isRefresh
        if (isLoadMore) {
            page += 1
        } else {
            page = 0
        }
        if (!this.isRefresh) {
            statusLayoutManager!!.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        } else {
            // Keeps a refresh at page 0 even if isLoadMore were also true.
            page = 0
        }

        // The page index and a page size of 20 are sent as strings.
        var req = LibraryRecordListReq(page.toString(),"20",bookId)
        mPresenter.loadRecordList(req)
    }

    /**
     * A null reply counts as failure. On success only the first element of rsp.data is read, and
     * its data holds this page's records.
     */
    override fun showLibraryRecordList(rsp: LibraryRecordListRsp?, loadType: Int) {
        var pageData: LibraryRecordListRsp.LibraryRecordBean? =null
        if (rsp!=null){
            statusLayoutManager ?.showSuccessLayout()
            findViewById<EasyRefreshLayout>(R.id.mEasylayout).refreshComplete()
            findViewById<EasyRefreshLayout>(R.id.mEasylayout).loadMoreComplete()
            var data = rsp.data
            if(data != null && !data.isEmpty()){
                pageData = data!!.first()
            }
            // loadType 0 replaces the list, and an empty first page shows the no-data text. Any
            // other value appends: 20 records plus a page of 5 gives 25 shown, while an empty page
            // leaves the list as it was.
            if (loadType == 0) {
                records.clear()
                if (pageData?.data.isNullOrEmpty()){
                    findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_rc_root).visibility = View.GONE
                }else{
                    findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_rc_root).visibility = View.VISIBLE
                    records.addAll(pageData?.data!!)
                    showRecords(records)
                }

            } else {
                if (!pageData?.data.isNullOrEmpty()){
                    records.addAll(pageData?.data!!)
                    showRecords(records)
                }
            }
        }else {
            // For a request that was not a refresh, the failed layout replaces the list, and its
            // retry view calls requestRecords again.
            findViewById<EasyRefreshLayout>(R.id.mEasylayout).refreshComplete()
            if (!isRefresh) {
                statusLayoutManager!!.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            }
        }
    }

    private fun initTitleBar() {
        findViewById<TextView>(R.id.mTitleTv).text = "借阅记录"
        val backIv = findViewById<ImageView>(R.id.mBackIv)
        backIv.setVisible(true)
        // Sends the back button's clicks to onClick, which finishes the activity.
        backIv.onClick2(this@LibraryRecordListActivity)
    }

    private fun initRefreshLayout() {
        findViewById<EasyRefreshLayout>(R.id.mEasylayout).loadMoreModel = LoadModel.COMMON_MODEL

        // Load-more asks for the next page and pull-to-refresh goes back to page 0; both go
        // through requestRecords.
        findViewById<EasyRefreshLayout>(R.id.mEasylayout).addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            // load the next page
            override fun onLoadMore() {
                requestRecords(false, true)
            }

            // pull to refresh
            override fun onRefreshing() {
                requestRecords(true, false)
            }
        })
    }
}
