/*
 * Walks the user through deleting the account in three steps held in currentStep. Step 0 collects
 * name, phone and password and sends them for verification; step 1 shows the verified state and
 * asks for final confirmation; step 2 shows the success message. A step advances only when the
 * presenter reports status 1 in onVerify or onUnregister; any other status toasts the server
 * message and keeps the step. At step 2 both the back key and the back icon log out instead of
 * just closing the screen.
 */
package com.vellevex.user.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.provider.common.logout
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.user.R
import com.vellevex.user.bean.UnregisterVerifyReq
import com.vellevex.user.injection.component.DaggerUnregisterComponent
import com.vellevex.user.injection.module.UnregisterModule
import com.vellevex.user.mvp.contract.UnregisterContract
import com.vellevex.user.mvp.presenter.UnregisterPresenter

class UnregisterActivity : BaseMvpActivity<UnregisterPresenter>(),
    UnregisterContract.View, View.OnClickListener {

    /**
     * 0 means entering details, 1 verified, 2 unregistered; the shown code only ever raises it.
     */
    private var currentStep = 0


    /**
     * Step 0 has no branch, so the layout's initial state stands. Step 1 hides the password row
     * and the required-field stars, locks name and phone and relabels the button. Step 2 hides the
     * input and verified sections and shows the success text with the stored phone.
     */
    private fun updateStepView() {
        when (currentStep) {
            1 -> {
                findViewById<LinearLayout>(R.id.ll_verify_success).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_password).visibility = View.GONE
                findViewById<TextView>(R.id.tv_name_star).visibility = View.GONE
                findViewById<TextView>(R.id.tv_phone_star).visibility = View.GONE
                findViewById<net.qiujuer.genius.ui.widget.Button>(R.id.tv_confrim).setText("注销账户")
                findViewById<EditText>(R.id.et_name).isEnabled = false
                findViewById<EditText>(R.id.et_phone).isEnabled = false
            }
            2 -> {
                findViewById<LinearLayout>(R.id.ll_verify_success).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_input).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_unregister_success).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_unregister_success_propmt).text =
                    "您的账号${AppPrefsUtils.getString("phone")}已注销成功"
                findViewById<net.qiujuer.genius.ui.widget.Button>(R.id.tv_confrim).text = "完成"
            }
        }
    }

    /**
     * Confirm closes the dialog before sending the unregister request; cancel only closes it.
     */
    private fun createUnregisterDialog(): BaseDialog {
        val builder = BaseDialog.Builder()
        builder.setUrl("")
        builder.setContent("注销账户，将无法进行正常工作，您是否确定注销本账户")
        builder.setBtn1Str(getString(R.string.str_cancel))
        builder.setBtn1Listener(View.OnClickListener { AppDialogUtil.closeDialogSafe() })
        builder.setBtn2Str(getString(R.string.str_sure))
        builder.setBtn2Listener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AppDialogUtil.closeDialogSafe()
                submitUnregister()
            }
        })

        return builder.build()
    }

    private fun initTitleBar() {
        findViewById<TextView>(R.id.mTitleTv).text = "注销账户"
        findViewById<ImageView>(R.id.mBackIv).also {
            setVisible(it, true)
            it.onClick2(this)
        }
    }

    private fun setupViews() {
        initTitleBar()
        findViewById<net.qiujuer.genius.ui.widget.Button>(R.id.tv_confrim).onClick2(this)
        findViewById<TextView>(R.id.tv_prompt_phone).text = "将${AppPrefsUtils.getString("phone")}的账号注销"
    }

    /**
     * Status 1 moves from step 0 to step 1. On any other status the message is toasted if present,
     * and the user can edit the fields and retry.
     */
    override fun onVerify(t: SimpleBeanRsp) {
        if (t.status == 1) {
            currentStep = 1
            updateStepView()
        } else {
            t.msg?.run {
                RxToast.error(this)
            }
        }
    }

    /**
     * After a successful unregister the account must be logged out, so back does not just close
     * the screen.
     */
    override fun onBackPressed() {
        if (currentStep == 2) {
            logoutAndExit()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                if (currentStep == 2) {
                    logoutAndExit()
                } else {
                    finish()
                }
            }
            // The button acts by step: at 0 it verifies the fields, at 1 it asks for confirmation,
            // at 2 it logs out.
            R.id.tv_confrim -> {
                // 提交认证
                if (currentStep == 0) {
                    submitVerify()
                }
                // 最终注销
                if (currentStep == 1) {
                    var dialog = createUnregisterDialog()
                    AppDialogUtil.showDialog(this@UnregisterActivity, dialog)
                }
                if (currentStep == 2) {
                    logoutAndExit()
                }
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unregister)
        setupViews()
    }

    /**
     * Must run before any presenter call, since submitVerify and submitUnregister both use the
     * injected presenter.
     */
    override fun initViews() {
        DaggerUnregisterComponent.builder().activityComponent(activityComponent)
            .unregisterModule(UnregisterModule()).build().run {
                inject(this@UnregisterActivity)
            }
        presenter.attachView(this)
    }

    fun submitUnregister() {
        presenter.submitUnregister()
    }

    fun logoutAndExit() {
        logout()
    }

    /**
     * Checks name, phone and password in that order; the first empty field shows a toast and
     * returns without a request. TextUtils.isEmpty only tests length, so a field of spaces passes.
     */
    fun submitVerify() {
        val name = findViewById<EditText>(R.id.et_name).text.toString()
        val phone = findViewById<EditText>(R.id.et_phone).text.toString()
        val password = findViewById<EditText>(R.id.et_password).text.toString()
        if (TextUtils.isEmpty(name)) {
            RxToast.normal("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(phone)) {
            RxToast.normal("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(password)) {
            RxToast.normal("请输入登陆密码")
            return
        }

        val req = UnregisterVerifyReq(name, phone, password)
        presenter.verifyUnregister(req)
    }

    /**
     * Status 1 moves to step 2 and shows the success view. A failure leaves the step at 1, so the
     * user can confirm again.
     */
    override fun onUnregister(t: SimpleBeanRsp) {
        if (t.status == 1) {
            currentStep = 2
            updateStepView()
        } else {
            t.msg?.run {
                RxToast.error(this)
            }
        }
    }
}
