/*
 * Wires a DataCabinetDetailByNoticeActivity to a presenter, and that presenter to its model and
 * lifecycle provider, using Dagger's member injectors. The nested Builder takes a required
 * ActivityComponent and an optional module, and build freezes both into this component. Each
 * inject call runs activity, then presenter, then model, so every call makes a new presenter and a
 * new model, while the module and activity component are shared by all calls.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DataCabinetDetailByNoticeModule;
import com.vellevex.project.injection.module.DataCabinetDetailByNoticeModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DataCabinetDetailByNoticeContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByNoticeMod;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByNoticePresenter;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByNoticePresenter_Factory;
import com.vellevex.project.ui.activity.DataCabinetDetailByNoticeActivity;

import dagger.internal.Preconditions;

public final class DaggerDataCabinetDetailByNoticeComponent implements DataCabinetDetailByNoticeComponent {
  /**
   * Reused by every createModel call, so any state the module holds is shared by all presenters
   * this component builds.
   */
  private final DataCabinetDetailByNoticeModule module;

  private final ActivityComponent activityComponent;

  /**
   * Reached only through Builder.build, which guarantees a non-null module and a checked activity
   * component.
   */
  private DaggerDataCabinetDetailByNoticeComponent(
      DataCabinetDetailByNoticeModule dataCabinetDetailByNoticeModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = dataCabinetDetailByNoticeModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DataCabinetDetailByNoticeActivity dataCabinetDetailByNoticeActivity) {
    injectDataCabinetDetailByNoticeActivity(dataCabinetDetailByNoticeActivity);
  }

  /**
   * The presenter is fully injected before it is returned, so the activity never receives one
   * without its model.
   */
  private DataCabinetDetailByNoticePresenter createPresenter() {
    return injectDataCabinetDetailByNoticePresenter(
        DataCabinetDetailByNoticePresenter_Factory.create());
  }

  private DataCabinetDetailByNoticeContract.Model createModel() {
    // A new DataCabinetDetailByNoticeMod is built on each call and passed to the module's provide
    // method, whose return value becomes the presenter's model.
    return DataCabinetDetailByNoticeModule_ProvideServiceFactory
        .provideDataCabinetDetailByNoticeService(module, new DataCabinetDetailByNoticeMod());
  }

  private DataCabinetDetailByNoticeActivity injectDataCabinetDetailByNoticeActivity(
      DataCabinetDetailByNoticeActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private DataCabinetDetailByNoticePresenter injectDataCabinetDetailByNoticePresenter(
      DataCabinetDetailByNoticePresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // If the activity component returns null, this throws NullPointerException with the given
    // message instead of leaving the presenter without a provider.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DataCabinetDetailByNoticeModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder dataCabinetDetailByNoticeModule(DataCabinetDetailByNoticeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DataCabinetDetailByNoticeComponent build() {
      // For example, builder().activityComponent(c).build() takes this branch and uses a module
      // from the no-argument constructor.
      if (module == null) {
        this.module = new DataCabinetDetailByNoticeModule();
      }
      // Throws IllegalStateException when activityComponent was never set, since it is the one
      // required input.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerDataCabinetDetailByNoticeComponent(module, activityComponent);
    }
  }
}
