/*
 * Supplies the list model; get builds a fresh ApplyModuleListModule and ApplyModuleListMod on
 * every call and passes both to provideService.
 */
package com.vellevex.project.ui.activity.ApplyModule.injection;

import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleListContract;
import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyModuleListModule_ProvideServiceFactory implements Factory<ApplyModuleListContract.Model> {

    @Override
    public ApplyModuleListContract.Model get() {
        return provideService(new ApplyModuleListModule(), new ApplyModuleListMod());
    }

    public static ApplyModuleListContract.Model provideService(ApplyModuleListModule instance, ApplyModuleListMod model) {
        instance.provideListModel(model);
        // The model passed in comes back unchanged, whatever provideListModel returns. A null
        // model makes checkNotNull throw NullPointerException with this message.
        return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    }
}
