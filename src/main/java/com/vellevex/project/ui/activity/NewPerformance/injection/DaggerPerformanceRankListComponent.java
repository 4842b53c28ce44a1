/*
 * Gives a PerformanceRankListFragment its presenter. It uses the same presenter, module and model
 * types as the rank list activity, but its Builder setters are setModule and setActivityComponent.
 * build creates a default PerformanceRankListModule when none is set and refuses to finish without
 * an ActivityComponent. Each inject call populates a presenter from
 * PerformanceRankListPresenter_Factory.newInstance with a model and a lifecycle provider, then
 * hands it to the fragment.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.ui.activity.NewPerformance.activity.PerformanceRankListFragment;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceRankListContract;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceRankListMod;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceRankListPresenter;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceRankListPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerPerformanceRankListComponent implements PerformanceRankListComponent {
    private final PerformanceRankListModule performanceRankListModule;
    private final ActivityComponent activityComponent;

    private DaggerPerformanceRankListComponent(PerformanceRankListModule performanceRankListModule, ActivityComponent activityComponent) {
        this.performanceRankListModule = performanceRankListModule;
        this.activityComponent = activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PerformanceRankListFragment fragment) {
        injectFragment(fragment);
    }

    private PerformanceRankListFragment injectFragment(PerformanceRankListFragment instance) {
        // The presenter's model and lifecycle provider are set before the fragment receives it.
        BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }
    private PerformanceRankListPresenter createPresenter() {
        return injectPresenter(PerformanceRankListPresenter_Factory.newInstance());
    }


    private PerformanceRankListPresenter injectPresenter(PerformanceRankListPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, provideModel());
        // checkNotNull turns a null lifecycle provider into a NullPointerException with this
        // message. The model is already set by then, but the fragment receives no presenter.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private PerformanceRankListContract.Model provideModel() {
        // The stored module is reused across calls, while a new PerformanceRankListMod is made
        // each time and passed to provideService.
        return PerformanceRankListModule_ProvideServiceFactory.provideService(this.performanceRankListModule, new PerformanceRankListMod());
    }

    public static final class Builder {
        private PerformanceRankListModule module;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder setModule(PerformanceRankListModule module) {
            // A null argument throws here instead of falling back to the default module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setActivityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public PerformanceRankListComponent build() {
            // Without a module from setModule, a default PerformanceRankListModule is built.
            if (this.module == null) {
                this.module = new PerformanceRankListModule();
            }

            // Calling build before setActivityComponent throws an IllegalStateException; there is
            // no fallback.
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerPerformanceRankListComponent(this.module, this.activityComponent);
        }
    }
}
