/*
 * Picks which comType the scope list request sends.
 */
package com.vellevex.project.ui.activity.Scope.activity

enum class ScopeListType {
    master, branch
}
