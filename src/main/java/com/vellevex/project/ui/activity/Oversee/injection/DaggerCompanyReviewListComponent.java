/*
 * Wires a CompanyReviewListActivity to its presenter through Dagger. A Builder collects a
 * CompanyReviewListModule and the parent ActivityComponent, and build stores both in this
 * component. Each inject call makes a fresh CompanyReviewListPresenter and gives it a newly made
 * model and the lifecycle provider taken from the ActivityComponent. Only then is the presenter
 * set on the activity. Nothing is cached between calls, so injecting the same activity twice gives
 * it a second presenter with its own model.
 */
package com.vellevex.project.ui.activity.Oversee.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.Oversee.activity.CompanyReviewListActivity;
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewListContract;
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewListMod;
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewListPresenter;
import com.vellevex.project.ui.activity.Oversee.mvp.CompanyReviewListPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerCompanyReviewListComponent implements CompanyReviewListComponent {
    /**
     * Kept for the component's lifetime and passed to provideModel each time a model is made. It
     * is never null, because build supplies a default.
     */
    private final CompanyReviewListModule module;
    /**
     * The parent component is asked for the lifecycle provider on every presenter creation, not
     * once when the component is built.
     */
    private final ActivityComponent activityComponent;

    /**
     * Private, so the Builder is the only way in, and build has already checked that the
     * ActivityComponent is present.
     */
    private DaggerCompanyReviewListComponent(CompanyReviewListModule builderModule, ActivityComponent builderActivityComponent) {
        this.module = builderModule;
        this.activityComponent = builderActivityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new CompanyReviewListMod is made on every call; the companyReviewListModule takes part only through
     * provideModel.
     */
    private CompanyReviewListContract.Model getCompanyReviewListModel() {
        return CompanyReviewListModule_ProvideServiceFactory.provideService(this.module, new CompanyReviewListMod());
    }

    @Override
    public void inject(CompanyReviewListActivity companyReviewListActivity) {
        injectCompanyReviewListActivity(companyReviewListActivity);
    }

    private CompanyReviewListActivity injectCompanyReviewListActivity(CompanyReviewListActivity instance) {
        // The presenter is fully built, model and lifecycle provider included, before it is set on
        // the activity.
        BaseMvpActivity_MembersInjector.injectPresenter(instance, getCompanyReviewListPresenter());
        return instance;
    }

    private CompanyReviewListPresenter getCompanyReviewListPresenter() {
        // create yields a bare presenter, and its model and lifecycle provider are filled in
        // immediately afterwards.
        return injectCompanyReviewListPresenter(CompanyReviewListPresenter_Factory.create());
    }

    private CompanyReviewListPresenter injectCompanyReviewListPresenter(CompanyReviewListPresenter instance) {
        // The model is set before the lifecycle provider. If the ActivityComponent returns a null
        // lifecycle provider, NullPointerException is thrown with the message shown, and the
        // activity never receives this presenter.
        BasePresenter_MembersInjector.injectModel(instance, getCompanyReviewListModel());
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private CompanyReviewListModule companyReviewListModule;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder companyReviewListModule(CompanyReviewListModule module) {
            // A null module throws NullPointerException here rather than at build time. A module
            // set here therefore cannot be cleared back to the default.
            this.companyReviewListModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            // Null is rejected at once here as well. This is the one dependency that build insists
            // on.
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * The companyReviewListModule is optional and defaults to a new instance. A missing activityComponent
         * throws IllegalStateException. Building again reuses the same companyReviewListModule.
         */
        public CompanyReviewListComponent build() {
            if (this.companyReviewListModule == null) {
                this.companyReviewListModule = new CompanyReviewListModule();
            }
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerCompanyReviewListComponent(this.companyReviewListModule, this.activityComponent);
        }
    }
}
