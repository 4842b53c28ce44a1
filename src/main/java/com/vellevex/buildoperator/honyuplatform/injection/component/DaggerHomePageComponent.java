/*
 * Builds the injector for HomePageActivity. A builder collects a HomePageModule and a parent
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
import com.vellevex.buildoperator.honyuplatform.injection.module.HomePageModule;
import com.vellevex.buildoperator.honyuplatform.injection.module.HomePageModule_ProvideServiceFactory;
import com.vellevex.buildoperator.honyuplatform.mvp.contract.HomePageContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.HomePageMod;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.HomePagePresenter;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.HomePagePresenter_Factory;
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity;

import dagger.internal.Preconditions;

/**
 * Gives each HomePageActivity its own HomePagePresenter. It keeps only the homePageModule and the parent
 * ActivityComponent, and caches nothing between calls.
 */
public final class DaggerHomePageComponent implements HomePageComponent {
  /**
   * Read only by createModel, which passes it to the module's provide method on every injection.
   */
  private final HomePageModule module;
  /**
   * Asked again on every injection for the lifecycle provider; nothing it returns is kept here.
   */
  private final ActivityComponent activityComponent;

  private DaggerHomePageComponent(HomePageModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(HomePageActivity activity) {
    // The activity returned by injectActivity is discarded, so inject returns nothing.
    injectActivity(activity);
  }

  private HomePageActivity injectActivity(HomePageActivity instance) {
    // createPresenter runs first as the argument, so the activity gets a presenter whose model and
    // lifecycle provider are already injected.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private HomePagePresenter createPresenter() {
    HomePagePresenter instance = HomePagePresenter_Factory.create();
    injectPresenter(instance);
    return instance;
  }

  private HomePagePresenter injectPresenter(HomePagePresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // If the parent returns null, Preconditions throws NullPointerException with this message
    // after the model was already injected, and injectActivity never reaches the activity.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, 
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HomePageContract.Model createModel() {
    // A new HomePageMod is built on every call and passed through the homePageModule.
    return HomePageModule_ProvideServiceFactory.provideHomePageService(
        module, 
        new HomePageMod());
  }

  public static final class Builder {
    private HomePageModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder homePageModule(HomePageModule module) {
      // An explicit null fails here instead of falling back to the default homePageModule in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public HomePageComponent build() {
      if (module == null) {
        // The default is written back into the builder, so a second build() on the same builder
        // gives both components this one HomePageModule instance.
        this.module = new HomePageModule();
      }
      // Throws IllegalStateException if activityComponent was never set. The homePageModule alone may be
      // omitted.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerHomePageComponent(module, activityComponent);
    }
  }
}
