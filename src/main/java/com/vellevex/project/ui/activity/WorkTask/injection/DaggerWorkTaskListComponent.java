/*
 * Connects a WorkTaskListActivity to its presenter. The Builder needs an ActivityComponent, and a
 * WorkTaskListModule is optional. inject obtains a presenter from WorkTaskListPresenter_Factory,
 * sets its model from provideService and its LifecycleProvider from the activity component, then
 * stores it on the activity. Every inject call builds a separate presenter and a new
 * WorkTaskListMod.
 */
package com.vellevex.project.ui.activity.WorkTask.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.WorkTask.activity.WorkTaskListActivity;
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskListMod;
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskListPresenter;
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskListPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerWorkTaskListComponent implements WorkTaskListComponent {
  /**
   * Handed to the model factory on each provideService call; it is never null after build.
   */
  private final WorkTaskListModule module;

  /**
   * Asked for the LifecycleProvider each time a presenter is injected.
   */
  private final ActivityComponent activityComponent;

  private DaggerWorkTaskListComponent(WorkTaskListModule workTaskListModuleParam, ActivityComponent activityComponentParam) {

    this.module = workTaskListModuleParam;
    this.activityComponent = activityComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private WorkTaskListPresenter createPresenter() {
    // The presenter from WorkTaskListPresenter_Factory.newInstance receives its model and
    // lifecycle provider before createPresenter returns it.
    return injectPresenter(WorkTaskListPresenter_Factory.newInstance());
  }


  private WorkTaskListActivity injectActivity(WorkTaskListActivity instance) {
    // The presenter is fully injected before the activity sees it.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(WorkTaskListActivity workTaskListActivity) {
    injectActivity(workTaskListActivity);
  }

  private WorkTaskListPresenter injectPresenter(WorkTaskListPresenter workTaskListPresenter) {
    BasePresenter_MembersInjector.injectModel(workTaskListPresenter, provideService());
    // A null provider fails the next check with NullPointerException, after the model was already
    // injected, so the activity keeps no presenter.
    LifecycleProvider provider = activityComponent.getLifecycleProvider();
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    BasePresenter_MembersInjector.injectLifecycleProvider(workTaskListPresenter, provider);
    return workTaskListPresenter;
  }

  private com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskListContract.Model provideService() {
    return WorkTaskListModule_ProvideServiceFactory.provideService(module, new WorkTaskListMod());
  }

  public static final class Builder {
    private WorkTaskListModule workTaskListModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public WorkTaskListComponent build() {
      // If workTaskListModule was never called, a default WorkTaskListModule is constructed here,
      // so the component never holds a null module.
      if (workTaskListModule == null) {
        this.workTaskListModule = new WorkTaskListModule();
      }
      // build throws IllegalStateException unless activityComponent was called first.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerWorkTaskListComponent(workTaskListModule, activityComponent);
    }

    public Builder activityComponent(ActivityComponent componentParam) {
      this.activityComponent = Preconditions.checkNotNull(componentParam);
      return this;
    }

    public Builder workTaskListModule(WorkTaskListModule moduleParam) {
      this.workTaskListModule = Preconditions.checkNotNull(moduleParam);
      return this;
    }
  }
}
