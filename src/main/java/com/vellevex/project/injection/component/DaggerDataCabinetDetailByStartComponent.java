/*
 * Injects a DataCabinetDetailByStartActivity with a presenter whose model and lifecycle provider
 * are set first. The Builder insists on an ActivityComponent and creates a module itself if none
 * was given. After build, each inject call goes from presenter factory, to model via the module's
 * provide method, to lifecycle provider from the activity component, and finally to the activity.
 * Nothing but the module and the activity component outlives a single inject call.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DataCabinetDetailByStartModule;
import com.vellevex.project.injection.module.DataCabinetDetailByStartModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DataCabinetDetailByStartContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByStartMod;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByStartPresenter;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByStartPresenter_Factory;
import com.vellevex.project.ui.activity.DataCabinetDetailByStartActivity;

import dagger.internal.Preconditions;

public final class DaggerDataCabinetDetailByStartComponent implements DataCabinetDetailByStartComponent {
  /**
   * Shared by all model creations on this component, and the same instance the builder held.
   */
  private final DataCabinetDetailByStartModule module;

  private final ActivityComponent activityComponent;

  private DaggerDataCabinetDetailByStartComponent(
      DataCabinetDetailByStartModule dataCabinetDetailByStartModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = dataCabinetDetailByStartModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DataCabinetDetailByStartActivity dataCabinetDetailByStartActivity) {
    // Calling this more than once gives the activity a new presenter each time.
    injectDataCabinetDetailByStartActivity(dataCabinetDetailByStartActivity);
  }

  private DataCabinetDetailByStartPresenter createPresenter() {
    // The presenter is obtained from its factory and then completed by the member injector before
    // return.
    return injectDataCabinetDetailByStartPresenter(
        DataCabinetDetailByStartPresenter_Factory.create());
  }

  private DataCabinetDetailByStartContract.Model createModel() {
    // A fresh DataCabinetDetailByStartMod per call means two presenters never share a model input
    // instance.
    return DataCabinetDetailByStartModule_ProvideServiceFactory
        .provideDataCabinetDetailByStartService(module, new DataCabinetDetailByStartMod());
  }

  private DataCabinetDetailByStartActivity injectDataCabinetDetailByStartActivity(
      DataCabinetDetailByStartActivity instance) {
    // The argument is evaluated first, so presenter and model are fully built before the activity
    // is touched.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private DataCabinetDetailByStartPresenter injectDataCabinetDetailByStartPresenter(
      DataCabinetDetailByStartPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // A null from getLifecycleProvider stops injection with NullPointerException carrying this
    // message.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DataCabinetDetailByStartModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Throws NullPointerException on a null argument.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder dataCabinetDetailByStartModule(DataCabinetDetailByStartModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DataCabinetDetailByStartComponent build() {
      // For example, calling build twice on a builder with no module gives both components the one
      // default created on the first call.
      if (module == null) {
        this.module = new DataCabinetDetailByStartModule();
      }
      // Throws IllegalStateException if no activity component was given.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerDataCabinetDetailByStartComponent(module, activityComponent);
    }
  }
}
