/*
 * Wires a ProjectLogListActivity by building a ProjectLogListPresenter, filling in its model and
 * lifecycle provider, and then setting that presenter on the activity. The Builder collects a
 * ProjectLogListModule, which defaults to a new one, and a required ActivityComponent. Both end up
 * in final fields that every injection reads. Nothing is cached, so each inject call creates a new
 * presenter with its own new model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ProjectLogListModule;
import com.vellevex.project.injection.module.ProjectLogListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ProjectLogListContract;
import com.vellevex.project.mvp.model.ProjectLogListMod;
import com.vellevex.project.mvp.presenter.ProjectLogListPresenter;
import com.vellevex.project.mvp.presenter.ProjectLogListPresenter_Factory;
import com.vellevex.project.ui.activity.ProjectLogListActivity;

import dagger.internal.Preconditions;

public final class DaggerProjectLogListComponent implements ProjectLogListComponent {
  /**
   * Passed to the provide-service factory on every createModel call. build makes sure it is never
   * null.
   */
  private final ProjectLogListModule module;

  /**
   * Parent component that supplies the lifecycle provider. It is asked again for each presenter
   * that is injected.
   */
  private final ActivityComponent activityComponent;

  private DaggerProjectLogListComponent(ProjectLogListModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new ProjectLogListMod on each call and hands it, with the module, to the factory.
   * Whatever the factory returns becomes the presenter's model.
   */
  private ProjectLogListContract.Model createModel() {
    return ProjectLogListModule_ProvideServiceFactory.provideService(module, new ProjectLogListMod());
  }

  /**
   * The presenter is created first and then filled in, so it is complete before injectActivity
   * gives it to the activity.
   */
  private ProjectLogListPresenter createPresenter() {
    ProjectLogListPresenter presenter = ProjectLogListPresenter_Factory.newInstance();
    injectPresenter(presenter);
    return presenter;
  }

  @Override
  public void inject(ProjectLogListActivity activity) {
    injectActivity(activity);
  }

  private ProjectLogListActivity injectActivity(ProjectLogListActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * The model is set before the lifecycle provider.
   */
  private ProjectLogListPresenter injectPresenter(ProjectLogListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // If the parent returns a null lifecycle provider, a NullPointerException with this message is
    // thrown. By then the model has already been set on the presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProjectLogListModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder projectLogListModule(ProjectLogListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * A module that was never set is replaced by a new ProjectLogListModule. A missing
     * activityComponent makes checkBuilderRequirement throw an IllegalStateException, so
     * activityComponent(...) must be called before build.
     */
    public ProjectLogListComponent build() {
      if (module == null) {
        this.module = new ProjectLogListModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerProjectLogListComponent(module, activityComponent);
    }
  }
}
