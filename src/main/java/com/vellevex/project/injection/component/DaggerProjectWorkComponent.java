/*
 * Injects a ProjectWorkActivity with a new ProjectWorkPresenter. First the presenter gets a model
 * from the ProjectWorkModule provide-service factory, built with a new ProjectWorkMod, then a
 * lifecycle provider from the parent ActivityComponent. After that it is set on the activity. The
 * Builder takes an optional module and a required parent, and both are fixed in final fields for
 * the component's lifetime.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ProjectWorkModule;
import com.vellevex.project.injection.module.ProjectWorkModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ProjectWorkContract;
import com.vellevex.project.mvp.model.ProjectWorkMod;
import com.vellevex.project.mvp.presenter.ProjectWorkPresenter;
import com.vellevex.project.mvp.presenter.ProjectWorkPresenter_Factory;
import com.vellevex.project.ui.activity.ProjectWorkActivity;

import dagger.internal.Preconditions;

public final class DaggerProjectWorkComponent implements ProjectWorkComponent {
  /**
   * Final and non-null after build, and shared by all model creations of this component.
   */
  private final ProjectWorkModule module;

  private final ActivityComponent activityComponent;

  private DaggerProjectWorkComponent(ProjectWorkModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a fresh ProjectWorkMod for the factory, which produces the presenter's
   * model.
   */
  private ProjectWorkContract.Model createModel() {
    return ProjectWorkModule_ProvideServiceFactory.provideService(module, new ProjectWorkMod());
  }

  /**
   * No presenter is kept, so calling inject again replaces the activity's presenter with a new
   * one.
   */
  private ProjectWorkPresenter createPresenter() {
    ProjectWorkPresenter presenter = ProjectWorkPresenter_Factory.newInstance();
    injectPresenter(presenter);
    return presenter;
  }

  @Override
  public void inject(ProjectWorkActivity activity) {
    injectActivity(activity);
  }

  private ProjectWorkActivity injectActivity(ProjectWorkActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private ProjectWorkPresenter injectPresenter(ProjectWorkPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // A null lifecycle provider throws a NullPointerException with this message, with the model
    // already set.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProjectWorkModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Throws a NullPointerException immediately for null.
     */
    public Builder projectWorkModule(ProjectWorkModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * A default ProjectWorkModule is created when none was set. Without an activityComponent,
     * build throws IllegalStateException.
     */
    public ProjectWorkComponent build() {
      if (module == null) {
        this.module = new ProjectWorkModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerProjectWorkComponent(module, activityComponent);
    }
  }
}
