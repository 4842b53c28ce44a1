/*
 * Loads projects once through the injected presenter, using the status and department ids passed
 * in, and keeps the whole result in memory. Each keystroke in the search box rebuilds the shown
 * list from that copy rather than asking the server again. onResult is the only place the copy is
 * replaced, and it reapplies the current keyword, so text typed before the data arrives still
 * takes effect. Tapping a row returns that row's model and closes the screen.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellevex.base.db.model.ProjectStoreIncDataRsp
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel
import com.vellevex.project.R
import com.vellevex.project.bean.ProjectMapReq
import com.vellevex.project.bean.ProjectServiceTypeRsp
import com.vellevex.project.injection.component.DaggerProjectMapComponent
import com.vellevex.project.injection.module.ProjectMapModule
import com.vellevex.project.mvp.contract.ProjectMapContract
import com.vellevex.project.presenter.ProjectMapPresenter
import com.vellevex.project.ui.adapter.ProjectSearchListAdapter
import kotlinx.android.synthetic.main.activity_project_search.*

/**
 * 项目列表：按项目状态和部门列出项目，输入关键字筛选；点选的项目以 "project" 带回上一界面
 * （项目地图用请求码 56578 打开本界面，并把项目定位到地图上）。
 */
@Route(path = "/projectCenter/projectListShow")
class ProjectSearchActivity : BaseMvpActivity<ProjectMapPresenter>(), ProjectMapContract.View {

    // Either may be null when the caller leaves the extra out; both go into the request unchanged.
    private var projectStatus: String? = ""
    private var orgId: String? = ""

    // Full, unfiltered result of the last load; the adapter only ever gets filtered copies of it.
    private val projects = arrayListOf<ProjectModel>()
    private val adapter = ProjectSearchListAdapter()

    // mPresenter is used at the end of onCreate, so injection and attaching must have happened by
    // then, or the load result has no view to reach.
    override fun initViews() {
        DaggerProjectMapComponent.builder()
                .activityComponent(activityComponent)
                .projectMapModule(ProjectMapModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_search)
        projectStatus = intent.getStringExtra("projectStatus")
        orgId = intent.getStringExtra("orgId")

        findViewById<TextView>(R.id.mTitleTv).text = "项目列表"
        val backIv = findViewById<ImageView>(R.id.mBackIv)
        backIv.setVisible(true)
        backIv.onClick { finish() }

        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        // position indexes the filtered adapter data, not projects: with three of ten projects
        // shown, tapping the second row returns the second match.
        adapter.setOnItemClickListener { _, _, position ->
            setResult(Activity.RESULT_OK, Intent().putExtra("project", adapter.data[position]))
            finish()
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = showFiltered()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        mPresenter.loadIncrementData(ProjectMapReq(projectStatus = projectStatus, orgMustId = orgId))
    }

    // 关键字为空时显示全部，否则只显示简称或全称含关键字的项目
    private fun showFiltered() {
        // Trimmed, so " 一期 " matches like "一期"; matching is case-sensitive, and a null name never
        // matches a non-empty keyword.
        val keyword = et_search.text.toString().trim()
        adapter.setNewData(projects.filter {
            keyword.isEmpty() || it.shortName?.contains(keyword) == true || it.fullName?.contains(keyword) == true
        }.toMutableList())
    }

    override fun onResult(result: List<ProjectModel>) {
        projects.clear()
        projects.addAll(result)
        showFiltered()
    }

    override fun showStoreIncData(rsp: ProjectStoreIncDataRsp) {
    }

    override fun showServiceTypes(result: ProjectServiceTypeRsp?) {
    }
}
