/*
 * Supplies a ProjectWorkEditActivity with a presenter built on demand. The Builder must receive an
 * ActivityComponent and may receive a ProjectWorkEditModule; build then returns the component.
 * Each inject call makes a new presenter, gives it a model obtained through the module and the
 * ActivityComponent's lifecycle provider, and sets it on the activity.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ProjectWorkEditModule;
import com.vellevex.project.injection.module.ProjectWorkEditModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ProjectWorkEditContract;
import com.vellevex.project.mvp.model.ProjectWorkEditMod;
import com.vellevex.project.mvp.presenter.ProjectWorkEditPresenter;
import com.vellevex.project.mvp.presenter.ProjectWorkEditPresenter_Factory;
import com.vellevex.project.ui.activity.ProjectWorkEditActivity;

import dagger.internal.Preconditions;

public final class DaggerProjectWorkEditComponent implements  ProjectWorkEditComponent {
  private final ProjectWorkEditModule module;

  private final ActivityComponent activityComponent;

  private DaggerProjectWorkEditComponent(
      ProjectWorkEditModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProjectWorkEditContract.Model createService() {

    // A ProjectWorkEditMod is newly created on each call and handed, with the held module, to the
    // provide method; whatever that method returns is the model injected into the presenter.
    return ProjectWorkEditModule_ProvideServiceFactory.provideService(module, new ProjectWorkEditMod());
  }

  private ProjectWorkEditPresenter createPresenter() {
    ProjectWorkEditPresenter projectWorkEditPresenter = ProjectWorkEditPresenter_Factory.newInstance();
    injectPresenter(projectWorkEditPresenter);
    return projectWorkEditPresenter;
  }

  private ProjectWorkEditActivity injectActivity(ProjectWorkEditActivity instance) {
    // createPresenter finishes injecting the presenter before this line stores it, so the activity
    // receives it with its model and lifecycle provider already set.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(ProjectWorkEditActivity activity) {
    injectActivity(activity);
  }

  private ProjectWorkEditPresenter injectPresenter(ProjectWorkEditPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createService());
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProjectWorkEditModule module;

    private ActivityComponent activityComponent;

    private Builder() {}

    public ProjectWorkEditComponent build() {
      // projectWorkEditModule is optional; without it, a default module is made and stored on the
      // builder, and later builds then reuse it.
      if (module == null) {
        this.module = new ProjectWorkEditModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerProjectWorkEditComponent(module, activityComponent);
    }

    public Builder projectWorkEditModule(ProjectWorkEditModule module) {
      // Passing null throws NullPointerException immediately instead of leaving the default in
      // place.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

}
