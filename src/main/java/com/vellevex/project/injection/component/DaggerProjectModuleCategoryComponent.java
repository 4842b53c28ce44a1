/*
 * Prepares a ProjectModuleCategoryActivity by creating a ProjectModuleCategoryPresenter, injecting
 * into it a model and a lifecycle provider, and setting it as the activity's presenter. The model
 * comes from the provide-service factory, which receives the stored ProjectModuleCategoryModule
 * and a new ProjectModuleCategoryMod. The lifecycle provider comes from the parent
 * ActivityComponent. The Builder must receive the parent before build; the module is optional.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ProjectModuleCategoryModule;
import com.vellevex.project.injection.module.ProjectModuleCategoryModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ProjectModuleCategoryContract;
import com.vellevex.project.mvp.model.ProjectModuleCategoryMod;
import com.vellevex.project.mvp.presenter.ProjectModuleCategoryPresenter;
import com.vellevex.project.mvp.presenter.ProjectModuleCategoryPresenter_Factory;
import com.vellevex.project.ui.activity.ProjectModuleCategoryActivity;

import dagger.internal.Preconditions;

public final class DaggerProjectModuleCategoryComponent implements ProjectModuleCategoryComponent {
  /**
   * Non-null once build has run, whether it was supplied or created by default.
   */
  private final ProjectModuleCategoryModule module;

  /**
   * Asked for the lifecycle provider on every presenter injection, never only once.
   */
  private final ActivityComponent activityComponent;

  private DaggerProjectModuleCategoryComponent(ProjectModuleCategoryModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call gives a separate model object. Presenters made by this component do not share one.
   */
  private ProjectModuleCategoryContract.Model createModel() {
    return ProjectModuleCategoryModule_ProvideServiceFactory.provideService(module, new ProjectModuleCategoryMod());
  }

  /**
   * The presenter is fully injected here, before injectActivity stores it on the activity.
   */
  private ProjectModuleCategoryPresenter createPresenter() {
    ProjectModuleCategoryPresenter presenter = ProjectModuleCategoryPresenter_Factory.newInstance();
    injectPresenter(presenter);
    return presenter;
  }

  @Override
  public void inject(ProjectModuleCategoryActivity activity) {
    injectActivity(activity);
  }

  private ProjectModuleCategoryActivity injectActivity(ProjectModuleCategoryActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private ProjectModuleCategoryPresenter injectPresenter(ProjectModuleCategoryPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // A null lifecycle provider from the parent throws a NullPointerException with this message.
    // The model injected on the line above stays set.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProjectModuleCategoryModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Throws a NullPointerException immediately on null, so a null argument never reaches the
     * default path in build.
     */
    public Builder projectModuleCategoryModule(ProjectModuleCategoryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * A missing module is created here and stored in the builder, so a later build call reuses it.
     * A missing activityComponent throws IllegalStateException from checkBuilderRequirement.
     */
    public ProjectModuleCategoryComponent build() {
      if (module == null) {
        this.module = new ProjectModuleCategoryModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerProjectModuleCategoryComponent(module, activityComponent);
    }
  }
}
