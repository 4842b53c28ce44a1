/*
 * Connects a WorkTaskStartActivity to a WorkTaskStartPresneter. The Builder requires an
 * ActivityComponent and defaults the WorkTaskStartModule when none is set. On each inject, a
 * presenter from WorkTaskStartPresneter_Factory gets a model from provideService and a
 * LifecycleProvider from the activity component before the activity receives it. A new
 * WorkTaskStartMod is made per injection, and the module and activity component stay fixed for the
 * component's life.
 */
package com.vellevex.project.ui.activity.WorkTask.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.WorkTask.activity.WorkTaskStartActivity;
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskStartContract;
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskStartMod;
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskStartPresneter;
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskStartPresneter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerWorkTaskStartComponent implements WorkTaskStartComponent {
  /**
   * Passed to the model factory every time provideService runs; build makes sure it is non-null.
   */
  private final WorkTaskStartModule module;

  /**
   * Queried for the LifecycleProvider on each injection, never cached.
   */
  private final ActivityComponent activityComponent;

  private DaggerWorkTaskStartComponent(WorkTaskStartModule workTaskStartModuleParam, ActivityComponent activityComponentParam) {

    this.module = workTaskStartModuleParam;
    this.activityComponent = activityComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private WorkTaskStartPresneter createPresenter() {
    // The presenter from WorkTaskStartPresneter_Factory.newInstance is fully injected before it is
    // returned.
    return injectPresenter(WorkTaskStartPresneter_Factory.newInstance());
  }


  private WorkTaskStartActivity injectActivity(WorkTaskStartActivity instance) {
    // Because createPresenter finishes first, the activity gets a presenter with its model and
    // provider already set.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(WorkTaskStartActivity workTaskStartActivity) {
    injectActivity(workTaskStartActivity);
  }


  private WorkTaskStartPresneter injectPresenter(WorkTaskStartPresneter workTaskStartPresneter) {
    BasePresenter_MembersInjector.injectModel(workTaskStartPresneter, provideService());
    // A null provider triggers NullPointerException on the next line after the model is set, and
    // the presenter is then discarded.
    LifecycleProvider provider = activityComponent.getLifecycleProvider();
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    BasePresenter_MembersInjector.injectLifecycleProvider(workTaskStartPresneter, provider);
    return workTaskStartPresneter;
  }

  private WorkTaskStartContract.Model provideService() {
    return WorkTaskStartModule_ProvideServiceFactory.provideService(module, new WorkTaskStartMod());
  }

  public static final class Builder {
    private WorkTaskStartModule workTaskStartModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public WorkTaskStartComponent build() {
      // The module is optional. Without workTaskStartModule, a default instance is created.
      if (workTaskStartModule == null) {
        this.workTaskStartModule = new WorkTaskStartModule();
      }
      // The activity component is required. build throws IllegalStateException if
      // activityComponent was skipped.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerWorkTaskStartComponent(workTaskStartModule, activityComponent);
    }

    public Builder activityComponent(ActivityComponent componentParam) {
      // A null component throws NullPointerException here rather than in build.
      this.activityComponent = Preconditions.checkNotNull(componentParam);
      return this;
    }

    public Builder workTaskStartModule(WorkTaskStartModule moduleParam) {
      this.workTaskStartModule = Preconditions.checkNotNull(moduleParam);
      return this;
    }
  }
}
