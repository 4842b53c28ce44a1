/*
 * Supplies PointCheckStartActivity with its presenter. Callers build the component through the
 * Builder, which demands an ActivityComponent and falls back to a default PointCheckStartModule.
 * Each inject creates a PointCheckStartPresenter, fills it with a new model and the activity
 * component's lifecycle provider, then sets it on the activity; only the module and the activity
 * component persist between calls.
 */
package com.vellevex.project.ui.activity.PointCheck.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckStartActivity;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckStartContract;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckStartMod;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckStartPresenter;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckStartPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerPointCheckStartComponent implements PointCheckStartComponent {
    private final ActivityComponent activityComponent;
    private final PointCheckStartModule module;

    public static final class Builder {
        private ActivityComponent activityComponent;
        private PointCheckStartModule module;

        private Builder() {}

        public Builder activityComponent(ActivityComponent activityComponent) {
            // Null throws NullPointerException here instead of surfacing later in build.
            this.activityComponent = (ActivityComponent) Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public Builder pointCheckStartModule(PointCheckStartModule module) {
            this.module = (PointCheckStartModule) Preconditions.checkNotNull(module);
            return this;
        }

        public PointCheckStartComponent build() {
            // The module is optional and defaults to a new instance when pointCheckStartModule was never
            // called.
            if (this.module == null) {
                this.module = new PointCheckStartModule();
            }
            // Without an activity component build throws IllegalStateException, because presenters
            // take their lifecycle provider from it.
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerPointCheckStartComponent(this);
        }
    }

    private DaggerPointCheckStartComponent(Builder builder) {
        this.module = builder.module;
        this.activityComponent = builder.activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PointCheckStartActivity startActivity) {
        injectPointCheckStartActivity(startActivity);
    }

    private PointCheckStartActivity injectPointCheckStartActivity(PointCheckStartActivity startActivity) {
        // The presenter is created and fully injected before being set, and a new one is made on
        // every call.
        BaseMvpActivity_MembersInjector.injectPresenter(startActivity, createPresenter());
        return startActivity;
    }

    private PointCheckStartPresenter createPresenter() {
        return injectPointCheckStartPresenter(PointCheckStartPresenter_Factory.create());
    }

    private PointCheckStartContract.Model createModel() {
        // Every call pairs the shared module with a new PointCheckStartMod; the provide factory
        // returns that Mod as the contract Model.
        return PointCheckStartModule_ProvideServiceFactory.provideService(this.module, new PointCheckStartMod());
    }

    private PointCheckStartPresenter injectPointCheckStartPresenter(PointCheckStartPresenter pointCheckStartPresenter) {
        // Sets the model before the lifecycle provider on the newly created presenter.
        BasePresenter_MembersInjector.injectModel(pointCheckStartPresenter, createModel());
        // The lifecycle provider is looked up per injection; a null value from
        // getLifecycleProvider throws NullPointerException carrying this message.
        BasePresenter_MembersInjector.injectLifecycleProvider(pointCheckStartPresenter, (LifecycleProvider) Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return pointCheckStartPresenter;
    }
}
