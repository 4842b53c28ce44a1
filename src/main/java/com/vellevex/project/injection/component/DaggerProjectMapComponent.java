/*
 * Supplies presenters to two screens, ProjectMapActivity and ProjectSearchActivity. Both go
 * through the same chain: create a ProjectMapPresenter, give it a model built from the shared
 * ProjectMapModule and a lifecycle provider from the parent ActivityComponent, then set it on the
 * activity. Each inject call builds its own presenter and model, so the two activities never share
 * a presenter instance. The Builder needs an ActivityComponent and may take a module.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ProjectMapModule;
import com.vellevex.project.injection.module.ProjectMapModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ProjectMapContract;
import com.vellevex.project.mvp.model.ProjectMapMod;
import com.vellevex.project.presenter.ProjectMapPresenter;
import com.vellevex.project.presenter.ProjectMapPresenter_Factory;
import com.vellevex.project.ui.activity.ProjectMapActivity;
import com.vellevex.project.ui.activity.ProjectSearchActivity;

import dagger.internal.Preconditions;

public final class DaggerProjectMapComponent implements ProjectMapComponent {
  /**
   * Shared by every model this component builds, for both activities.
   */
  private final ProjectMapModule module;

  private final ActivityComponent activityComponent;

  private DaggerProjectMapComponent(ProjectMapModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new ProjectMapMod is created for each presenter and passed with the module to the
   * provide-service factory.
   */
  private ProjectMapContract.Model createModel() {
    return ProjectMapModule_ProvideServiceFactory.provideService(module, new ProjectMapMod());
  }

  /**
   * Runs once per inject call. Calling inject twice on the same activity replaces its presenter
   * with a new one.
   */
  private ProjectMapPresenter createPresenter() {
    ProjectMapPresenter presenter = ProjectMapPresenter_Factory.newInstance();
    injectPresenter(presenter);
    return presenter;
  }

  @Override
  public void inject(ProjectMapActivity activity) {
    injectMapActivity(activity);
  }

  /**
   * Search screens get the same presenter type and wiring as the map screen, only through a
   * separate entry point.
   */
  @Override
  public void inject(ProjectSearchActivity activity) {
    injectSearchActivity(activity);
  }

  private ProjectMapActivity injectMapActivity(ProjectMapActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private ProjectSearchActivity injectSearchActivity(ProjectSearchActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private ProjectMapPresenter injectPresenter(ProjectMapPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // The lifecycle provider is read from the parent at injection time. A null value throws a
    // NullPointerException with this message, after the model has already been injected.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProjectMapModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder projectMapModule(ProjectMapModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Without projectMapModule a new ProjectMapModule is used. build stores it in the builder, so a
     * second build from the same builder reuses that module.
     */
    public ProjectMapComponent build() {
      if (module == null) {
        this.module = new ProjectMapModule();
      }
      // Throws IllegalStateException when activityComponent(...) was never called, because no
      // default exists for the parent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerProjectMapComponent(module, activityComponent);
    }
  }
}
