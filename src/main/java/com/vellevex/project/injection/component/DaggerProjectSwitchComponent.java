/*
 * Sets up a ProjectSwitchActivity with a new ProjectSwitchPresenter for each inject call. The
 * presenter's model comes from the ProjectSwitchModule provide-service factory fed with a new
 * ProjectSwitchMod. Its lifecycle provider is taken from the parent ActivityComponent when the
 * injection happens. The presenter is then stored on the activity. Building the component requires
 * the parent, while the module has a default.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ProjectSwitchModule;
import com.vellevex.project.injection.module.ProjectSwitchModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ProjectSwitchContract;
import com.vellevex.project.mvp.model.ProjectSwitchMod;
import com.vellevex.project.mvp.presenter.ProjectSwitchPresenter;
import com.vellevex.project.mvp.presenter.ProjectSwitchPresenter_Factory;
import com.vellevex.project.ui.activity.ProjectSwitchActivity;

import dagger.internal.Preconditions;

public final class DaggerProjectSwitchComponent implements ProjectSwitchComponent {
  /**
   * Read by createModel each time a model is needed. It holds either the supplied module or the
   * default from build.
   */
  private final ProjectSwitchModule module;

  /**
   * Source of the lifecycle provider, asked once per presenter injection.
   */
  private final ActivityComponent activityComponent;

  private DaggerProjectSwitchComponent(ProjectSwitchModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each model is a new ProjectSwitchMod passed with the module to the factory, so no two
   * presenters share one.
   */
  private ProjectSwitchContract.Model createModel() {
    return ProjectSwitchModule_ProvideServiceFactory.provideService(module, new ProjectSwitchMod());
  }

  private ProjectSwitchPresenter createPresenter() {
    ProjectSwitchPresenter presenter = ProjectSwitchPresenter_Factory.newInstance();
    injectPresenter(presenter);
    return presenter;
  }

  @Override
  public void inject(ProjectSwitchActivity activity) {
    injectActivity(activity);
  }

  private ProjectSwitchActivity injectActivity(ProjectSwitchActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private ProjectSwitchPresenter injectPresenter(ProjectSwitchPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // Throws a NullPointerException with this message when the parent returns null, after the
    // model was already injected.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProjectSwitchModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so the default module is used only when
     * projectSwitchModule is never called.
     */
    public Builder projectSwitchModule(ProjectSwitchModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Also throws a NullPointerException on null. This keeps the requirement check in build
     * focused on the case where the parent was never set.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * If the parent was never set, checkBuilderRequirement throws IllegalStateException. A module
     * created here stays in the builder for reuse.
     */
    public ProjectSwitchComponent build() {
      if (module == null) {
        this.module = new ProjectSwitchModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerProjectSwitchComponent(module, activityComponent);
    }
  }
}
