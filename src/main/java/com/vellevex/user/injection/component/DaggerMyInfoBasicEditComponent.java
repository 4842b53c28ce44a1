/*
 * Provides MyInfoBasicEditActivity with its presenter. An inject call constructs a
 * MyInfoBasicEditPresenter and injects into it a model obtained from the MyInfoBasicEditModule
 * factory with a new MyInfoBasicEditMod. It then injects the lifecycle provider read from the
 * stored ActivityComponent, and finally sets the presenter on the activity. The builder makes the
 * activity component compulsory and fills in a default module when none is given. Each injection
 * yields new presenter and model objects.
 */
package com.vellevex.user.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.user.injection.module.MyInfoBasicEditModule;
import com.vellevex.user.injection.module.MyInfoBasicEditModule_ProvideServiceFactory;
import com.vellevex.user.mvp.contract.MyInfoBasicEditContract;
import com.vellevex.user.mvp.model.MyInfoBasicEditMod;
import com.vellevex.user.mvp.presenter.MyInfoBasicEditPresenter;
import com.vellevex.user.mvp.presenter.MyInfoBasicEditPresenter_Factory;
import com.vellevex.user.ui.activity.MyInfoBasicEditActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerMyInfoBasicEditComponent implements MyInfoBasicEditComponent {
  /**
   * The single module instance used for every model this component creates.
   */
  private final MyInfoBasicEditModule module;

  private final ActivityComponent activityComponent;

  private DaggerMyInfoBasicEditComponent(MyInfoBasicEditModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the presenter only once createPresenter has fully wired it.
   */
  private MyInfoBasicEditActivity injectActivity(MyInfoBasicEditActivity activity) {
    BaseMvpActivity_MembersInjector.injectPresenter(activity, createPresenter());
    return activity;
  }

  @Override
  public void inject(MyInfoBasicEditActivity activity) {
    injectActivity(activity);
  }

  private MyInfoBasicEditPresenter createPresenter() {
    MyInfoBasicEditPresenter instance = MyInfoBasicEditPresenter_Factory.createMyInfoBasicEditPresenter();
    injectPresenter(instance);
    return instance;
  }

  /**
   * Sets the model first and then the lifecycle provider. Both must be present before the
   * presenter is handed out.
   */
  private MyInfoBasicEditPresenter injectPresenter(MyInfoBasicEditPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    LifecycleProvider provider = activityComponent.getLifecycleProvider();
    // If the activity component returns null, a NullPointerException is thrown with this message
    // and injection stops.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, (LifecycleProvider) provider);
    return instance;
  }

  private MyInfoBasicEditContract.Model provideModel() {
    // A fresh MyInfoBasicEditMod per call goes through the module's factory, and the result is the
    // contract Model.
    return MyInfoBasicEditModule_ProvideServiceFactory.provideMyInfoBasicEditService(module, new MyInfoBasicEditMod());
  }

  public static final class Builder {
    private MyInfoBasicEditModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Null is rejected immediately. Omitting the call makes build create a default module.
     */
    public Builder myInfoBasicEditModule(MyInfoBasicEditModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public MyInfoBasicEditComponent build() {
      // When no module was provided, build uses a new MyInfoBasicEditModule.
      if (module == null) {
        this.module = new MyInfoBasicEditModule();
      }
      // Throws if activityComponent was never set, because the component could not get a lifecycle
      // provider without it.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerMyInfoBasicEditComponent(module, activityComponent);
    }
  }
}
