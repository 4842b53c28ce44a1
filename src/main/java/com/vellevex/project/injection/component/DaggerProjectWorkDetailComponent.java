/*
 * Builds the objects a ProjectWorkDetailActivity needs and sets them on it. Callers take a
 * Builder, give it an ActivityComponent and optionally a module, and call build. inject then
 * creates a presenter, fills in its model and lifecycle provider, and only afterwards passes it to
 * the activity. Nothing is cached, so each inject call yields a new presenter and a new
 * ProjectWorkDetailMod.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ProjectWorkDetailModule;
import com.vellevex.project.injection.module.ProjectWorkDetailModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ProjectWorkDetailContract;
import com.vellevex.project.mvp.model.ProjectWorkDetailMod;
import com.vellevex.project.mvp.presenter.ProjectWorkDetailPresenter;
import com.vellevex.project.mvp.presenter.ProjectWorkDetailPresenter_Factory;
import com.vellevex.project.ui.activity.ProjectWorkDetailActivity;

import dagger.internal.Preconditions;

public final class DaggerProjectWorkDetailComponent implements ProjectWorkDetailComponent {
  private final ProjectWorkDetailModule module;

  private final ActivityComponent activityComponent;

  private DaggerProjectWorkDetailComponent(
      ProjectWorkDetailModule module, ActivityComponent activityComponent) {

    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructs a new ProjectWorkDetailMod on every call and passes it, with the held module, to
   * the provide method; that method's return value becomes the presenter's model.
   */
  private ProjectWorkDetailContract.Model createService() {
    return ProjectWorkDetailModule_ProvideServiceFactory.provideService(
        module, new ProjectWorkDetailMod());
  }

  private ProjectWorkDetailPresenter createPresenter() {
    ProjectWorkDetailPresenter projectWorkDetailPresenter = ProjectWorkDetailPresenter_Factory.newInstance();
     // The presenter's members are set here, before it is returned, so the activity never receives
     // a half-filled presenter.
     injectPresenter(projectWorkDetailPresenter);
    return projectWorkDetailPresenter;
  }

  private ProjectWorkDetailActivity injectActivity(ProjectWorkDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(ProjectWorkDetailActivity activity) {
    injectActivity(activity);
  }

  private ProjectWorkDetailPresenter injectPresenter(ProjectWorkDetailPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createService());
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProjectWorkDetailModule module;
     private ActivityComponent activityComponent;

    private Builder() {
    }

    public ProjectWorkDetailComponent build() {
      // When setModule was never called, a default module is created and kept in the builder, so a
      // later build on the same builder reuses it.
      if (module == null) {
        this.module = new ProjectWorkDetailModule();
      }
      // The ActivityComponent has no default: build throws IllegalStateException unless
      // setActivityComponent was called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerProjectWorkDetailComponent(module, activityComponent);
    }

     public Builder setModule(ProjectWorkDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

     public Builder setActivityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
