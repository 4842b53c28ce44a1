/*
 * Runs the form for creating or editing a person who works for a unit. onCreate copies the
 * optional "Person" extra into the private fields and then prefills the views from them. The unit
 * is chosen in a single-select bottom chooser: a tap asks the presenter for units, and
 * showSimpleUnitList opens the chooser with the reply. The chooser writes the picked unitId back
 * into the shared fields, and the OK button reads those fields when it validates and submits.
 * showSubmitPartnerResult then shows a toast, returns RESULT_OK and closes the screen.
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
import com.vellevex.project.bean.PartnerReq
import com.vellevex.project.bean.PartnerRsp
import com.vellevex.project.bean.SimpleUnitRsp
import com.vellevex.project.injection.component.DaggerNewPartnerComponent
import com.vellevex.project.injection.module.NewPartnerModule
import com.vellevex.project.mvp.contract.NewPartnerContract
import com.vellevex.project.mvp.presenter.NewPartnerPresenter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import kotlinx.android.synthetic.main.activity_new_partner_layout.*

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

@Route(path = "/projectCenter/newPartner")
class NewPartnerActivity : BaseMvpActivity<NewPartnerPresenter>(), NewPartnerContract.View, View.OnClickListener {

    /**
     * Only the title, the button label and the success toast depend on this flag; the request is
     * built the same way in both modes.
     */
    private var isEdit = false
    /**
     * Stays null when no person was passed, and is sent as null in PartnerReq.
     */
    private var personId: String? = null
    private var dutyContent: String? = null
    private var personName: String? = null
    private var unitId: String? = null
    private var unitName: String? = null
    private var phone: String? = null
    private var person: PartnerRsp.Person? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_partner_layout)
        isEdit = intent.getBooleanExtra("isEdit", false)
        // A missing extra gives null here, so every field below stays null and the form opens
        // empty.
        person = intent.getSerializableExtra("Person") as PartnerRsp.Person?
        personId = person?.id
        dutyContent = person?.job
        personName = person?.name
        unitId = person?.unitsId
        phone = person?.tel
        unitName = person?.metadataName
        // Must run after the fields above are set, because initView prefills the views from them.
        initView()
    }

    override fun initViews() {
        DaggerNewPartnerComponent.builder()
                .activityComponent(activityComponent)
                .newPartnerModule(NewPartnerModule())
                .build()
                .inject(this)
        // Attaching lets the presenter call showSimpleUnitList and showSubmitPartnerResult on this
        // activity.
        mPresenter.attachView(this)
    }

    private fun initView() {
        initTitleBar()
        // A null or empty value leaves the view with its layout text.
        if (!TextUtils.isEmpty(unitName))
            tv_unit.text = unitName
        if (!TextUtils.isEmpty(personName))
            et_name.setText(personName)
        if (!TextUtils.isEmpty(phone))
            et_phone.setText(phone)
        if (!TextUtils.isEmpty(dutyContent))
            et_duty_content.setText(dutyContent)

        if (isEdit) {
            btn_ok.text = "保存修改"
        }

        tv_unit.onClick2(this)
        btn_ok.onClick2(this)
    }

    /**
     * With an empty list no chooser opens, so the unit tap shows nothing.
     */
    override fun showSimpleUnitList(units: List<SimpleUnitRsp>) {
        if (units.isNotEmpty()) {
            val demo = SelectFragment<SimpleUnitRsp>()
            demo.type = SelectFragment.TYPE.SINGLE
            demo.show(supportFragmentManager, SelectFragment::class.java.simpleName)
            demo.setOnSureListener(object : SelectFragment.OnSureLinstener<SimpleUnitRsp> {
                override fun onSure(dataSet: Set<SimpleUnitRsp>) {
                    // In SINGLE mode only the first element of the set is used; its unitsName is
                    // shown and its unitId is kept for the submit check.
                    tv_unit?.text = dataSet.toList()[0].unitsName
                    unitId = dataSet.toList()[0].unitId
                }
            })
            // The items are added through a UI-thread action posted from a background action, not
            // directly in this call.
            Run.onBackground(object : Action {
                override fun call() {
                    Run.onUiAsync(object : Action {
                        override fun call() {
                            demo.addItems(units as MutableList<SimpleUnitRsp>)
                        }
                    })
                }
            })
        }
    }

    /**
     * The response body is not read; only isEdit picks the toast text.
     */
    override fun showSubmitPartnerResult(result: SimpleBeanRsp) {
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
            // Fetches the unit list on every tap; the chooser opens in showSimpleUnitList,
            // and only when the list is not empty.
            R.id.tv_unit -> mPresenter.loadPartners(BaseConstant.textSix)
            // Checks run in the order unit, name, phone, duty; the first empty one shows an error
            // toast and returns without calling the presenter.
            R.id.btn_ok -> {
                if (TextUtils.isEmpty(unitId)) {
                    RxToast.error("请选择所属单位")
                    return
                }
                // Trimmed text is stored back into the field, so a name of "  " becomes "" and is
                // rejected.
                personName = et_name.text.trim().toString()
                if (TextUtils.isEmpty(personName)) {
                    RxToast.error("请输入姓名")
                    return
                }
                phone = et_phone.text.trim().toString()
                if (TextUtils.isEmpty(phone)) {
                    RxToast.error("请输入手机号")
                    return
                }
                dutyContent = et_duty_content.text.trim().toString()
                if (TextUtils.isEmpty(dutyContent)) {
                    RxToast.error("请输入职务")
                    return
                }
                // personId is null for a new person and the existing id when editing, inside an
                // otherwise identical request.
                mPresenter.addPartner(PartnerReq(personId, dutyContent, personName, phone, unitId))
            }
        }
    }

    private fun initTitleBar() {
        if (isEdit) {
            (findViewById(R.id.mTitleTv) as TextView).text = "参建人员编辑"
        } else {
            (findViewById(R.id.mTitleTv) as TextView).text = "新建参建人员"
        }
        // The back icon is routed to onClick, where mBackIv finishes the screen without setting a
        // result.
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }
}
