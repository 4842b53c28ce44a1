/*
 * Runs one SMS-verified phone action, chosen by the "status" intent extra: plain SMS login,
 * binding a WeChat account, or unbinding it. onCreate reads the extras before building the title
 * bar and timer, because both depend on them. Tapping the code button sends a fresh random token
 * with the phone number through the presenter. The presenter's callbacks then drive the screen:
 * onSmsSent starts a 60-second countdown, and onLogin or onUnbindWechat finish the activity with a
 * result intent. The same token is sent again with the typed code, which ties the login, bind or
 * unbind request to the latest code that was sent.
 */
package com.vellevex.user.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.utils.FormatUtil
import com.vellevex.base.widgets.RxToast
import com.vellevex.user.R
import com.vellevex.user.Tools.WXLoginManager
import com.vellevex.user.bean.LoginRsp
import com.vellevex.user.bean.LoginSMSReq
import com.vellevex.user.bean.SendMessageReq
import com.vellevex.user.bean.WXUnBindReq
import com.vellevex.user.injection.component.DaggerLoginSMSComponent
import com.vellevex.user.injection.module.LoginSMSModule
import com.vellevex.user.mvp.contract.LoginSMSContract
import com.vellevex.user.mvp.presenter.LoginSMSPresenter
import kotlinx.android.synthetic.main.activity_sms_login.*
import java.security.SecureRandom

class LoginSMSActivity : BaseMvpActivity<LoginSMSPresenter>(), LoginSMSContract.View, View.OnClickListener {
    /**
     * Created once in initData and started on each successful send; onDestroy cancels it and sets
     * it to null.
     */
    private var countDownTimer: CountDownTimer? = null

    //                          3：短信登陆  4：微信绑定账号 5：解除绑定
    private var status = 3

    //登录后绑定状态:    1: 登陆绑定重定向  2: 返回安全中心
    private var wxBindStatus = 1

    /**
     * Stays empty until the first send. A confirm tap before any send passes this empty token to
     * the presenter.
     */
    private var smsToken = ""

    /**
     * Generates each smsToken in onClick.
     */
    private val random = SecureRandom()

    override fun initViews() {
        // Dependency injection must complete before attachView, because that call uses the
        // injected presenter.
        DaggerLoginSMSComponent.builder().activityComponent(activityComponent)
                .loginSMSModule(LoginSMSModule()).build().inject(this)
        presenter.attachView(this)
    }

    //跳转Activity并返回结果数据
    private fun finishWithResult( obj: LoginRsp?) {
        //构造一个Intent对象，并将结果放入Intent对象中
        val data = Intent(this, LoginActivity::class.java)
        // The LoginRsp is sent back under "result". It may be null.
        data.putExtra("result", obj)

        // setResult must run before finish() so the caller receives RESULT_OK together with this
        // intent.
        setResult(Activity.RESULT_OK, data)//result:设置结果，并进行传送
        finish()//结束当前的activity的生命周期
    }

    private fun finishWithSecurityResult(obj: LoginRsp?) {
        //构造一个Intent对象，并将结果放入Intent对象中
        val data = Intent(this, SecurityCenterActivity::class.java)
        data.putExtra("result", obj)
        // Also returns the mode (4 or 5) so the caller can tell a bind from an unbind.
        data.putExtra("status", status)
        setResult(Activity.RESULT_OK, data)//result:设置结果，并进行传送
        finish()//结束当前的activity的生命周期
    }


    private fun initData() {
        // The timer runs for 60 s and ticks every second. Starting it again while it is running
        // restarts the full minute.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            //总时长,计时的时间间隔
            override fun onTick(l: Long) {          //计时过程显示
                if (!isFinishing) {
                    tv_sms_time.visibility = View.VISIBLE
                    // Shows whole seconds left, for example l = 59000 gives "(59)". Integer
                    // division truncates, so 999 ms shows "(0)".
                    tv_sms_time.text = "(" + l / 1000 + ")"
                }
            }

            // Re-enables the code button that startCountDown disabled.
            override fun onFinish() {
                tv_get_sms.isEnabled = true
                tv_get_sms.text = "获取验证码"
                tv_sms_time.visibility = View.GONE
            }
        }
    }

    /**
     * Depends on status having been read in onCreate. Any value other than 3, 4 or 5 keeps the
     * layout's default title and button text.
     */
    private fun initTitleBar() {
        //初始化操作
        when (status) {
            3 -> {
                (findViewById<View>(R.id.mTitleTv) as TextView).text = "短信登陆"
            }
            4 -> {
                (findViewById<View>(R.id.mTitleTv) as TextView).text = "绑定微信账号"
                btn_sms_login.text = "绑定"
            }
            5 -> {
                (findViewById<View>(R.id.mTitleTv) as TextView).text = "解除绑定"
                btn_sms_login.text = "解绑"
            }
        }
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private fun startCountDown() {
        // The button stays disabled for the whole countdown, so the user cannot request a second
        // code until onFinish runs.
        tv_get_sms.text = "正在发送"
        tv_get_sms.isEnabled = false
        countDownTimer?.start()//开始计时
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
            R.id.tv_get_sms -> {
                val phone = et_sms_phone.text.toString().trim()
                if (!FormatUtil.isMobileNumber(phone)) {
                    RxToast.warning("请填写正确的手机号")
                    return
                }
                // A new token is made on every send, in the range 0 to 999999998, so confirming
                // always uses the token of the most recent request.
                smsToken = random.nextInt(999999999).toString()
                presenter.sendSmsCode(SendMessageReq(smsToken, phone, "android_tool", status))
            }
            R.id.btn_sms_login -> {
                // The same phone check runs again here because the field may have changed since
                // the code was sent.
                val phone = et_sms_phone.text.trim().toString()
                if (!FormatUtil.isMobileNumber(phone)) {
                    RxToast.warning("请填写正确的手机号")
                    return
                }
                val sms = tv_sms.text.toString().trim()
                if (TextUtils.isEmpty(sms)) {
                    RxToast.warning("请填写验证码")
                    return
                }
                // Exactly one of these three branches runs, matching the mode. Other status values
                // send nothing.
                if (status == 3) {
                    presenter.loginWithSms(LoginSMSReq(phone, sms, smsToken, null), "android_tool")
                }
                if (status == 4) {
                    presenter.loginSms(LoginSMSReq(phone, sms, smsToken, WXLoginManager.getManager().wxCode))
                }
                if (status == 5) {
                    presenter.unbindWechat(WXUnBindReq(phone, sms, smsToken))
                }

            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are read before any view setup. Mode 3 and redirect 1 are the defaults when
        // the extras are missing.
        status = intent.getIntExtra("status", 3)
        wxBindStatus = intent.getIntExtra("wx_bind_status", 1)
        setContentView(R.layout.activity_sms_login)
        btn_sms_login.onClick2(this)
        tv_get_sms.onClick2(this)
        initTitleBar()
        initData()
        val phone = AppPrefsUtils.getString("phone")
        if (!TextUtils.isEmpty(phone)) {
            et_sms_phone.setText(phone)
            // A phone number already saved in prefs fills the field, gets the TYPE_NULL raw input
            // type and is greyed out.
            et_sms_phone.setRawInputType(InputType.TYPE_NULL)
            et_sms_phone.setTextColor(resources.getColor(R.color.black_alpha_112))
        }
        if (status == 5) {
            ll_unbind_wx_tint.visibility = View.VISIBLE
        }
    }


    override fun onLogin(result: LoginRsp) {
        // In bind mode, a wxBindStatus other than 1 or 2 finishes nothing, so the screen stays
        // open.
        if (status == 4) {
            if (wxBindStatus == 1) {
                finishWithResult(result)
            } else if (wxBindStatus == 2) {
                finishWithSecurityResult(result)
            }
        } else {
            finishWithResult(result)
        }
    }

    override fun onSmsSent(result: SimpleBeanRsp) {
        // Only status 1 counts as sent. The countdown starts only then, so after a failure the
        // button stays enabled for a retry.
        if (result.status == 1) {
            RxToast.success("验证码已发送")
            startCountDown()
        } else if (TextUtils.isEmpty(result.msg).not()) {
            RxToast.error(result.msg.toString())
        } else {
            RxToast.error("验证码获取失败，请重新获取！")
        }

    }

    override fun onUnbindWechat(result: SimpleBeanRsp) {
        // An unbind always returns a null LoginRsp through the security-center path. The response
        // contents are ignored.
        finishWithSecurityResult(null)
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks from touching views after the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

}
