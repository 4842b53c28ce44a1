/*
 * Gives a ProjectPerformanceEditActivity its presenter. Builder requires an ActivityComponent, and
 * when no ProjectPerformanceEditModule is supplied, build uses a default one. Each inject call
 * takes a presenter from ProjectPerformanceEditPresenter_Factory.newInstance and sets its model,
 * built from the stored module and a new ProjectPerformanceEditMod, and its lifecycle provider.
 * Only then does the presenter go to the activity. The stored module and activity component serve
 * every inject call on this component.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.NewPerformance.activity.ProjectPerformanceEditActivity;
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceEditContract;
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceEditMod;
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceEditPresenter;
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceEditPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerProjectPerformanceEditComponent implements ProjectPerformanceEditComponent {
    private final ProjectPerformanceEditModule projectPerformanceEditModule;
    private final ActivityComponent activityComponent;

    private DaggerProjectPerformanceEditComponent(ProjectPerformanceEditModule projectPerformanceEditModule, ActivityComponent activityComponent) {
        this.projectPerformanceEditModule = projectPerformanceEditModule;
        this.activityComponent = activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ProjectPerformanceEditActivity activity) {
        injectActivity(activity);
    }

    private ProjectPerformanceEditActivity injectActivity(ProjectPerformanceEditActivity instance) {
        // The argument is evaluated first, so the presenter is fully set up before the activity
        // holds it.
        BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    private ProjectPerformanceEditPresenter createPresenter() {
        return injectPresenter(ProjectPerformanceEditPresenter_Factory.newInstance());
    }


    private ProjectPerformanceEditPresenter injectPresenter(ProjectPerformanceEditPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, provideModel());
        // A null lifecycle provider throws a NullPointerException with this message after the
        // model is set. The activity keeps no presenter from this call.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private ProjectPerformanceEditContract.Model provideModel() {
        // A new ProjectPerformanceEditMod is constructed each time, while the module instance is
        // the one chosen in build.
        return ProjectPerformanceEditModule_ProvideServiceFactory.provideService(this.projectPerformanceEditModule, new ProjectPerformanceEditMod());
    }

    public static final class Builder {
        private ProjectPerformanceEditModule module;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder projectPerformanceEditModule(ProjectPerformanceEditModule module) {
            // An explicit null throws at once. Only omitting the call lets build fall back to a
            // default module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public ProjectPerformanceEditComponent build() {
            // No module was set, so a default ProjectPerformanceEditModule is created here.
            if (this.module == null) {
                this.module = new ProjectPerformanceEditModule();
            }

            // Without a prior activityComponent call, this throws an IllegalStateException,
            // because the lifecycle provider has no other source.
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerProjectPerformanceEditComponent(this.module, this.activityComponent);
        }
    }
}
