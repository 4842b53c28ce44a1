/*
 * Declares the injection entry point that fills a ScopeDetailActivity's dependencies.
 */
package com.vellevex.project.ui.activity.Scope.injection.component

import com.vellevex.project.ui.activity.Scope.activity.ScopeDetailActivity

interface ScopeDetailComponent {
    fun inject(activity: ScopeDetailActivity)
}
