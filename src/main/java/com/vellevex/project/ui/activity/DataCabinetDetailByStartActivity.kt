/*
 * Shows the construction-start details of a data cabinet in a read-only screen and lets the user
 * open an editor for them. onCreate sets up the title bar and two three-column image grids, then
 * asks the presenter for the data. The presenter calls back into showStartDetail, which fills
 * three date fields and both grids and keeps the response. The edit button passes that kept
 * response to the edit screen with request code 7. A successful result from that screen triggers a
 * fresh load.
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
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.EngineeringConstructionRsp
import com.vellevex.project.injection.component.DaggerDataCabinetDetailByStartComponent
import com.vellevex.project.injection.module.DataCabinetDetailByStartModule
import com.vellevex.project.mvp.contract.DataCabinetDetailByStartContract
import com.vellevex.project.mvp.presenter.DataCabinetDetailByStartPresenter
import com.vellevex.project.ui.adapter.MyImageGridAdapter
import com.luck.picture.lib.manager.FullyGridLayoutManager
import kotlinx.android.synthetic.main.activity_data_cabinet_detail_by_start.*

import org.jetbrains.anko.startActivityForResult

/**
 * 数据柜开工界面
 */
class DataCabinetDetailByStartActivity : BaseMvpActivity<DataCabinetDetailByStartPresenter>(), DataCabinetDetailByStartContract.View, View.OnClickListener {

    /**
     * Grid of image paths taken from openingStatementsImage; recycler2Adapter does the same for
     * startsToImage.
     */
    private var recycler1Adapter: MyImageGridAdapter? = null
    private var recycler2Adapter: MyImageGridAdapter? = null

    /**
     * The layout must be set before setupViews because the synthetic view properties read from it.
     * Adapters are created before loadDetail so that showStartDetail has non-null adapters to
     * fill.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_cabinet_detail_by_start)
        setupViews()
        loadDetail()
    }

    private fun initRecyclerViews() {
        //定义一个3列的网格布局管理器
        val managerCheckPhoto = FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false)
        recycler1.layoutManager = managerCheckPhoto
        recycler1.isNestedScrollingEnabled = false

        recycler1Adapter = MyImageGridAdapter()
        recycler1.adapter = recycler1Adapter
        // Opens the photo viewer at the tapped position, passing the adapter's whole path list so
        // the viewer can page through every image in the grid.
        recycler1Adapter?.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/projectCenter/PhotoView")
                    .withInt("INTENT_START_PHOTO_POSITION", position)
                    .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
                    .navigation()
        }

        //定义一个3列的网格布局管理器
        val managerCheckPhoto2 = FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false)
        recycler2.layoutManager = managerCheckPhoto2
        recycler2.isNestedScrollingEnabled = false

        recycler2Adapter = MyImageGridAdapter()
        recycler2.adapter = recycler2Adapter
        recycler2Adapter?.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/projectCenter/PhotoView")
                    .withInt("INTENT_START_PHOTO_POSITION", position)
                    .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
                    .navigation()
        }
    }

    /**
     * Request code 7 matches the one used in onClick. Only a RESULT_OK from the editor causes a
     * reload, so cancelling leaves the shown data unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            loadDetail()
        }
    }

    private fun setupViews() {
        initTitleBar()
        initRecyclerViews()
    }

    /**
     * Injects mPresenter and attaches this view to it. Both steps must be done before loadDetail
     * runs, or the presenter call fails.
     */
    override fun initViews() {
        DaggerDataCabinetDetailByStartComponent.builder()
                .activityComponent(activityComponent)
                .dataCabinetDetailByStartModule(DataCabinetDetailByStartModule())
                .build().inject(this)
        mPresenter.attachView(this)
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "工程开工"
        (findViewById<View>(R.id.mBackIv) as ImageView).setVisible(true).onClick2(this)
        (findViewById<View>(R.id.mEditTv) as TextView).setVisible(true).onClick2(this)
    }

    /**
     * The request argument is taken unchanged from BaseConstant.textSix.
     */
    private fun loadDetail() {
        mPresenter.loadEngineeringConstruction(BaseConstant.textSix)
    }

    /**
     * Stays null until the first non-null response arrives. onClick uses it both as the edit guard
     * and as the bean sent to the editor.
     */
    private var engineeringData: EngineeringConstructionRsp? = null
    override fun showStartDetail(t: EngineeringConstructionRsp?) {
        // A null response is ignored, so the previously shown data and engineeringData are kept.
        // Each time field shows an empty string when its value is zero or negative.
        t ?: return
        this.engineeringData = t
        // 总进场时间
        tv_total_approach_time.text = if(t.totalApproachTime <= 0)"" else TimeUtils.formatTime(t.totalApproachTime, TimeUtils.DATE_FORMAT)
        // 施工单位进场时间
        tv_construction_approach_time.text = if(t.constructionApproachTime <= 0)"" else TimeUtils.formatTime(t.constructionApproachTime, TimeUtils.DATE_FORMAT)
        // 监理单位进场时间
        tv_supervision_approach_time.text = if(t.supervisionApproachTime <= 0) "" else TimeUtils.formatTime(t.supervisionApproachTime, TimeUtils.DATE_FORMAT)

        var recycler1List = mutableListOf<String>()
        val openingStatementsImage = t.openingStatementsImage
        // Only one trailing comma is removed. For example, "a.jpg,b.jpg," becomes "a.jpg,b.jpg"
        // and splits into two paths. The trimmed string is written back into t, which is the
        // object later sent to the editor. A null or empty value leaves the list empty, which
        // clears the grid.
        if (!TextUtils.isEmpty(openingStatementsImage)) {
            // 去掉末尾多余的逗号
            if (openingStatementsImage!!.endsWith(",")) {
                t.openingStatementsImage = openingStatementsImage.substring(0, openingStatementsImage.length - 1)
            }
            // split returns a List, which is cast here so it can replace the mutable default.
            t.openingStatementsImage?.split(",")?.let { recycler1List = it as MutableList<String> }
        }
        recycler1Adapter?.setNewData(recycler1List)

        var recycler2List = mutableListOf<String>()
        val startsToImage = t.startsToImage
        if (!TextUtils.isEmpty(startsToImage)) {
            // 去掉末尾多余的逗号
            if (startsToImage!!.endsWith(",")) {
                t.startsToImage = startsToImage.substring(0, startsToImage.length - 1)
            }
            t.startsToImage?.split(",")?.let { recycler2List = it as MutableList<String> }
        }
        recycler2Adapter?.setNewData(recycler2List)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
            R.id.mEditTv -> {
                // Editing is blocked until some detail has loaded, because the editor needs the
                // bean.
                if (engineeringData == null) {
                    RxToast.error("获取数据失败时不能编辑，请退出重试")
                    return
                }

                // Sends the kept response under the key "bean". The result arrives in
                // onActivityResult under code 7.
                startActivityForResult<DataCabinetEditByStartActivity>(7, "bean" to engineeringData!!)
            }
        }
    }
}
