/*
 * Gives a PerformanceSystemSubmitFragment its presenter. Builder must receive an ActivityComponent
 * before build, and a PerformanceSystemSubmitModule is optional because build makes a default one.
 * On each inject, a presenter from PerformanceSystemSubmitPresenter_Factory.newInstance gets its
 * model and the activity component's lifecycle provider, in that order, before the fragment
 * receives it. The module and activity component stay fixed for the component's life.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.ui.activity.NewPerformance.activity.PerformanceSystemSubmitFragment;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceSystemSubmitContract;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceSystemSubmitMod;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceSystemSubmitPresenter;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceSystemSubmitPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerPerformanceSystemSubmitComponent implements PerformanceSystemSubmitComponent {
    private final PerformanceSystemSubmitModule performanceSystemSubmitModule;
    private final ActivityComponent activityComponent;

    private DaggerPerformanceSystemSubmitComponent(PerformanceSystemSubmitModule performanceSystemSubmitModule, ActivityComponent activityComponent) {
        this.performanceSystemSubmitModule = performanceSystemSubmitModule;
        this.activityComponent = activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PerformanceSystemSubmitFragment fragment) {
        injectFragment(fragment);
    }

    private PerformanceSystemSubmitFragment injectFragment(PerformanceSystemSubmitFragment instance) {
        // createPresenter returns only after both presenter fields are assigned, so the fragment's
        // presenter is complete when injected.
        BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }
    private PerformanceSystemSubmitPresenter createPresenter() {
        return injectPresenter(PerformanceSystemSubmitPresenter_Factory.newInstance());
    }


    private PerformanceSystemSubmitPresenter injectPresenter(PerformanceSystemSubmitPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, provideModel());
        // If getLifecycleProvider returns null, checkNotNull throws a NullPointerException with
        // this message. The model is assigned, but the presenter never reaches the fragment.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private PerformanceSystemSubmitContract.Model provideModel() {
        // Every call builds a new PerformanceSystemSubmitMod and combines it with the shared
        // module through provideService.
        return PerformanceSystemSubmitModule_ProvideServiceFactory.provideService(this.performanceSystemSubmitModule, new PerformanceSystemSubmitMod());
    }

    public static final class Builder {
        private PerformanceSystemSubmitModule module;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder performanceSystemSubmitModule(PerformanceSystemSubmitModule module) {
            // Passing null throws a NullPointerException. Leaving the setter uncalled selects the
            // default module instead.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public PerformanceSystemSubmitComponent build() {
            // A missing module is replaced by a default PerformanceSystemSubmitModule, so calling
            // the module setter is optional.
            if (this.module == null) {
                this.module = new PerformanceSystemSubmitModule();
            }

            // The activity component is required. If activityComponent was never called, this
            // throws an IllegalStateException and no component is created.
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerPerformanceSystemSubmitComponent(this.module, this.activityComponent);
        }
    }
}
