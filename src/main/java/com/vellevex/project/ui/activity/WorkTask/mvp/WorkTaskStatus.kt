package com.vellevex.project.ui.activity.WorkTask.mvp

import java.io.Serializable

/**
 * Declaration order differs from the numeric codes in toStatus, so never map codes by ordinal.
 */
enum class WorkTaskStatus : Serializable {
    none,
    wait_reply, //待回复
    wait_evalute, //待评价
    done, //已完成
    expired //已逾期
}
