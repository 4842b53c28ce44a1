/*
 * Supplies DataCabinetEditByCompletedActivity with a presenter built through Dagger's member
 * injectors. The Builder records a required ActivityComponent and an optional module; build
 * supplies a default module and checks the component. inject then makes a new presenter, sets its
 * model (from a new DataCabinetEditByCompletedMod passed through the module's provide method) and
 * its lifecycle provider, and assigns the presenter to the activity. The module and activity
 * component are the only state kept between inject calls.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DataCabinetEditByCompletedModule;
import com.vellevex.project.injection.module.DataCabinetEditByCompletedModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DataCabinetEditByCompletedContract;
import com.vellevex.project.mvp.model.DataCabinetEditByCompletedMod;
import com.vellevex.project.mvp.presenter.DataCabinetEditByCompletedPresenter;
import com.vellevex.project.mvp.presenter.DataCabinetEditByCompletedPresenter_Factory;
import com.vellevex.project.ui.activity.DataCabinetEditByCompletedActivity;

import dagger.internal.Preconditions;

public final class DaggerDataCabinetEditByCompletedComponent implements DataCabinetEditByCompletedComponent {
  /**
   * Shared by all model creations, so per-module state is seen by every presenter from this
   * component.
   */
  private final DataCabinetEditByCompletedModule module;

  /**
   * Consulted once per presenter for a lifecycle provider.
   */
  private final ActivityComponent activityComponent;

  private DaggerDataCabinetEditByCompletedComponent(
      DataCabinetEditByCompletedModule dataCabinetEditByCompletedModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = dataCabinetEditByCompletedModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DataCabinetEditByCompletedActivity dataCabinetEditByCompletedActivity) {
    // Each call yields a separate presenter and model, since nothing is cached.
    injectDataCabinetEditByCompletedActivity(dataCabinetEditByCompletedActivity);
  }

  private DataCabinetEditByCompletedPresenter createPresenter() {
    // Member injection happens before return, so the presenter is never handed out half-built.
    return injectDataCabinetEditByCompletedPresenter(
        DataCabinetEditByCompletedPresenter_Factory.create());
  }

  private DataCabinetEditByCompletedContract.Model createModel() {
    // The new DataCabinetEditByCompletedMod is an argument to the provide method, which returns
    // the model actually stored.
    return DataCabinetEditByCompletedModule_ProvideServiceFactory
        .provideDataCabinetEditByCompletedService(module, new DataCabinetEditByCompletedMod());
  }

  private DataCabinetEditByCompletedActivity injectDataCabinetEditByCompletedActivity(
      DataCabinetEditByCompletedActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private DataCabinetEditByCompletedPresenter injectDataCabinetEditByCompletedPresenter(
      DataCabinetEditByCompletedPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // This second injection step throws NullPointerException with this message if the provider is
    // null, after the model is already set.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DataCabinetEditByCompletedModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Throws NullPointerException when given null.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder dataCabinetEditByCompletedModule(DataCabinetEditByCompletedModule module) {
      // Optional, and the last non-null value given is the one used.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DataCabinetEditByCompletedComponent build() {
      // For example, builder().activityComponent(c).build() reaches this line and uses a
      // default-constructed module.
      if (module == null) {
        this.module = new DataCabinetEditByCompletedModule();
      }
      // Throws IllegalStateException if activityComponent was never set.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerDataCabinetEditByCompletedComponent(module, activityComponent);
    }
  }
}
