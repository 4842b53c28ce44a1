/*
 * Connects a ProjectWorkQueryActivity to a new presenter and model whenever inject is called. The
 * component is made through its Builder, which needs an ActivityComponent and accepts an optional
 * ProjectWorkQueryModule. Injection runs in a fixed order: create the presenter, set its model,
 * set its lifecycle provider from the ActivityComponent, then give the presenter to the activity.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ProjectWorkQueryModule;
import com.vellevex.project.injection.module.ProjectWorkQueryModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ProjectWorkQueryContract;
import com.vellevex.project.mvp.model.ProjectWorkQueryMod;
import com.vellevex.project.mvp.presenter.ProjectWorkQueryPresenter;
import com.vellevex.project.mvp.presenter.ProjectWorkQueryPresenter_Factory;
import com.vellevex.project.ui.activity.ProjectWorkQueryActivity;

import dagger.internal.Preconditions;

public final class DaggerProjectWorkQueryComponent implements ProjectWorkQueryComponent{
  /**
   * Held for the component's lifetime and used on each inject call to supply the model.
   */
  private final ProjectWorkQueryModule module;

  private final ActivityComponent activityComponent;

  private DaggerProjectWorkQueryComponent(
      ProjectWorkQueryModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProjectWorkQueryContract.Model createService() {
    // A fresh ProjectWorkQueryMod is built on every call and given to the provide method together
    // with the held module.
    return ProjectWorkQueryModule_ProvideServiceFactory.provideService(
        module, new ProjectWorkQueryMod());
  }

  private ProjectWorkQueryPresenter createPresenter() {
    ProjectWorkQueryPresenter projectWorkQueryPresenter = ProjectWorkQueryPresenter_Factory.newInstance();
    // injectPresenter returns the same instance, so its return value is ignored here.
    injectPresenter(projectWorkQueryPresenter);
    return projectWorkQueryPresenter;
  }

  private ProjectWorkQueryActivity injectActivity(ProjectWorkQueryActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(ProjectWorkQueryActivity activity) {
    injectActivity(activity);
  }

  private ProjectWorkQueryPresenter injectPresenter(ProjectWorkQueryPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createService());
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProjectWorkQueryModule module;

    private ActivityComponent activityComponent;

    private Builder() {}

    public ProjectWorkQueryComponent build() {
      if (module == null) {
        this.module = new ProjectWorkQueryModule();
      }
      // Fails with IllegalStateException when activityComponent was never set on the builder; the
      // module, by contrast, falls back to a default.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerProjectWorkQueryComponent(module, activityComponent);
    }

    public Builder projectWorkQueryModule(ProjectWorkQueryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
