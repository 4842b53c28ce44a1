/*
 * Populates a PayrollActivity with a PayrollPresenter. The Builder requires an ActivityComponent
 * and defaults the PayrollModule. inject runs injectActivity, which fetches a presenter from
 * providePresenter. injectPresenter gives it a model from provideService over a new PayrollMod and
 * a lifecycle provider from the ActivityComponent. Each injection yields an independent presenter
 * and model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.PayrollModule;
import com.vellevex.project.injection.module.PayrollModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.PayrollContract;
import com.vellevex.project.mvp.model.PayrollMod;
import com.vellevex.project.mvp.presenter.PayrollPresenter;
import com.vellevex.project.mvp.presenter.PayrollPresenter_Factory;
import com.vellevex.project.ui.activity.PayrollActivity;

import dagger.internal.Preconditions;

public final class DaggerPayrollComponent implements PayrollComponent {
  /**
   * Used solely to obtain the lifecycle provider for each new presenter.
   */
  private final ActivityComponent activityComponent;

  private final PayrollModule module;

  private DaggerPayrollComponent(PayrollModule payrollModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = payrollModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private PayrollContract.Model provideModel() {
    // A new PayrollMod is made on each call, and provideService's return value becomes the model.
    return PayrollModule_ProvideServiceFactory.provideService(module, new PayrollMod());
  }

  private PayrollPresenter providePresenter() {
    return injectPresenter(PayrollPresenter_Factory.newInstance());
  }

  private PayrollActivity injectActivity(PayrollActivity instance) {
    // Receives the presenter only after both of its members were injected.
    BaseMvpActivity_MembersInjector.<PayrollPresenter>injectPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void inject(PayrollActivity payrollActivity) {
    injectActivity(payrollActivity);
  }

  private PayrollPresenter injectPresenter(PayrollPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // A null lifecycle provider throws NullPointerException and the activity gets no presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private PayrollModule module;

    private Builder() {
    }

    public PayrollComponent build() {
      // A default PayrollModule is used when payrollModule was never called.
      if (module == null) {
        this.module = new PayrollModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerPayrollComponent(module, activityComponent);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null causes NullPointerException straight away.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder payrollModule(PayrollModule module) {
      // Null causes NullPointerException; a second call replaces the first module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
