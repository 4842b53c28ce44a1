/*
 * Builds and installs the presenter for SearchCompanyActivity. Control runs inject,
 * injectActivity, createPresenter, then injectPresenter: the presenter comes from
 * SearchCompanyPresenter_Factory, receives a model from provideService and a lifecycle provider
 * from the parent ActivityComponent, and is then placed on the activity. State kept between calls
 * is limited to the module and the parent component, both fixed at construction, so every
 * injection gets its own presenter and SearchCompanyMod.
 */
package com.vellevex.user.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.user.injection.module.SearchCompanyModule;
import com.vellevex.user.injection.module.SearchCompanyModule_ProvideServiceFactory;
import com.vellevex.user.mvp.contract.SearchCompanyContract;
import com.vellevex.user.mvp.model.SearchCompanyMod;
import com.vellevex.user.mvp.presenter.SearchCompanyPresenter;
import com.vellevex.user.mvp.presenter.SearchCompanyPresenter_Factory;
import com.vellevex.user.ui.activity.SearchCompanyActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerSearchCompanyComponent implements SearchCompanyComponent {
    /**
     * Set once by the builder and non-null, since build() requires it; read again on each
     * presenter injection.
     */
    private final ActivityComponent activityComponent;
    /**
     * Either the caller's module or a default one created in build(); its only use is in
     * provideService.
     */
    private final SearchCompanyModule module;

    public static Builder builder() {
        return new Builder();
    }

    private SearchCompanyContract.Model provideService() {
        // Yields whatever the module's provide method returns for a newly made SearchCompanyMod;
        // one call per presenter.
        return SearchCompanyModule_ProvideServiceFactory.provideSearchCompanyService(this.module, new SearchCompanyMod());
    }

    private SearchCompanyPresenter createPresenter() {
        SearchCompanyPresenter searchCompanyPresenter = SearchCompanyPresenter_Factory.createSearchCompanyPresenter();
        injectPresenter(searchCompanyPresenter);
        return searchCompanyPresenter;
    }

    /**
     * Private so instances come only through Builder.build(), which has already checked both
     * arguments.
     */
    private DaggerSearchCompanyComponent(SearchCompanyModule searchCompanyModule, ActivityComponent activityComponent) {
        this.module = searchCompanyModule;
        this.activityComponent = activityComponent;
    }

    private SearchCompanyActivity injectActivity(SearchCompanyActivity searchCompanyActivity) {
        BaseMvpActivity_MembersInjector.injectPresenter(searchCompanyActivity, createPresenter());
        return searchCompanyActivity;
    }

    @Override
    public void inject(SearchCompanyActivity searchCompanyActivity) {
        injectActivity(searchCompanyActivity);
    }

    private SearchCompanyPresenter injectPresenter(SearchCompanyPresenter searchCompanyPresenter) {
        // Model goes in first, then the lifecycle provider; if the provider check fails, the
        // presenter keeps the model but never reaches the activity.
        BasePresenter_MembersInjector.injectModel(searchCompanyPresenter, provideService());
        LifecycleProvider lifecycleProvider = this.activityComponent.getLifecycleProvider();
        // A null lifecycle provider from the parent causes a NullPointerException with this
        // message instead of injecting null.
        Preconditions.checkNotNull(lifecycleProvider, "Cannot return null from a non-@Nullable component method");
        BasePresenter_MembersInjector.injectLifecycleProvider(searchCompanyPresenter, lifecycleProvider);
        return searchCompanyPresenter;
    }

    public static final class Builder {
        private ActivityComponent activityComponent;
        private SearchCompanyModule module;

        public Builder searchCompanyModule(SearchCompanyModule searchCompanyModule) {
            // Passing null throws a NullPointerException at once instead of silently falling back
            // to the default module.
            Preconditions.checkNotNull(searchCompanyModule);
            this.module = searchCompanyModule;
            return this;
        }

        private Builder() {
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            Preconditions.checkNotNull(activityComponent);
            this.activityComponent = activityComponent;
            return this;
        }

        /**
         * Without searchCompanyModule a default SearchCompanyModule is used. activityComponent must have
         * been called, or build() throws IllegalStateException.
         */
        public SearchCompanyComponent build() {
            if (this.module == null) {
                this.module = new SearchCompanyModule();
            }
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            // The setters may be called in any order and more than once; only the values held when
            // build() runs are used.
            return new DaggerSearchCompanyComponent(this.module, this.activityComponent);
        }
    }
}
