/*
 * Enumerates three filter kinds, with lowercase constant names used as written.
 */
package com.vellevex.project.ui.activity.PointCheck.bean

enum class PointCheckFilterType {
    category, status, dept
}
