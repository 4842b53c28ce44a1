/*
 * Binds each performance entry to a row: name, post and total score, plus an edit icon whose
 * visibility comes from showEdit and whose enabled state comes from isCanEdit. The row can also
 * show the project name in place of the post.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListRsp

class ProjectPerformanceListAdapter : BaseQuickAdapter<ProjectPerformanceListRsp.ListItem, BaseViewHolder>(R.layout.item_project_performance_list,null) {

    override fun convert(helper: BaseViewHolder?, item: ProjectPerformanceListRsp.ListItem?) {
        helper?.setText(R.id.tv_name, item?.userName)
                ?.setText(R.id.tv_job, item?.postName)
                ?.setText(R.id.tv_score, item?.totalScore)
        // In BaseQuickAdapter, setGone's second argument means visible, so the icon shows only
        // when showEdit is true.
        helper?.setGone(R.id.iv_edit, item?.showEdit ?: false)

        // Only isCanEdit == 1 gives the enabled image and registers a child click; any other value
        // shows the disabled image and removes the click listener.
        if(item?.isCanEdit == 1){
            helper?.setImageResource(R.id.iv_edit, R.drawable.special_edit)
            helper?.addOnClickListener(R.id.iv_edit)
        }else {
            helper?.setImageResource(R.id.iv_edit, R.drawable.special_edit_disable)
            helper?.getView<View>(R.id.iv_edit)?.setOnClickListener(null)
        }

        // When the project name is shown it fills tv_job_title and hides tv_job.
        if(item?.showProjectName == true){
            helper?.setText(R.id.tv_job_title,item.projectName)
            helper?.setGone(R.id.tv_job, false)
        }

    }

}
