/*
 * Connects a ProjectQuerysActivity to a new ProjectQueryPresenter. It gives the presenter a model
 * made from the ProjectQueryModule and a new ProjectQueryMod, plus the lifecycle provider exposed
 * by the parent ActivityComponent. Calls run in order: create the presenter, inject the model,
 * inject the lifecycle provider, then set the presenter on the activity. The Builder requires the
 * parent and creates a default module when none is given.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ProjectQueryModule;
import com.vellevex.project.injection.module.ProjectQueryModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ProjectQueryContract;
import com.vellevex.project.mvp.model.ProjectQueryMod;
import com.vellevex.project.mvp.presenter.ProjectQueryPresenter;
import com.vellevex.project.mvp.presenter.ProjectQueryPresenter_Factory;
import com.vellevex.project.ui.activity.ProjectQuerysActivity;

import dagger.internal.Preconditions;

public final class DaggerProjectQueryComponent implements ProjectQueryComponent {
  /**
   * Never null after build, because build substitutes a new ProjectQueryModule when none was set.
   */
  private final ProjectQueryModule module;

  private final ActivityComponent activityComponent;

  private DaggerProjectQueryComponent(ProjectQueryModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each presenter receives its own model, built from a new ProjectQueryMod.
   */
  private ProjectQueryContract.Model createModel() {
    return ProjectQueryModule_ProvideServiceFactory.provideService(module, new ProjectQueryMod());
  }

  private ProjectQueryPresenter createPresenter() {
    ProjectQueryPresenter presenter = ProjectQueryPresenter_Factory.newInstance();
    injectPresenter(presenter);
    return presenter;
  }

  /**
   * The activity type is ProjectQuerysActivity, as it is spelled in the import.
   */
  @Override
  public void inject(ProjectQuerysActivity activity) {
    injectActivity(activity);
  }

  private ProjectQuerysActivity injectActivity(ProjectQuerysActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private ProjectQueryPresenter injectPresenter(ProjectQueryPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // The parent is queried at injection time. A null provider throws a NullPointerException with
    // this message after the model has been set.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProjectQueryModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Throws a NullPointerException on null instead of storing it.
     */
    public Builder projectQueryModule(ProjectQueryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * A missing module is replaced by a new one. A missing activityComponent causes
     * checkBuilderRequirement to throw IllegalStateException.
     */
    public ProjectQueryComponent build() {
      if (module == null) {
        this.module = new ProjectQueryModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerProjectQueryComponent(module, activityComponent);
    }
  }
}
