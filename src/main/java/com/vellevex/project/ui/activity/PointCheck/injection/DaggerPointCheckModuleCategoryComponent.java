/*
 * Builds the presenter for PointCheckModuleCategoryActivity and injects it. The Builder requires
 * an ActivityComponent and takes an optional PointCheckModuleCategoryModule; both end up in final
 * fields. On inject, the call path runs createPresenter, which gets a new presenter from its
 * factory, then injectPointCheckModuleCategoryPresenter, which adds a model from createModel and
 * the lifecycle provider, and finally the presenter is set on the activity.
 */
package com.vellevex.project.ui.activity.PointCheck.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckModuleCategoryActivity;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleCategoryContract;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleCategoryMod;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleCategoryPresenter;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleCategoryPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerPointCheckModuleCategoryComponent implements PointCheckModuleCategoryComponent {
    private final ActivityComponent activityComponent;
    /**
     * Set once in the constructor and reused by every createModel call.
     */
    private final PointCheckModuleCategoryModule module;

    public static final class Builder {
        private ActivityComponent activityComponent;
        private PointCheckModuleCategoryModule module;

        private Builder() {}

        public Builder activityComponent(ActivityComponent activityComponent) {
            // Null fails here with NullPointerException, so a null can only reach build when this
            // setter was skipped.
            this.activityComponent = (ActivityComponent) Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public Builder pointCheckModuleCategoryModule(PointCheckModuleCategoryModule module) {
            this.module = (PointCheckModuleCategoryModule) Preconditions.checkNotNull(module);
            return this;
        }

        public PointCheckModuleCategoryComponent build() {
            // The module is optional and defaults to a new instance when pointCheckModuleCategoryModule was never
            // called.
            if (this.module == null) {
                this.module = new PointCheckModuleCategoryModule();
            }
            // With the module already defaulted above, the activity component is the one value
            // build insists on; without it IllegalStateException is thrown.
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerPointCheckModuleCategoryComponent(this);
        }
    }

    private DaggerPointCheckModuleCategoryComponent(Builder builder) {
        this.module = builder.module;
        this.activityComponent = builder.activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PointCheckModuleCategoryActivity pointCheckModuleCategoryActivity) {
        injectPointCheckModuleCategoryActivity(pointCheckModuleCategoryActivity);
    }

    private PointCheckModuleCategoryActivity injectPointCheckModuleCategoryActivity(PointCheckModuleCategoryActivity pointCheckModuleCategoryActivity) {
        // A new presenter per call: injecting twice, or injecting two activities, gives each its
        // own presenter and model.
        BaseMvpActivity_MembersInjector.injectPresenter(pointCheckModuleCategoryActivity, createPresenter());
        return pointCheckModuleCategoryActivity;
    }

    private PointCheckModuleCategoryPresenter createPresenter() {
        return injectPointCheckModuleCategoryPresenter(PointCheckModuleCategoryPresenter_Factory.create());
    }

    private PointCheckModuleCategoryContract.Model createModel() {
        // Each call builds a new PointCheckModuleCategoryMod and passes it with the shared module
        // to the provide factory, which returns that Mod as the contract Model.
        return PointCheckModuleCategoryModule_ProvideServiceFactory.provideService(this.module, new PointCheckModuleCategoryMod());
    }

    private PointCheckModuleCategoryPresenter injectPointCheckModuleCategoryPresenter(PointCheckModuleCategoryPresenter pointCheckModuleCategoryPresenter) {
        // The model goes in before the lifecycle provider, and both are set before
        // injectPointCheckModuleCategoryActivity hands the presenter over.
        BasePresenter_MembersInjector.injectModel(pointCheckModuleCategoryPresenter, createModel());
        // The provider is read from the activity component at each injection; null from
        // getLifecycleProvider throws NullPointerException with this message.
        BasePresenter_MembersInjector.injectLifecycleProvider(pointCheckModuleCategoryPresenter, (LifecycleProvider) Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return pointCheckModuleCategoryPresenter;
    }
}
