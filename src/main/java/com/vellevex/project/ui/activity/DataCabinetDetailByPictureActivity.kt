/*
 * Shows site pictures grouped into fixed work categories, in a four-column grid. onCreate sets the
 * title and the grid, then asks the presenter to load pictures. The presenter answers through
 * showPictureDetails, which puts one returned image on each matching category. Tapping a category
 * opens DataCabinetDetailByPictureListActivity with that category's workType and name.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.DataCabinetDetailPictureRsp
import com.vellevex.project.injection.component.DaggerDataCabinetDetailByPictureComponent
import com.vellevex.project.injection.module.DataCabinetDetailByPictureModule
import com.vellevex.project.mvp.contract.DataCabinetDetailByPictureContract
import com.vellevex.project.mvp.presenter.DataCabinetDetailByPicturePresenter
import com.vellevex.project.ui.adapter.DataCabinetPictureAdapter
import com.vellevex.project.ui.adapter.DataCabinetPictureAdapter.PictureBean
import kotlinx.android.synthetic.main.activity_data_cabinet_picture.*

import org.jetbrains.anko.startActivity

class DataCabinetDetailByPictureActivity :
        BaseMvpActivity<DataCabinetDetailByPicturePresenter>(),
        DataCabinetDetailByPictureContract.View,
        View.OnClickListener {

    /**
     * Holds the PictureBean list that showPictureDetails rebuilds on each load.
     */
    private var pictureAdapter: DataCabinetPictureAdapter? = null

    private fun initRecyclerView() {
        recycler.layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        pictureAdapter = DataCabinetPictureAdapter()
        recycler.adapter = pictureAdapter
        pictureAdapter?.setOnItemClickListener { adapter, view, pos ->
            if (pictureAdapter?.data != null && pictureAdapter?.data?.size!! > pos ) {
                // The list screen gets the category's workType code under "workType" and its
                // display name under "title".
                startActivity<DataCabinetDetailByPictureListActivity>(
                        "workType" to pictureAdapter?.data!![pos].workType,
                        "title" to pictureAdapter?.data!![pos].name
                )
            }
        }
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "现场实景图片"

        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick(this)
    }

    private fun initView() {
        initTitleBar()
        initRecyclerView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
        }
    }

    private fun loadData() {
        presenter.loadPictures(BaseConstant.textSix)
    }

    /**
     * Builds the Dagger component and attaches this view, so the presenter used by loadData must
     * come from here.
     */
    override fun initViews() {
        DaggerDataCabinetDetailByPictureComponent.builder()
                .activityComponent(activityComponent)
                .dataCabinetDetailByPictureModule(DataCabinetDetailByPictureModule())
                .build()
                .inject(this)

        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_cabinet_picture)
        initView()
        loadData()
    }

    override fun showPictureDetails(pictureDetails: List<DataCabinetDetailPictureRsp?>?) {
        // Drops a null list and null entries. Empty input still shows all eight categories, each
        // with an empty image.
        val details = pictureDetails.orEmpty().filterNotNull()
        // The display order is fixed and does not depend on the response. The workType codes are
        // not in numeric order: "5" comes first, then "0" to "4", then "6" and "7".
        val images = mutableListOf<PictureBean>(
                PictureBean("", "工程进展", "5"),
                PictureBean("", "现场问题", "0"),
                PictureBean("", "现场巡视", "1"),
                PictureBean("", "旁站", "2"),
                PictureBean("", "材料验收及见证", "3"),
                PictureBean("", "验收或平行检验", "4"),
                PictureBean("", "方案审核及审批", "6"),
                PictureBean("", "其他工作", "7"))
        // Attach each returned image to the category with the same work type
        for (item in details) {
            // The codes are distinct, so break stops at the only match. If several items share a
            // workType, the later one overwrites the image. A null imagePath becomes "", and an
            // item with an unknown workType is ignored.
            for (j in 0 until images.size) {
                if (item.workType == images[j].workType) {
                    images[j].image = item.imagePath ?: ""
                    break
                }
            }
        }
        pictureAdapter?.setNewData(images)
    }
}
