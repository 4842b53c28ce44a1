/*
 * Injects a ProjectBaseInfoSettingActivity with a ProjectBaseInfoPresenter. The component holds a
 * ProjectBaseInfoModule and an ActivityComponent. Each inject builds a new presenter and sets on
 * it a model from the module's provideService, given a new ProjectBaseInfoMod, plus the
 * ActivityComponent's lifecycle provider. It then assigns that presenter to the activity.
 * Presenter and model are not reused across calls.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ProjectBaseInfoModule;
import com.vellevex.project.injection.module.ProjectBaseInfoModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ProjectBaseInfoContract;
import com.vellevex.project.mvp.model.ProjectBaseInfoMod;
import com.vellevex.project.presenter.ProjectBaseInfoPresenter;
import com.vellevex.project.presenter.ProjectBaseInfoPresenter_Factory;
import com.vellevex.project.ui.activity.ProjectBaseInfoSettingActivity;

import dagger.internal.Preconditions;

public final class DaggerProjectBaseInfoComponent implements ProjectBaseInfoComponent {
  /**
   * Used only by provideModel, where it is passed to provideService together with a fresh
   * ProjectBaseInfoMod.
   */
  private final ProjectBaseInfoModule module;

  private final ActivityComponent activityComponent;

  private DaggerProjectBaseInfoComponent(ProjectBaseInfoModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProjectBaseInfoContract.Model provideModel() {
    return ProjectBaseInfoModule_ProvideServiceFactory.provideService(
        module, new ProjectBaseInfoMod());
  }

  private ProjectBaseInfoPresenter projectBaseInfoPresenter() {
    return injectPresenter(ProjectBaseInfoPresenter_Factory.newInstance());
  }

  /**
   * The presenter argument is evaluated first, so a failure while building the presenter leaves
   * the activity's presenter unset by this call.
   */
  private ProjectBaseInfoSettingActivity injectActivity(ProjectBaseInfoSettingActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, projectBaseInfoPresenter());
    return instance;
  }

  /**
   * The activity is modified in place, so the instance injectActivity returns is not needed here.
   */
  @Override
  public void inject(ProjectBaseInfoSettingActivity activity) {
    injectActivity(activity);
  }

  private ProjectBaseInfoPresenter injectPresenter(ProjectBaseInfoPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProjectBaseInfoModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public ProjectBaseInfoComponent build() {
      // With no projectBaseInfoModule call, a default module is created and kept on the builder.
      if (module == null) {
        this.module = new ProjectBaseInfoModule();
      }
      // build stops with IllegalStateException when no ActivityComponent was given.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerProjectBaseInfoComponent(module, activityComponent);
    }

    public Builder projectBaseInfoModule(ProjectBaseInfoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
