/*
 * Handles two password flows picked by the "status" intent extra. Status 1 shows the modify layout
 * and changes the password using the old one; any other value resets it with an SMS verification
 * code. onCreate reads the extras and picks the layout, then initView wires the clicks and
 * initData builds a 60-second countdown. Asking for a code creates a random sessionCode and sends
 * it to the presenter with the phone number. The reset request sends that same sessionCode again,
 * so the code must be requested first in the same instance. The presenter answers through
 * onSendMessage and onPasswordModified.
 */
package com.vellevex.user.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.utils.FormatUtil
import com.vellevex.base.widgets.RxToast
import com.vellevex.user.R
import com.vellevex.user.bean.EditPasswordReq
import com.vellevex.user.bean.ModifyPasswordReq
import com.vellevex.user.bean.SendMessageReq
import com.vellevex.user.injection.component.DaggerForgetPwdComponent
import com.vellevex.user.injection.module.ForgetPwdModule
import com.vellevex.user.mvp.contract.ForgetPwdContract
import com.vellevex.user.mvp.presenter.ForgetPwdPresenter

import kotlinx.android.synthetic.main.activity_forget_pwd.*
import kotlinx.android.synthetic.main.activity_modify_pwd.et_old_password
import kotlinx.android.synthetic.main.activity_modify_pwd.tv_forget_pwd

import org.jetbrains.anko.startActivity

import java.security.SecureRandom

@Route(path = "/userCenter/forgetPwd")
class ForgetPwdActivity : BaseMvpActivity<ForgetPwdPresenter>(), ForgetPwdContract.View, View.OnClickListener {

    /**
     * Created in initData and started only after the presenter reports a sent code; onDestroy
     * cancels and clears it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Replaced on each code request and sent again with the reset request; it stays empty if
     * confirm is pressed before any code was requested.
     */
    private var sessionCode = ""

    private var title = ""
    /**
     * Read from the "status" extra with default 0; 1 selects the old-password flow, any other
     * value the verification-code flow.
     */
    private var status = 0

    /**
     * Injects the presenter through Dagger and attaches this view, so presenter results come back
     * to onSendMessage and onPasswordModified.
     */
    override fun initViews() {
        DaggerForgetPwdComponent.builder()
                .activityComponent(activityComponent)
                .forgetPwdModule(ForgetPwdModule())
                .build().inject(this)

        presenter.attachView(this)
    }

    private fun initData() {
        // 60000 ms in total with 1000 ms ticks, so the label counts roughly 60 down to 1 before
        // onFinish enables the button again.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                tv_get_code.isEnabled = true
                tv_get_code.text = "获取验证码"
                tv_time.visibility = View.GONE
            }

            override fun onTick(millisUntilFinished: Long) {
                // Skips label updates while the activity is closing.
                if (!isFinishing) {
                    tv_time.visibility = View.VISIBLE
                    tv_time.text = "(" + millisUntilFinished / 1000 + ")"
                }
            }
        }
    }

    private fun initTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = title

        (findViewById(R.id.mBackIv) as ImageView)?.apply {
            setVisible(true)
            onClick2(this@ForgetPwdActivity)
        }
    }

    private fun initView() {
        initTitleBar()

        // 不同界面调用，初始化界面
        if (status == 1) {
            // The modify flow wires only the forgot-password link, and the code flow wires only
            // the get-code button.
            tv_forget_pwd.onClick2(this)
        } else {
            tv_get_code.onClick2(this)
        }

        btn_confirm.onClick2(this)

        // A stored phone number is filled in and given raw input type TYPE_NULL, so no keyboard
        // comes up for it.
        val phone = AppPrefsUtils.getString("phone")
        if (!TextUtils.isEmpty(phone)) {
            et_phone.setText(phone)
            et_phone.setRawInputType(InputType.TYPE_NULL)
        }
    }

    private fun startCountDown() {
        tv_get_code.text = "正在发送"
        // The button stays disabled until the timer's onFinish, which blocks a second request
        // during the countdown.
        tv_get_code.isEnabled = false
        countDownTimer?.start()
    }

    // 忘记密码发送验证码
    override fun onSendMessage(t: SimpleBeanRsp) {
        // Only status 1 starts the countdown; on any other status the button stays enabled, and
        // the server message or a fallback warning is shown.
        if (t.status == 1) {
            RxToast.success("验证码已发送")
            startCountDown()
        } else {
            if (!TextUtils.isEmpty(t.msg)) {
                RxToast.warning(t.msg.toString())
            } else {
                RxToast.warning("验证码获取失败，请重新获取！")
            }
        }
    }

    // 密码修改成功后跳转结果页
    override fun onPasswordModified(t: SimpleBeanRsp) {
        // Passes the current status on; finishing here means going back skips this form.
        startActivity<EditSuccessActivity>("status" to status)
        finish()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.tv_get_code -> {
                val phoneStr = et_phone.text.toString().trim()

                if (!FormatUtil.isMobileNumber(phoneStr)) {
                    RxToast.info("请填写正确的手机号")
                    return
                }

                // Gives a value from 0 to 999999998 on each tap, replacing the previous one, so
                // the reset sends only the latest request's code.
                sessionCode = SecureRandom().nextInt(999999999).toString()

                // The last argument is 2 for any non-zero status and 1 for status 0.
                presenter.sendVerifyMessage(SendMessageReq(sessionCode, phoneStr, "android_tool", if (status != 0) 2 else 1))
            }
            R.id.tv_forget_pwd -> {
                // The new instance gets only a title, so its status defaults to 0 and it runs the
                // verification-code flow.
                startActivity<ForgetPwdActivity>("title" to "忘记密码")
            }
            R.id.btn_confirm -> {
                val phoneStr = et_phone.text.toString().trim()
                if (!FormatUtil.isMobileNumber(phoneStr)) {
                    RxToast.info("请填写正确的手机号")
                    return
                }

                var oldPwdStr = ""
                var codeStr = ""

                // Each flow requires only its own field; the other field's value stays an empty
                // string in the request.
                if (status == 1) {
                    oldPwdStr = et_old_password.text.toString().trim()
                    if (TextUtils.isEmpty(oldPwdStr)) {
                        RxToast.info("请填写原密码")
                        return
                    }
                } else {
                    codeStr = et_ver_code.text.toString().trim()
                    if (TextUtils.isEmpty(codeStr)) {
                        RxToast.info("请填写验证码")
                        return
                    }
                }
                val pwdStr = et_new_password.text.toString().trim()
                if (!FormatUtil.isValidPassword(pwdStr)) {
                    RxToast.info("请设置6~16位密码")
                    return
                }

                // Both entries are trimmed before the comparison, so "abc123 " and "abc123" match.
                val againPwd = et_again_password.text.toString().trim()

                if (pwdStr != againPwd) {
                    RxToast.info("两次输入的密码不一样")
                    return
                }

                if (status == 1) {
                    presenter.resetPassword(ModifyPasswordReq(oldPwdStr, pwdStr))
                } else {
                    // Sends the last generated sessionCode with the phone, both password entries
                    // and the typed code.
                    presenter.editPassword(EditPasswordReq(sessionCode, pwdStr, phoneStr, againPwd, codeStr))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_pwd)
        title = intent.getStringExtra("title") ?: ""
        status = intent.getIntExtra("status", 0)

        // The layout must be final before initView runs, since the synthetic view references
        // resolve against the current content view.
        if (status == 1) {
            setContentView(R.layout.activity_modify_pwd)
        }

        initView()
        initData()
    }

    override fun onDestroy() {
        // Cancelling before super stops ticks from touching views after destroy.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
