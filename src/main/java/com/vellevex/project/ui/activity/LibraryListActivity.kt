/*
 * Shows a searchable list of library books fetched through the presenter, and lets the user scan a
 * book's QR code to start borrowing it. onCreate calls setupViews, which wires the title bar,
 * pull-to-refresh, search box, status layout and list, then calls loadData(false). The presenter
 * answers through showLibraryList, which caches the rows in bookList and renders them. The search
 * box filters that cache in memory without a new request. The add icon goes through the camera
 * permission check before scanQR opens the scanner, and onActivityResult reads info_id from the
 * scanned JSON to open the borrow screen.
 */
package com.vellevex.project.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.vellevex.buildoperator.honyuplatform.ui.activity.ScanCaptureActivity
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.LibraryListRsp
import com.vellevex.project.injection.component.DaggerLibraryListComponent
import com.vellevex.project.injection.module.LibraryListModule
import com.vellevex.project.mvp.contract.LibraryListContract
import com.vellevex.project.mvp.presenter.LibraryListPresenter
import com.vellevex.project.ui.adapter.LibraryListAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.activity_library_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.internals.AnkoInternals
import org.json.JSONObject

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class LibraryListActivity : BaseMvpActivity<LibraryListPresenter>(), LibraryListContract.View , View.OnClickListener {

    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * True when the current load came from pull-to-refresh; the full-screen loading and failure
     * layouts are then skipped, because the refresh header already gives feedback.
     */
    private var  loading = false

    private var adapter: LibraryListAdapter? = null

    /**
     * Last full list from the presenter; the search filter reads it, and renderBooks gets either
     * this list or a filtered copy.
     */
    private val bookList = ArrayList<LibraryListRsp.LibraryListBean>()

    override fun initViews() {
        // Injection sets mPresenter, which loadData uses.
        DaggerLibraryListComponent.builder().activityComponent(activityComponent).libraryListModule(LibraryListModule()).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_library_list)
        setupViews()
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "书本信息"
        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick(this)
        val mAddIv = findViewById<View>(R.id.mAddIv) as ImageView
        mAddIv.setVisible(true)
        mAddIv.onClick(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            // Goes through the permission extension instead of calling scanQR directly, so the
            // camera is opened only after CAMERA is granted.
            R.id.mAddIv -> scanQRWithPermissionCheck()
        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun scanQR() {
        val intent = Intent(this@LibraryListActivity, ScanCaptureActivity::class.java)
        intent.putExtra("type", 1)
        intent.putExtra("promptText", "扫描需借阅书籍背面二维码")
        // The outcome arrives in onActivityResult.
        startActivityForResult(intent, 10011)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so every RESULT_OK result that carries data is treated as a
        // scan.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return
        }
        // A missing extra becomes "", which JSONObject rejects; the catch then shows the error
        // toast.
        val scanResult = data.getStringExtra("result") ?: ""
        try {
            val jsonObject = JSONObject(scanResult)
            // get throws if the key is missing, and the cast fails for a non-string value, both
            // landing in the catch; e.g. {"info_id":"42"} opens the borrow screen with infoId
            // "42", but {"info_id":42} shows the toast.
            val infoId = jsonObject.get("info_id") as String?
            if (TextUtils.isEmpty(infoId)) {
                return
            }
            val userId = AppPrefsUtils.getString("userId")
            AnkoInternals.internalStartActivity(this@LibraryListActivity, LibraryBorrowActivity::class.java,  arrayOf("userId" to userId, "infoId" to infoId!!))
        } catch (e: Exception) { RxToast.error("无法解析扫描结果，请重试！") }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the grant results to the dispatcher extension, which acts only on REQUEST_SCANQR.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun initRefreshLayout() {
        // Load-more is off and onLoadMore is empty, so the only gesture is pull-to-refresh, which
        // reloads with loading=true.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent{
            override fun onRefreshing() {
                this@LibraryListActivity.loadData(true)
            }
            override fun onLoadMore() {}
           })
    }

    private fun initSearch() {
        et_search.addTextChangedListener(object : TextWatcher {
            // Runs on every keystroke as a case-insensitive substring match on bookName against
            // the cached list; e.g. "kot" keeps "Kotlin Basics". An empty box restores the full
            // list, and a cached book with a null name throws here.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val condition = s.toString()
                if (!TextUtils.isEmpty(condition)) {
                    val searchBookList = ArrayList<LibraryListRsp.LibraryListBean>()
                    getBookList().forEach {
                        if (it.bookName!!.contains(condition, true)) {
                            searchBookList.add(it)
                        }
                    }
                    renderBooks(searchBookList)
                } else {
                    renderBooks(getBookList())
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    fun setupViews() {
        initTitleBar()
        initRefreshLayout()
        initSearch()

        // The status manager wraps ll_rc_root; a tap on the failure layout's mBgRCRL or on the
        // empty view reloads with the spinner shown.
        val statusLayoutManagerBuilder = StatusLayoutManager.Builder(ll_rc_root)
        statusLayoutManagerBuilder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    R.id.mBgRCRL -> loadData(false)
                }
            }

            override fun onEmptyChildClick(view: View?) {
                loadData(false)
            }
        })
        statusLayoutManager = statusLayoutManagerBuilder.build()
        val lm = LinearLayoutManager(this)
        rc_list.layoutManager = lm
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
        adapter = LibraryListAdapter()
        rc_list.adapter = adapter

        // The first load uses loading=false, so the spinner layout covers the list until the
        // presenter replies.
        loadData(false)
    }

    /**
     * The parameter shadows the field; storing it lets showLibraryList decide later whether a
     * failure should replace the screen.
     */
    private fun loadData(loading: Boolean) {
        this.loading = loading
        if (!this.loading) {
            statusLayoutManager!!.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        }
        mPresenter.loadLibraryList()
    }

    /**
     * Null or empty shows tv_no_data and hides the list; otherwise the adapter takes the given
     * list.
     */
    private fun renderBooks(bookList: List<LibraryListRsp.LibraryListBean>?) {
        if (bookList.isNullOrEmpty()) {
            tv_no_data.setVisibility(View.VISIBLE)
            ll_rc_root.setVisibility(View.GONE)
        } else {
            tv_no_data.setVisibility(View.GONE)
            ll_rc_root.setVisibility(View.VISIBLE)
            adapter!!.setNewData(bookList)
            // The listener is set again on each render and reads adapter.data, so after filtering,
            // a position maps to the filtered row; a null bookName or bookId throws.
            adapter!!.setOnItemClickListener { adapter, view, position ->
                if (adapter != null && adapter.data.size > position) {
                    val book = adapter.data[position] as LibraryListRsp.LibraryListBean
                    AnkoInternals.internalStartActivity(this@LibraryListActivity, LibraryDetailActivity::class.java,  arrayOf("bookName" to book.bookName!!, "bookId" to book.bookId!!))
                }
            }
        }
    }

    /**
     * A null rsp counts as failure, and the refresh header is stopped in both branches.
     */
    override fun showLibraryList(rsp: LibraryListRsp?) {
        if (rsp != null) {
            statusLayoutManager?.showSuccessLayout()
            mEasylayout.refreshComplete()
            // Empty data shows the no-data label but leaves the old bookList in place, so the
            // search still filters the previous books.
            if (!rsp.data.isNullOrEmpty()) {
                tv_no_data.setVisibility(View.GONE)
                ll_rc_root.setVisibility(View.VISIBLE)
                bookList.clear()
                bookList.addAll(rsp.data)
                // Renders the full list even when the search box still holds text.
                renderBooks(bookList)
            } else {
                tv_no_data.setVisibility(View.VISIBLE)
                ll_rc_root.setVisibility(View.GONE)
            }
        } else {
            mEasylayout.refreshComplete()
            // A failed pull-to-refresh only stops the header; only non-refresh loads get the
            // failure layout with its retry target.
            if (!loading) {
                statusLayoutManager!!.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            }
        }
    }

    /**
     * Returns the live cache, not a copy, so callers see later reloads.
     */
    fun getBookList(): ArrayList<LibraryListRsp.LibraryListBean> {
        return bookList
    }

    /**
     * The permission check calls this when the user has denied CAMERA before; the request object
     * resumes or cancels the flow.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    fun showRationale(request: PermissionRequest){
        showRationaleDialog(R.string.permission_camera_rationale, request)
    }

    fun showRationaleDialog(messageResId: Int, request: PermissionRequest) {
        val builder = AlertDialog.Builder(this)
        // Allow calls proceed, which asks the system again; Deny calls cancel, which shows the
        // denied toast.
        builder.setPositiveButton(R.string.button_allow) { _, _ -> request.proceed() }
        builder.setNegativeButton(R.string.button_deny) { _, _ -> request.cancel() }
        // Not cancelable, so the dialog closes only through one of the two buttons and the request
        // is always resolved.
        builder.setCancelable(false)
        builder.setMessage(messageResId)
        builder.show()
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun showPermissionDenied() {
        Toast.makeText(this, "不被允许", Toast.LENGTH_SHORT).show()
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun showPermissionDeniedForever() {
        Toast.makeText(this, "不被允许，下次不再询问", Toast.LENGTH_SHORT).show()
    }

}
