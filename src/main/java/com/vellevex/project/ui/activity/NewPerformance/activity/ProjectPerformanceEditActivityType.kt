/*
 * Holds the three modes of the edit screen, which decide its buttons and how it submits. Being
 * Serializable, a mode can be put in a Bundle.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import java.io.Serializable

enum class ProjectPerformanceEditActivityType: Serializable{
    detail, //明细，仅查看，底部button全部不显示
    edit, //编辑
    adjust //绩效调整
}
