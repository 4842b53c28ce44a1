/*
 * Shows a three-column grid menu for supervision and opens the matching screen for each tapped
 * entry. The intent's integer "type" (default 0) and "projectId" are read first, because both the
 * menu contents and the click routing depend on them. With type 0, the grid has three entries, and
 * the review and disclosure entries open project-scoped screens that carry projectId. With any
 * other type, the contract entry is left out and those two entries open list screens without a
 * project.
 */
package com.vellevex.project.ui.activity.Oversee.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.project.R
import com.vellevex.project.bean.DataCabinetMenuRsp
import com.vellevex.project.ui.activity.DataCabinetActivity
import com.vellevex.project.ui.adapter.DataCabinetAdapter

import kotlinx.android.synthetic.main.activity_data_cabinet.*

import org.jetbrains.anko.startActivity

class OverseeActivity : BaseActivity(),View.OnClickListener {

    private var adapter: DataCabinetAdapter? = null

    /**
     * 0 selects the project-scoped menu; any other value selects the company-wide one.
     */
    var type:Int= 0

    var projectId:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_cabinet)
        // Must be read before initViews, since buildMenuList checks type while the grid is filled.
        type = intent.getIntExtra("type",0)
        projectId = intent.getStringExtra("projectId")
        initViews()
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "公司监管"
        (findViewById<View>(R.id.mBackIv) as ImageView).apply {
            setVisible(true)
            onClick2(this@OverseeActivity)
        }
    }

    private fun initViews() {
        initTitleBar()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mRecycler.layoutManager = GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false)
        adapter = DataCabinetAdapter()
        mRecycler.adapter = adapter
        mRecycler.isNestedScrollingEnabled = false
        adapter?.setNewData(buildMenuList())
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                this@OverseeActivity.adapter?.data?.let {
                    it.let {
                        // Guards against a position beyond the current data before casting the
                        // item.
                        if (it.size>i){
                            (it[i] as DataCabinetMenuRsp.DataBean).apply {
                                // Inside apply, bare type resolves to the menu entry's String tag,
                                // not the activity's Int type, which is why the branches below
                                // qualify the activity field explicitly.
                                when(type){
                                    "j1" ->{
                                        startActivity<DataCabinetActivity>("type" to "1","title" to "${name?:""}")
                                    }
                                    "j2" ->{
                                        if (this@OverseeActivity.type == 0) {
                                            // A missing projectId is sent as an empty string.
                                            startActivity<ProjectReviewListActivity>("projectId" to (this@OverseeActivity.projectId?:""))
                                        }else {
                                            startActivity<CompanyReviewListActivity>()
                                        }
                                    }
                                    "j3" ->{
                                        if (this@OverseeActivity.type == 0) {
                                            startActivity<TechnologyPayDetailActivity>("projectId" to (this@OverseeActivity.projectId?:""))
                                        }else {
                                            startActivity<TechnologyPayListActivity>()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

    }

    private fun buildMenuList(): MutableList<DataCabinetMenuRsp.DataBean> {
        val list = mutableListOf<DataCabinetMenuRsp.DataBean>()
        // Example: type 0 yields contract, review and disclosure in that order, while type 1
        // yields only review and disclosure, so positions shift by one.
        if (type == 0){
            list.add(DataCabinetMenuRsp.DataBean(name = "合同收款",type = "j1"))
        }
        list.add(DataCabinetMenuRsp.DataBean(name = "季度考评",type = "j2"))
        list.add(DataCabinetMenuRsp.DataBean(name = "技术交底",type = "j3"))
        return list
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
        }
    }
}
