/*
 * Supplies the technology pay detail model from a TechonlogyPayDetailModule and a
 * TechnologyPayDetailMod, returning the Mod itself as the contract Model.
 */
package com.vellevex.project.ui.activity.Oversee.injection;

import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayDetailContract;
import com.vellevex.project.ui.activity.Oversee.mvp.TechnologyPayDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TechonlogyPayDetailModule_ProvideServiceFactory implements Factory<TechnologyPayDetailContract.Model> {
    @Override
    public TechnologyPayDetailContract.Model get() {
        return provideService(new TechonlogyPayDetailModule(), new TechnologyPayDetailMod());
    }

    public static TechnologyPayDetailContract.Model provideService(TechonlogyPayDetailModule techonlogyPayDetailModule, TechnologyPayDetailMod technologyPayDetailMod) {
        techonlogyPayDetailModule.provideModel(technologyPayDetailMod);
        // A null Mod fails here with NullPointerException; otherwise the cast requires
        // TechnologyPayDetailMod to implement the contract Model, and each get call yields a new
        // one.
        return (TechnologyPayDetailContract.Model) Preconditions.checkNotNull(technologyPayDetailMod, "Cannot return null from a non-@Nullable @Provides method");
    }
}
