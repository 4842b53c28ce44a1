/*
 * Shows a clerk's details and lets the user mark or unmark that clerk as a favorite. onCreate
 * reads the userId extra and asks the presenter for the detail, which comes back through
 * showClerkDetail. Tapping the favorite label sends the opposite state, and showMessage applies
 * the reply. Both showMessage and showEmpty post Event.Clerk on the bus.
 */
package com.vellevex.user.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.eightbitlab.rxbus.Bus
import com.vellevex.base.bean.Event
import com.vellevex.base.ext.onClick
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.user.R
import com.vellevex.user.bean.ClerkDetailInfo
import com.vellevex.user.injection.component.DaggerClerkDetailComponent
import com.vellevex.user.injection.module.ClerkDetailModule
import com.vellevex.user.mvp.contract.ClerkInfoContract
import com.vellevex.user.mvp.presenter.ClerkDetailPresenter
import kotlinx.android.synthetic.main.activity_clerk_info_layout.*

/**
 * 办事员详情页面
 */
class ClerkInfoActivity : BaseMvpActivity<ClerkDetailPresenter>(), ClerkInfoContract.View,View.OnClickListener {
    // Receives the favorite state after a change: "1" shows 已收藏, and any other value shows 收藏.
    override fun showMessage(state: String) {
        (findViewById(R.id.mFavorTv) as TextView).text = if("1" == state) "已收藏" else "收藏"
        this.state = state
        Bus.send(Event.Clerk())
    }

    override fun showEmpty() {
        Bus.send(Event.Clerk())
    }

    override fun showClerkDetail(result: ClerkDetailInfo) {
        mNameTv.text = result.nickname ?: ""
        mDepartMentTv.text = ""
        mDutyTv.text = ""
        mCompanyTv.text = result.organization ?: ""
        mPhoneTv.text = result.phone ?: ""
        // A missing state counts as "0", not favorited.
        this.state = result.state ?: "0"

        mFavorTv.text = if("1" == state) "已收藏" else "收藏"
    }

    private var userId: String? = ""
    private var state: String = "0"

    override fun onClick(v: View) {
        if (v.id == R.id.mFavorTv) {
            // The label text, not the state field, decides the request: 收藏 asks for "1" and 已收藏
            // asks for "0"; with an empty userId nothing is sent.
            if ((v as? TextView)?.text?.equals("收藏")!!) {
                if (!TextUtils.isEmpty(userId)) {
                    presenter.changeClerkState(userId!!, "1")
                }
            } else if ((v as? TextView)?.text?.equals("已收藏")!!) {
                if (!TextUtils.isEmpty(userId))
                    presenter.changeClerkState(userId!!, "0")
            }
        } else if (v.id == R.id.mBackIv) {
            finish()
        } else if (v.id == R.id.ll_phone) {
            // The text is trimmed, so " 123 " dials tel:123; ACTION_DIAL only opens the dialer,
            // and empty text does nothing.
            val phone = mPhoneTv.text.trim().toString()
            if (!TextUtils.isEmpty(phone)) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clerk_info_layout)
        // getStringExtra may return null; the isEmpty checks cover both null and empty.
        userId = intent.getStringExtra("userId")
        (findViewById(R.id.mBackIv) as ImageView).onClick(this)
        ll_phone.onClick(this)
        (findViewById(R.id.mFavorTv) as TextView).onClick(this)
        if (!TextUtils.isEmpty(userId)) {
            presenter.loadClerkDetail(userId!!)

        }
    }

    // Injects the presenter and links it back to this view; onCreate calls
    // presenter.loadClerkDetail, so this must have run before that.
    override fun initViews() {
        val builder = DaggerClerkDetailComponent.builder()
        builder.setActivityComponent(activityComponent)
        builder.setModule(ClerkDetailModule())
        builder.build().inject(this)
        presenter.view = this
    }

}
