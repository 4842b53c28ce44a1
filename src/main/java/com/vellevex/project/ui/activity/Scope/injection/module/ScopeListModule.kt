/*
 * Binds the concrete ScopeListMod to ScopeListContract.Model by returning the given instance
 * unchanged under the interface type.
 */
package com.vellevex.project.ui.activity.Scope.injection.module

import com.vellevex.project.ui.activity.Scope.mvp.contract.ScopeListContract
import com.vellevex.project.ui.activity.Scope.mvp.model.ScopeListMod
import dagger.Provides

class ScopeListModule {

    @Provides
    fun provideScopeListModel(model: ScopeListMod): ScopeListContract.Model {
        return model
    }

}
