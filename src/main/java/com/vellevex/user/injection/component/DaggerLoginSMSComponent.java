/*
 * Injects LoginSMSActivity with a LoginSMSPresenter. Each inject makes a presenter and sets two
 * things on it: a model from the LoginSMSModule factory built around a new LoginSMSModel, and the
 * lifecycle provider from the ActivityComponent. It then stores the presenter on the activity. The
 * builder needs the activity component and defaults the module.
 */
package com.vellevex.user.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.user.injection.module.LoginSMSModule;
import com.vellevex.user.injection.module.LoginSMSModule_ProvideLoginServiceFactory;
import com.vellevex.user.mvp.contract.LoginSMSContract;
import com.vellevex.user.mvp.model.LoginSMSModel;
import com.vellevex.user.mvp.presenter.LoginSMSPresenter;
import com.vellevex.user.mvp.presenter.LoginSMSPresenter_Factory;
import com.vellevex.user.ui.activity.LoginSMSActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerLoginSMSComponent implements LoginSMSComponent {
  /**
   * Given to the provide factory each time a model is built, and kept for the component's whole
   * life.
   */
  private final LoginSMSModule module;

  private final ActivityComponent activityComponent;

  private DaggerLoginSMSComponent(LoginSMSModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The activity receives a presenter whose model and lifecycle provider are already set.
   */
  private LoginSMSActivity injectActivity(LoginSMSActivity activity) {
    BaseMvpActivity_MembersInjector.injectPresenter(activity, createPresenter());
    return activity;
  }

  @Override
  public void inject(LoginSMSActivity activity) {
    injectActivity(activity);
  }

  /**
   * Every call returns a distinct presenter, so nothing is shared between injections.
   */
  private LoginSMSPresenter createPresenter() {
    LoginSMSPresenter instance = LoginSMSPresenter_Factory.createLoginSMSPresenter();
    injectPresenter(instance);
    return instance;
  }

  private LoginSMSPresenter injectPresenter(LoginSMSPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    LifecycleProvider provider = activityComponent.getLifecycleProvider();
    // A null provider is rejected here with a NullPointerException, and the presenter never
    // reaches the activity.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, (LifecycleProvider) provider);
    return instance;
  }

  private LoginSMSContract.Model provideModel() {
    // Makes a new LoginSMSModel each time; the factory combines it with the module to give the
    // contract Model.
    return LoginSMSModule_ProvideLoginServiceFactory.provideLoginSMSService(module, new LoginSMSModel());
  }

  public static final class Builder {
    private LoginSMSModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Null is refused with an exception. Leave this call out to get the default module.
     */
    public Builder loginSMSModule(LoginSMSModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public LoginSMSComponent build() {
      // Falls back to a new LoginSMSModule when none was given.
      if (module == null) {
        this.module = new LoginSMSModule();
      }
      // Throws when activityComponent was never called, since every injection needs its lifecycle
      // provider.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerLoginSMSComponent(module, activityComponent);
    }
  }
}
