/*
 * Injects a ProjectFragment rather than an activity. Each inject builds a new ProjectPresenter,
 * gives it a model from the module's provideService fed a fresh ProjectMod, then gives it the
 * lifecycle provider. It stores the presenter on the fragment through
 * BaseMvpFragment_MembersInjector. The lifecycle provider comes from the ActivityComponent passed
 * to the Builder, not from the fragment itself. No presenter or model outlives a single inject
 * call.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.injection.module.ProjectModule;
import com.vellevex.project.injection.module.ProjectModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ProjectContract;
import com.vellevex.project.mvp.model.ProjectMod;
import com.vellevex.project.presenter.ProjectPresenter;
import com.vellevex.project.presenter.ProjectPresenter_Factory;
import com.vellevex.project.ui.fragment.ProjectFragment;

import dagger.internal.Preconditions;

public final class DaggerProjectComponent implements ProjectComponent {
  private final ProjectModule module;

  /**
   * Supplies the lifecycle provider given to every ProjectPresenter this component builds.
   */
  private final ActivityComponent activityComponent;

  private DaggerProjectComponent(ProjectModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProjectContract.Model provideModel() {
    return ProjectModule_ProvideServiceFactory.provideService(module, new ProjectMod());
  }

  private ProjectPresenter projectPresenter() {
    return injectPresenter(ProjectPresenter_Factory.newInstance());
  }

  /**
   * Presenter construction and its member injection finish before the fragment field is assigned.
   */
  private ProjectFragment injectFragment(ProjectFragment instance) {
    BaseMvpFragment_MembersInjector.injectPresenter(instance, projectPresenter());
    return instance;
  }

  @Override
  public void inject(ProjectFragment fragment) {
    injectFragment(fragment);
  }

  private ProjectPresenter injectPresenter(ProjectPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // Throws NullPointerException with this message if the ActivityComponent returns a null
    // lifecycle provider.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProjectModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public ProjectComponent build() {
      // ProjectModule is optional; a default one is created and stored on the builder.
      if (module == null) {
        this.module = new ProjectModule();
      }
      // build() throws IllegalStateException unless activityComponent was called first.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerProjectComponent(module, activityComponent);
    }

    /**
     * Rejects null immediately with NullPointerException and returns the builder for chaining.
     */
    public Builder projectModule(ProjectModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
