/*
 * Lists award records as an expandable list with up to three headers. onCreate sets the layout and
 * a title bar with back and add buttons, then asks the presenter for the list with
 * BaseConstant.textSix. showAwardList keeps only groups whose typeValue matches one of three fixed
 * codes and puts them in a fixed order. It then builds a header item with child rows for each
 * group and expands them all. The add button opens the edit screen in create mode with request
 * code 11, and a RESULT_OK reply reloads the list.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.AwardRsp
import com.vellevex.project.injection.component.DaggerDataCabinetDetailByAwardListComponent
import com.vellevex.project.injection.module.DataCabinetDetailByAwardListModule
import com.vellevex.project.mvp.contract.DataCabinetDetailByAwardListContract
import com.vellevex.project.mvp.presenter.DataCabinetDetailByAwardListPresenter
import com.vellevex.project.ui.adapter.ExpandableAwardItemAdapter
import kotlinx.android.synthetic.main.activity_units_list_layout.*
import org.jetbrains.anko.startActivityForResult

class DataCabinetDetailByAwardListActivity : BaseMvpActivity<DataCabinetDetailByAwardListPresenter>(), DataCabinetDetailByAwardListContract.View, View.OnClickListener {

    /**
     * Set in initRecyclerView and filled with header and child entities by showAwardList.
     */
    private var listAdapter: ExpandableAwardItemAdapter? = null

    private fun initRecyclerView() {
        listAdapter = ExpandableAwardItemAdapter()
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mRecycler.layoutManager = layoutManager
        mRecycler.adapter = listAdapter
    }

    private fun initTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = "工程获奖"
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
        val addIv = findViewById(R.id.mAddIv) as ImageView
        addIv.setVisible(true)
        addIv.onClick2(this)
    }

    private fun initView() {
        initTitleBar()
        initRecyclerView()
    }

    private fun loadList() {
        // The constant is passed unchanged as the presenter's load argument.
        mPresenter.loadAwardList(BaseConstant.textSix)
    }

    override fun showAwardList(t: List<AwardRsp>?) {
        // A null or empty result keeps whatever list is already shown.
        t ?: return
        if (t.isNotEmpty()) {
            val zzs= mutableListOf<AwardRsp>()
            var gjjzz: AwardRsp? = null
            var sjzz: AwardRsp? = null
            var qtzz: AwardRsp? = null
            // Each match overwrites the earlier one, so if two groups share "GCHJ_SJ" the later
            // one wins. Groups with any other typeValue are dropped.
            for (zz in t) {
                when (zz.typeValue) {
                    "GCHJ_GJJ" -> gjjzz = zz
                    "GCHJ_SJ" -> sjzz = zz
                    "GCHJ_QT" -> qtzz = zz
                }
            }
            // Fixed order whatever the server sends: input [GCHJ_QT, GCHJ_GJJ] becomes [GCHJ_GJJ,
            // GCHJ_QT], and absent groups are skipped.
            gjjzz?.let {
                zzs.add(it)
            }
            sjzz?.let {
                zzs.add(it)
            }
            qtzz?.let {
                zzs.add(it)
            }
            val list = arrayListOf<MultiItemEntity>()

            for (i in zzs.indices) {
                // The header count comes from the group's count field, not from the size of
                // awarsList, so the two can differ.
                val levelTypeCount = zzs[i].count
                val levelTypeName = zzs[i].typeName ?: ""
                val levelType = zzs[i].typeValue ?: ""
                val level0Item = ExpandableAwardItemAdapter.Level0Item(levelTypeCount, levelTypeName, levelType)
                val currentList = zzs[i].awarsList
                // A group with a null or empty awarsList still gets a header, just with no
                // children.
                if (currentList != null&&currentList.isNotEmpty()) {
                    for (j in currentList.indices) {
                        val awardTime = currentList[j]!!.awardsTime
                        // Missing strings become empty strings, so each child row always has
                        // non-null name and id fields.
                        val awardName = currentList[j]?.credentialName ?: ""
                        val awardId = currentList[j]?.id ?: ""
                        val projectId = currentList[j]?.projectId ?: ""
                        val parentId = currentList[j]?.parentId ?: ""
                        level0Item.addSubItem(
                            ExpandableAwardItemAdapter.Level1Item(
                                awardTime,
                                awardName,
                                awardId,
                                parentId,
                                projectId
                            )
                        )
                    }
                }
                // The header is added only after all its children are attached.
                list.add(level0Item)
            }
            listAdapter?.setNewData(list)
            // Called after setNewData so every group opens with its children already visible.
            listAdapter?.expandAll()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.mAddIv -> {
                // Passes isEdit false and no record, so the edit screen starts a new award.
                startActivityForResult<DataCabinetEditByAwardActivity>(11,Pair("isEdit",false))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Uses the same request code 11 as the add button and reloads only on a successful save.
        if(requestCode==11&&resultCode==Activity.RESULT_OK){
            loadList()
        }
    }

    /**
     * Builds the Dagger component and attaches this view, which must happen before loadList uses
     * mPresenter.
     */
    override fun initViews() {
        DaggerDataCabinetDetailByAwardListComponent.builder().activityComponent(activityComponent).dataCabinetDetailByAwardListModule(
            DataCabinetDetailByAwardListModule()
        ).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_units_list_layout)
        initView()
        loadList()
    }
}
