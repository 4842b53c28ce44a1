/*
 * Shows a project's contracts as a stack of fragments, one per contract. onCreate reads
 * "projectId" from the intent, and initData asks the presenter to load contracts for it. The
 * presenter must already be injected and attached by initViews at that point. The presenter
 * answers in showContract, which titles each contract and adds a fragment for it. Each fragment's
 * delegate sends remark saves back through the presenter, and showSaveResult reports the outcome
 * as a toast.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ProjectContractRsp
import com.vellevex.project.bean.ProjectSavePayExplainReq
import com.vellevex.project.injection.component.DaggerProjectContractComponent
import com.vellevex.project.injection.module.ProjectContractModule
import com.vellevex.project.mvp.contract.ProjectContractContract
import com.vellevex.project.mvp.presenter.ProjectContractPresenter
import com.vellevex.project.ui.fragment.ProjectContractFragment
import com.luck.picture.lib.tools.ToastManage
import kotlinx.android.synthetic.main.activity_project_contract.*

/**
 * @des   项目合同
 */
class ProjectContractActivity : BaseMvpActivity<ProjectContractPresenter>(), ProjectContractContract.View, View.OnClickListener {
    //合同fragment 列表数据
    private val fragments = ArrayList<ProjectContractFragment>()

    //项目编号
    private var projectId: String? = null

    /**
     * 添加合同fragment
     * @param bean
     */
    private fun addContractFragment(bean: ProjectContractRsp.ContractBean) {
        // Each call opens and commits its own transaction, so fragments land in ll_weidgts_layout
        // in the order showContract passes the contracts.
        var transaction = supportFragmentManager.beginTransaction()
        val fragment = ProjectContractFragment()
        // The host and delegate are set on the instance, not in the arguments, so a fragment
        // recreated by the system lacks them; onCreate removes such fragments.
        fragment.hostActivity = this
        fragment.setEditDelegate(object : ProjectContractFragment.ProjectContractEditDelegate {
            /**
             * 合同备注事件
             */
            override fun onSaveExplain(fragment: ProjectContractFragment, explain: String?) {
                // The request carries the id of the contract held by the fragment that raised the
                // event, and a null remark is sent as an empty string.
                presenter.saveContractPayExplain(ProjectSavePayExplainReq(fragment.contract!!.id!!, explain
                        ?: ""))
            }
        })

        // The bean, including the title set in showContract, is passed under the key "item".
        val b = Bundle().apply {
            putSerializable("item", bean)
        }

        fragment.arguments = b

        transaction.add(com.vellevex.project.R.id.ll_weidgts_layout, fragment)
        transaction.commit()
        // Fragments are only ever appended to this list, here.
        fragments.add(fragment)
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        val tv = findViewById<View>(R.id.mTitleTv) as TextView
        tv.text = "合同"

        var ivBack = findViewById<View>(R.id.mBackIv) as ImageView
        if (ivBack != null) {
            ivBack.setVisible(true)
            ivBack?.onClick2(this)
        }
    }

    /**
     * 数据初始化
     */
    private fun initData() {
        initTitleBar()
        // A missing or empty projectId skips loading entirely, so neither the fragments nor the
        // no-data text change.
        if (!TextUtils.isEmpty(projectId)) {
            presenter.loadContract(projectId!!)
        }
    }

    /**
     * 保存结果
     */
    override fun showSaveResult(rsp: SimpleBeanRsp?) {
        // Only status 1 counts as success. Other statuses show the server message, or a generic
        // failure text when that is empty, and a null response is also a failure.
        if (rsp != null) {
            if (rsp.status == 1) {
                RxToast.success("保存成功")
            } else {
                if (!TextUtils.isEmpty(rsp.msg)) {
                    RxToast.error(rsp.msg!!)
                } else {
                    RxToast.error("保存失败")
                }
            }
        } else {
            RxToast.error("保存失败")
        }
    }

    /**
     * 监听标题返回
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                this.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_project_contract)

        // Fragments restored after recreation lack host and delegate; they are replaced by the reload.
        if (savedInstanceState != null) {
            val transaction = supportFragmentManager.beginTransaction()
            // Only ProjectContractFragment instances are removed, so the contracts loaded by
            // initData are not shown twice; other restored fragments stay.
            supportFragmentManager.fragments.filterIsInstance<ProjectContractFragment>().forEach { transaction.remove(it) }
            transaction.commit()
        }

        // This is null when the extra is absent, and initData then loads nothing.
        projectId = intent.getStringExtra("projectId")

        initData()
    }

    override fun initViews() {
        // Injection supplies the presenter, and attachView then registers this activity to receive
        // showContract and showSaveResult.
        DaggerProjectContractComponent.builder()
                .activityComponent(this.activityComponent)
                .projectContractModule(ProjectContractModule())
                .build().inject(this)

        presenter.attachView(this)
    }

    /**
     * 展示合同相关fragment
     */
    override fun showContract(rsp: ProjectContractRsp?) {
        if (rsp != null) {
            // Null or empty data shows tv_no_data instead of adding fragments.
            if (rsp.data != null && rsp.data!!.isNotEmpty()) {
                tv_no_data.visibility = View.GONE

                // The first contract is the main one, and later ones are numbered by index: three
                // contracts become "主合同", "子合同1", "子合同2".
                rsp.data!!.forEachIndexed { index, contractBean ->
                    if (index == 0) {
                        contractBean.title = "主合同"
                    } else {
                        contractBean.title = "子合同$index"
                    }
                    addContractFragment(contractBean)
                }
            } else {
                tv_no_data.visibility = View.VISIBLE
            }
        } else {
            // A null response only shows a toast and leaves tv_no_data as it was.
            ToastManage.s(this, "加载失败")
        }
    }
}
