/*
 * Wires a ProjectReviewAddActivity to its presenter through Dagger. A Builder collects a
 * ProjectReviewAddModule and the parent ActivityComponent, and build stores both in this
 * component. Each inject call makes a fresh ProjectReviewAddPresenter and gives it a newly made
 * model and the lifecycle provider taken from the ActivityComponent. Only then is the presenter
 * set on the activity. Nothing is cached, so injecting the same activity twice gives it a second
 * presenter with its own model.
 */
package com.vellevex.project.ui.activity.Oversee.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.Oversee.activity.ProjectReviewAddActivity;
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewAddContract;
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewAddMod;
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewAddPresenter;
import com.vellevex.project.ui.activity.Oversee.mvp.ProjectReviewAddPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerProjectReviewAddComponent implements ProjectReviewAddComponent {
    /**
     * Kept for the component's lifetime and passed to provideModel each time a model is made. It
     * is never null, because build supplies a default.
     */
    private final ProjectReviewAddModule module;
    /**
     * The parent component is asked for the lifecycle provider on every presenter creation, not
     * once when the component is built.
     */
    private final ActivityComponent activityComponent;

    /**
     * Private, so the Builder is the only way in, and build has already checked that the
     * ActivityComponent is present.
     */
    private DaggerProjectReviewAddComponent(ProjectReviewAddModule builderModule, ActivityComponent builderActivityComponent) {
        this.module = builderModule;
        this.activityComponent = builderActivityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new ProjectReviewAddMod is made on every call; the projectReviewAddModule takes part only through
     * provideModel.
     */
    private ProjectReviewAddContract.Model getProjectReviewAddModel() {
        return ProjectReviewAddModule_ProvideServiceFactory.provideService(this.module, new ProjectReviewAddMod());
    }

    @Override
    public void inject(ProjectReviewAddActivity projectReviewAddActivity) {
        injectProjectReviewAddActivity(projectReviewAddActivity);
    }

    private ProjectReviewAddActivity injectProjectReviewAddActivity(ProjectReviewAddActivity instance) {
        // The presenter is fully built, model and lifecycle provider included, before it is set on
        // the activity.
        BaseMvpActivity_MembersInjector.injectPresenter(instance, getProjectReviewAddPresenter());
        return instance;
    }

    private ProjectReviewAddPresenter getProjectReviewAddPresenter() {
        // create yields a bare presenter, and its model and lifecycle provider are filled in
        // immediately afterwards.
        return injectProjectReviewAddPresenter(ProjectReviewAddPresenter_Factory.create());
    }

    private ProjectReviewAddPresenter injectProjectReviewAddPresenter(ProjectReviewAddPresenter instance) {
        // The model is set before the lifecycle provider. If the ActivityComponent returns a null
        // lifecycle provider, NullPointerException is thrown with the message shown, and the
        // activity never receives this presenter.
        BasePresenter_MembersInjector.injectModel(instance, getProjectReviewAddModel());
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private ProjectReviewAddModule projectReviewAddModule;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder projectReviewAddModule(ProjectReviewAddModule module) {
            // A null module throws NullPointerException here rather than at build time. A module
            // set here therefore cannot be cleared back to the default.
            this.projectReviewAddModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            // Null is rejected at once here as well. This is the one dependency that build insists
            // on.
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * The projectReviewAddModule is optional and defaults to a new instance. A missing activityComponent
         * throws IllegalStateException. Building again reuses the same projectReviewAddModule.
         */
        public ProjectReviewAddComponent build() {
            if (this.projectReviewAddModule == null) {
                this.projectReviewAddModule = new ProjectReviewAddModule();
            }
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerProjectReviewAddComponent(this.projectReviewAddModule, this.activityComponent);
        }
    }
}
