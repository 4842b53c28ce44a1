/*
 * Gives a ProjectPerformanceListActivity its presenter. Builder must be given an
 * ActivityComponent, and build creates a default ProjectPerformanceListModule when the module
 * setter was skipped. Each inject call fills a presenter from
 * ProjectPerformanceListPresenter_Factory.newInstance with a model, made from the shared module
 * and a new ProjectPerformanceListMod, and with the activity component's lifecycle provider, then
 * hands it to the activity. The module and activity component are set once and reused.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.NewPerformance.activity.ProjectPerformanceListActivity;
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceListContract;
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceListMod;
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceListPresenter;
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceListPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerProjectPerformanceListComponent implements ProjectPerformanceListComponent {
    private final ProjectPerformanceListModule projectPerformanceListModule;
    private final ActivityComponent activityComponent;

    private DaggerProjectPerformanceListComponent(ProjectPerformanceListModule projectPerformanceListModule, ActivityComponent activityComponent) {
        this.projectPerformanceListModule = projectPerformanceListModule;
        this.activityComponent = activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ProjectPerformanceListActivity activity) {
        injectActivity(activity);
    }

    private ProjectPerformanceListActivity injectActivity(ProjectPerformanceListActivity instance) {
        // By the time the activity receives the presenter, createPresenter has already set its
        // model and lifecycle provider.
        BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    private ProjectPerformanceListPresenter createPresenter() {
        return injectPresenter(ProjectPerformanceListPresenter_Factory.newInstance());
    }


    private ProjectPerformanceListPresenter injectPresenter(ProjectPerformanceListPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, provideModel());
        // If the activity component returns a null lifecycle provider, checkNotNull throws a
        // NullPointerException with this message. Injection stops, and the activity gets no
        // presenter.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private ProjectPerformanceListContract.Model provideModel() {
        // Each call creates a new ProjectPerformanceListMod; the module passed alongside it is
        // shared by all calls.
        return ProjectPerformanceListModule_ProvideServiceFactory.provideService(this.projectPerformanceListModule, new ProjectPerformanceListMod());
    }

    public static final class Builder {
        private ProjectPerformanceListModule module;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder projectPerformanceListModule(ProjectPerformanceListModule module) {
            // Null is rejected with a NullPointerException, not treated as a request for the
            // default module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public ProjectPerformanceListComponent build() {
            // An unset module becomes a default ProjectPerformanceListModule.
            if (this.module == null) {
                this.module = new ProjectPerformanceListModule();
            }

            // If activityComponent was never called, build throws an IllegalStateException instead
            // of returning a component.
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerProjectPerformanceListComponent(this.module, this.activityComponent);
        }
    }
}
