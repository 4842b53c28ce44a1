/*
 * Gives a PerformanceRankListActivity its presenter. Builder needs an ActivityComponent and may
 * take a PerformanceRankListModule; build fills in a default module when none was given. Every
 * inject call gets a presenter from PerformanceRankListPresenter_Factory.newInstance. It sets that
 * presenter's model, built from the stored module and a new PerformanceRankListMod, and the
 * activity component's lifecycle provider, then hands the presenter to the activity. The module
 * and activity component do not change after build.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.NewPerformance.activity.PerformanceRankListActivity;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceRankListContract;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceRankListMod;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceRankListPresenter;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceRankListPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerPerformanceRankListActivityComponent implements PerformanceRankListActivityComponent {
    private final PerformanceRankListModule performanceRankListModule;
    private final ActivityComponent activityComponent;

    private DaggerPerformanceRankListActivityComponent(PerformanceRankListModule performanceRankListModule, ActivityComponent activityComponent) {
        this.performanceRankListModule = performanceRankListModule;
        this.activityComponent = activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PerformanceRankListActivity activity) {
        injectActivity(activity);
    }

    private PerformanceRankListActivity injectActivity(PerformanceRankListActivity instance) {
        // The presenter is fully populated inside createPresenter before the activity gets it, so
        // no half-built presenter reaches the activity.
        BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    private PerformanceRankListPresenter createPresenter() {
        return injectPresenter(PerformanceRankListPresenter_Factory.newInstance());
    }


    private PerformanceRankListPresenter injectPresenter(PerformanceRankListPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, provideModel());
        // Both dependencies come from state fixed at build. A null lifecycle provider throws a
        // NullPointerException with this message, and the activity gets no presenter.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private PerformanceRankListContract.Model provideModel() {
        // A new PerformanceRankListMod is created per call, so two inject calls never share a
        // model object.
        return PerformanceRankListModule_ProvideServiceFactory.provideService(this.performanceRankListModule, new PerformanceRankListMod());
    }

    public static final class Builder {
        private PerformanceRankListModule module;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder performanceRankListModule(PerformanceRankListModule module) {
            // Rejects null with a NullPointerException. Skipping the call is how the default
            // module is chosen.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public PerformanceRankListActivityComponent build() {
            // The module is optional; a default PerformanceRankListModule replaces a missing one.
            if (this.module == null) {
                this.module = new PerformanceRankListModule();
            }

            // The activity component is mandatory. If activityComponent was not called, build
            // throws an IllegalStateException here.
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerPerformanceRankListActivityComponent(this.module, this.activityComponent);
        }
    }
}
