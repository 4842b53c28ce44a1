/*
 * Shows the current project's type, contract dates, address, image and name, all read from shared
 * BaseConstant values, and opens other maintenance screens when its rows are tapped. onCreate
 * inflates the layout and registers this activity as the click listener for the back icon, the
 * edit label and six rows. onResume then refills the displayed fields every time the screen comes
 * to the foreground, so BaseConstant values changed while another screen was open are shown on
 * return. All taps end in onClick, which picks a target by view id.
 */
package com.vellevex.project.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.utils.ShowImageUtils
import kotlinx.android.synthetic.main.activity_project_setting_layout.*

class ProjectSettingActivity: BaseActivity(),
    View.OnClickListener {

    private fun initData() {
        // Any projectType other than "0", "1" or "2" leaves the project type text unchanged.
        when(BaseConstant.projectType){
            "0"->{
                txt_project_type.text = "监理"
            }
            "1"->{
                txt_project_type.text = "项管"
            }
            "2"->{
                txt_project_type.text = "一体化"
            }
        }
        // A timestamp of zero or less counts as unset, and the start or end label keeps the text
        // from the layout.
        if(BaseConstant.contractStartTime>0)
        {
            var time = TimeUtils.formatTime(BaseConstant.contractStartTime,TimeUtils.datePattern())
            txt_project_start.text = "起 ${time}"
        }
        if(BaseConstant.contractEndTime>0)
        {
            var time = TimeUtils.formatTime(BaseConstant.contractEndTime,TimeUtils.datePattern())
            txt_project_end.text = "止 ${time}"
        }
        // TextUtils.isEmpty is true for null as well as "", so a missing address leaves the
        // previous text in place.
        if(!TextUtils.isEmpty(BaseConstant.projectAddr))
        {
            txt_project_address.text = BaseConstant.projectAddr
        }
        if(!TextUtils.isEmpty(BaseConstant.projectImagePath))
        {
            // The thumbnail is only loaded when a path exists; otherwise the image view keeps
            // whatever it already shows.
            ShowImageUtils.loadThumbnail(this, im_project, BaseConstant.projectImagePath)
        }
        // The name uses the full name first, then the short name; if both are empty it stays unchanged.
        if(!TextUtils.isEmpty(BaseConstant.projectFullName))
        {
            txt_project_name.text = BaseConstant.projectFullName
        }else{
            if(!TextUtils.isEmpty(BaseConstant.projectShortName))
            {
                txt_project_name.text = BaseConstant.projectShortName
            }
        }
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).setText("项目信息设置")
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private fun initClickListeners() {
        // The title bar is set up here because its back icon also sends taps to onClick, which
        // finishes the activity.
        initTitleBar()
        txt_project_edit.onClick2(this)
        linearLayout_section_maintain.onClick2(this)
        linearLayout_org_maintain.onClick2(this)
        linearLayout_partner_mainten.onClick2(this)
        linearLayout_location_maintain.onClick2(this)
        linearLayout_invite.onClick2(this)
        linearLayout_worker_maintain.onClick2(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.mBackIv -> finish()
            R.id.txt_project_edit->{
                startActivity(Intent(this, ProjectBaseInfoSettingActivity::class.java))
            }
            // These six rows share one branch, and the inner when chooses which screen to start;
            // each Intent carries no extras.
            R.id.linearLayout_section_maintain,R.id.linearLayout_org_maintain,R.id.linearLayout_partner_mainten,
            R.id.linearLayout_location_maintain,R.id.linearLayout_invite,R.id.linearLayout_worker_maintain ->{
                when(v.id){
                    R.id.linearLayout_section_maintain -> startActivity(Intent(this, AreaEditActivity::class.java))
                    R.id.linearLayout_org_maintain -> startActivity(Intent(this, UnitListActivity::class.java))
                    R.id.linearLayout_partner_mainten -> startActivity(Intent(this, PartnerListActivity::class.java))
                    R.id.linearLayout_location_maintain -> startActivity(Intent(this, LocationActivity::class.java))
                    R.id.linearLayout_invite -> startActivity(Intent(this, InvitationActivity::class.java))
                    R.id.linearLayout_worker_maintain -> startActivity(Intent(this, SupervisorManageActivity::class.java))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_setting_layout)
        // Listeners are wired once per creation, while the data is filled later in onResume.
        initClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // This runs on the first display and again after each return from a launched screen.
        initData()
    }
}
