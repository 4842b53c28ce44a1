/*
 * Declares the injection entry point that fills a ScopeListActivity's dependencies.
 */
package com.vellevex.project.ui.activity.Scope.injection.component

import com.vellevex.project.ui.activity.Scope.activity.ScopeListActivity

interface ScopeListComponent {
    fun inject(activity: ScopeListActivity)
}
