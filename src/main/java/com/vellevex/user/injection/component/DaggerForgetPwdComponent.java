/*
 * Injects ForgetPwdActivity with a ForgetPwdPresenter. The component holds a ForgetPwdModule and
 * an ActivityComponent given through its builder. Each inject call makes a new presenter, injects
 * a model built from the module and a new ForgetPwdMod, adds the activity component's lifecycle
 * provider, and then sets the presenter on the activity.
 */
package com.vellevex.user.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.user.injection.module.ForgetPwdModule;
import com.vellevex.user.injection.module.ForgetPwdModule_ProvideServiceFactory;
import com.vellevex.user.mvp.contract.ForgetPwdContract;
import com.vellevex.user.mvp.model.ForgetPwdMod;
import com.vellevex.user.mvp.presenter.ForgetPwdPresenter;
import com.vellevex.user.mvp.presenter.ForgetPwdPresenter_Factory;
import com.vellevex.user.ui.activity.ForgetPwdActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerForgetPwdComponent implements ForgetPwdComponent {
  /**
   * Fixed at build time; provideModel passes it into the service factory.
   */
  private final ForgetPwdModule module;

  /**
   * Read on every injection to get the presenter's lifecycle provider.
   */
  private final ActivityComponent activityComponent;

  private DaggerForgetPwdComponent(ForgetPwdModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * createPresenter runs first, so the activity only receives a presenter that is fully wired.
   */
  private ForgetPwdActivity injectActivity(ForgetPwdActivity activity) {
    BaseMvpActivity_MembersInjector.injectPresenter(activity, createPresenter());
    return activity;
  }

  @Override
  public void inject(ForgetPwdActivity activity) {
    injectActivity(activity);
  }

  /**
   * The factory returns a bare presenter, and injectPresenter then fills in its base-class fields.
   */
  private ForgetPwdPresenter createPresenter() {
    ForgetPwdPresenter instance = ForgetPwdPresenter_Factory.createForgetPwdPresenter();
    injectPresenter(instance);
    return instance;
  }

  private ForgetPwdPresenter injectPresenter(ForgetPwdPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    LifecycleProvider provider = activityComponent.getLifecycleProvider();
    // A non-null provider is required. A null one aborts injection with a NullPointerException
    // carrying this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, (LifecycleProvider) provider);
    return instance;
  }

  private ForgetPwdContract.Model provideModel() {
    // Builds a new ForgetPwdMod on each call and hands it to the module's factory together with
    // the module.
    return ForgetPwdModule_ProvideServiceFactory.provideForgetPwdService(module, new ForgetPwdMod());
  }

  public static final class Builder {
    private ForgetPwdModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Rejects null right away. Leaving this setter out is the way to get the default module.
     */
    public Builder forgetPwdModule(ForgetPwdModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public ForgetPwdComponent build() {
      // A missing module is replaced by a default one, so the component's module is never null.
      if (module == null) {
        this.module = new ForgetPwdModule();
      }
      // Without an activity component, build throws instead of returning a component that could
      // not inject.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerForgetPwdComponent(module, activityComponent);
    }
  }
}
