/*
 * Shows one interview candidate's details and opens the evaluation screen or a web registration
 * form for that candidate. onCreate reads the "id" and "applyState" extras, then initView labels
 * the two evaluation buttons by state and asks the presenter to load the detail. The result comes
 * back through showInterviewDetail. initView needs the presenter to have been injected and
 * attached by initViews first. Both evaluation launches share one request code, and an OK result
 * closes this screen with OK too.
 */
package com.vellevex.project.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.InterviewDetailRsp
import com.vellevex.project.injection.component.DaggerInterviewDetailComponent
import com.vellevex.project.injection.module.InterviewDetailModule
import com.vellevex.project.mvp.contract.InterviewDetailContract
import com.vellevex.project.mvp.presenter.InterviewDetailPresenter

import kotlinx.android.synthetic.main.activity_interview_detail.*

class InterviewDetailActivity : BaseMvpActivity<InterviewDetailPresenter>()
        , InterviewDetailContract.View, OnClickListener {

    // Interview id from the "id" extra, or empty if absent; it is used for the detail load, the
    // web form path and the evaluation screen's "id" extra.
    private var interviewId = ""
    // State code from the "applyState" extra, defaulting to "0"; initView picks the button labels
    // from it and onClick picks the evaluteType from it.
    private var applyState = "0"
    // One request code for both buttons, so onActivityResult handles either evaluation the same
    // way.
    private val evaluateRequestCode = 10101

    private fun initTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = "面试管理"
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private fun initView() {
        initTitleBar()
        tv_confrim1.onClick2(this)
        tv_confrim2.onClick2(this)
        ll_info_detail.onClick2(this)
        // Example: "2" labels the business department as evaluated and the resource department as
        // not; "1" shows a single completion label and hides the second button; any value outside
        // "0" to "3" keeps the layout's own text.
        when (applyState) {
            "0" -> {
                tv_confrim1.text = "业务部门未评"
                tv_confrim2.text = "资源保障部未评"
            }
            "1" -> {
                tv_confrim1.text = "评定完成"
                tv_confrim2.visibility = View.GONE
            }
            "2" -> {
                tv_confrim1.text = "业务部门已评"
                tv_confrim2.text = "资源保障部未评"
            }
            "3" -> {
                tv_confrim1.text = "业务部门未评"
                tv_confrim2.text = "资源保障部已评"
            }
        }
        presenter.loadDetail(interviewId, true)
    }

    override fun showInterviewDetail(rsp: InterviewDetailRsp?) {
        // A null response changes nothing, while a response with null data sets every field to
        // null text.
        rsp?.let {
            tv_name.text = rsp.data?.name
            tv_sex.text = rsp.data?.sex
            tv_phone.text = rsp.data?.phone
            tv_interview_time.text = rsp.data?.modifiedTime
            tv_interview_job.text = rsp.data?.stationStr
            tv_exp_year.text = rsp.data?.workExp
            tv_last_company.text = rsp.data?.company
            tv_last_time.text = rsp.data?.workTime()
            graduate_school.text = rsp.data?.school
            tv_edu.text = rsp.data?.record
            tv_edu_time.text = rsp.data?.eduTime()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // -1 is Activity.RESULT_OK; a cancelled or failed evaluation keeps this screen open.
        if (requestCode == evaluateRequestCode && resultCode == -1) {
            setResult(-1)
            finish()
        }
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mBackIv -> finish()
            R.id.ll_info_detail -> {
                ARouter.getInstance()
                        .build("/appcenter/web")
                        .withString("title", "应聘登记表")
                        .withString("url", "http://oa.example/weixin/#/humanResource/info/${interviewId}")
                        .navigation()
            }
            // The same button opens the evaluation screen with evaluteType 3 when the state is "1"
            // and with 1 otherwise.
            R.id.tv_confrim1 -> {
                val intent = Intent(this@InterviewDetailActivity, InterviewEvaluteActivity::class.java)
                intent.putExtra("id", interviewId)
                //业务部门评定或完成的编辑
                if (applyState == "1") {
                    intent.putExtra("evaluteType", 3)
                } else {
                    intent.putExtra("evaluteType", 1)
                }
                startActivityForResult(intent, evaluateRequestCode)
            }
            // The second button always sends evaluteType 2; in state "1" it is hidden and cannot
            // be clicked.
            R.id.tv_confrim2 -> {
                val intent = Intent(this@InterviewDetailActivity, InterviewEvaluteActivity::class.java)
                intent.putExtra("id", interviewId)
                intent.putExtra("evaluteType", 2)
                startActivityForResult(intent, evaluateRequestCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interview_detail)
        // Missing extras fall back to an empty id and state "0", so initView still runs with the
        // "0" labels.
        interviewId = intent.getStringExtra("id") ?: ""
        applyState = intent.getStringExtra("applyState") ?: "0"
        initView()
    }

    // Builds the Dagger component from the shared activityComponent, injects the presenter, and
    // attaches this view so presenter results reach showInterviewDetail.
    override fun initViews() {
        DaggerInterviewDetailComponent.builder()
                .activityComponent(activityComponent)
                .interviewDetailModule(InterviewDetailModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }


}
