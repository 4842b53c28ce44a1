/*
 * Serializable selectable entry holding a unit count, a nullable list of units and a type name;
 * each nested unit is also selectable and serializable.
 */
package com.vellevex.project.ui.fragment.bottom_fragment.entity

import com.vellevex.project.ui.fragment.bottom_fragment.BaseSelectT

import java.io.Serializable

data class UnitInfo(val unitsCount: Int,
                    val unitsList: List<Units?>?,
                    val unitsTypeName: String?) : BaseSelectT, Serializable {
    /**
     * Most fields default to an empty string, while unitsName and defaultUnit must always be
     * passed.
     */
    data class Units(
            val id: String? = "",
            val metadataValue: String? = "",
            val jobContent: String? = "",
            val unitsName: String?,
            val type: String? = "",
            val metadataName: String? = "",
            val defaultUnit: Int) : BaseSelectT, Serializable {
    }

    /**
     * These overrides only delegate to the BaseSelectT defaults.
     */
    override fun name(): String = super.name()

    override fun rightText(): String = super.rightText()
    override fun select(): Boolean = super.select()

    override fun simpleName(): String = super.simpleName()
}
