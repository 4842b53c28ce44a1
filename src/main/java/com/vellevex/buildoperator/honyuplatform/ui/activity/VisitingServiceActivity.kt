/*
 * Collects a project name, address, contact and phone for a visiting-service request and submits
 * them through the presenter. The toolbar icon closes the screen. The right-hand text button reads
 * the four fields, trims each one, and stops at the first empty field with an info toast, so the
 * presenter is called only when all four have text. When the presenter reports back through
 * showSubmitResult, a success toast is shown and the activity finishes.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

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
import com.vellevex.buildoperator.honyuplatform.R
import com.vellevex.buildoperator.honyuplatform.bean.VistingServiceReq
import com.vellevex.buildoperator.honyuplatform.injection.component.DaggerVisitingServiceComponent
import com.vellevex.buildoperator.honyuplatform.injection.module.VisitingServiceModule
import com.vellevex.buildoperator.honyuplatform.mvp.contract.VisitingServiceContract
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.VisitingServicePresenter
import kotlinx.android.synthetic.main.return_materiel_activity_visiting_service.*

class VisitingServiceActivity : BaseMvpActivity<VisitingServicePresenter>(), VisitingServiceContract.View, View.OnClickListener {

    override fun initViews() {
        // Injection sets presenter, so attachView must run after it.
        DaggerVisitingServiceComponent.builder().activityComponent(activityComponent).visitingServiceModule(VisitingServiceModule()).build().inject(this)
        presenter.attachView(this)
    }

    private fun bindViews() {
        (findViewById(R.id.mToolbarTitle) as TextView).text = "上门服务"
        val toolbarIcon = findViewById(R.id.mToolbarIcon) as ImageView
        toolbarIcon.setVisible(true)
        toolbarIcon.onClick2(this)
        // This text button is the only control that triggers submission.
        val rightButton = findViewById(R.id.tv_right_button) as TextView
        rightButton.setVisible(true)
        rightButton.onClick2(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mToolbarIcon -> {
                finish()
            }

            R.id.tv_right_button -> {
                // Trimming before the empty check means whitespace-only input, such as "  ",
                // becomes "" and is rejected. The fields are checked in order (name, address,
                // contact, phone), so only the first missing field gets a toast.
                val projectName = et_project_name.text.toString().trim()
                if (TextUtils.isEmpty(projectName)) {
                    RxToast.info("请输入项目名称")
                    return
                }
                val projectAddress = et_project_address.text.toString().trim()
                if (TextUtils.isEmpty(projectAddress)) {
                    RxToast.info("请输入项目地址")
                    return
                }
                val projectContact = et_project_contact.text.toString().trim()
                if (TextUtils.isEmpty(projectContact)) {
                    RxToast.info("请输入联系人")
                    return
                }
                val projectPhone = et_project_phone.text.toString().trim()
                if (TextUtils.isEmpty(projectPhone)) {
                    RxToast.info("请输入联系电话")
                    return
                }
                // The trimmed values are passed in the same order in which they were checked:
                // name, address, contact, phone.
                presenter.submitVisitingService(VistingServiceReq(projectName, projectAddress, projectContact, projectPhone))
            }
        }
    }

    private fun setupViews() {
        bindViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.return_materiel_activity_visiting_service)
        setupViews()
    }

    // The response t is never read, so any result delivered here is shown as a success and closes
    // the screen.
    override fun showSubmitResult(t: SimpleBeanRsp) {
        RxToast.success("提交成功")
        finish()
    }
}
