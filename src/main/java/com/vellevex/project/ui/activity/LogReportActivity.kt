/*
 * Shows a report menu screen that opens other screens. onCreate inflates activity_log_report, then
 * initViews hooks the back icon and seven menu rows to this activity as click listener. onClick
 * maps each view id to a target activity and its extras: three log rows open
 * ProjectLogListActivity with categories 1 to 3 and a title, three ledger rows open
 * ProjectLedgerActivity with a WorkType string, and the used-report row opens
 * UsedReportListActivity.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.project.R
import com.vellevex.project.ui.activity.UsedReport.activity.UsedReportListActivity

import org.jetbrains.anko.startActivity

class LogReportActivity : BaseActivity(), View.OnClickListener {

    /**
     * Sets the title text, then makes the back icon visible and registers this activity on it
     * through onClick2, so a tap reaches the mBackIv branch of onClick and finishes the screen.
     */
    private fun initTitleBar() = findViewById<TextView>(R.id.mTitleTv).run {
        text = "项目报告"
        this@LogReportActivity.findViewById<ImageView>(R.id.mBackIv).apply {
            setVisible(true)
            onClick2(this@LogReportActivity)
        }
    }

    /**
     * Must run after setContentView, because each lookup searches the inflated activity_log_report
     * layout.
     */
    private fun initViews() {
        initTitleBar()
        findViewById<LinearLayout>(R.id.ll_log_project).onClick2(this)
        findViewById<LinearLayout>(R.id.ll_log_area).onClick2(this)
        findViewById<LinearLayout>(R.id.ll_log_me).onClick2(this)
        findViewById<LinearLayout>(R.id.ll_yanshou_ledger).onClick2(this)
        findViewById<LinearLayout>(R.id.ll_pangzhan_ledger).onClick2(this)
        findViewById<LinearLayout>(R.id.ll_fanganshenhe_ledger).onClick2(this)
        findViewById<LinearLayout>(R.id.ll_used_report).onClick2(this)
    }

    override fun onClick(view: View?) {
        // A null view or an id that matches no branch does nothing.
        when (view?.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.ll_log_project -> {
                startActivity<ProjectLogListActivity>("category" to 1, "title" to "项目日志")
            }
            R.id.ll_log_area -> {
                startActivity<ProjectLogListActivity>("category" to 2, "title" to "区域日志")
            }
            R.id.ll_log_me -> {
                startActivity<ProjectLogListActivity>("category" to 3, "title" to "个人日志")
            }
            R.id.ll_yanshou_ledger -> {
                // WorkType is sent as a String, while category above is an Int, so receivers must
                // read the matching type.
                startActivity<ProjectLedgerActivity>("WorkType" to "4")
            }
            R.id.ll_pangzhan_ledger -> {
                startActivity<ProjectLedgerActivity>("WorkType" to "2")
            }
            R.id.ll_fanganshenhe_ledger -> {
                startActivity<ProjectLedgerActivity>("WorkType" to "6")
            }
            R.id.ll_used_report -> {
                // projectId is read from BaseConstant.textSix at click time, so the value it holds
                // at that moment is what gets passed.
                startActivity<UsedReportListActivity>("projectId" to BaseConstant.textSix, "type" to "2")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_report)
        initViews()
    }

}
