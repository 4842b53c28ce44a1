/*
 * Supplies the auth model; get builds a fresh ApplyModuleAuthModule and ApplyModuleAuthMod on
 * every call and passes both to provideService.
 */
package com.vellevex.project.ui.activity.ApplyModule.injection;

import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleAuthContract;
import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleAuthMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyModuleAuthModule_ProvideServiceFactory implements Factory<ApplyModuleAuthContract.Model> {

    @Override
    public ApplyModuleAuthContract.Model get() {
        return provideService(new ApplyModuleAuthModule(), new ApplyModuleAuthMod());
    }

    public static ApplyModuleAuthContract.Model provideService(ApplyModuleAuthModule instance, ApplyModuleAuthMod model) {
        instance.provideAuthModel(model);
        // The model passed in comes back unchanged, whatever provideAuthModel returns. A null
        // model makes checkNotNull throw NullPointerException with this message.
        return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    }
}
