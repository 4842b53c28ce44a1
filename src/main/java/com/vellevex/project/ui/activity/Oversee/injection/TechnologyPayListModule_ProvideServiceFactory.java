/*
 * Supplies the technology pay list model; get makes new module and TechnologyPayListMod objects on
 * every call, so no instance is cached or shared.
 */
package com.vellevex.project.ui.activity.Oversee.injection;

import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayListContract;
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TechnologyPayListModule_ProvideServiceFactory implements Factory<TechnologyPayListContract.Model> {
    @Override
    public TechnologyPayListContract.Model get() {
        return provideService(new TechnologyPayListModule(), new TechnologyPayListMod());
    }

    public static TechnologyPayListContract.Model provideService(TechnologyPayListModule technologyPayListModule, TechnologyPayListMod technologyPayListMod) {
        // The module sees the Mod first, then the very same Mod is null-checked and returned as
        // the contract Model.
        technologyPayListModule.provideModel(technologyPayListMod);
        return (TechnologyPayListContract.Model) Preconditions.checkNotNull(technologyPayListMod, "Cannot return null from a non-@Nullable @Provides method");
    }
}
