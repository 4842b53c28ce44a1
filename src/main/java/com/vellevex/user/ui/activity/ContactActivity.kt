package com.vellevex.user.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.user.R
import com.vellevex.user.ui.fragment.ContactFragment

/**
 * Routed screen at /userCenter/contact that titles itself 通讯录, shows a back icon that closes it,
 * and puts a new ContactFragment into fl_body.
 */
@Route(path = "/userCenter/contact")
class ContactActivity : BaseActivity(),View.OnClickListener {
    override fun onClick(v: View?) {
        if (v?.id == R.id.mBackIv){
            finish()
        }
    }

    private fun initTitleBar(){
        (findViewById(R.id.mTitleTv) as TextView).text = "通讯录"
        val iv = findViewById(R.id.mBackIv) as ImageView
        iv.setVisible(true)
        iv.onClick(this)
    }

    private fun initViews(){
        initTitleBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        initViews()
        // The fragment goes in with replace, so anything already in fl_body is swapped out;
        // setContentView must come first so that fl_body exists.
        val ft = supportFragmentManager.beginTransaction()
        val fg = ContactFragment()
        ft.replace(R.id.fl_body,fg)
        ft.commit()
    }
}
