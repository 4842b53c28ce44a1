/*
 * Screen modes for the review add page, sent as an intent extra.
 */
package com.vellevex.project.ui.activity.Oversee.activity

import java.io.Serializable

enum class ProjectReviewAddType:Serializable {
    // 新增、编辑、详情
    add,edit,detail
}
