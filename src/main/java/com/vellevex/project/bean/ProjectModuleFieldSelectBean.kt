/*
 * A serializable option that reports its name, with null turned into an empty string, and its
 * select flag through BaseSelectT.
 */
package com.vellevex.project.bean

import com.vellevex.project.ui.fragment.bottom_fragment.BaseSelectT
import java.io.Serializable

/**
 * 选择项目模块数据 实体类
 **/

data class ProjectModuleFieldSelectBean(
    val name: String?,
    val select: Boolean = false
) : Serializable,BaseSelectT {
    override fun name(): String = name ?: ""

    override fun select(): Boolean = select
}
