/*
 * Binds project work records into list rows in one of two row designs, chosen by the workType
 * string kept on the adapter. For "0", convert fills a coloured category badge, the area, the
 * reporter, the time and a state icon with its label. For any other value it fills content, time
 * and reporter, then sets an icon and type label for each known code. setWorkType stores the code
 * and rebinds every row, so the layout given to the constructor must hold the view ids of the
 * branch in use.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.rcview.RCRelativeLayout
import com.vellevex.project.R
import com.vellevex.project.bean.ProjectWorkListRsp

class ProjectWorkAdapter : BaseQuickAdapter<ProjectWorkListRsp.Content, BaseViewHolder> {

    /**
     * Starts empty, so until setWorkType is called, binding takes the second branch and matches no
     * code there. Rows then show only content, time and reporter.
     */
    private var workType: String = ""

    /**
     * This form fixes the layout to item_project_work; the two-argument form lets the caller pass
     * a layout whose ids fit the chosen workType.
     */
    constructor(data: MutableList<ProjectWorkListRsp.Content>) : super(R.layout.item_project_work,data)
    constructor(layoutResId: Int,data: MutableList<ProjectWorkListRsp.Content>) : super(layoutResId,data)

    override fun convert(helper: BaseViewHolder, item: ProjectWorkListRsp.Content) {
        if (workType == "0") {
            // A category name must equal one of four fixed labels exactly; a null or unmatched
            // name gets the grey fallback. Each branch sets both text and colour, so a recycled
            // row keeps nothing of the previous badge.
            when {
                "质量" == item.categoryName -> {
                    helper.setText(R.id.mTypeTv, "质量")
                    helper.getView<RCRelativeLayout>(R.id.mTypeBgRCRL).setBackgroundColor(mContext.resources.getColor(R.color.common_blue_dark))
                }

                "安全" == item.categoryName -> {
                    helper.setText(R.id.mTypeTv, "安全")
                    helper.getView<RCRelativeLayout>(R.id.mTypeBgRCRL).setBackgroundColor(mContext.resources.getColor(R.color.common_red))
                }

                "进度" == item.categoryName -> {
                    helper.setText(R.id.mTypeTv, "进度")
                    helper.getView<RCRelativeLayout>(R.id.mTypeBgRCRL).setBackgroundColor(mContext.resources.getColor(R.color.common_yellow_dark))
                }

                "其他" == item.categoryName -> {
                    helper.setText(R.id.mTypeTv, "其他")
                    helper.getView<RCRelativeLayout>(R.id.mTypeBgRCRL).setBackgroundColor(mContext.resources.getColor(R.color.common_blue_light))
                }

                else -> {
                    helper.setText(R.id.mTypeTv, "未知")
                    helper.getView<RCRelativeLayout>(R.id.mTypeBgRCRL).setBackgroundColor(mContext.resources.getColor(R.color.grey_400))
                }
            }
            helper.setText(R.id.mAreaTv, item.areaName)
            helper.setText(R.id.mReporterTv, String.format(mContext.resources.getString(R.string.str_reportperson), item.reportName))
            helper.setText(R.id.mTimeTv, TimeUtils.formatTime(item.startTime, TimeUtils.getDatePattern()))
            val stateIcon: Int
            // Only the first character of state counts, tested in the order 4, 3, 1, 2. For
            // example, "41" shows ic_question_success and "12" shows ic_question_doing, while null
            // or any other first character shows ic_question_doing with the fallback label.
            when {
                item.state?.startsWith("4") == true -> {
                    stateIcon = R.drawable.ic_question_success
                    helper.setText(R.id.mStateTv, "合格")
                }
                item.state?.startsWith("3") == true -> {
                    stateIcon = R.drawable.ic_question_failed
                    helper.setText(R.id.mStateTv, "不合格")
                }
                item.state?.startsWith("1") == true -> {
                    stateIcon = R.drawable.ic_question_doing
                    helper.setText(R.id.mStateTv, "整改中")
                }
                item.state?.startsWith("2") == true -> {
                    stateIcon = R.drawable.ic_question_redo
                    helper.setText(R.id.mStateTv, "继续整改")
                }
                else -> {
                    stateIcon = R.drawable.ic_question_doing
                    helper.setText(R.id.mStateTv, "未知")
                }
            }
            helper.setImageResource(R.id.mStateIv, stateIcon)
        } else {
            // These three fields are written for every code in this branch before the per-code
            // step, which may overwrite them.
            helper.setText(R.id.tv_project_content, item.areaName)
                .setText(R.id.tv_project_time, TimeUtils.formatTime(item.startTime, TimeUtils.getDatePattern()))
                .setText(R.id.tv_project_reportperson, "上报人  ${item.reportName}")
            when (workType) {
                "0" -> {
                    helper.setImageResource(R.id.iv_image, R.drawable.ic_problem_find)
                        .setText(R.id.tv_project_type, item.categoryName)
                }
                "1" -> {
                    // Codes 1 and 5 show fixed type labels rather than categoryName.
                    helper.setImageResource(R.id.iv_image, R.drawable.ic_scene_look)
                        .setText(R.id.tv_project_type, "现场巡视")
                }
                "2" -> {
                    helper.setImageResource(R.id.iv_image, R.drawable.ic_side_stand)
                        .setText(R.id.tv_project_type, item.categoryName)
                }
                "3" -> {
                    helper.setImageResource(R.id.iv_image, R.drawable.ic_receive_material)
                        .setText(R.id.tv_project_type, item.categoryName)
                }
                "4" -> {
                    helper.setImageResource(R.id.iv_image, R.drawable.ic_receive_or_check)
                        .setText(R.id.tv_project_type, item.categoryName)
                }
                "5" -> {
                    helper.setImageResource(R.id.iv_image, R.drawable.ic_project_progress)
                        .setText(R.id.tv_project_type, "工程进展")
                }
                "6" -> {
                    // Only this code shows the badge. An auditState of exactly "1" gives ic_pass,
                    // and any other value, null included, gives ic_unpass.
                    helper.setImageResource(R.id.iv_image, R.drawable.ic_plan_review)
                        .setText(R.id.tv_project_type, item.categoryName)
                        .setVisible(R.id.iv_badge_image, true)
                    if (item.auditState == "1") {
                        helper.setImageResource(R.id.iv_badge_image, R.drawable.ic_pass)
                    } else {
                        helper.setImageResource(R.id.iv_badge_image, R.drawable.ic_unpass)
                    }
                }
                "7" -> {
                    // Replaces the area name written earlier with the title, so this row type
                    // shows its title as content.
                    helper.setImageResource(R.id.iv_image, R.drawable.ic_extra_work)
                        .setText(R.id.tv_project_type, item.categoryName)
                        .setText(R.id.tv_project_content, item.title)
                }
            }
        }
    }

    /**
     * convert reads workType on every bind, so the full refresh is what switches rows already on
     * screen to the new design.
     */
    fun setWorkType(workType: String) {
        this.workType = workType
        notifyDataSetChanged()
    }
}
