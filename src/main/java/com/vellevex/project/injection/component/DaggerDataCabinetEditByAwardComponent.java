/*
 * Provides a DataCabinetEditByAwardActivity with its presenter. The presenter in turn receives a
 * model and a lifecycle provider. Builder requires an ActivityComponent, creates a module when
 * none is set, and build hands both to the component. On each inject, a new presenter is taken
 * from its factory, given a model made by passing a new DataCabinetEditByAwardMod to the module's
 * provide method, given the activity component's lifecycle provider, and then placed on the
 * activity.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DataCabinetEditByAwardModule;
import com.vellevex.project.injection.module.DataCabinetEditByAwardModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DataCabinetEditByAwardContract;
import com.vellevex.project.mvp.model.DataCabinetEditByAwardMod;
import com.vellevex.project.mvp.presenter.DataCabinetEditByAwardPresenter;
import com.vellevex.project.mvp.presenter.DataCabinetEditByAwardPresenter_Factory;
import com.vellevex.project.ui.activity.DataCabinetEditByAwardActivity;

import dagger.internal.Preconditions;

public final class DaggerDataCabinetEditByAwardComponent implements DataCabinetEditByAwardComponent {
  /**
   * The module stays the same for every inject call on this component.
   */
  private final DataCabinetEditByAwardModule module;

  private final ActivityComponent activityComponent;

  private DaggerDataCabinetEditByAwardComponent(
      DataCabinetEditByAwardModule dataCabinetEditByAwardModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = dataCabinetEditByAwardModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DataCabinetEditByAwardActivity dataCabinetEditByAwardActivity) {
    // Wraps the private injector, since the interface method returns nothing.
    injectDataCabinetEditByAwardActivity(dataCabinetEditByAwardActivity);
  }

  private DataCabinetEditByAwardPresenter createPresenter() {
    // The presenter is completed here before the caller sees it.
    return injectDataCabinetEditByAwardPresenter(
        DataCabinetEditByAwardPresenter_Factory.create());
  }

  private DataCabinetEditByAwardContract.Model createModel() {
    // The module's provide method decides what model the presenter finally gets, and this class
    // only supplies its input.
    return DataCabinetEditByAwardModule_ProvideServiceFactory
        .provideDataCabinetEditByAwardService(module, new DataCabinetEditByAwardMod());
  }

  private DataCabinetEditByAwardActivity injectDataCabinetEditByAwardActivity(
      DataCabinetEditByAwardActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private DataCabinetEditByAwardPresenter injectDataCabinetEditByAwardPresenter(
      DataCabinetEditByAwardPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // Throws NullPointerException with this message if the activity component yields a null
    // lifecycle provider.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DataCabinetEditByAwardModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // A null argument fails here with NullPointerException.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder dataCabinetEditByAwardModule(DataCabinetEditByAwardModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DataCabinetEditByAwardComponent build() {
      // A missing module is filled in with a default-constructed one, so calling the module setter
      // is optional.
      if (module == null) {
        this.module = new DataCabinetEditByAwardModule();
      }
      // The check comes after the default is applied, and fails with IllegalStateException when
      // the activity component is missing.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerDataCabinetEditByAwardComponent(module, activityComponent);
    }
  }
}
