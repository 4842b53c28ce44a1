/*
 * Injects a ProjectModuleActivity with a ProjectModulePresenter whose model and lifecycle provider
 * are set first. The model is produced by the ProjectModelModule provide-service factory from a
 * new ProjectModuleMod. The lifecycle provider is taken from the parent ActivityComponent. Unlike
 * the other builders here, this Builder's setters are named setModule and setActivityComponent.
 * Each inject call creates a new presenter.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ProjectModelModule;
import com.vellevex.project.injection.module.ProjectModelModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ProjectModuleContract;
import com.vellevex.project.mvp.model.ProjectModuleMod;
import com.vellevex.project.mvp.presenter.ProjectModulePresenter;
import com.vellevex.project.mvp.presenter.ProjectModulePresenter_Factory;
import com.vellevex.project.ui.activity.ProjectModuleActivity;

import dagger.internal.Preconditions;

public final class DaggerProjectModuleComponent implements ProjectModuleComponent {
  /**
   * Module of type ProjectModelModule, used for every model this component creates.
   */
  private final ProjectModelModule module;

  private final ActivityComponent activityComponent;

  private DaggerProjectModuleComponent(ProjectModelModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Passes the stored module and a new ProjectModuleMod to the factory. The returned
   * ProjectModuleContract.Model is injected into the presenter.
   */
  private ProjectModuleContract.Model createModel() {
    return ProjectModelModule_ProvideServiceFactory.provideService(module, new ProjectModuleMod());
  }

  /**
   * Creates and completes a new presenter on each call. None is kept between injections.
   */
  private ProjectModulePresenter createPresenter() {
    ProjectModulePresenter presenter = ProjectModulePresenter_Factory.newInstance();
    injectPresenter(presenter);
    return presenter;
  }

  @Override
  public void inject(ProjectModuleActivity activity) {
    injectActivity(activity);
  }

  private ProjectModuleActivity injectActivity(ProjectModuleActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private ProjectModulePresenter injectPresenter(ProjectModulePresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // If the parent returns null, a NullPointerException with this message is thrown, with the
    // model already injected.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProjectModelModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Null is rejected right away with a NullPointerException.
     */
    public Builder setModule(ProjectModelModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setActivityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * When setModule was not called, a new ProjectModelModule is created and kept in the builder.
     * Without setActivityComponent, build throws IllegalStateException.
     */
    public ProjectModuleComponent build() {
      if (module == null) {
        this.module = new ProjectModelModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerProjectModuleComponent(module, activityComponent);
    }
  }
}
