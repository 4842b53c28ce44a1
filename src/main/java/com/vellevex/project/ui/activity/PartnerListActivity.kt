/*
 * Shows a two-level expandable list of partner units and their people, loaded through the
 * presenter. showPartnerList turns each unit in the response into a group and each person into a
 * child, then expands every group. Deleting a child goes through a confirmation dialog and then to
 * the presenter. A success reply shows a toast and reloads the list. The add button opens the
 * new-partner screen under request code 9, and an OK result for that code also reloads the list.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.common.BaseApplication
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.PartnerRsp
import com.vellevex.project.injection.component.DaggerPartnerListComponent
import com.vellevex.project.injection.module.PartnerListModule
import com.vellevex.project.mvp.contract.PartnerListContract
import com.vellevex.project.mvp.presenter.PartnerListPresenter
import com.vellevex.project.ui.adapter.ExpandablePartnerItemAdapter
import kotlinx.android.synthetic.main.activity_partner_list_layout.*

/**
 * 参建人员
 */
class PartnerListActivity : BaseMvpActivity<PartnerListPresenter>(), PartnerListContract.View, View.OnClickListener {

    /**
     * 列表适配器
     */
    var adapter: ExpandablePartnerItemAdapter? = null

    /**
     * 列表数据
     */
    private val partnerList = mutableListOf<MultiItemEntity>()

    // Add opens the new-partner route in create mode (isEdit false) under request code 9, which
    // onActivityResult checks for.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.mAddIv -> {
                ARouter.getInstance().build("/projectCenter/newPartner")
                        .withBoolean("isEdit", false)
                        .navigation(this, 9)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_partner_list_layout)
        initView()

        // Runs after initView, so the adapter exists before any response reaches showPartnerList.
        loadPartnerList()
    }

    override fun initViews() {
        DaggerPartnerListComponent.builder()
                .activityComponent(activityComponent)
                .partnerListModule(PartnerListModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    private fun setupTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = "参建人员"
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick(this)
        val addIv = findViewById<ImageView>(R.id.mAddIv)
        addIv.setVisible(true)
        addIv.onClick(this)
    }

    private fun initView() {
        setupTitleBar()

        adapter = ExpandablePartnerItemAdapter(partnerList)
        // The position indexes the adapter's flat data, which holds groups and children together.
        // The size check stops an index past the end. The item is then cast to a child entry to
        // get its id.
        adapter?.setDeleteListener(object :ExpandablePartnerItemAdapter.OnDeleteChildItemListener{
            override fun onClickDeleteChlid(position: Int) {
                if (adapter?.data?.size!! > position) {
                    val item = adapter?.data?.get(position) as ExpandablePartnerItemAdapter.Level1Item
                    val dialog =  createQuitDialogInfo(item?.id)
                    AppDialogUtil.showDialog(this@PartnerListActivity, dialog)
                }
            }
        })
        mRecycler.layoutManager = LinearLayoutManager(BaseApplication.appContext!!, LinearLayoutManager.VERTICAL, false)
        mRecycler.adapter = adapter
    }

    private fun loadPartnerList() {
        // The initial load, the reload after a delete and the reload after returning from the add
        // screen all pass the same constant.
        mPresenter.loadPartnerList(BaseConstant.textSix)
    }

    // 删除提示框
    private fun createQuitDialogInfo(id: String?): BaseDialog {
        // Cancel only closes the dialog. Confirm closes it first and then asks the presenter to
        // delete, sending an empty string when the id is null.
        return BaseDialog.Builder().apply {
            setUrl("")
            setContent(getString(R.string.str_delete_current_item))
            setBtn1Str(getString(R.string.str_cancel))
            setBtn1Listener(View.OnClickListener { AppDialogUtil.closeDialogSafe() })
            setBtn2Str(getString(R.string.str_sure))
            setBtn2Listener(View.OnClickListener {
                AppDialogUtil.closeDialogSafe()
                mPresenter?.deletePartner(id ?: "")
            })
        }.build()
    }

    // The list is cleared and the adapter notified before the empty check, so an empty response
    // still wipes old rows. For units A (2 people) and B (none), partnerList gets two groups, and
    // after expandAll the adapter shows 4 rows: A, its 2 people, then B.
    override fun showPartnerList(partners: List<PartnerRsp>) {
        // An empty response clears the current list on screen.
        partnerList.clear()
        adapter?.notifyDataSetChanged()
        if (partners.isNotEmpty()) {
            partnerList.clear()

            for (p in 0 until partners.size) {
                val lv = ExpandablePartnerItemAdapter.Level0Item()
                lv.name = partners[p].unitName ?: ""
                // The count shown comes from the response's personCount, not from the size of
                // personList.
                lv.count = partners[p].personCount.toString()
                if (!partners[p].personList.isNullOrEmpty()) {
                    for (q in 0 until partners[p].personList!!.size) {
                        // Fields are copied under the response's own names: metadataName goes into
                        // unitId, metadataValue into unitName and unitsId into remark.
                        val lv1 = ExpandablePartnerItemAdapter.Level1Item()
                        val partner = partners[p].personList!![q]
                        lv1.id = partner.id ?: ""
                        lv1.duty = partner.job ?: ""
                        lv1.unitId = partner.metadataName ?: ""
                        lv1.unitName = partner.metadataValue ?: ""
                        lv1.name = partner.name ?: ""
                        lv1.phone = partner.tel ?: ""
                        lv1.remark = partner.unitsId ?: ""
                        lv.addSubItem(lv1)
                    }
                }
                partnerList.add(lv)
            }

            adapter?.expandAll()
            adapter?.notifyDataSetChanged()
        }
    }

    // Reloads from the presenter rather than removing the row locally, so the screen matches the
    // server after a delete.
    override fun showDeletePartnerResult(rsp: SimpleBeanRsp) {
        RxToast.success("删除条目成功")
        loadPartnerList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for request code 9 from the add screen trigger a refresh.
        if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            // 刷新当前列表
            loadPartnerList()
        }
    }
}
