/*
 * Wires a CompanyReviewDetailActiity to its presenter through Dagger. A Builder collects a
 * CompanyReviewDetailModule and the parent ActivityComponent, and build stores both in this
 * component. Each inject call makes a fresh CompanyReviewDetailPresenter and gives it a newly made
 * model and the lifecycle provider taken from the ActivityComponent. Only after that is the
 * presenter set on the activity. Nothing is cached between calls, so injecting the same activity
 * twice gives it a second presenter with its own model.
 */
package com.vellevex.project.ui.activity.Oversee.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.Oversee.activity.CompanyReviewDetailActiity;
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewDetailContract;
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewDetailMod;
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewDetailPresenter;
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewDetailPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerCompanyReviewDetailComponent implements CompanyReviewDetailComponent {
    /**
     * Kept for the component's lifetime and passed to provideModel each time a model is made. It
     * is never null, because build supplies a default.
     */
    private final CompanyReviewDetailModule module;
    /**
     * The parent component is asked for the lifecycle provider on every presenter creation, not
     * once when the component is built.
     */
    private final ActivityComponent activityComponent;

    /**
     * Private, so the Builder is the only way in, and by then build has already checked that the
     * ActivityComponent is present.
     */
    private DaggerCompanyReviewDetailComponent(CompanyReviewDetailModule builderModule, ActivityComponent builderActivityComponent) {
        this.module = builderModule;
        this.activityComponent = builderActivityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new CompanyReviewDetailMod is made on every call; the companyReviewDetailModule takes part only through
     * provideModel.
     */
    private CompanyReviewDetailContract.Model getCompanyReviewDetailModel() {
        return CompanyReviewDetailModule_ProvideServiceFactory.provideService(this.module, new CompanyReviewDetailMod());
    }

    @Override
    public void inject(CompanyReviewDetailActiity companyReviewDetailActiity) {
        injectCompanyReviewDetailActiity(companyReviewDetailActiity);
    }

    private CompanyReviewDetailActiity injectCompanyReviewDetailActiity(CompanyReviewDetailActiity instance) {
        // The presenter is fully built, model and lifecycle provider included, before it is set on
        // the activity.
        BaseMvpActivity_MembersInjector.injectPresenter(instance, getCompanyReviewDetailPresenter());
        return instance;
    }

    private CompanyReviewDetailPresenter getCompanyReviewDetailPresenter() {
        // create yields a bare presenter, and its model and lifecycle provider are filled in
        // immediately afterwards.
        return injectCompanyReviewDetailPresenter(CompanyReviewDetailPresenter_Factory.create());
    }

    private CompanyReviewDetailPresenter injectCompanyReviewDetailPresenter(CompanyReviewDetailPresenter instance) {
        // The model is set before the lifecycle provider. If the ActivityComponent returns a null
        // lifecycle provider, NullPointerException is thrown with the message shown, and the
        // activity never receives this presenter.
        BasePresenter_MembersInjector.injectModel(instance, getCompanyReviewDetailModel());
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private CompanyReviewDetailModule companyReviewDetailModule;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder companyReviewDetailModule(CompanyReviewDetailModule module) {
            // A null module throws NullPointerException here rather than at build time. A module
            // set here therefore cannot be cleared back to the default.
            this.companyReviewDetailModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            // Null is rejected at once here as well. This is the one dependency that build insists
            // on.
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * The companyReviewDetailModule is optional and defaults to a new instance. A missing activityComponent
         * throws IllegalStateException. Building again reuses the same companyReviewDetailModule.
         */
        public CompanyReviewDetailComponent build() {
            if (this.companyReviewDetailModule == null) {
                this.companyReviewDetailModule = new CompanyReviewDetailModule();
            }
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerCompanyReviewDetailComponent(this.companyReviewDetailModule, this.activityComponent);
        }
    }
}
