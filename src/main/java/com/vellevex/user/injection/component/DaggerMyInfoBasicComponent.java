/*
 * Sets up MyInfoBasicActivity's presenter. For each inject it creates a MyInfoBasicPresenter and
 * gives it a model made by the MyInfoBasicModule factory from a new MyInfoBasicMod. It then gives
 * it the lifecycle provider from the ActivityComponent and assigns it to the activity. Both
 * dependencies come from the builder: the activity component is required, and the module falls
 * back to a default.
 */
package com.vellevex.user.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.user.injection.module.MyInfoBasicModule;
import com.vellevex.user.injection.module.MyInfoBasicModule_ProvideServiceFactory;
import com.vellevex.user.mvp.contract.MyInfoBasicContract;
import com.vellevex.user.mvp.model.MyInfoBasicMod;
import com.vellevex.user.mvp.presenter.MyInfoBasicPresenter;
import com.vellevex.user.mvp.presenter.MyInfoBasicPresenter_Factory;
import com.vellevex.user.ui.activity.MyInfoBasicActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerMyInfoBasicComponent implements MyInfoBasicComponent {
  /**
   * Kept for the component's life and passed into the service factory on each model request.
   */
  private final MyInfoBasicModule module;

  private final ActivityComponent activityComponent;

  private DaggerMyInfoBasicComponent(MyInfoBasicModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter comes back fully injected from createPresenter before it is assigned to the
   * activity.
   */
  private MyInfoBasicActivity injectActivity(MyInfoBasicActivity activity) {
    BaseMvpActivity_MembersInjector.injectPresenter(activity, createPresenter());
    return activity;
  }

  @Override
  public void inject(MyInfoBasicActivity activity) {
    injectActivity(activity);
  }

  /**
   * Builds a new presenter each time and then fills its base fields through injectPresenter.
   */
  private MyInfoBasicPresenter createPresenter() {
    MyInfoBasicPresenter instance = MyInfoBasicPresenter_Factory.createMyInfoBasicPresenter();
    injectPresenter(instance);
    return instance;
  }

  private MyInfoBasicPresenter injectPresenter(MyInfoBasicPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    LifecycleProvider provider = activityComponent.getLifecycleProvider();
    // Injection fails here, after the model is already set, if the activity component gives a null
    // provider. The half-built presenter is then dropped.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, (LifecycleProvider) provider);
    return instance;
  }

  private MyInfoBasicContract.Model provideModel() {
    // Each model starts from a new MyInfoBasicMod, paired with the one module this component
    // holds.
    return MyInfoBasicModule_ProvideServiceFactory.provideMyInfoBasicService(module, new MyInfoBasicMod());
  }

  public static final class Builder {
    private MyInfoBasicModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Throws on null. Not calling it at all leads to the default module.
     */
    public Builder myInfoBasicModule(MyInfoBasicModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public MyInfoBasicComponent build() {
      // A default MyInfoBasicModule is created when the caller did not supply one.
      if (module == null) {
        this.module = new MyInfoBasicModule();
      }
      // Build is refused when no activity component was set.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerMyInfoBasicComponent(module, activityComponent);
    }
  }
}
