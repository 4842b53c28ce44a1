/*
 * Edits a list of staff requirement items, with one form fragment per item, and hands the list
 * back to the caller. On a fresh start the items come from the "items" intent extra. After
 * recreation they come from the "item" arguments of the restored fragments. The fragments and
 * detailItems lists are kept in step, and each item's index is kept equal to its position. This
 * lets delete and post-name selection find a form by number. Save checks every form, then returns
 * detailItems with RESULT_OK.
 */
package com.vellevex.project.ui.activity.EmployeeApply.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.injection.component.DaggerEmployeeApplySubEditComponent
import com.vellevex.project.injection.module.EmployeeApplySubEditModule
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyDetailRsp
import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplySubEditContract
import com.vellevex.project.ui.activity.EmployeeApply.mvp.presenter.EmployeeApplySubEditPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.luck.picture.lib.tools.ToastManage
import kotlinx.android.synthetic.main.activity_employee_apply_sub_edit.*

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

class EmployeeApplySubEditActivity : BaseMvpActivity<EmployeeApplySubEditPresenter>(), EmployeeApplySubEditContract.View, View.OnClickListener, EmployeeApplyEditFragment.FragmentDeleteCallBack {
    /**
     * Parallel to detailItems: entry i of each is the same form, and removeFragment and
     * showMetaValues rely on item.index being that i.
     */
    private val fragments: ArrayList<EmployeeApplyEditFragment> = ArrayList()
    private val detailItems: ArrayList<EmployeeApplyDetailRsp.DetailItem> = ArrayList()

    private var projectId: String = ""
    /**
     * Set by onDeleteClick and read only when the confirm button of the delete dialog is pressed.
     */
    private var pendingDeleteFragment: EmployeeApplyEditFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_employee_apply_sub_edit)

        projectId = intent.getStringExtra("projectId") ?: ""

        // The fragment manager has already re-added the forms, so only the local lists and
        // callbacks are rebuilt here; setupViews then skips creating fragments.
        if (savedInstanceState != null) {
            // Forms restored by the fragment manager are reattached in their original order.
            supportFragmentManager.fragments.filterIsInstance<EmployeeApplyEditFragment>().forEach {
                it.setDeleteCallBack(this)
                it.setActivity(this)
                fragments.add(it)
                (it.arguments?.getSerializable("item") as? EmployeeApplyDetailRsp.DetailItem)?.let { item -> detailItems.add(item) }
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            val list = intent.getSerializableExtra("items") as? List<EmployeeApplyDetailRsp.DetailItem>
            // A missing or empty extra leaves detailItems empty, so setupViews starts the screen
            // with one blank item.
            if (!list.isNullOrEmpty()) {
                detailItems.addAll(list)
            }
        }

        setupViews()
    }

    private fun newApplyItem(): EmployeeApplyDetailRsp.DetailItem {
        // The index is the position the item will take once addFragment appends its form; with two
        // forms open, the new item gets index 2.
        return EmployeeApplyDetailRsp.DetailItem(fragments.size)
    }

    private fun setupViews() {
        setupTitleBar()

        tv_add.text = "+ 新增人员"
        tv_add.onClick2(this)

        tv_save.onClick2(this)

        // Items with no fragments means a fresh start: indices are rewritten 0..n-1 so they match
        // the order the forms are added in.
        if (detailItems.isEmpty()) {
            addNewItem()
        } else if (fragments.isEmpty()) {
            for (i in detailItems.indices) {
                detailItems[i].index = i
                addFragment(detailItems[i])
            }
        }
    }

    private fun setupTitleBar() {
        mTitleTv.text = "新增人员"
        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.tv_add -> addNewItem()
            R.id.tv_save -> {
                if (detailItems.isEmpty()) {
                    RxToast.info("请添加人员需求")
                    return
                }
                // Forms are checked in order, and only the first non-null message is shown before
                // save stops, so one error appears at a time.
                if (fragments.isNotEmpty()) {
                    for (idx in fragments.indices) {
                        val msg = fragments[idx].getValidationMessage()
                        if (msg != null) {
                            ToastManage.s(this, msg
                            )
                            return
                        }
                    }
                }
                val intent = Intent()
                val args = Bundle()
                // The result uses the same "items" key this screen reads on start, so the caller
                // can pass it back in unchanged to edit again.
                args.putSerializable("items", detailItems)
                intent.putExtras(args)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun addNewItem() {
        val item = newApplyItem()
        detailItems.add(item)
        addFragment(item)
    }

    private fun showDeleteDialog() {
        val mBuilder = BaseDialog.Builder()
        mBuilder.setUrl("")
        mBuilder.setContent("确定删除此纪录？")

        mBuilder.setBtn1Str(getString(R.string.str_cancel))
        mBuilder.setBtn1Listener(View.OnClickListener {
            AppDialogUtil.closeDialogSafe()
        })
        mBuilder.setBtn2Str(getString(R.string.str_sure))
        mBuilder.setBtn2Listener(View.OnClickListener {
            AppDialogUtil.closeDialogSafe()
            // Confirm removes the form last chosen in onDeleteClick; cancel only closes the
            // dialog.
            pendingDeleteFragment?.let { removeFragment(it) }
        })
        AppDialogUtil.showDialog(this, mBuilder.build())
    }

    private fun addFragment(item: EmployeeApplyDetailRsp.DetailItem): EmployeeApplyEditFragment {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val editFragment = EmployeeApplyEditFragment()
        editFragment.setDeleteCallBack(this)
        editFragment.setActivity(this)
        // The fragment is appended before the transaction is committed, so its position in
        // fragments is fixed now even though the transaction is scheduled to run later.
        fragments.add(editFragment)
        val args = Bundle()
        args.putSerializable("item", item)
        editFragment.arguments = args
        transaction.add(R.id.ll_weidgts_layout, editFragment)
        transaction.commit()

        return editFragment
    }

    override fun initViews() {
        DaggerEmployeeApplySubEditComponent
            .builder()
            .activityComponent(activityComponent)
            .employeeApplySubEditModule(EmployeeApplySubEditModule())
            .build()
            .inject(this)
        presenter.mView = this
    }

    override fun onDeleteClick(fragment: EmployeeApplyEditFragment, item: EmployeeApplyDetailRsp.DetailItem) {
        pendingDeleteFragment = fragment
        showDeleteDialog()
    }

    override fun onPostNameClick(fragment: EmployeeApplyEditFragment, item: EmployeeApplyDetailRsp.DetailItem) {
        // The item's index goes to the presenter and returns as the index of showMetaValues, where
        // it is used as a position in fragments.
        presenter.loadMetaValues(projectId, item?.index!!)
    }

    override fun showMetaValues(metaValues: List<MetaValueRsp>, index: Int) {
        if (metaValues.isNotEmpty()) {
            val selectFragment = SelectFragment<MetaValueRsp>()
            selectFragment.type = SelectFragment.TYPE.SINGLE
            selectFragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)
            // Single selection: the first element of the chosen set supplies postId and postName,
            // and the form's label is updated directly.
            selectFragment.setOnSureListener(object : SelectFragment.OnSureLinstener<MetaValueRsp> {
                override fun onSure(dataSet: Set<MetaValueRsp>) {
                    val f = fragments[index]
                    f.detailItem?.postId = dataSet.toList()[0].id
                    f.detailItem?.postName = dataSet.toList()[0].name
                    f.postNameView?.text = f.detailItem?.postName
                }
            })
            // The list is handed to the dialog through a background action that posts back to the
            // UI thread, not added straight after show.
            Run.onBackground(Action {
                Run.onUiAsync(Action {
                    selectFragment.addItems(metaValues as MutableList<MetaValueRsp>)
                })
            })
        } else {
            RxToast.info("暂无数据")
        }
    }

    // Re-number the remaining items and fragment headers after a removal
    private fun refreshIndexes() {
        // Example: deleting the middle of three forms leaves two, whose items and headers are
        // renumbered to 0 and 1.
        for (i in fragments.indices) {
            val f = fragments[i]
            f.detailItem?.index = i
            f.setHeaderTitle(i)
        }
    }

    private fun removeFragment(fragment: EmployeeApplyEditFragment) {
        // The item's index is its position in detailItems, so that entry is removed by position,
        // then the form goes from the screen and from fragments. Indices are rebuilt last, once
        // both lists are shorter; e.g. removing index 1 of [0,1,2] makes the old third item index
        // 1.
        if (fragment.detailItem?.index != null) {
            val idx: Int = fragment.detailItem?.index!!
            detailItems.removeAt(idx)

            val fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
            fragments.remove(fragment)

            refreshIndexes()
        }
    }
}
