/*
 * Displays a completion inspection record as two formatted times and two three-column image grids,
 * and lets the user open an edit page for it. onCreate builds the title bar and grids, then asks
 * the presenter to load the record. The presenter's callback showCompletedDetail fills the views
 * and keeps the record in inspectionData. The edit button passes that record to the edit page with
 * request code 7, and a RESULT_OK answer for that code loads the record again.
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
import com.vellevex.project.bean.CompletionInspectionRsp
import com.vellevex.project.injection.component.DaggerDataCabinetDetailByCompletedComponent
import com.vellevex.project.injection.module.DataCabinetDetailByCompletedModule
import com.vellevex.project.mvp.contract.DataCabinetDetailByCompletedContract
import com.vellevex.project.mvp.presenter.DataCabinetDetailByCompletedPresenter
import com.vellevex.project.ui.adapter.MyImageGridAdapter
import com.luck.picture.lib.manager.FullyGridLayoutManager
import kotlinx.android.synthetic.main.activity_data_cabinet_detail_by_completed.*
import org.jetbrains.anko.startActivityForResult

/**
 * 数据柜：工程竣工资料查看
 */
class DataCabinetDetailByCompletedActivity : BaseMvpActivity<DataCabinetDetailByCompletedPresenter>(), DataCabinetDetailByCompletedContract.View, View.OnClickListener {
    /**
     * Backs recycler1 (unit audit images); both adapters stay null until initRecyclerViews runs,
     * and the safe calls on them skip updates before then.
     */
    private var unitAuditAdapter: MyImageGridAdapter? = null
    private var completionAdapter: MyImageGridAdapter? = null

    /**
     * Builds the Dagger component to inject mPresenter, then attaches this activity as the view so
     * presenter callbacks reach showCompletedDetail.
     */
    override fun initViews() {
        DaggerDataCabinetDetailByCompletedComponent.builder()
                .activityComponent(activityComponent)
                .dataCabinetDetailByCompletedModule(DataCabinetDetailByCompletedModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Shows the back and edit controls and routes their clicks to onClick.
     */
    private fun initTitleBar(){
        (findViewById(R.id.mTitleTv) as TextView).text = "工程竣工"
        (findViewById(R.id.mBackIv) as ImageView).apply {
            setVisible(true)
            onClick2(this@DataCabinetDetailByCompletedActivity)
        }
        (findViewById(R.id.mEditTv) as TextView).apply {
            setVisible(true)
            onClick2(this@DataCabinetDetailByCompletedActivity)
        }
    }

    private fun initRecyclerViews(){
        // Three columns per row; nested scrolling is turned off on each grid.
        recycler1.layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        recycler1.isNestedScrollingEnabled = false
        unitAuditAdapter = MyImageGridAdapter()
        recycler1.adapter = unitAuditAdapter
        // Opens the photo viewer route with the tapped index and the adapter's full path list, so
        // the viewer can page through every image in this grid.
        unitAuditAdapter?.setOnItemClickListener { adapter, _, position ->
            ARouter.getInstance().build("/projectCenter/PhotoView")
                    .withInt("INTENT_START_PHOTO_POSITION",position)
                    .withStringArrayList("INTENT_START_PHOTO_PATH",adapter?.data as ArrayList<String>?)
                    .navigation()
        }

        // Same setup as recycler1, for the completion images.
        recycler2.layoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        recycler2.isNestedScrollingEnabled = false
        completionAdapter = MyImageGridAdapter()
        recycler2.adapter = completionAdapter
        completionAdapter?.setOnItemClickListener { adapter, _, position ->
            ARouter.getInstance().build("/projectCenter/PhotoView")
                    .withInt("INTENT_START_PHOTO_POSITION",position)
                    .withStringArrayList("INTENT_START_PHOTO_PATH",adapter?.data as ArrayList<String>?)
                    .navigation()
        }
    }

    private fun initView(){
        initTitleBar()
        initRecyclerViews()
    }

    /**
     * Stays null until a non-null record arrives; onClick checks it before opening the edit page.
     */
    private var inspectionData: CompletionInspectionRsp?=null
    /**
     * Passes a fixed constant from BaseConstant as the load argument; the result comes back
     * through showCompletedDetail.
     */
    private fun requestDetail(){
        mPresenter.loadCompletedInspection(BaseConstant.textSix)
    }

    override fun showCompletedDetail(detail: CompletionInspectionRsp?) {
        // A null record returns early, so the views and inspectionData keep whatever they showed
        // before.
        detail ?: return
        inspectionData=detail
        // A time of zero or less shows as empty text instead of a formatted date.
        tv_unit_audit_time.text = if(detail.unitAuditTime>0) TimeUtils.formatTime(detail.unitAuditTime,TimeUtils.defaultPattern()) else ""
        tv_completion_time.text = if(detail.completionTime>0) TimeUtils.formatTime(detail.completionTime,TimeUtils.defaultPattern()) else ""
        val imageList1:MutableList<String> = mutableListOf()
        if(!TextUtils.isEmpty(detail.unitAuditImage)){
            // Drops a trailing comma when the joined string ends with one, e.g.
            // "a.jpg,b.jpg," becomes "a.jpg,b.jpg" and splits into two paths. The trimmed value is
            // written back into detail, which is also inspectionData, so the edit page receives
            // it.
            if(detail.unitAuditImage!!.endsWith(",")){
                detail.unitAuditImage = detail.unitAuditImage!!.substring(0,detail.unitAuditImage!!.length-1)
            }
            imageList1.addAll(detail.unitAuditImage!!.split(","))
        }
        // An empty or null image string gives an empty list, which clears any images shown from an
        // earlier load.
        unitAuditAdapter?.setNewData(imageList1)
        val imageList2:MutableList<String> = mutableListOf()
        if(!TextUtils.isEmpty(detail.completionImage)){
            // Same trailing-comma trim as the unit audit images, written back into the stored
            // record.
            if(detail.completionImage!!.endsWith(",")){
                detail.completionImage = detail.completionImage!!.substring(0,detail.completionImage!!.length-1)
            }
            imageList2.addAll(detail.completionImage!!.split(","))
        }
        completionAdapter?.setNewData(imageList2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //Edit页面更新数据后刷新本页面数据
        if(requestCode==7&&resultCode== Activity.RESULT_OK){
            requestDetail()
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.mBackIv -> finish()
            R.id.mEditTv -> {//编辑
                // Blocks editing when no record has loaded and shows a toast instead.
                inspectionData?:run {
                    RxToast.showToast("获取数据失败时不能编辑，请退出重试")
                    return
                }
                // Sends the stored record under the key "bean"; the reply comes back to
                // onActivityResult with code 7.
                startActivityForResult<DataCabinetEditByCompletedActivity>(7, "bean" to inspectionData!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_cabinet_detail_by_completed)
        // Sets up the grids before the request, so the adapters exist when showCompletedDetail
        // fills them.
        initView()
        requestDetail()
    }
}
