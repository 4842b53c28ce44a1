/*
 * Enum of two module categories, Serializable so values can be stored in serialized form.
 */
package com.vellevex.project.ui.activity.PointCheck.activity

import java.io.Serializable

enum class ModuleCategoryType : Serializable {
    point_check,
    honesty_check
}
