package com.vellevex.project.ui.activity.PointCheck.bean

import java.io.Serializable

/**
 * Enums serialize by constant name, so renaming an entry breaks previously serialized values.
 */
enum class PointCheckProgress:Serializable {
    start,// 未开始
    wait,//待复查
    to_continue,//继续复查
    continue_wait,//继续复查待审核
    pass,//审核通过
    not_pass,//审核不通过
    continue_pass,//继续复查审核通过
    continue_not_pass//继续复查审核不通过
}
