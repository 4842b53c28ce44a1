/*
 * Shows the details of one award record whose id arrives in the "id" intent extra. onCreate builds
 * the title bar and a three-column image grid, then asks the presenter to load the record. The
 * presenter answers through showAwardDetail, which caches the record, fills the text views and
 * turns a comma-separated image string into grid items. The edit button opens
 * DataCabinetEditByAwardActivity with request code 11 and the cached record, and a RESULT_OK reply
 * for that code reloads the record so the screen shows the saved changes.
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
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.NewAwardReq
import com.vellevex.project.injection.component.DaggerDataCabinetDetailByAwardComponent
import com.vellevex.project.injection.module.DataCabinetDetailByAwardModule
import com.vellevex.project.mvp.contract.DataCabinetDetailByAwardContract
import com.vellevex.project.mvp.presenter.DataCabinetDetailByAwardPresenter
import com.vellevex.project.ui.adapter.MyImageGridAdapter
import com.luck.picture.lib.manager.FullyGridLayoutManager
import kotlinx.android.synthetic.main.activity_data_cabinet_detail_by_award.*
import org.jetbrains.anko.startActivityForResult

class DataCabinetDetailByAwardActivity : BaseMvpActivity<DataCabinetDetailByAwardPresenter>(), DataCabinetDetailByAwardContract.View, View.OnClickListener {

    private var imageAdapter: MyImageGridAdapter? = null
    /**
     * Null until the first non-null record arrives; onClick checks it to refuse editing when
     * nothing has loaded.
     */
    private var awardReq: NewAwardReq? = null
    /**
     * Falls back to an empty string when the extra is missing, and that empty id is still sent to
     * the presenter.
     */
    private var awardId="";
    private fun initRecyclerview() {
        val fullyGridLayoutManager = FullyGridLayoutManager(
            this, 3,
            GridLayoutManager.VERTICAL, false
        )
        recycler.layoutManager = fullyGridLayoutManager
        recycler.isNestedScrollingEnabled = false
        imageAdapter = MyImageGridAdapter()
        recycler.adapter = imageAdapter
        // Sends the tapped index and the adapter's whole path list, so the photo viewer can page
        // through every image starting at the tapped one.
        imageAdapter?.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/projectCenter/PhotoView")
                .withInt("INTENT_START_PHOTO_POSITION", position)
                .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
                .navigation()
        }
    }

    private fun initTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = "工程获奖"
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
        val editTv = findViewById(R.id.mEditTv) as TextView
        editTv.setVisible(true)
        editTv.onClick2(this)
    }
    private fun initView() {
        initTitleBar()
        initRecyclerview()
    }
    private fun loadDetail() {
        mPresenter.loadAward(awardId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 11 matches the request code used in onClick; a cancelled edit leaves the current data on
        // screen.
        if(requestCode==11&&resultCode==Activity.RESULT_OK){
            loadDetail()
        }
    }

    override fun showAwardDetail(t: NewAwardReq?) {
        // A null result leaves the views and awardReq unchanged.
        t ?: return
        awardReq = t
        tv_award_level.text = t.awardsLevel ?: ""
        tv_credential_name.text = t.credentialName ?: ""
        // Times count as set only when positive, so a start of 0 leaves this view untouched and it
        // keeps any earlier text. With a start set and an end of 0, only the start date is shown.
        if(t.awardsStartTime>0){
            if (t.awardsEndTime > 0) {
                tv_section_time.text =
                    TimeUtils.formatTime(t.awardsStartTime, TimeUtils.sectionDateFormat) + "~" + TimeUtils.formatTime(t.awardsEndTime, TimeUtils.sectionDateFormat)
            } else {
                tv_section_time.text = TimeUtils.formatTime(t.awardsStartTime, TimeUtils.sectionDateFormat)
            }
        }

        tv_award_unit.text = t.awardsUnit ?: ""
        tv_award_time.text = if(t.awardsTime>0) TimeUtils.formatTime(t.awardsTime, TimeUtils.awardDateFormat) else ""
        var imageList: MutableList<String> = ArrayList()
        // For "a.jpg,b.jpg," the trailing comma is cut first, so the split gives ["a.jpg","b.jpg"]
        // with no empty last entry. The trim is written back into the cached record, so the edit
        // screen receives the trimmed string. A null or empty string leaves the list empty, which
        // clears the grid.
        if (!TextUtils.isEmpty(t.imageList)) {
            // drop the trailing separator before splitting
            if (t.imageList?.endsWith(",")!!) {
                t.imageList = t.imageList?.substring(0, t.imageList!!.length - 1)
            }
            t.imageList?.split(",")?.let {
                imageList = it as MutableList<String>
            }
        }
        imageAdapter?.setNewData(imageList)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.mEditTv -> {
                if (awardReq == null) {
                    RxToast.info("获取数据失败时不能编辑，请退出重试")
                    return
                }
                // Passes isEdit true together with the cached record, so the edit screen opens on
                // the existing award.
                startActivityForResult<DataCabinetEditByAwardActivity>(11,Pair("isEdit",true),Pair("newAwardReq",awardReq!!))

            }

        }
    }

    /**
     * Builds the Dagger component and attaches this view, which must happen before loadDetail uses
     * mPresenter.
     */
    override fun initViews() {
        DaggerDataCabinetDetailByAwardComponent.builder().activityComponent(activityComponent).dataCabinetDetailByAwardModule(
            DataCabinetDetailByAwardModule()
        ).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_cabinet_detail_by_award)
        awardId = intent.getStringExtra("id")?:""
        initView()
        loadDetail()
    }
}
