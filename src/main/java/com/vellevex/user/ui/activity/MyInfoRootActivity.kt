/*
 * Personal information menu at the /userCenter/myInfo route. Each of five rows opens a detail
 * screen and passes the phone read from AppPrefsUtils, and the back icon closes the screen. The
 * four record rows share MyInfoCertificateActivity and differ only in the fragmentType extra,
 * which selects the section there. The basic row opens MyInfoBasicActivity with the phone alone.
 */
package com.vellevex.user.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.user.R
import com.vellevex.user.ui.fragment.MyInfoFragmentItem.MyInfoCertificateFragmentItem.Companion.fragmentTypeCertificate
import com.vellevex.user.ui.fragment.MyInfoFragmentItem.MyInfoCertificateFragmentItem.Companion.fragmentTypeEdu
import com.vellevex.user.ui.fragment.MyInfoFragmentItem.MyInfoCertificateFragmentItem.Companion.fragmentTypeFamily
import com.vellevex.user.ui.fragment.MyInfoFragmentItem.MyInfoCertificateFragmentItem.Companion.fragmentTypeWork

import kotlinx.android.synthetic.main.activity_my_info_root.*

import org.jetbrains.anko.startActivity

/**
 * 个人中心 - 我的个人信息界面
 */
@Route(path = "/userCenter/myInfo")
class MyInfoRootActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_info_root)
        setupViews()
    }

    private fun setupViews() {
        setupTitleBar()
        // Every row uses this activity as its listener; onClick tells them apart by view id.
        onClick2(ll_my_info_basic, this)
        onClick2(ll_my_info_cer, this)
        onClick2(ll_my_info_edu, this)
        onClick2(ll_my_info_work, this)
        onClick2(ll_my_info_family, this)
    }

    private fun setupTitleBar() {
        val mTitleTv = findViewById<View>(R.id.mTitleTv) as TextView
        mTitleTv.setText("我的个人信息")
        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        setVisible(mBackIv,true)
        onClick2(mBackIv, this@MyInfoRootActivity)
    }

    /**
     * The phone is read from preferences on each click rather than cached when the screen opens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.ll_my_info_basic -> {
                //个人信息 - 基础信息
                startActivity<MyInfoBasicActivity>("phone" to AppPrefsUtils.getString("phone"))
            }
            // fragmentType decides which records MyInfoCertificateActivity loads and what title it
            // shows.
            R.id.ll_my_info_cer -> {
                //个人信息 - 证书
                startActivity<MyInfoCertificateActivity>("phone" to AppPrefsUtils.getString("phone"),"fragmentType" to fragmentTypeCertificate)
            }
            R.id.ll_my_info_edu -> {
                //个人信息 - 学历
                startActivity<MyInfoCertificateActivity>("phone" to AppPrefsUtils.getString("phone"),"fragmentType" to fragmentTypeEdu)
            }
            R.id.ll_my_info_work -> {
                //个人信息 - 工作经历
                startActivity<MyInfoCertificateActivity>("phone" to AppPrefsUtils.getString("phone"),"fragmentType" to fragmentTypeWork)
            }
            R.id.ll_my_info_family -> {
                //个人信息 - 家庭成员
                startActivity<MyInfoCertificateActivity>("phone" to AppPrefsUtils.getString("phone"),"fragmentType" to fragmentTypeFamily)
            }
        }
    }

}
