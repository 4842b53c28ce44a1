/*
 * Supplies the Scope detail model for injection. get() builds a new ScopeDetailModule and a new
 * ScopDetailMod and passes both to provideService, which returns that same model once it passes a
 * non-null check.
 */
package com.vellevex.project.ui.activity.Scope.injection.module;

import com.vellevex.project.ui.activity.Scope.mvp.contract.ScopeDetailContract;
import com.vellevex.project.ui.activity.Scope.mvp.model.ScopDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScopeDetailModule_ProvideServiceFactory implements Factory<ScopeDetailContract.Model> {
    @Override
    public ScopeDetailContract.Model get() {
        return provideService(new ScopeDetailModule(), new ScopDetailMod());
    }

    public static ScopeDetailContract.Model provideService(ScopeDetailModule module, ScopDetailMod mod) {
        // The module's return value is not used, so the caller always gets back the mod it passed
        // in.
        module.provideScopeDetailModel(mod);
        Preconditions.checkNotNull(mod, "Cannot return null from a non-@Nullable @Provides method");
        return mod;
    }
}
