/*
 * Kinds of list entry; none covers codes the response mapping doesn't recognise.
 */
package com.vellevex.project.ui.activity.ApplyModule.bean

enum class ApplyModuleListType {
    none,
    company,

    /**
     * 用于申报
     */
    apply,

    /**
     * 用于公司内部的评估
     */
    evalute_dept,

    evalut_company,

}
