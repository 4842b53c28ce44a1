/*
 * Registration screen that checks the user's input, asks the presenter to send an SMS code, and
 * then submits the registration. It does not reject a missing code: it only checks that the code
 * field is not empty. The send button leads through the presenter to onSmsSent, which starts a
 * 60-second countdown that re-enables the button when it ends. A random key is made on the first
 * send and reused by every later send and by the registration request, so the send and the
 * registration carry the same key. onDestroy cancels the timer so that no ticks run after the
 * screen is gone.
 */
package com.vellevex.user.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.FormatUtil
import com.vellevex.base.widgets.RxToast
import com.vellevex.user.R
import com.vellevex.user.bean.RegisterReq
import com.vellevex.user.bean.SendMessageReq
import com.vellevex.user.injection.component.DaggerRegisterComponent
import com.vellevex.user.injection.module.RegisterModule
import com.vellevex.user.mvp.contract.RegisterContract
import com.vellevex.user.mvp.presenter.RegisterPresenter
import kotlinx.android.synthetic.main.activity_register.*
import java.security.SecureRandom

class RegisterActivity : BaseMvpActivity<RegisterPresenter>(), RegisterContract.View, View.OnClickListener {

    /**
     * Created in initData; it is null before that and again after onDestroy, which is why calls on
     * it go through ?.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The empty string means no key has been made yet; the first valid send fills it, and it then
     * stays the same for the life of this activity.
     */
    private var verifyCode = ""
    private val secureRandom = SecureRandom()

    override fun initViews() {
        // Injection must come before attachView, because presenter is only set by inject.
        DaggerRegisterComponent.builder().activityComponent(activityComponent).registerModule(RegisterModule()).build().inject(this)
        presenter.attachView(this)
    }

    private fun initView() {
        initTitleBar()

        // Both clicks go to onClick, which tells them apart by view id.
        tv_get_code.onClick2(this)
        btn_register.onClick2(this)
    }

    private fun initData() {
        // Runs 60000 ms in total and ticks every 1000 ms; it is built here but started only by
        // startCountDown.
        countDownTimer = object : CountDownTimer((1000 * 60).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Skips view updates while the activity is closing.
                if (isFinishing) return
                tv_time.visibility = View.VISIBLE
                // Integer division shows whole seconds: 59400 ms left gives "(59)".
                tv_time.text = "(" + millisUntilFinished / 1000 + ")"
            }

            // Restores the send button and hides the seconds label so a new code can be requested.
            override fun onFinish() {
                tv_get_code.isEnabled = true
                tv_get_code.text = "获取验证码"
                tv_time.visibility = View.GONE
            }
        }

    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "注册"
        val backView = findViewById<View>(R.id.mBackIv) as ImageView
        backView.setVisible(true)
        backView.onClick2(this)
    }

    private fun startCountDown() {
        tv_get_code.text = "正在发送"
        // Disabling the button stops repeat sends until onFinish enables it again.
        tv_get_code.isEnabled = false
        countDownTimer?.start()

    }

    override fun onRegister(t: SimpleBeanRsp) {
        // A status of 1 counts as success and closes the screen; any other status shows the server
        // message and keeps the form.
        if (t.status == 1) {
            val message = t.msg!!
            RxToast.success(message)
            this@RegisterActivity.finish()
        } else {
            RxToast.error(t.msg!!)
        }
    }

    override fun onSmsSent(t: SimpleBeanRsp) {
        RxToast.success("验证码已发送")
        // The countdown starts only after the presenter reports that the send went through, not
        // when the button is tapped.
        startCountDown()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.tv_get_code -> {
                val phone = et_phone.text.toString().trim()
                if (!FormatUtil.isPhoneNumber(phone)) {
                    RxToast.warning("请输入正确的手机号")
                    return
                }
                // random key sent with the SMS request and reused for the registration
                if (verifyCode.isEmpty()) verifyCode = secureRandom.nextInt(999999999).toString()
                presenter.sendMessage(SendMessageReq(verifyCode, phone, "android_tool", 0))
            }
            R.id.btn_register -> {
                // Fields are checked in screen order; the first one that fails shows its warning
                // and stops, so only one warning appears per tap.
                val name = tv_user_name.text.toString().trim()
                if (TextUtils.isEmpty(name)) {
                    RxToast.warning("请输入姓名")
                    return
                } else if (name.length < 2) {
                    RxToast.warning("姓名不能小于2个字符")
                    return
                }
                val phone = et_phone.text.trim().toString()
                if (!FormatUtil.isPhoneNumber(phone)) {
                    RxToast.warning("请输入正确的手机号")
                    return
                }
                val verCode = et_ver_code.text.toString().trim()
                if (TextUtils.isEmpty(verCode)) {
                    RxToast.warning("请输入验证码")
                    return
                }

                val company = et_company.text.toString().trim()
                if (TextUtils.isEmpty(company)) {
                    RxToast.warning("请输入所属单位")
                    return
                }

                val job = et_job.text.toString().trim()
                if (TextUtils.isEmpty(job)) {
                    RxToast.warning("请输入职务")
                    return
                }

                val witness = et_witness.text.toString().trim()
                if (TextUtils.isEmpty(witness)) {
                    RxToast.warning("请输入证明人")
                    return
                }
                // verifyCode is the key from the SMS step; verCode is what the user typed.
                presenter.register(RegisterReq(company, verifyCode, name, job, phone, verCode, witness), "android_tool")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        initView()
        initData()
    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        super.onDestroy()
    }
}
