/*
 * Shows one administrative license record fetched through an injected presenter, and lets the user
 * open an edit screen for it. onCreate reads "administrativeId" and "id" from the launching
 * intent, sets up the title bar and image grid, then asks the presenter for the detail. The
 * presenter calls back showLicenseDetail, which fills the text views, toggles the edit button and
 * feeds image paths to the grid. The last response is kept and handed to the edit screen under
 * request code 10, and a successful result reloads the detail, possibly under a new id.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.AdminLicenseDetailRsp
import com.vellevex.project.injection.component.DaggerAdminLicenseDetailComponent
import com.vellevex.project.injection.module.AdminLicenseDetailModule
import com.vellevex.project.mvp.contract.AdminLicenseDetailContract
import com.vellevex.project.mvp.presenter.AdminLicenseDetailPresenter
import com.vellevex.project.ui.adapter.MyImageGridAdapter
import com.luck.picture.lib.manager.FullyGridLayoutManager
import org.jetbrains.anko.startActivityForResult

/**
 * 行政许可
 */
class AdminLicenseDetailActivity : BaseMvpActivity<AdminLicenseDetailPresenter>(), AdminLicenseDetailContract.View
    , View.OnClickListener {
    // Record id sent to the presenter; the edit screen's result can replace it.
    private var licenseId: String? = null
    private var administrativeId: String? = null
    // Last response shown; while it is null, the edit button only shows a toast.
    private var licenseDetail: AdminLicenseDetailRsp? = null

    private var editView: TextView? = null      //编辑按钮

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin_license_detail)
        val intent = intent
        administrativeId = intent.getStringExtra("administrativeId")
        licenseId = intent.getStringExtra("id")
        setupViews()
        loadDetail()
    }

    // loadDetail calls mPresenter, so the injection and attach done here must already have run
    // when onCreate reaches it.
    override fun initViews() {
        DaggerAdminLicenseDetailComponent.builder()
                .activityComponent(activityComponent)
                .adminLicenseDetailModule(AdminLicenseDetailModule())
                .build().inject(this)
        mPresenter.attachView(this)
    }

    // Map from view id to view, created on first use and filled only by getCachedView.
    private var viewCache: kotlin.collections.HashMap<Int, View?>? = null
    private fun setupViews() {
        initTitleBar()

        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Three-column vertical grid for the record's images.
        val manager = FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false)
        (getCachedView(R.id.recycler) as RecyclerView).layoutManager = manager
        imageAdapter = MyImageGridAdapter()
        (getCachedView(R.id.recycler) as RecyclerView).setAdapter(imageAdapter)

        // A tap opens the photo viewer route with the tapped position and the adapter's whole path
        // list, so the viewer can page through every image.
        imageAdapter?.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/projectCenter/PhotoView")
                    .withInt("INTENT_START_PHOTO_POSITION", position)
                    .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
                    .navigation()
        }
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "行政许可"

        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)

        editView = findViewById<View>(R.id.mEditTv) as TextView
        editView?.onClick2(this)
    }

    private fun loadDetail() {
        // Missing ids are sent as empty strings, never as null.
        mPresenter.loadLicenseDetail(licenseId ?: "", administrativeId ?: "")
    }

    private var imageAdapter: MyImageGridAdapter? = null
    override fun showLicenseDetail(rsp: AdminLicenseDetailRsp) {
        licenseDetail = rsp
        (getCachedView(R.id.tv_type) as TextView).text = rsp.administrativeName
        (getCachedView(R.id.tv_unit) as TextView).text = rsp.name
        (getCachedView(R.id.tv_time) as TextView).text = if (rsp.startTime != 0L) TimeUtils.formatTime(rsp.startTime, TimeUtils.dateFormat()) else ""
        (getCachedView(R.id.tv_where) as TextView).text = rsp.where
        // A state other than "0", "1" or "2" leaves the situation text as it was before this call.
        when(rsp.state){
            "0" -> (getCachedView(R.id.tv_situation) as TextView).text = ""
            "1" -> (getCachedView(R.id.tv_situation) as TextView).text = "办理中"
            "2" -> (getCachedView(R.id.tv_situation) as TextView).text = "完成"
        }
        (getCachedView(R.id.et_content) as TextView).text = rsp.remarks
        editView?.visibility = if(rsp.edit == 1) View.VISIBLE else View.GONE

        // A null or empty imageList keeps this empty list, so the grid is cleared on reload. Empty
        // entries in the middle survive the split, so "a,,b" gives three paths.
        var imageStrings: List<String> = ArrayList()
        if(!TextUtils.isEmpty(rsp.imageList)){
            if(rsp.imageList!!.endsWith(",")){
                // When the value ends with a comma, that comma is dropped, so "a.jpg,b.jpg,"
                // becomes "a.jpg,b.jpg" and splits into 2 paths. The trimmed value is written back
                // into licenseDetail and is what the edit screen receives.
                rsp.imageList = rsp.imageList!!.substring(0, rsp.imageList!!.length - 1)
            }
            imageStrings = rsp.imageList?.split(",") ?: ArrayList()
        }
        imageAdapter?.setNewData(imageStrings)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 10 with RESULT_OK reloads; a cancelled edit leaves the shown data
        // untouched.
        if(requestCode == 10 && resultCode == Activity.RESULT_OK){
            // The saved record's id replaces licenseId; an empty id or the literal text "null"
            // keeps the previous one, and the detail is still reloaded.
            if(data != null && !TextUtils.isEmpty(data.getStringExtra("id")) && data.getStringExtra("id") != "null"){
                licenseId = data.getStringExtra("id")
            }
            loadDetail()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
            R.id.mEditTv -> {
                // Guards against tapping edit before the first response arrives or when loading
                // failed.
                if(licenseDetail == null) {
                    RxToast.showToast("没有获取到数据")
                    return
                }
                // Request code 10 must match the check in onActivityResult for the reload to
                // happen.
                this@AdminLicenseDetailActivity.startActivityForResult<AdminLicenseEditActivity>(
                        10,
                        "AdminLicenseDetailRsp" to licenseDetail!!)
            }
        }
    }

    // The first call for an id runs findViewById and stores the view. A null result is stored too,
    // but the null check re-runs the lookup on every later call for that id.
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = kotlin.collections.HashMap()
        }
        var cacheView = viewCache!![id]
        if (cacheView == null) {
            cacheView = this.findViewById(id)
            viewCache!![id] = cacheView
        }
        return cacheView
    }

}
