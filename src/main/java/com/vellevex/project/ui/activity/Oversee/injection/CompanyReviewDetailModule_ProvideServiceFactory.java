/*
 * Supplies the company review detail model through Dagger's Factory interface. Both get and the
 * static provideService hand a CompanyReviewDetailMod to the module's provideModel and return that
 * same object.
 */
package com.vellevex.project.ui.activity.Oversee.injection;

import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewDetailContract;
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyReviewDetailModule_ProvideServiceFactory implements Factory<CompanyReviewDetailContract.Model> {

    @Override
    public CompanyReviewDetailContract.Model get() {
        // Each call makes a new module and a new model, so no state is shared between requests.
        return provideService(new CompanyReviewDetailModule(), new CompanyReviewDetailMod());
    }

    /**
     * The result is the model argument itself, whatever provideModel returns. A null model throws
     * NullPointerException with the message shown.
     */
    public static CompanyReviewDetailContract.Model provideService(CompanyReviewDetailModule instance, CompanyReviewDetailMod model) {
        instance.provideModel(model);
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
