/*
 * Wires a ProjectQueryResultActivity with a presenter of the ProjectWork family:
 * ProjectWorkPresenter, ProjectWorkContract.Model and ProjectWorkMod. The model is obtained
 * through the ProjectQueryResultModule provide-service factory. The result screen uses the same
 * presenter and model classes that the work component uses, but through its own module. Each
 * injection creates a new presenter, gives it a model and the parent's lifecycle provider, then
 * sets it on the activity.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ProjectQueryResultModule;
import com.vellevex.project.injection.module.ProjectQueryResultModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ProjectWorkContract;
import com.vellevex.project.mvp.model.ProjectWorkMod;
import com.vellevex.project.mvp.presenter.ProjectWorkPresenter;
import com.vellevex.project.mvp.presenter.ProjectWorkPresenter_Factory;
import com.vellevex.project.ui.activity.ProjectQueryResultActivity;

import dagger.internal.Preconditions;

public final class DaggerProjectQueryResultComponent implements ProjectQueryResultComponent {
  /**
   * Module used only to produce the model here; its default is a new ProjectQueryResultModule.
   */
  private final ProjectQueryResultModule module;

  private final ActivityComponent activityComponent;

  private DaggerProjectQueryResultComponent(ProjectQueryResultModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The model class is ProjectWorkMod, but it passes through ProjectQueryResultModule's factory
   * rather than ProjectWorkModule's.
   */
  private ProjectWorkContract.Model createModel() {
    return ProjectQueryResultModule_ProvideServiceFactory.provideService(module, new ProjectWorkMod());
  }

  /**
   * Creates a new ProjectWorkPresenter per injection and completes it before it reaches the
   * activity.
   */
  private ProjectWorkPresenter createPresenter() {
    ProjectWorkPresenter presenter = ProjectWorkPresenter_Factory.newInstance();
    injectPresenter(presenter);
    return presenter;
  }

  @Override
  public void inject(ProjectQueryResultActivity activity) {
    injectActivity(activity);
  }

  private ProjectQueryResultActivity injectActivity(ProjectQueryResultActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private ProjectWorkPresenter injectPresenter(ProjectWorkPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // A null provider from the parent throws a NullPointerException with this message. The model
    // injected just before stays on the presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProjectQueryResultModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with a NullPointerException.
     */
    public Builder projectQueryResultModule(ProjectQueryResultModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Creates a default module if none was set and keeps it for any later build from this builder.
     * It throws IllegalStateException when the parent was never supplied.
     */
    public ProjectQueryResultComponent build() {
      if (module == null) {
        this.module = new ProjectQueryResultModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerProjectQueryResultComponent(module, activityComponent);
    }
  }
}
