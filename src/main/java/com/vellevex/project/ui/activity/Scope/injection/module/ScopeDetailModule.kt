/*
 * Binds the concrete ScopDetailMod to ScopeDetailContract.Model, so anything asking for the
 * contract's model receives that implementation.
 */
package com.vellevex.project.ui.activity.Scope.injection.module

import com.vellevex.project.ui.activity.Scope.mvp.contract.ScopeDetailContract
import com.vellevex.project.ui.activity.Scope.mvp.model.ScopDetailMod
import dagger.Provides

class ScopeDetailModule {

    @Provides
    fun provideScopeDetailModel(model: ScopDetailMod): ScopeDetailContract.Model {
        return model
    }

}
