/*
 * Builds the injector for LaunchActivity. A builder collects a LaunchModule and a parent
 * ActivityComponent, and inject then assembles a presenter and hands it to the activity. One
 * inject call runs inject, injectActivity, createPresenter, injectPresenter, createModel, so the
 * model and lifecycle provider are set on the presenter before the activity receives it. The two
 * final fields are the only state and every inject call on the component shares them. Callers must
 * set activityComponent, call build, then inject.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.buildoperator.honyuplatform.injection.module.LaunchModule;
import com.vellevex.buildoperator.honyuplatform.injection.module.LaunchModule_ProvideLaunchServiceFactory;
import com.vellevex.buildoperator.honyuplatform.mvp.contract.LaunchContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.LaunchModel;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.LaunchPresenter;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.LaunchPresenter_Factory;
import com.vellevex.buildoperator.honyuplatform.ui.activity.LaunchActivity;

import dagger.internal.Preconditions;

/**
 * Gives each LaunchActivity its own LaunchPresenter. It keeps only the launchModule and the parent
 * ActivityComponent, and caches nothing between calls.
 */
public final class DaggerLaunchComponent implements LaunchComponent {
  /**
   * Read only by createModel, which passes it to provideLaunchService on every injection.
   */
  private final LaunchModule module;
  /**
   * Asked again on every injection for the lifecycle provider; nothing it returns is kept here.
   */
  private final ActivityComponent activityComponent;

  private DaggerLaunchComponent(LaunchModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LaunchActivity activity) {
    // The activity returned by injectActivity is discarded, so inject returns nothing.
    injectActivity(activity);
  }

  private LaunchActivity injectActivity(LaunchActivity instance) {
    // createPresenter runs first as the argument, so the activity gets a presenter whose model and
    // lifecycle provider are already injected.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private LaunchPresenter createPresenter() {
    LaunchPresenter instance = LaunchPresenter_Factory.create();
    injectPresenter(instance);
    return instance;
  }

  private LaunchPresenter injectPresenter(LaunchPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // If the parent returns null, Preconditions throws NullPointerException with this message
    // after the model was already injected, and injectActivity never reaches the activity.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, 
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LaunchContract.Model createModel() {
    // A new LaunchModel is built on every call and passed through the launchModule.
    return LaunchModule_ProvideLaunchServiceFactory.provideLaunchService(
        module, 
        new LaunchModel());
  }

  public static final class Builder {
    private LaunchModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder launchModule(LaunchModule module) {
      // An explicit null fails here instead of falling back to the default launchModule in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public LaunchComponent build() {
      if (module == null) {
        // The default is written back into the builder, so a second build() on the same builder
        // gives both components this one LaunchModule instance.
        this.module = new LaunchModule();
      }
      // Throws IllegalStateException if activityComponent was never set. The launchModule alone may be
      // omitted.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerLaunchComponent(module, activityComponent);
    }
  }
}
