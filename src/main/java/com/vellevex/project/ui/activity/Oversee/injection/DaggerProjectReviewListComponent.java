/*
 * Wires a ProjectReviewListActivity to its presenter through Dagger. A Builder collects a
 * ProjectReviewListModule and the parent ActivityComponent, and build stores both in this
 * component. Each inject call makes a fresh ProjectReviewListPresenter and gives it a newly made
 * model and the lifecycle provider taken from the ActivityComponent. Only then is the presenter
 * set on the activity. Nothing is cached between calls, so injecting the same activity twice gives
 * it a second presenter with its own model.
 */
package com.vellevex.project.ui.activity.Oversee.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.Oversee.activity.ProjectReviewListActivity;
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewListContract;
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewListMod;
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewListPresenter;
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewListPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerProjectReviewListComponent implements ProjectReviewListComponent {
    /**
     * Kept for the component's lifetime and passed to provideModel each time a model is made. It
     * is never null, because build supplies a default.
     */
    private final ProjectReviewListModule module;
    /**
     * The parent component is asked for the lifecycle provider on every presenter creation, not
     * once when the component is built.
     */
    private final ActivityComponent activityComponent;

    /**
     * Private, so the Builder is the only way in, and build has already checked that the
     * ActivityComponent is present.
     */
    private DaggerProjectReviewListComponent(ProjectReviewListModule builderModule, ActivityComponent builderActivityComponent) {
        this.module = builderModule;
        this.activityComponent = builderActivityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new ProjectReviewListMod is made on every call; the projectReviewListModule takes part only through
     * provideModel.
     */
    private ProjectReviewListContract.Model getProjectReviewListModel() {
        return ProjectReviewListModule_ProvideServiceFactory.provideService(this.module, new ProjectReviewListMod());
    }

    @Override
    public void inject(ProjectReviewListActivity projectReviewListActivity) {
        injectProjectReviewListActivity(projectReviewListActivity);
    }

    private ProjectReviewListActivity injectProjectReviewListActivity(ProjectReviewListActivity instance) {
        // The presenter is fully built, model and lifecycle provider included, before it is set on
        // the activity.
        BaseMvpActivity_MembersInjector.injectPresenter(instance, getProjectReviewListPresenter());
        return instance;
    }

    private ProjectReviewListPresenter getProjectReviewListPresenter() {
        // create yields a bare presenter, and its model and lifecycle provider are filled in
        // immediately afterwards.
        return injectProjectReviewListPresenter(ProjectReviewListPresenter_Factory.create());
    }

    private ProjectReviewListPresenter injectProjectReviewListPresenter(ProjectReviewListPresenter instance) {
        // The model is set before the lifecycle provider. If the ActivityComponent returns a null
        // lifecycle provider, NullPointerException is thrown with the message shown, and the
        // activity never receives this presenter.
        BasePresenter_MembersInjector.injectModel(instance, getProjectReviewListModel());
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private ProjectReviewListModule projectReviewListModule;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder projectReviewListModule(ProjectReviewListModule module) {
            // A null module throws NullPointerException here rather than at build time. A module
            // set here therefore cannot be cleared back to the default.
            this.projectReviewListModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            // Null is rejected at once here as well. This is the one dependency that build insists
            // on.
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * The projectReviewListModule is optional and defaults to a new instance. A missing activityComponent
         * throws IllegalStateException. Building again reuses the same projectReviewListModule.
         */
        public ProjectReviewListComponent build() {
            if (this.projectReviewListModule == null) {
                this.projectReviewListModule = new ProjectReviewListModule();
            }
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerProjectReviewListComponent(this.projectReviewListModule, this.activityComponent);
        }
    }
}
