/*
 * Supplies the company review list model through Dagger's Factory interface. Both get and the
 * static provideService hand a CompanyReviewListMod to the module's provideModel and return that
 * same object.
 */
package com.vellevex.project.ui.activity.Oversee.injection;

import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewListContract;
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyReviewListModule_ProvideServiceFactory implements Factory<CompanyReviewListContract.Model> {

    @Override
    public CompanyReviewListContract.Model get() {
        // Each call makes a new module and a new model, so no state is shared between requests.
        return provideService(new CompanyReviewListModule(), new CompanyReviewListMod());
    }

    /**
     * The result is the model argument itself, whatever provideModel returns. A null model throws
     * NullPointerException with the message shown.
     */
    public static CompanyReviewListContract.Model provideService(CompanyReviewListModule instance, CompanyReviewListMod model) {
        instance.provideModel(model);
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
