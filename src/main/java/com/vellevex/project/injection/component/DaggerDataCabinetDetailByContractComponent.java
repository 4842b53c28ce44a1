/*
 * Attaches a presenter to a DataCabinetDetailByContractActivity by member injection. Its Builder
 * takes the module through setModule and the ActivityComponent through setActivityComponent. build
 * defaults a missing DataCabinetDetailByContractModule and requires the ActivityComponent. On
 * inject, a presenter from DataCabinetDetailByContractPresenter_Factory gets a model from
 * provideDataCabinetDetailByContractService, built from the stored module and a new
 * DataCabinetDetailByContractMod. It then gets the ActivityComponent's lifecycle provider before
 * being set on the activity.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DataCabinetDetailByContractModule;
import com.vellevex.project.injection.module.DataCabinetDetailByContractModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DataCabinetDetailByContractContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByContractMod;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByContractPresenter;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByContractPresenter_Factory;
import com.vellevex.project.ui.activity.DataCabinetDetailByContractActivity;

import dagger.internal.Preconditions;

public final class DaggerDataCabinetDetailByContractComponent implements DataCabinetDetailByContractComponent {

  private final DataCabinetDetailByContractModule module;
  /**
   * The component is kept rather than its lifecycle provider, so the provider is fetched again at
   * each injection.
   */
  private final ActivityComponent activityComponent;

  private DaggerDataCabinetDetailByContractComponent(DataCabinetDetailByContractModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  /**
   * The only public way in. Callers must call setActivityComponent before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DataCabinetDetailByContractActivity activity) {
    injectActivity(activity);
  }

  /**
   * Presenter creation completes before this assignment, so a failure leaves the activity without
   * a new presenter.
   */
  private DataCabinetDetailByContractActivity injectActivity(DataCabinetDetailByContractActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private DataCabinetDetailByContractPresenter createPresenter() {
    return injectPresenter(DataCabinetDetailByContractPresenter_Factory.create());
  }

  /**
   * Combines the component's module with a DataCabinetDetailByContractMod constructed on this
   * call.
   */
  private DataCabinetDetailByContractContract.Model createModel() {
    return DataCabinetDetailByContractModule_ProvideServiceFactory.provideDataCabinetDetailByContractService(module, new DataCabinetDetailByContractMod());
  }

  /**
   * Throws NullPointerException with the given message if getLifecycleProvider returns null, after
   * the model is already set.
   */
  private DataCabinetDetailByContractPresenter injectPresenter(DataCabinetDetailByContractPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DataCabinetDetailByContractModule module;
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Null is rejected with NullPointerException. Without this call, build supplies a default
     * module.
     */
    public Builder setModule(DataCabinetDetailByContractModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }


    /**
     * Mandatory: null throws NullPointerException immediately, and a second call replaces the
     * first value.
     */
    public Builder setActivityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * The default module is saved on the builder, so repeated builds from one builder share it.
     */
    public DataCabinetDetailByContractComponent build() {
      if (module == null) {
        this.module = new DataCabinetDetailByContractModule();
      }
      // Throws IllegalStateException when setActivityComponent was never called, before any
      // component exists.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerDataCabinetDetailByContractComponent(module, activityComponent);
    }
  }
}
