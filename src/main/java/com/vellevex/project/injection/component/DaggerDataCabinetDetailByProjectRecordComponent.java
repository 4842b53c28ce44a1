/*
 * Assembles the dependencies of DataCabinetDetailByProjectRecordActivity through Dagger's member
 * injectors. A caller obtains a Builder, supplies an ActivityComponent and optionally a module,
 * calls build, then calls inject with the activity. inject creates the presenter, fills in its
 * model (built from a new DataCabinetDetailByProjectRecordMod via the module) and its lifecycle
 * provider, then sets it on the activity. The module and activity component are shared by every
 * inject on this component, while presenter and model are created anew each time.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DataCabinetDetailByProjectRecordModule;
import com.vellevex.project.injection.module.DataCabinetDetailByProjectRecordModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DataCabinetDetailByProjectRecordContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByProjectRecordMod;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByProjectRecordPresenter;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByProjectRecordPresenter_Factory;
import com.vellevex.project.ui.activity.DataCabinetDetailByProjectRecordActivity;

import dagger.internal.Preconditions;

public final class DaggerDataCabinetDetailByProjectRecordComponent implements DataCabinetDetailByProjectRecordComponent {
  /**
   * Held for the component's lifetime and passed to the module's provide method on each model
   * creation.
   */
  private final DataCabinetDetailByProjectRecordModule module;

  /**
   * Asked for a lifecycle provider once per presenter created.
   */
  private final ActivityComponent activityComponent;

  /**
   * Private, so every instance comes from Builder.build, which has already checked both arguments.
   */
  private DaggerDataCabinetDetailByProjectRecordComponent(
      DataCabinetDetailByProjectRecordModule dataCabinetDetailByProjectRecordModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = dataCabinetDetailByProjectRecordModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(
      DataCabinetDetailByProjectRecordActivity dataCabinetDetailByProjectRecordActivity) {
    // The inner method's returned activity is ignored, because the caller already holds the same
    // reference.
    injectDataCabinetDetailByProjectRecordActivity(dataCabinetDetailByProjectRecordActivity);
  }

  private DataCabinetDetailByProjectRecordPresenter createPresenter() {
    // The presenter's members are filled in before it is returned, which is what lets the activity
    // injector receive a complete presenter.
    return injectDataCabinetDetailByProjectRecordPresenter(
        DataCabinetDetailByProjectRecordPresenter_Factory.create());
  }

  private DataCabinetDetailByProjectRecordContract.Model createModel() {
    // The result of the module's provide method, not the new DataCabinetDetailByProjectRecordMod
    // itself, is what the presenter stores as its model.
    return DataCabinetDetailByProjectRecordModule_ProvideServiceFactory
        .provideDataCabinetDetailByProjectRecordService(module, new DataCabinetDetailByProjectRecordMod());
  }

  private DataCabinetDetailByProjectRecordActivity injectDataCabinetDetailByProjectRecordActivity(
      DataCabinetDetailByProjectRecordActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private DataCabinetDetailByProjectRecordPresenter injectDataCabinetDetailByProjectRecordPresenter(
      DataCabinetDetailByProjectRecordPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // Runs after the model is injected, and throws NullPointerException with this message when the
    // provider is null.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DataCabinetDetailByProjectRecordModule module;

    private ActivityComponent activityComponent;

    /**
     * Private, so a builder can be obtained only through builder().
     */
    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder dataCabinetDetailByProjectRecordModule(
        DataCabinetDetailByProjectRecordModule module) {
      // Null is refused with NullPointerException, and a later call overwrites the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DataCabinetDetailByProjectRecordComponent build() {
      // Defaulting here makes the module optional, while the activity component stays required.
      if (module == null) {
        this.module = new DataCabinetDetailByProjectRecordModule();
      }
      // Throws IllegalStateException if activityComponent was not supplied.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerDataCabinetDetailByProjectRecordComponent(module, activityComponent);
    }
  }
}
