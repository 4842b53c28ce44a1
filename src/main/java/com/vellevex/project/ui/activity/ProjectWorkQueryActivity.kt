/*
 * Screen for querying a project's work, opened through an ARouter path with a projectId extra. The
 * layout is set first and setupViews then routes every clickable field to onClick. Tapping the
 * reporter field asks the presenter to load reporters for projectId, and the presenter calls back
 * showReportPeople, which lists their names in a selection dialog. The other branches of onClick
 * currently do nothing.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.ReportPeopleRsp
import com.vellevex.project.injection.component.DaggerProjectWorkQueryComponent
import com.vellevex.project.injection.module.ProjectWorkQueryModule
import com.vellevex.project.mvp.contract.ProjectWorkQueryContract
import com.vellevex.project.mvp.presenter.ProjectWorkQueryPresenter
import com.wevey.selector.dialog.MDSelectionDialog
import kotlinx.android.synthetic.main.activity_project_work_query.*

@Route(path = "/projectCenter/projectWorkQuery")
class ProjectWorkQueryActivity : BaseMvpActivity<ProjectWorkQueryPresenter>(),
    ProjectWorkQueryContract.View, View.OnClickListener {

    private var projectId: String = ""

    // The presenter is only usable after the inject call; setting mView lets it call back
    // showReportPeople on this activity.
    override fun initViews() {
        DaggerProjectWorkQueryComponent
            .builder()
            .activityComponent(activityComponent)
            .projectWorkQueryModule(ProjectWorkQueryModule())
            .build()
            .inject(this)
        presenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_work_query)
        setupViews()
    }

    private fun setupViews() {
        // A launch without a projectId extra makes this assignment throw, since the field is a
        // non-null String.
        projectId = intent.getStringExtra("projectId")
        tv_report_name.onClick2(this)
        tv_area.onClick2(this)
        tv_time_year_month.onClick2(this)
        tv_time_hour_min.onClick2(this)
        tv_reset.onClick2(this);
        tv_submit.onClick2(this)
    }

    // Null reportName values become empty strings, so each reporter keeps one row, in response
    // order; no item listener is set on this dialog.
    override fun showReportPeople(reportPeopleRsp: List<ReportPeopleRsp>) {
        val builder = MDSelectionDialog.Builder(this)
        val dialog = builder.build()
        val mList = ArrayList<String>()
        reportPeopleRsp.forEach {
            mList.add(it.reportName ?: "")
        }
        dialog.setDatas(mList)
        dialog.show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_report_name -> {
                presenter.loadWorkReporters(projectId)
            }
            R.id.tv_area -> {

            }
            R.id.tv_time_year_month -> {

            }
            R.id.tv_time_hour_min -> {

            }
            R.id.tv_reset -> {

            }
            R.id.tv_submit -> {

            }
            else -> {

            }
        }
    }
}
