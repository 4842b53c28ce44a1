/*
 * Supplies the Scope list model for injection. get() pairs a new ScopeListModule with a new
 * ScopeListMod and hands them to provideService, which returns that model after a non-null check.
 */
package com.vellevex.project.ui.activity.Scope.injection.module;

import com.vellevex.project.ui.activity.Scope.mvp.contract.ScopeListContract;
import com.vellevex.project.ui.activity.Scope.mvp.model.ScopeListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScopeListModule_ProvideServiceFactory implements Factory<ScopeListContract.Model> {
    @Override
    public ScopeListContract.Model get() {
        return provideService(new ScopeListModule(), new ScopeListMod());
    }

    public static ScopeListContract.Model provideService(ScopeListModule module, ScopeListMod mod) {
        // The result of provideScopeListModel is discarded, so the module cannot swap in a
        // different model.
        module.provideScopeListModel(mod);
        Preconditions.checkNotNull(mod, "Cannot return null from a non-@Nullable @Provides method");
        return mod;
    }
}
