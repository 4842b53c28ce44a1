/*
 * Gives each ProjectContractActivity passed to inject a ProjectContractPresenter that is complete
 * before assignment. The presenter is built by its factory, then given a model from the module's
 * provideService over a new ProjectContractMod, then given the ActivityComponent's lifecycle
 * provider. The Builder must be handed an ActivityComponent; the ProjectContractModule is
 * defaulted if absent. Every inject creates its own presenter and model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ProjectContractModule;
import com.vellevex.project.injection.module.ProjectContractModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ProjectContractContract;
import com.vellevex.project.mvp.model.ProjectContractMod;
import com.vellevex.project.mvp.presenter.ProjectContractPresenter;
import com.vellevex.project.mvp.presenter.ProjectContractPresenter_Factory;
import com.vellevex.project.ui.activity.ProjectContractActivity;

import dagger.internal.Preconditions;

public final class DaggerProjectContractComponent implements ProjectContractComponent {
  /**
   * Non-null once built: it is either the setter's checked argument or build's default.
   */
  private final ProjectContractModule module;

  private final ActivityComponent activityComponent;

  private DaggerProjectContractComponent(ProjectContractModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProjectContractContract.Model provideModel() {
    return ProjectContractModule_ProvideServiceFactory.provideService(
        module, new ProjectContractMod());
  }

  /**
   * Returns a fresh presenter per call; the factory's instance goes through injectPresenter before
   * being returned.
   */
  private ProjectContractPresenter projectContractPresenter() {
    return injectPresenter(ProjectContractPresenter_Factory.newInstance());
  }

  private ProjectContractActivity injectActivity(ProjectContractActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, projectContractPresenter());
    return instance;
  }

  @Override
  public void inject(ProjectContractActivity activity) {
    injectActivity(activity);
  }

  /**
   * Sets the model before the lifecycle provider; both come from this component's fields at call
   * time.
   */
  private ProjectContractPresenter injectPresenter(ProjectContractPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // Fails with NullPointerException and this message when getLifecycleProvider returns null.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProjectContractModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public ProjectContractComponent build() {
      if (module == null) {
        this.module = new ProjectContractModule();
      }
      // Throws IllegalStateException here if activityComponent was not set on the builder.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerProjectContractComponent(module, activityComponent);
    }

    public Builder projectContractModule(ProjectContractModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Mandatory setter; null throws NullPointerException immediately.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
