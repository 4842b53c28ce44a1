/*
 * Injects a DataCabinetDetailByAwardActivity with a presenter built from two sources. Its Builder
 * accepts a DataCabinetDetailByAwardModule, falling back to a new one, and insists on an
 * ActivityComponent; build checks this and calls the private constructor. On inject, a presenter
 * from DataCabinetDetailByAwardPresenter_Factory receives a model and the ActivityComponent's
 * lifecycle provider. The model comes from provideDataCabinetDetailByAwardService, fed the stored
 * module and a new DataCabinetDetailByAwardMod. The presenter is then stored on the activity
 * through BaseMvpActivity_MembersInjector.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DataCabinetDetailByAwardModule;
import com.vellevex.project.injection.module.DataCabinetDetailByAwardModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DataCabinetDetailByAwardContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByAwardMod;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByAwardPresenter;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByAwardPresenter_Factory;
import com.vellevex.project.ui.activity.DataCabinetDetailByAwardActivity;

import dagger.internal.Preconditions;

public final class DaggerDataCabinetDetailByAwardComponent implements DataCabinetDetailByAwardComponent {

  /**
   * Non-null once constructed, because build supplies a default before calling the constructor.
   */
  private final DataCabinetDetailByAwardModule module;
  private final ActivityComponent activityComponent;

  private DaggerDataCabinetDetailByAwardComponent(DataCabinetDetailByAwardModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  /**
   * Callers must chain activityComponent before build. dataCabinetDetailByAwardModule is needed
   * only to replace the default module.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DataCabinetDetailByAwardActivity activity) {
    injectActivity(activity);
  }

  /**
   * The activity receives its presenter only after createPresenter returns, so if the model or
   * lifecycle lookup fails, the activity's presenter field is left unchanged.
   */
  private DataCabinetDetailByAwardActivity injectActivity(DataCabinetDetailByAwardActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private DataCabinetDetailByAwardPresenter createPresenter() {
    return injectPresenter(DataCabinetDetailByAwardPresenter_Factory.create());
  }

  /**
   * Runs once per injection, and a new DataCabinetDetailByAwardMod goes into the module's provider
   * on every call.
   */
  private DataCabinetDetailByAwardContract.Model createModel() {
    return DataCabinetDetailByAwardModule_ProvideServiceFactory.provideDataCabinetDetailByAwardService(module, new DataCabinetDetailByAwardMod());
  }

  private DataCabinetDetailByAwardPresenter injectPresenter(DataCabinetDetailByAwardPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // getLifecycleProvider is called on each injection, and a null result throws
    // NullPointerException with this message.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects dependencies before the component exists. Its private constructor limits creation to
   * builder().
   */
  public static final class Builder {
    private DataCabinetDetailByAwardModule module;
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder dataCabinetDetailByAwardModule(DataCabinetDetailByAwardModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }


    /**
     * Required: passing null throws NullPointerException now, and skipping the call makes build
     * fail.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public DataCabinetDetailByAwardComponent build() {
      if (module == null) {
        this.module = new DataCabinetDetailByAwardModule();
      }
      // IllegalStateException is thrown here when activityComponent was never set, before any
      // component is created.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerDataCabinetDetailByAwardComponent(module, activityComponent);
    }
  }
}
