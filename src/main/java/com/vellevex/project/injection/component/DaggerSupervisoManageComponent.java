/*
 * Gives a SupervisorManageActivity a SupervisoManagePresenter built with a model and a lifecycle
 * provider. The parent ActivityComponent must reach the Builder; the SupervisoManageModule may be
 * omitted and is then created in build. On every inject call, the component creates the presenter,
 * injects it through createModel and the parent component, then assigns it to the activity.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.SupervisoManageModule;
import com.vellevex.project.injection.module.SupervisoManageModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.SupervisorManageContract;
import com.vellevex.project.mvp.model.SupervisoManageMod;
import com.vellevex.project.mvp.presenter.SupervisoManagePresenter;
import com.vellevex.project.mvp.presenter.SupervisoManagePresenter_Factory;
import com.vellevex.project.ui.activity.SupervisorManageActivity;

import dagger.internal.Preconditions;

public final class DaggerSupervisoManageComponent implements SupervisoManageComponent {
  /**
   * Passed to every provideService call; it cannot be reassigned once built, because the field is
   * final.
   */
  private final SupervisoManageModule module;

  private final ActivityComponent activityComponent;

  private DaggerSupervisoManageComponent(SupervisoManageModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SupervisorManageContract.Model createModel() {
    // Builds one SupervisoManageMod per presenter and lets the module's provide method turn it
    // into the contract's Model.
    return SupervisoManageModule_ProvideServiceFactory.provideService(module,
        new SupervisoManageMod());
  }

  private SupervisoManagePresenter createPresenter() {
    SupervisoManagePresenter instance = SupervisoManagePresenter_Factory.newInstance();
    injectPresenter(instance);
    return instance;
  }

  @Override
  public void inject(SupervisorManageActivity supervisorManageActivity) {
    // Members are injected into an activity that already exists; this method never creates one.
    injectActivity(supervisorManageActivity);
  }

  private SupervisorManageActivity injectActivity(SupervisorManageActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private SupervisoManagePresenter injectPresenter(SupervisoManagePresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // Fails with NullPointerException if the parent component has no lifecycle provider to give.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private SupervisoManageModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public SupervisoManageComponent build() {
      if (module == null) {
        // The default is assigned to the builder field, not a local, so repeated builds share it.
        this.module = new SupervisoManageModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerSupervisoManageComponent(module, activityComponent);
    }

    public Builder supervisoManageModule(SupervisoManageModule module) {
      // Rejects null at once; the last module passed before build is the one used.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
