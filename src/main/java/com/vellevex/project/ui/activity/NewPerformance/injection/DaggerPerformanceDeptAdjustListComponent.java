/*
 * Gives a PerformanceDeptAdjustListFragment its presenter. The presenter is a
 * ProjectPerformanceListPresenter, whose model comes from ProjectPerformanceListModule and
 * ProjectPerformanceListMod. The Builder requires an ActivityComponent through
 * setActivityComponent and builds a default module when setModule is skipped. On each inject, a
 * presenter from ProjectPerformanceListPresenter_Factory.newInstance receives its model and the
 * activity component's lifecycle provider before it is given to the fragment. The module and
 * activity component set at build time are shared by every inject call.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.ui.activity.NewPerformance.activity.PerformanceDeptAdjustListFragment;
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceListContract;
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceListMod;
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceListPresenter;
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceListPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerPerformanceDeptAdjustListComponent implements PerformanceDeptAdjustListComponent {
    private final ProjectPerformanceListModule deptAdjustListModule;
    private final ActivityComponent activityComponent;

    private DaggerPerformanceDeptAdjustListComponent(ProjectPerformanceListModule deptAdjustListModule, ActivityComponent activityComponent) {
        this.deptAdjustListModule = deptAdjustListModule;
        this.activityComponent = activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PerformanceDeptAdjustListFragment fragment) {
        injectFragment(fragment);
    }

    private PerformanceDeptAdjustListFragment injectFragment(PerformanceDeptAdjustListFragment instance) {
        // The fragment only receives the presenter after injectPresenter has filled in both the
        // model and the lifecycle provider.
        BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }
    private ProjectPerformanceListPresenter createPresenter() {
        return injectPresenter(ProjectPerformanceListPresenter_Factory.newInstance());
    }


    private ProjectPerformanceListPresenter injectPresenter(ProjectPerformanceListPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, provideModel());
        // A null lifecycle provider makes checkNotNull throw a NullPointerException with this
        // message. The fragment is then left without a presenter, even though the model was
        // already assigned.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private ProjectPerformanceListContract.Model provideModel() {
        // Each call constructs a new ProjectPerformanceListMod and passes it with the stored
        // module to provideService.
        return ProjectPerformanceListModule_ProvideServiceFactory.provideService(this.deptAdjustListModule, new ProjectPerformanceListMod());
    }

    public static final class Builder {
        private ProjectPerformanceListModule module;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder setModule(ProjectPerformanceListModule module) {
            // Passing null throws at once. The default module is used only when this setter is
            // never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setActivityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public PerformanceDeptAdjustListComponent build() {
            // When setModule was skipped, a default ProjectPerformanceListModule is used.
            if (this.module == null) {
                this.module = new ProjectPerformanceListModule();
            }

            // No default exists for the activity component. Calling build before
            // setActivityComponent throws an IllegalStateException.
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerPerformanceDeptAdjustListComponent(this.module, this.activityComponent);
        }
    }
}
