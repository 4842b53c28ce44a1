/*
 * Gives LoginActivity a LoginPresenter through a short chain: inject builds the presenter, sets a
 * model from LoginModule and a new LoginModel, attaches the lifecycle provider taken from the
 * ActivityComponent, and assigns the presenter. The module and activity component are fixed when
 * the builder runs. Each injection makes new presenter and model objects.
 */
package com.vellevex.user.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.user.injection.module.LoginModule;
import com.vellevex.user.injection.module.LoginModule_ProvideLoginServiceFactory;
import com.vellevex.user.mvp.contract.LoginContract;
import com.vellevex.user.mvp.model.LoginModel;
import com.vellevex.user.mvp.presenter.LoginPresenter;
import com.vellevex.user.mvp.presenter.LoginPresenter_Factory;
import com.vellevex.user.ui.activity.LoginActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Reused for every provideModel call. It is non-null because build supplies a default module.
   */
  private final LoginModule module;

  private final ActivityComponent activityComponent;

  private DaggerLoginComponent(LoginModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter is completely set up before the activity sees it.
   */
  private LoginActivity injectActivity(LoginActivity activity) {
    BaseMvpActivity_MembersInjector.injectPresenter(activity, createPresenter());
    return activity;
  }

  @Override
  public void inject(LoginActivity activity) {
    injectActivity(activity);
  }

  /**
   * Two steps happen here, construction and then field injection. Skipping injectPresenter would
   * leave the model and lifecycle provider unset.
   */
  private LoginPresenter createPresenter() {
    LoginPresenter instance = LoginPresenter_Factory.createLoginPresenter();
    injectPresenter(instance);
    return instance;
  }

  private LoginPresenter injectPresenter(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    LifecycleProvider provider = activityComponent.getLifecycleProvider();
    // Stops injection with a NullPointerException if the activity component returns no provider.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, (LifecycleProvider) provider);
    return instance;
  }

  private LoginContract.Model provideModel() {
    // A fresh LoginModel is passed through the module's login-service factory, and the result is
    // the contract Model.
    return LoginModule_ProvideLoginServiceFactory.provideLoginService(module, new LoginModel());
  }

  public static final class Builder {
    private LoginModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder setModule(LoginModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setActivityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public LoginComponent build() {
      // setModule is optional, and a new LoginModule is used when it was not called.
      if (module == null) {
        this.module = new LoginModule();
      }
      // setActivityComponent is mandatory. Build throws when it was skipped.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerLoginComponent(module, activityComponent);
    }
  }
}
