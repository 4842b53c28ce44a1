/*
 * Result page after a password reset, a password change or a registration, chosen by the "status"
 * extra. onCreate reads status (default 0), initViews sets the title and message for it, and any
 * handled click logs out and closes the page.
 */
package com.vellevex.user.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.provider.common.logout
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.user.R
import kotlinx.android.synthetic.main.activity_edit_success.*

class EditSuccessActivity : BaseActivity(), View.OnClickListener {

    private var title: String? = null

    // Both the login button and the back icon route here, so either one logs the user out before
    // finishing.
    override fun onClick(view: View) {
        logout()
        finish()
    }

    private fun initTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = title
        (findViewById(R.id.mBackIv) as ImageView)?.apply {
            setVisible(true)
            onClick(this@EditSuccessActivity)
        }
    }

    private var status: Int = 0

    private fun initViews() {
        // A status other than 0, 1 or 2 leaves title null and keeps the layout's own text.
        when (status){
            0 ->{
                title = "找回密码"
                btn_login.visibility = View.VISIBLE
                tv_name.text = "密码设置成功！"
            }
            1 ->{
                title = "修改密码"
                btn_login.visibility = View.VISIBLE
                tv_name.text = "密码设置成功！"
            }
            2 ->{
                title = "注册成功"
                btn_login.visibility = View.VISIBLE
                tv_name.text = "注册成功！"
            }
        }

        // Runs after the when block because initTitleBar reads title.
        initTitleBar()
        btn_login.onClick(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_success)
        status = intent.getIntExtra( "status", 0)
        initViews()
    }
}
