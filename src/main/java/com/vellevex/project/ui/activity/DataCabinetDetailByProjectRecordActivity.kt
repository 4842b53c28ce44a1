/*
 * Shows one project's filing record as five three-column image grids and lets the user open an
 * edit screen for it. onCreate sets the layout, builds the title bar and grids, then asks the
 * presenter for the record of BaseConstant.projectId. The presenter answers through
 * showProjectRecord, which keeps the record and turns each comma-separated image string into the
 * list for one grid. Tapping an image opens the photo viewer route with that grid's paths and the
 * tapped position. The edit button starts the edit screen with request code 7, and an OK result
 * from it loads the record again.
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
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ProjectRecordRsp
import com.vellevex.project.injection.component.DaggerDataCabinetDetailByProjectRecordComponent
import com.vellevex.project.injection.module.DataCabinetDetailByProjectRecordModule
import com.vellevex.project.mvp.contract.DataCabinetDetailByProjectRecordContract
import com.vellevex.project.mvp.presenter.DataCabinetDetailByProjectRecordPresenter
import com.vellevex.project.ui.adapter.MyImageGridAdapter
import com.luck.picture.lib.manager.FullyGridLayoutManager

import kotlinx.android.synthetic.main.activity_data_cabinet_detail_by_project_record.*
import org.jetbrains.anko.startActivityForResult

class DataCabinetDetailByProjectRecordActivity :
    BaseMvpActivity<DataCabinetDetailByProjectRecordPresenter>(),
    DataCabinetDetailByProjectRecordContract.View, View.OnClickListener {

    /**
     * Set only by showProjectRecord and null until a record arrives; onClick refuses to open the
     * edit screen while it is null, and this same object is what the edit screen receives.
     */
    private var projectRecord: ProjectRecordRsp? = null

    /**
     * Each of the five adapters backs one grid and is created in initRecyclerview; they stay null
     * before that, which is why every later use goes through ?.
     */
    private var documentImageAdapter: MyImageGridAdapter? = null

    private var directorManualImageAdapter: MyImageGridAdapter? = null

    private var directorCertificateImageAdapter: MyImageGridAdapter? = null

    private var projectRecordFormImageAdapter: MyImageGridAdapter? = null

    private var summaryReportImageAdapter: MyImageGridAdapter? = null

    override fun initViews() {
        // Injects presenter, and attachView lets the presenter call showProjectRecord on this
        // view; requestDetail uses presenter, so both must have happened before onCreate calls it.
        DaggerDataCabinetDetailByProjectRecordComponent.builder()
            .activityComponent(activityComponent)
            .dataCabinetDetailByProjectRecordModule(DataCabinetDetailByProjectRecordModule())
            .build()
            .inject(this)
        presenter.attachView(this)
    }

    /**
     * Sets up all five grids the same way, storing each new adapter in its field so
     * showProjectRecord can fill that grid later.
     */
    private fun initRecyclerview() {

        with(recycler1) {
            // Three images per row, laid out top to bottom.
            layoutManager = FullyGridLayoutManager(this@DataCabinetDetailByProjectRecordActivity, 3, GridLayoutManager.VERTICAL, false)
            // Turns off nested scrolling so this grid does not run its own scroll inside the page.
            isNestedScrollingEnabled = false
            documentImageAdapter = MyImageGridAdapter()
            adapter = documentImageAdapter
            // The viewer gets the grid's whole path list plus the tapped index, e.g. tapping the
            // second of "a.jpg" and "b.jpg" sends position 1 with both paths.
            documentImageAdapter?.setOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/projectCenter/PhotoView")
                    .withInt("INTENT_START_PHOTO_POSITION", position)
                    .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
                    .navigation()
            }
        }

        with(recycler2) {
            layoutManager = FullyGridLayoutManager(this@DataCabinetDetailByProjectRecordActivity, 3, GridLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
            directorManualImageAdapter = MyImageGridAdapter()
            adapter = directorManualImageAdapter
            directorManualImageAdapter?.setOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/projectCenter/PhotoView")
                    .withInt("INTENT_START_PHOTO_POSITION", position)
                    .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
                    .navigation()
            }
        }

        with(recycler3){
            layoutManager = FullyGridLayoutManager(this@DataCabinetDetailByProjectRecordActivity, 3, GridLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
            directorCertificateImageAdapter = MyImageGridAdapter()
            adapter = directorCertificateImageAdapter
            directorCertificateImageAdapter?.setOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/projectCenter/PhotoView")
                    .withInt("INTENT_START_PHOTO_POSITION", position)
                    .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
                    .navigation()
            }
        }

        with(recycler4){
            layoutManager = FullyGridLayoutManager(this@DataCabinetDetailByProjectRecordActivity, 3, GridLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
            projectRecordFormImageAdapter = MyImageGridAdapter()
            adapter = projectRecordFormImageAdapter
            projectRecordFormImageAdapter?.setOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/projectCenter/PhotoView")
                    .withInt("INTENT_START_PHOTO_POSITION", position)
                    .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
                    .navigation()
            }
        }

        // Last grid, set up like the four before it, with its clicks also routed to the photo
        // viewer.
        with(recycler5){
            layoutManager = FullyGridLayoutManager(this@DataCabinetDetailByProjectRecordActivity, 3, GridLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
            summaryReportImageAdapter = MyImageGridAdapter()
            adapter = summaryReportImageAdapter
            summaryReportImageAdapter?.setOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/projectCenter/PhotoView")
                    .withInt("INTENT_START_PHOTO_POSITION", position)
                    .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
                    .navigation()
            }

        }
    }

    /**
     * Sets the fixed title, shows the back and edit views and sends clicks on both to onClick,
     * which tells them apart by view id.
     */
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "工程备案"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick(this)
        val editTv = findViewById<View>(R.id.mEditTv) as TextView
        editTv.setVisible(true)
        editTv.onClick(this)
    }

    private fun initView() {
        initTitleBar()
        initRecyclerview();
    }

    /**
     * Uses the shared BaseConstant.projectId, so the screen shows whichever project that holds
     * when this runs; onActivityResult calls it again after an edit.
     */
    private fun requestDetail(){
        presenter.loadProjectRecord(BaseConstant.projectId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, because the title bar lookups and the recycler views all come
        // from this layout.
        setContentView(R.layout.activity_data_cabinet_detail_by_project_record)
        initView()
        requestDetail()
    }

    override fun showProjectRecord(bean: ProjectRecordRsp?) {
        // A null result returns at once, leaving projectRecord and every grid as they were.
        bean ?: return
        projectRecord = bean
        // Starts empty, so a null or empty image string still clears the grid through setNewData
        // below instead of leaving old images.
        var documentImages: MutableList<String> = ArrayList()
        if(!TextUtils.isEmpty(bean.documentFileListImage)){
            // drop the trailing separator before splitting
            if(bean.documentFileListImage?.endsWith(",")!!){
                // Removes the last character when it is a comma, e.g. "a.jpg,b.jpg,"
                // becomes "a.jpg,b.jpg" and splits into two paths. A value with no trailing comma is
                // kept whole. The trimmed string is written back into bean, which is also what
                // projectRecord holds and what the edit screen receives.
                bean.documentFileListImage = bean.documentFileListImage?.substring(0,bean.documentFileListImage!!.length-1)
            }
            // A value with no comma splits into one path, e.g. "a.jpg" gives a single image.
            val images = bean.documentFileListImage?.split(",")
            if (images != null) {
                documentImages = images as MutableList<String>
            }
        }
        // Hands the list to the grid as its new data, so a reload shows only the latest images.
        documentImageAdapter?.setNewData(documentImages)
        // The next four fields follow the same trim, split and fill steps, each for its own grid.
        var directorManualImages: MutableList<String> = ArrayList()
        if(!TextUtils.isEmpty(bean.directorBusinessManualImage)){
            if(bean.directorBusinessManualImage?.endsWith(",")!!){
                bean.directorBusinessManualImage = bean.directorBusinessManualImage?.substring(0,bean.directorBusinessManualImage!!.length-1)
            }
            val images = bean.directorBusinessManualImage?.split(",")
            if (images != null) {
                directorManualImages = images as MutableList<String>
            }
        }
        directorManualImageAdapter?.setNewData(directorManualImages)
        var directorCertificateImages: MutableList<String> = ArrayList()
        if(!TextUtils.isEmpty(bean.directorUnlockingCertificateImage)){
            if(bean.directorUnlockingCertificateImage?.endsWith(",")!!){
                bean.directorUnlockingCertificateImage = bean.directorUnlockingCertificateImage?.substring(0,bean.directorUnlockingCertificateImage!!.length-1)
            }
            val images = bean.directorUnlockingCertificateImage?.split(",")
            if (images != null) {
                directorCertificateImages = images as MutableList<String>
            }
        }
        directorCertificateImageAdapter?.setNewData(directorCertificateImages)
        var projectRecordFormImages: MutableList<String> = ArrayList()
        if(!TextUtils.isEmpty(bean.projectRecordFormImage)){
            if(bean.projectRecordFormImage?.endsWith(",")!!){
                bean.projectRecordFormImage = bean.projectRecordFormImage?.substring(0,bean.projectRecordFormImage!!.length-1)
            }
            val images = bean.projectRecordFormImage?.split(",")
            if (images != null) {
                projectRecordFormImages = images as MutableList<String>
            }
        }
        projectRecordFormImageAdapter?.setNewData(projectRecordFormImages)
        var summaryReportImages: MutableList<String> = ArrayList()
        if(!TextUtils.isEmpty(bean.supervisionProjectSummaryReportImage)){
            if(bean.supervisionProjectSummaryReportImage?.endsWith(",")!!){
                bean.supervisionProjectSummaryReportImage = bean.supervisionProjectSummaryReportImage?.substring(0,bean.supervisionProjectSummaryReportImage!!.length-1)
            }
            val images = bean.supervisionProjectSummaryReportImage?.split(",")
            if (images != null) {
                summaryReportImages = images as MutableList<String>
            }
        }
        // All five grids are filled on each call, so one response refreshes the whole screen.
        summaryReportImageAdapter?.setNewData(summaryReportImages)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 7 matches the one used to start the edit screen in onClick; only a RESULT_OK return
        // reloads, so a cancelled edit keeps the shown data.
        if(requestCode == 7 && resultCode == Activity.RESULT_OK){
            requestDetail()
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.mBackIv -> {
                finish()
            }
            R.id.mEditTv-> {
                // With no loaded record, because the load failed or is still pending, an error
                // toast shows instead of opening the edit screen.
                if(projectRecord == null){
                    RxToast.error("获取数据失败时不能编辑，请退出重试")
                    return
                }
                // Sends the record under the extra key "bean"; its image strings are already
                // trimmed by showProjectRecord, and the result comes back to onActivityResult
                // under code 7.
                startActivityForResult<DataCabinetEditByProjectRecordActivity>(7, "bean" to projectRecord!!)
            }
        }
    }

}
