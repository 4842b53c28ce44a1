/*
 * Shows one notice record and lets the user edit it. onCreate sets the layout, the title bar and a
 * three-column image grid, then asks the presenter to load the notice. The presenter answers
 * through showNoticeDetail, which caches the response and fills the text fields and the grid. The
 * edit button opens DataCabinetEditByNoticeActivity with the cached bean under request code 7, and
 * a RESULT_OK for that code reloads the notice. loadData uses the presenter, so it depends on
 * initViews having injected and attached it.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.AcceptanceRsp
import com.vellevex.project.injection.component.DaggerDataCabinetDetailByNoticeComponent
import com.vellevex.project.injection.module.DataCabinetDetailByNoticeModule
import com.vellevex.project.mvp.contract.DataCabinetDetailByNoticeContract
import com.vellevex.project.mvp.presenter.DataCabinetDetailByNoticePresenter
import com.vellevex.project.ui.adapter.MyImageGridAdapter
import com.luck.picture.lib.manager.FullyGridLayoutManager
import kotlinx.android.synthetic.main.activity_data_cabinet_detail_by_notice.*

import org.jetbrains.anko.startActivityForResult

class DataCabinetDetailByNoticeActivity :
        BaseMvpActivity<DataCabinetDetailByNoticePresenter>(),
        DataCabinetDetailByNoticeContract.View,
        View.OnClickListener {

    /**
     * The last notice received. It stays null until showNoticeDetail gets a non-null response, and
     * while it is null the edit button only shows an error toast.
     */
    private var acceptanceRsp: AcceptanceRsp? = null
    private var imageAdapter: MyImageGridAdapter? = null

    private fun initRecyclerview() {
        // Three columns, with nested scrolling turned off so the grid does not scroll on its own
        // inside the page.
        recycler.layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        recycler.isNestedScrollingEnabled = false
        imageAdapter = MyImageGridAdapter()
        recycler.adapter = imageAdapter
        // A tap opens the photo viewer route with the tapped index and the adapter's whole path
        // list. The list is cast to ArrayList because the extra needs that type.
        imageAdapter?.setOnItemClickListener { adapter, _, position ->
            ARouter.getInstance().build("/projectCenter/PhotoView")
                    .withInt("INTENT_START_PHOTO_POSITION", position)
                    .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as java.util.ArrayList<String>?)
                    .navigation()
        }
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "中标通知书"

        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick(this)

        val mEditTv = findViewById<View>(R.id.mEditTv) as TextView
        mEditTv.setVisible(true)
        mEditTv.onClick(this)
    }

    private fun initView() {
        initTitleBar()
        initRecyclerview()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
            R.id.mEditTv -> {
                // Copied to a local val so the null check below smart-casts it for the extra.
                val bean = acceptanceRsp
                if (bean == null) {
                    RxToast.error("获取数据失败时不能编辑，请退出重试")
                    return
                }
                // Request code 7 must match the check in onActivityResult, or the return from
                // editing will not trigger a reload.
                startActivityForResult<DataCabinetEditByNoticeActivity>(
                        7,
                        "bean" to bean
                )
            }
        }
    }

    private fun loadData() {
        presenter.loadAcceptanceNotice(BaseConstant.textSix)
    }

    override fun initViews() {
        DaggerDataCabinetDetailByNoticeComponent.builder()
                .activityComponent(activityComponent)
                .dataCabinetDetailByNoticeModule(DataCabinetDetailByNoticeModule())
                .build()
                .inject(this)

        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_cabinet_detail_by_notice)
        initView()
        loadData()
    }

    override fun showNoticeDetail(detail: AcceptanceRsp?) {
        // A null response keeps the fields already shown and the cached bean.
        detail ?: return
        acceptanceRsp = detail
        tv_unit?.text = detail?.untisName
        tv_bidding_agent?.text = detail?.biddingAgent
        // A winningTime of zero or less is shown as blank instead of being formatted.
        tv_time?.text = if (detail.winningTime > 0) TimeUtils.formatMillis(detail.winningTime, TimeUtils.dateFormat) else ""
        tv_amount?.text = "${detail?.amount}万元"
        var images = mutableListOf<String>()
        // For example, "a.jpg,b.jpg," is trimmed to "a.jpg,b.jpg" and split into two paths.
        // Without the trim, split would add an empty third entry. The trim writes back into the
        // cached bean, so the edit screen gets the trimmed string.
        if (!TextUtils.isEmpty(detail.imageList)) {
            // Drop the trailing comma before splitting the image list
            if (detail.imageList?.endsWith(",") == true) {
                detail.imageList = detail.imageList?.substring(0, detail.imageList!!.length - 1)
            }
            detail.imageList?.split(",")?.let { images = it as MutableList<String> }
        }
        // An empty or null imageList gives an empty list, which clears the grid.
        imageAdapter?.setNewData(images)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload after returning from the edit screen with a saved result
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }
}
