/*
 * Injects PointCheckModuleActivity with a newly built PointCheckModulePresenter. The Builder needs
 * an ActivityComponent and may take a PointCheckModuleModule; build checks the first and defaults
 * the second. Per inject, a presenter from PointCheckModulePresenter_Factory receives a model
 * produced by the module's provide factory and the activity component's lifecycle provider before
 * it is set on the activity; the module and activity component are the only state, shared by every
 * call.
 */
package com.vellevex.project.ui.activity.PointCheck.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckModuleActivity;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleContract;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModuleMod;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModulePresenter;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckModulePresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerPointCheckModuleComponent implements PointCheckModuleComponent {
    private final ActivityComponent activityComponent;
    private final PointCheckModuleModule module;

    public static final class Builder {
        private ActivityComponent activityComponent;
        private PointCheckModuleModule module;

        private Builder() {}

        public Builder activityComponent(ActivityComponent activityComponent) {
            // checkNotNull throws NullPointerException on null, so this setter never stores null.
            this.activityComponent = (ActivityComponent) Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public Builder pointCheckModuleModule(PointCheckModuleModule module) {
            this.module = (PointCheckModuleModule) Preconditions.checkNotNull(module);
            return this;
        }

        public PointCheckModuleComponent build() {
            // The module is optional and defaults to a new instance when pointCheckModuleModule was never
            // called.
            if (this.module == null) {
                this.module = new PointCheckModuleModule();
            }
            // Fails with IllegalStateException when activityComponent was never called on this
            // builder.
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerPointCheckModuleComponent(this);
        }
    }

    private DaggerPointCheckModuleComponent(Builder builder) {
        this.module = builder.module;
        this.activityComponent = builder.activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PointCheckModuleActivity pointCheckModuleActivity) {
        injectPointCheckModuleActivity(pointCheckModuleActivity);
    }

    private PointCheckModuleActivity injectPointCheckModuleActivity(PointCheckModuleActivity pointCheckModuleActivity) {
        // No presenter is cached: every inject call constructs and fills a new one.
        BaseMvpActivity_MembersInjector.injectPresenter(pointCheckModuleActivity, createPresenter());
        return pointCheckModuleActivity;
    }

    private PointCheckModulePresenter createPresenter() {
        return injectPointCheckModulePresenter(PointCheckModulePresenter_Factory.create());
    }

    private PointCheckModuleContract.Model createModel() {
        // PointCheckModuleModule is reused across calls while PointCheckModuleMod is new each
        // time, giving every presenter its own model.
        return PointCheckModuleModule_ProvideServiceFactory.provideService(this.module, new PointCheckModuleMod());
    }

    private PointCheckModulePresenter injectPointCheckModulePresenter(PointCheckModulePresenter pointCheckModulePresenter) {
        // Model first, lifecycle provider second; both are in place before
        // injectPointCheckModuleActivity passes the presenter to the activity.
        BasePresenter_MembersInjector.injectModel(pointCheckModulePresenter, createModel());
        // getLifecycleProvider is called anew for each injection, and a null return throws
        // NullPointerException with the message shown.
        BasePresenter_MembersInjector.injectLifecycleProvider(pointCheckModulePresenter, (LifecycleProvider) Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return pointCheckModulePresenter;
    }
}
