/*
 * Launch screen that fades a full-screen mask from white toward a dark blue while an icon hops,
 * then either asks for privacy-policy consent or moves on to the home page. A user who is logged
 * in and has a non-empty stored token first goes through the presenter's autoLogin. Its success
 * callback saves the returned token, push id and menu count, then runs the same policy check. The
 * mask's ColorDrawable is shared by onCreate, the custom color Property and the animator, so it
 * must be assigned before any animation starts.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.animation.ArgbEvaluator
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Property
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellevex.base.common.AppManager
import com.vellevex.base.provider.common.executeIfLoggedIn
import com.vellevex.base.provider.common.isLoggedIn
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.R
import com.vellevex.buildoperator.honyuplatform.injection.component.DaggerLaunchComponent
import com.vellevex.buildoperator.honyuplatform.injection.module.LaunchModule
import com.vellevex.buildoperator.honyuplatform.mvp.contract.LaunchContract
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.LaunchPresenter
import com.vellevex.buildoperator.honyuplatform.util.AnimationListener
import com.vellevex.user.bean.LoginRsp
import com.umeng.message.PushAgent

import net.qiujuer.genius.ui.compat.UiCompat

import org.jetbrains.anko.startActivity

@Route(path = "/appcenter/launch")
class LaunchActivity : BaseMvpActivity<LaunchPresenter>(), LaunchContract.View {

    /**
     * Builds the Dagger launch component and injects this activity, which supplies mPresenter;
     * attachView must come after inject, or mPresenter would not yet be set.
     */
    override fun initViews() {
        DaggerLaunchComponent.builder()
            .activityComponent(activityComponent)
            .launchModule(LaunchModule())
            .build().inject(this)

        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        val mTvForCorp = findViewById<TextView>(R.id.tv_app_for_corperation)
        mTvForCorp.text = resources.getString(R.string.app_for_corperation)
        val mTvFromCorp = findViewById<TextView>(R.id.tv_app_from_corperation)
        mTvFromCorp.text = resources.getString(R.string.app_from_corperation)
        val cacheDir = this.cacheDir
        System.setProperty("dexmaker.dexcache", cacheDir.path)

        val colorFinal = UiCompat.getColor(resources, R.color.colorWhite)
        val drawable = ColorDrawable(colorFinal)
        // The same ColorDrawable is both the mask's background and maskDrawable, so changing its
        // color through colorProperty recolors the visible mask directly.
        this.findViewById<LinearLayout>(R.id.mLaucnchMask).setBackgroundDrawable(drawable)
        this.maskDrawable = drawable

        // 用户已登录
        if (isLoggedIn()) {
            // Auto-login needs both the logged-in check and a non-empty stored token; the return
            // skips the immediate policy check, which onLoginSuccess then runs.
            if (AppPrefsUtils.getString("token").isNotEmpty()) {
                mPresenter.autoLogin(AppPrefsUtils.getString("token"), AppPrefsUtils.getString("pushId"))
                return
            }
        }

        // 服务条款检查
        checkPolicyAndProceed()
    }

    /**
     * Null until onCreate assigns it; colorProperty and animateBackgroundColor dereference it with
     * !!, so no animation may start before that assignment.
     */
    private var maskDrawable: ColorDrawable? = null

    // 供 ObjectAnimator 驱动遮罩颜色
    private val colorProperty = object : Property<LaunchActivity, Any>(Any::class.java, "color") {
        // Lets ObjectAnimator write a color into the mask drawable; the value must be an Int or
        // the cast fails.
        override fun set(`object`: LaunchActivity, value: Any) {
            `object`.maskDrawable!!.color = value as Int
        }

        override fun get(`object`: LaunchActivity): Any {
            return `object`.maskDrawable!!.color
        }
    }

    /**
     * rotation is the fraction given to ArgbEvaluator between the mask's current color and the
     * dark blue: 1.0f, the only value used here, gives exactly the blue, while 0.5f would give the
     * midpoint of each ARGB channel. The runnable is called only from onAnimationEnd, so it waits
     * for the 1500 ms fade.
     */
    private fun animateBackgroundColor(rotation:Float, runnable: Runnable) {
        val finalColor = UiCompat.getColor(resources, R.color.blue_243A5A)
        val colorEvaluator = ArgbEvaluator()
        val targetColor = colorEvaluator.evaluate(rotation, maskDrawable!!.color, finalColor) as Int
        val maskAnimator = ObjectAnimator.ofObject(this, colorProperty, colorEvaluator, targetColor)
        maskAnimator.duration = 1500L
        maskAnimator.setIntValues(maskDrawable!!.color, targetColor)
        maskAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                runnable.run()
            }
        })
        maskAnimator.start()
    }

    private fun startIconAnimation() {
        // The end listener is empty, so nothing waits on the hop; the icon is made visible only
        // now, just before it starts.
        val animation = AnimationUtils.loadAnimation(this, R.anim.vellevex_hop)
        animation.setAnimationListener(object : AnimationListener() {
            override fun onAnimationEnd(anim: Animation) {
            }
        })
        val imgLaunchIcon = findViewById<ImageView>(R.id.img_launch_icon)
        imgLaunchIcon.visibility = View.VISIBLE
        imgLaunchIcon.startAnimation(animation)
    }

    private fun checkPolicyAndProceed() {
        // Consent is read only after the fade ends: a missing or false policy_agree shows the
        // dialog, and true goes straight to skipToHomePage. The icon animation starts right away
        // and runs alongside the fade.
        animateBackgroundColor(1.0f, Runnable {
            if (!AppPrefsUtils.getBoolean("policy_agree")) {
                showPrivacyDialog()
            } else {
                skipToHomePage()
            }
        })
        startIconAnimation()
    }

    override fun onLoginSuccess(loginRsp: LoginRsp?) {
        // A null loginRsp saves nothing but still falls through to the policy check below.
        loginRsp?.let {
            // A null token or push id is saved as an empty string; isBinded is true only when the
            // returned push id is non-empty.
            AppPrefsUtils.putString("token", loginRsp.token ?: "")
            AppPrefsUtils.putString("pushId", loginRsp.userInfo?.pushId ?: "")
            AppPrefsUtils.putBoolean("isBinded", !loginRsp.userInfo?.pushId.isNullOrEmpty())
            // The push alias is set to the stored phone only when both the just-saved push id and
            // a previously stored phone are non-empty; the result is only logged.
            if (!TextUtils.isEmpty(AppPrefsUtils.getString("pushId")) && !TextUtils.isEmpty(
                    AppPrefsUtils.getString(
                        "phone"
                    )
                )
            ) {
                val mPushAgent = PushAgent.getInstance(this)
                mPushAgent.setAlias(AppPrefsUtils.getString("phone"), "alias_type") { isSuccess, message ->
                    Log.e("友盟别名", isSuccess.toString() + message)
                }
            }

            // bottom_menu keeps the number of authority-menu entries, e.g. 4 for a four-item list,
            // and is left unchanged when the list is null.
            if (loginRsp.authorityMenu != null) {
                AppPrefsUtils.putInt("bottom_menu", loginRsp.authorityMenu!!.size)
            }
        }

        // 服务条款检查
        checkPolicyAndProceed()
    }

    // 弹出提示框
    private fun showPrivacyDialog() {
        // Non-cancelable, so back presses and outside taps cannot dismiss it; the user must pick
        // agree, disagree or view policy.
        val alertDialog = AlertDialog.Builder(this)
            .setTitle("隐私保护提醒")//设置对话框的标题
            .setMessage("欢迎来到工匠兔！为了更好地保护你地权益，在此为您介绍在服务地过程中我们将如何规范安全地收集、存储、保护、使用及对外提供您的信息，请您充分了解：\n" +
                    "\n" +
                    "(1)为保障APP稳定运行或提供服务，工匠兔APP需向您申请必要的手机权限，包括读取电话状态权限（用于识别设备以便完成安全风控）、存储权限（用于项目日志导出、文件浏览以及其他上传文件的操作）以及隐私政策协议中所列举的其他使用具体功能时所需要申请的权限类型。当您开启权限后，工匠兔APP才会收集必要的信息。\n" +
                    "\n" +
                    "(2)我们在隐私政策协议里面列举了更全面和完整的隐私信息使用和保护细则，更多详情敬请查看<<隐私政策协议>>。")//设置显示的内容

            //①同意按钮及其点击事件
            .setPositiveButton("同意", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {//响应事件 得到dialog,得到点击的按钮对象which
                    // Consent is saved before navigating, so later launches go past the dialog.
                    AppPrefsUtils.putBoolean("policy_agree", true)
                    // 跳转首页
                    skipToHomePage()

                    dialog.dismiss()
                }

            })
            //②不同意按钮：退出应用
            .setNegativeButton(
                "不同意",
                object : DialogInterface.OnClickListener { //监听接口
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        // Refusal is stored as false, which makes the dialog appear again on the
                        // next launch, and the app then exits through AppManager.
                        AppPrefsUtils.putBoolean("policy_agree", false)
                        AppManager.instance.exitApp(this@LaunchActivity)
                    }

                })
            //③中间按钮：查看隐私政策协议
            .setNeutralButton("查看隐私政策协议",
                object : DialogInterface.OnClickListener { //监听接口
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        openPrivacyPolicy()
                    }
                })
            .setCancelable(false)
            .create()
        alertDialog.show()
        // getButton only returns the buttons once the dialog is shown, so the coloring has to
        // follow show().
        alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.BLUE)
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY)
    }

    /**
     * Opens the URL from AppManager.getPrivacyUrl with an ACTION_VIEW intent, leaving the choice
     * of handler to the system; startActivity throws if no app can handle it.
     */
    private fun openPrivacyPolicy() {
        val intent = Intent();
        val content_url = Uri.parse(AppManager.getPrivacyUrl());
        intent.setData(content_url);
        intent.setAction(Intent.ACTION_VIEW)
        this.startActivity(intent);
    }

    /**
     * finish() runs whether or not executeIfLoggedIn starts the home page, so the launch screen
     * always closes here.
     */
    private fun skipToHomePage() {
        executeIfLoggedIn {
            // 可跳转到首页方法
            startActivity<HomePageActivity>()
        }
        finish()
    }
}
