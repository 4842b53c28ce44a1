/*
 * Shows the details of one registration-certificate record, fetched by the id passed in the
 * launching intent, through a Dagger-injected presenter. onCreate builds the title bar and status
 * layout, then loadDetail shows a loading view and sends the request. The contract callback
 * showDetail fills the text fields, a remark block and an attachment list, then switches to the
 * success layout. Closing an attachment preview sends a record request on a background thread,
 * carrying the stored phone and the same id.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.project.R
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackTool
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCDetailReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCDetailRsp
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCRecordReq
import com.vellevex.project.ui.activity.RegistrationCertificate.injection.DaggerRCDetailComponent
import com.vellevex.project.ui.activity.RegistrationCertificate.injection.RCDetailModule
import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCDetailContract
import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCDetailPresenter
import com.vellevex.project.widget.TextImageContentView
import kotlin.concurrent.thread
import kotlinx.android.synthetic.main.activity_rc_detail_activity.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class RCDetailActivity : BaseMvpActivity<RCDetailPresenter>(), View.OnClickListener, RCDetailContract.View, TextImageContentView.TextImageContentViewListener {

    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Falls back to an empty string when the intent has no "id" extra, so the request is still
     * built rather than failing on null.
     */
    private var detailId = ""

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mBackIv -> {
                finish()
            }
        }
    }

    private fun initTitleBar() {
        // The cast fails at runtime if mBackIv in the layout is not an ImageView.
        val backView = findViewById<View>(R.id.mBackIv) as ImageView
        backView.setVisible(true)
        backView.onClick(this)
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "注册人员电子台账"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rc_detail_activity)
        detailId = intent.getStringExtra("id") ?: ""

        // The status layout must be built first: loadDetail reaches it through ?. and would
        // otherwise skip the loading view without error.
        initStatusLayout()
        loadDetail()
    }
    private fun initStatusLayout() {

        initTitleBar()

        // ns_root is the content view that the loading, error, empty and success states swap in
        // and out.
        statusLayoutManager = StatusLayoutManager.Builder(ns_root)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onErrorChildClick(view: View?) {
                        loadDetail()
                    }

                    override fun onEmptyChildClick(view: View?) {
                        loadDetail()
                    }

                    // The custom loading layout is registered with mBgRCRL as its clickable child,
                    // so tapping the loading view also retries.
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            loadDetail()
                        }
                    }
                }).build()

        // This registration is what makes onPreviewClosed reach this activity.
        ll_attachment.listener = this

    }

    /**
     * Injects the presenter and attaches this activity as its view, so presenter results can reach
     * showDetail and showRecordResult.
     */
    override fun initViews() {
        DaggerRCDetailComponent.builder()
                .activityComponent(activityComponent)
                .rCDetailModule(RCDetailModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    fun loadDetail() {

        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
        presenter.loadDetail(RCDetailReq(detailId))
    }

    override fun showDetail(data: RCDetailRsp?) {

        // A null response changes nothing, so the loading layout stays on screen until the user
        // taps it to retry.
        data?.let {

            statusLayoutManager?.showSuccessLayout()

            tv_No.text = data.data?.registeNO
            tv_name.text = data.data?.nickName
            tv_profession.text = data.data?.professionalTitle
            tv_profession_major.text = data.data?.titleSpecial
            tv_education.text = data.data?.userEdu
            tv_education_major.text = data.data?.userSpecial
            tv_people_collect.text = data.data?.userOrgName
            tv_cer_collect.text = data.data?.certBelo
            tv_social_collect.text = data.data?.insuBelo
            // Only the exact string "0" shows 在职. Any other value, including null, shows 离职,
            // because the nullable equals returns false for null.
            tv_status.text = if (data.data?.userStatus.equals("0")) "在职" else "离职"
            tv_id_card.text = data.data?.userIdCard
            tv_age.text = data.data?.age
            tv_enter_date.text = data.data?.userJoinDate
            tv_category.text = data.data?.registerType
            tv_seal.text = data.data?.registerSign
            tv_validity_date.text = data.data?.endDate
            tv_registration_major.text = data.data?.zy
            tv_collect.text = data.data?.archive

            ll_remark.item.content = data.data?.userRemark
            // Attachments are built only when remark is non-empty, and they replace the
            // existing contents of selectList.
            ll_attachment.item.selectList.clear()
            if (!TextUtils.isEmpty(data.data?.remark)) {
                ll_attachment.item.selectList
                        .addAll(FeedbackTool.buildMediaList(data.data?.remark, data.data?.fileUrl)!!)
            }

            // Both blocks are switched to read-only before reloadView, so they render as
            // display-only content.
            ll_remark.item.editMode = false
            ll_attachment.item.editMode = false

            // reloadView must come after the item fields are set, or the views keep showing their
            // previous content.
            ll_remark.reloadView()
            ll_attachment.reloadView()
        }
    }

    override fun onPreviewOpened(view: TextImageContentView) {
    }

    private fun requestRecord() {
        // The mobile value comes from the "phone" preference key; eaId reuses the id this screen
        // was opened with.
        presenter.saveRecord(RCRecordReq(mobile = AppPrefsUtils.read("phone"), eaId = detailId))
    }

    /**
     * The save result is not used, so a failed record request is not shown to the user.
     */
    override fun showRecordResult(data: SimpleBeanRsp?) {
    }

    /**
     * FOR RECORD
     */
    override fun onPreviewClosed(view: TextImageContentView) {
        // Each preview close starts a new thread, so opening and closing previews repeatedly sends
        // one record request per close.
        thread {
            requestRecord()
        }
    }

}
