/*
 * Shows the template categories that the presenter loads for the given work type, and hands the
 * tapped entry back to the calling screen. onCreate reads the extras, builds the title, the list
 * and the status layout, then starts the load. The presenter replies through showModuleCategory,
 * which switches the status layout between empty, success and failed. The retry views on the
 * failed and empty layouts call fetchCategories again. Tapping an entry marks it checked, stores
 * it under "data" in the result intent and finishes with RESULT_OK.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.ProjectModuleCategoryRsp
import com.vellevex.project.injection.component.DaggerProjectModuleCategoryComponent
import com.vellevex.project.injection.module.ProjectModuleCategoryModule
import com.vellevex.project.mvp.contract.ProjectModuleCategoryContract
import com.vellevex.project.mvp.presenter.ProjectModuleCategoryPresenter
import com.vellevex.project.ui.adapter.ProjectModuleCategoryAdapter
import com.vellevex.project.ui.adapter.ProjectQueryAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_project_module_category.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 选择模版列表
 */
class ProjectModuleCategoryActivity : BaseMvpActivity<ProjectModuleCategoryPresenter>(), ProjectModuleCategoryContract.View, View.OnClickListener {

    private var projectId: String = ""
    private var workType: String? = ""

    private var adapter: ProjectModuleCategoryAdapter? = null

    private var statusLayoutManager: StatusLayoutManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_module_category)

        // A missing projectId extra becomes an empty string. workType stays nullable and is
        // replaced by "" only when the request is built in fetchCategories.
        projectId = intent.getStringExtra("projectId") ?: ""
        workType = intent.getStringExtra("workType")
        // setupViews must run before fetchCategories. fetchCategories shows the loading layout
        // through statusLayoutManager, which stays null until setupViews builds it, and the safe
        // call would then skip the loading layout without any error.
        setupViews()

        fetchCategories()

    }

    /**
     * Injects the presenter and attaches this view, so presenter results arrive in
     * showModuleCategory. This must happen before fetchCategories uses presenter.
     */
    override fun initViews() {
        DaggerProjectModuleCategoryComponent.builder()
                .activityComponent(activityComponent)
                .projectModuleCategoryModule(ProjectModuleCategoryModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    private fun setupViews() {
        initTitle()
        initRecyclerView()

        // The status layout wraps ll_root. The failed layout (retry child mBgRCRL, chosen in
        // showModuleCategory) and the empty layout both reload through fetchCategories.
        statusLayoutManager = StatusLayoutManager.Builder(ll_root)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            fetchCategories()
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        fetchCategories()
                    }
                })
                .build()

    }

    private fun initTitle() {
        (findViewById(R.id.mTitleTv) as TextView).text = "选择模版"
        val mBackIv = findViewById(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)
    }


    private fun initRecyclerView() {

        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#D8D8D8"))
                .build())

        adapter = ProjectModuleCategoryAdapter()
        recycler.adapter = adapter
        // The listener receives both the outer adapter and the nested adapter that holds the
        // tapped value. A null value is ignored. Otherwise the value is marked checked and the
        // nested list is redrawn before the value is serialized under "data" and the screen closes
        // with RESULT_OK.
        adapter?.setItemClickListener(object : ProjectModuleCategoryAdapter.OnCategoryItemClickListener {
            override fun onClick(rootAdapter: ProjectModuleCategoryAdapter, categoryAdapter: ProjectQueryAdapter, value: MetaValueRsp?, position: Int) {
                if (value != null) {
                    value.isCheck = true
                    categoryAdapter.notifyDataSetChanged()

                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("data", value)
                    intent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

        })
    }

    private fun fetchCategories() {
        // The loading layout is shown first and then the request goes out. The answer arrives in
        // showModuleCategory, which replaces the loading layout.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.loadModuleCategory(workType ?: "", "3")
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
        }

    }

    /**
     * A null response counts as a failure and shows the failed layout, whose mBgRCRL child
     * triggers a retry. Data that is null or empty shows the empty layout. Any other data shows
     * the success layout and replaces the adapter contents. The adapter is created in
     * initRecyclerView during onCreate, before any request is sent.
     */
    override fun showModuleCategory(moduleCategory: ProjectModuleCategoryRsp?) {
        if (moduleCategory != null) {
            if (moduleCategory.data.isNullOrEmpty()) {
                statusLayoutManager?.showEmptyLayout()
            } else {
                statusLayoutManager?.showSuccessLayout()
                adapter!!.setNewData(moduleCategory.data)
            }
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }
}
