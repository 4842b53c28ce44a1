/*
 * Shows units grouped by type in an expandable list, and works as a picker when started with the
 * "selection" extra set. The presenter's unit list arrives in showUnits, which rebuilds dataList
 * as group rows (Level0Item) holding unit rows (Level1Item) and refreshes the shared adapter. In
 * normal mode the title bar has an add button, and unit rows can be deleted through a confirm
 * dialog or opened for editing. In selection mode a tapped unit is handed back to the caller as
 * the activity result. A successful add, edit or delete ends with loadUnits, so the list is
 * re-fetched rather than patched locally.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.common.BaseApplication
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.injection.component.DaggerUnitListComponent
import com.vellevex.project.injection.module.UnitListModule
import com.vellevex.project.mvp.contract.UnitListContract
import com.vellevex.project.mvp.presenter.UnitListPresenter
import com.vellevex.project.ui.adapter.ExpandableUnitItemAdapter
import com.vellevex.project.ui.fragment.bottom_fragment.entity.UnitInfo
import com.vellevex.user.ui.activity.LoginActivity

import kotlinx.android.synthetic.main.activity_units_list_layout.*

/**
 * 参建单位列表界面
 */
class UnitListActivity : BaseMvpActivity<UnitListPresenter>(), UnitListContract.View, View.OnClickListener {

    // Builds the confirm dialog for deleting one unit: the first button only closes it, the second
    // closes it and asks the presenter to delete unitId, whose reply arrives in showUnitResult.
    private fun buildDeleteDialog(unitId: String): BaseDialog {
        val builder = BaseDialog.Builder()

        builder.setUrl("")

        val str = getString(R.string.str_delete_current_item)
        builder.setContent(str)
        val str1 = getString(R.string.str_cancel)
        builder.setBtn1Str(str1)

        builder.setBtn1Listener(View.OnClickListener { AppDialogUtil.closeDialogSafe() })

        val str2 = getString(R.string.str_sure)
        builder.setBtn2Str(str2)
        builder.setBtn2Listener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AppDialogUtil.closeDialogSafe()
                presenter?.deleteUnit(unitId)
            }
        })

        return builder.build()
    }

    // Sets the fixed title text and wires the back button; the add button is shown and wired only
    // outside selection mode, and both clicks are handled in onClick.
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "参建单位"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)

        if (!selection) {
            val addIv = this.findViewById<ImageView>(R.id.mAddIv)
            addIv.setVisible(true)
            addIv.onClick2(this)
        }
    }

    // True when the caller asked for a picker; read from the "selection" intent extra in onCreate
    // before initRecycler, and copied onto every Level1Item built in showUnits.
    var selection = false
    // Creates the adapter over dataList itself, so later changes to dataList reach the screen only
    // through notifyDataSetChanged.
    private fun initRecycler() {
        initTitleBar()
        adapter = ExpandableUnitItemAdapter(dataList)
        // Delete is offered only outside selection mode; in selection mode no delete listener is
        // set.
        if (!selection) {
            adapter?.deleteListener = object : ExpandableUnitItemAdapter.OnDeleteChildItemListener {
                override fun onClickDeleteChlid(index: Int) {
                    // The index refers to the adapter's flat data list, so it is checked against
                    // that list's size before the lookup.
                    if (adapter?.data?.size!! > index) {
                        val level1Item = adapter?.data?.get(index) as ExpandableUnitItemAdapter.Level1Item
                        val deleteDIalog = buildDeleteDialog(level1Item.id)
                        AppDialogUtil.showDialog(this@UnitListActivity, deleteDIalog)
                    }
                }
            }
        }
        // Only rows of item type 1 (unit rows) react to taps here; other row types are ignored.
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val multiItemEntity = adapter?.getItem(position) as MultiItemEntity
            when (multiItemEntity.itemType) {
                1 -> {
                    val level11Item = multiItemEntity as ExpandableUnitItemAdapter.Level1Item
                    // In selection mode the tapped unit's original object goes back under "result"
                    // with RESULT_OK and the screen closes, so no edit page opens.
                    if (selection){
                        val intent = Intent(this@UnitListActivity, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("result",level11Item.units)
                        intent.putExtras(bundle)
                        setResult(Activity.RESULT_OK,intent)
                        finish()
                        return@OnItemClickListener
                    }
                    // Opens the edit page with the row's fields rebuilt into a Units object;
                    // request code 8 makes onActivityResult reload the list when that page returns
                    // RESULT_OK.
                    ARouter.getInstance().build("/projectCenter/newUnit")
                            .withBoolean("isEdit", true)
                            .withSerializable("Units",UnitInfo.Units(level11Item.id,level11Item.type,level11Item.subType,level11Item.unitName,level11Item.code,level11Item.remark,level11Item.getDefault()))
                            .navigation(this, 8)
                }
            }
        }
        mRecycler.layoutManager = LinearLayoutManager(BaseApplication.appContext!!, OrientationHelper.VERTICAL, false)
        mRecycler.adapter = adapter
    }

    private fun loadUnits() {
        // Every refresh goes through here; the presenter's reply arrives in showUnits.
        presenter.loadUnitList(BaseConstant.textSix)
    }

    // Each UnitInfo becomes one group row whose count and name come from the response, with one
    // child row per entry of unitsList. Null names fall back to empty strings, and a null or empty
    // unitsList gives a group with no children.
    override fun showUnits(t: List<UnitInfo>) {
        // An empty response clears the current list on screen.
        dataList.clear()
        if (!t.isEmpty()) {
            dataList.clear()
            t.forEach {
                val itemUnit = ExpandableUnitItemAdapter.Level0Item()
                itemUnit.count = it.unitsCount.toString()
                itemUnit.name = it.unitsTypeName ?: ""
                val listUnits = it.unitsList
                listUnits?.let {
                    if (it.isNotEmpty()) {
                        it.forEach {
                            val teamItem = ExpandableUnitItemAdapter.Level1Item()
                            teamItem.unitName = it?.unitsName ?: ""
                            teamItem.type = it?.metadataValue ?: ""
                            teamItem.code = it?.type ?: ""
                            teamItem.id = it?.id ?: ""
                            teamItem.subType = it?.jobContent ?: ""
                            teamItem.remark = it?.metadataName ?: ""
                            teamItem.setDefault(it?.defaultUnit!!)
                            teamItem.selectable = selection
                            // Keeps the original entry so selection mode can return it unchanged.
                            teamItem.units = it!!
                            itemUnit.addSubItem(teamItem)
                        }
                    }
                }
                dataList.add(itemUnit)
            }
            // Groups are expanded right after loading so every unit row is visible without tapping
            // its group.
            adapter?.expandAll()
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.notifyDataSetChanged()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from request 8 (the add or edit page) triggers a reload; a cancelled page
        // leaves the list as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 8) {
                loadUnits()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
            // Opens the same page used for editing, but with isEdit false and no unit passed, for
            // adding a new one.
            R.id.mAddIv -> {
                ARouter.getInstance().build("/projectCenter/newUnit")
                        .withBoolean("isEdit", false)
                        .navigation(this, 8)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_units_list_layout)
        selection = intent.getBooleanExtra("selection",false)
        initRecycler()
        loadUnits()
    }

    // Called after a successful delete; shows a toast and re-fetches the list instead of removing
    // the row locally.
    override fun showUnitResult(t: SimpleBeanRsp) {
        RxToast.success("删除条目成功")
        loadUnits()
    }

    // Builds this screen's Dagger component, injects the presenter and attaches this view to it;
    // loadUnits needs the injected presenter.
    override fun initViews() {
        val unitListComponent = DaggerUnitListComponent.builder()
        unitListComponent.activityComponent(activityComponent)
        unitListComponent.unitListModule(UnitListModule())
        unitListComponent.build().inject(this)
        presenter.attachView(this)
    }

    var adapter: ExpandableUnitItemAdapter? = null
    // Holds the rows the adapter shows; showUnits clears and refills it in place instead of
    // replacing it, since the adapter was created over this same list.
    private val dataList: MutableList<MultiItemEntity> = mutableListOf()

}
