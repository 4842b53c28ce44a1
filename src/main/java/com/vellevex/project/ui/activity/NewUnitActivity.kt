/*
 * Runs the form for creating or editing a unit. onCreate copies the optional "Units" extra into
 * the private fields, and initView prefills the name, type label, duty text and a checkbox from
 * them. Tapping the type field asks the presenter for values, and showMetaValueList opens a
 * single-select chooser that stores the picked type id in unitType. On OK the name and type are
 * required, the checkbox and duty text are read, and one NewUnitReq is sent. showSubmitUnitResult
 * then toasts, returns RESULT_OK and closes.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.NewUnitReq
import com.vellevex.project.injection.component.DaggerNewUnitComponent
import com.vellevex.project.injection.module.NewUnitModule
import com.vellevex.project.mvp.contract.NewUnitContract
import com.vellevex.project.mvp.presenter.NewUnitPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.project.ui.fragment.bottom_fragment.entity.UnitInfo
import kotlinx.android.synthetic.main.activity_new_unit_layout.*

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

@Route(path = "/projectCenter/newUnit")
class NewUnitActivity : BaseMvpActivity<NewUnitPresenter>(), NewUnitContract.View, View.OnClickListener {

    private var isEdit = false
    /**
     * Null when creating; sent as-is in NewUnitReq, so the same call serves both modes.
     */
    private var id: String? = null
    private var unitName: String? = null
    private var metadataValue: String? = null
    private var dutyContent: String? = null
    /**
     * Holds the chosen type's id as text and is what the submit check reads; unitTypeName only
     * fills the visible field.
     */
    private var unitType: String? = null
    private var unitTypeName: String? = null
    /**
     * Falls back to 0 when no unit was passed or its defaultUnit is null.
     */
    private var defaultUnit = 0
    private var unitInfo: UnitInfo.Units? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_unit_layout)
        isEdit = intent.getBooleanExtra("isEdit", false)
        unitInfo = intent.getSerializableExtra("Units") as UnitInfo.Units?
        id = unitInfo?.id
        unitName = unitInfo?.unitsName
        metadataValue = unitInfo?.metadataValue
        dutyContent = unitInfo?.jobContent
        unitType = unitInfo?.type
        unitTypeName = unitInfo?.metadataName
        defaultUnit = unitInfo?.defaultUnit ?: 0
        // Called after the fields are copied, since the views are prefilled from them.
        initView()
    }


    override fun initViews() {
        DaggerNewUnitComponent.builder()
                .activityComponent(activityComponent)
                .newUnitModule(NewUnitModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    private fun initView() {
        initTitleBar()
        if (!TextUtils.isEmpty(unitName))
            et_unit_name.setText(unitName)
        if (!TextUtils.isEmpty(unitTypeName))
            et_unit_type.setText(unitTypeName)

        if (!TextUtils.isEmpty(dutyContent))
            et_duty_content.setText(dutyContent)

        if (isEdit) {
            btn_ok.text = "保存修改"
        }
        // Only a value of exactly 1 checks the box; any other value leaves it unchecked.
        checkbox_none.setChecked(defaultUnit == 1)

        et_unit_type.onClick2(this)
        btn_ok.onClick2(this)
    }

    /**
     * An empty list opens no chooser, so tapping the type field changes nothing.
     */
    override fun showMetaValueList(values: List<MetaValueRsp>) {
        if (values.isNotEmpty()) {
            val demo = SelectFragment<MetaValueRsp>()
            demo.type = SelectFragment.TYPE.SINGLE
            demo.show(supportFragmentManager, SelectFragment::class.java.simpleName)
            demo.setOnSureListener(object : SelectFragment.OnSureLinstener<MetaValueRsp> {
                override fun onSure(dataSet: Set<MetaValueRsp>) {
                    et_unit_type!!.setText(dataSet.toList()[0].name)
                    // Only the first element of the set is used; a numeric id of 3 becomes "3".
                    unitType = dataSet.toList()[0].id.toString()
                }
            })
            Run.onBackground(object : Action {
                override fun call() {
                    Run.onUiAsync(object : Action {
                        override fun call() {
                            demo.addItems(values as MutableList<MetaValueRsp>)
                        }
                    })
                }
            })
        }
    }

    override fun showSubmitUnitResult(result: SimpleBeanRsp) {
        if (isEdit)
            RxToast.success("保存修改成功")
        else
            RxToast.success("新建成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            // The chooser opens from showMetaValueList, and only when the returned list is
            // not empty.
            R.id.et_unit_type -> mPresenter.loadMetaValues("CJDWLX")
            // The name is not trimmed here, so a name of only spaces has non-zero length and
            // passes the check.
            R.id.btn_ok -> {
                unitName = et_unit_name.text.toString()
                if (TextUtils.isEmpty(unitName)) {
                    RxToast.error("请输入单位名称")
                    return
                }
                if (TextUtils.isEmpty(unitType)) {
                    RxToast.error("请选择类型")
                    return
                }
                // The checkbox state at submit time replaces the value that was prefilled from the
                // extra.
                defaultUnit = if (checkbox_none.isChecked()) 1 else 0
                // Duty content is optional; an empty string is sent as is.
                dutyContent = et_duty_content.text.toString()
                // Passes the same BaseConstant.textSix that the partner screen sends to
                // loadPartners.
                mPresenter.addUnit(NewUnitReq(id, dutyContent, unitName, BaseConstant.textSix, unitType, defaultUnit))
            }
        }
    }

    private fun initTitleBar() {
        if (isEdit) {
            (findViewById(R.id.mTitleTv) as TextView).text = "参建单位编辑"
        } else {
            (findViewById(R.id.mTitleTv) as TextView).text = "新建参建单位"
        }
        // The back icon goes to onClick, which finishes the screen without setting a result.
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }
}
