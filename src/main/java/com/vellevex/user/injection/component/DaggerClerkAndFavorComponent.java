/*
 * Wires a ClerkFragment with its presenter. Each inject call builds a new ClerkAndFavorPresenter,
 * gives it a model and a lifecycle provider, and then sets it on the fragment. The builder takes
 * an optional ClerkAndFavorModule and a required ActivityComponent, and the component keeps both
 * for its whole life. Nothing is cached, so two inject calls give two separate presenters, each
 * with its own ClerkAndFavorMod.
 */
package com.vellevex.user.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.user.injection.module.ClerkAndFavorModule;
import com.vellevex.user.injection.module.ClerkAndFavorModule_ProvideServiceFactory;
import com.vellevex.user.mvp.contract.ClerkAndFavorContract;
import com.vellevex.user.mvp.model.ClerkAndFavorMod;
import com.vellevex.user.mvp.presenter.ClerkAndFavorPresenter;
import com.vellevex.user.mvp.presenter.ClerkAndFavorPresenter_Factory;
import com.vellevex.user.ui.fragment.ClerkFragment;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerClerkAndFavorComponent implements ClerkAndFavorComponent {
  /**
   * Passed to the provide factory every time a model is made. It is never null after build,
   * because build puts in a default.
   */
  private final ClerkAndFavorModule module;

  private final ActivityComponent activityComponent;

  private DaggerClerkAndFavorComponent(ClerkAndFavorModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * createPresenter fills in the presenter completely before it reaches the fragment, so the
   * fragment never holds a half-injected presenter.
   */
  private ClerkFragment injectFragment(ClerkFragment fragment) {
    BaseMvpFragment_MembersInjector.injectPresenter(fragment, createPresenter());
    return fragment;
  }

  @Override
  public void inject(ClerkFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The presenter is built first and injected second. The factory's instance has no model or
   * lifecycle provider until injectPresenter runs.
   */
  private ClerkAndFavorPresenter createPresenter() {
    ClerkAndFavorPresenter instance = ClerkAndFavorPresenter_Factory.createClerkAndFavorPresenter();
    injectPresenter(instance);
    return instance;
  }

  private ClerkAndFavorPresenter injectPresenter(ClerkAndFavorPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    LifecycleProvider provider = activityComponent.getLifecycleProvider();
    // A null provider from the activity component throws a NullPointerException here. The model is
    // already set by then, but the exception stops the presenter from ever reaching the fragment.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, (LifecycleProvider) provider);
    return instance;
  }

  private ClerkAndFavorContract.Model provideModel() {
    // Each call makes a new ClerkAndFavorMod and passes it with the module to the factory. The
    // factory's result becomes the presenter's contract Model.
    return ClerkAndFavorModule_ProvideServiceFactory.provideClerkAndFavorService(module, new ClerkAndFavorMod());
  }

  public static final class Builder {
    private ClerkAndFavorModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder clerkAndFavorModule(ClerkAndFavorModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public ClerkAndFavorComponent build() {
      // The module is optional. If clerkAndFavorModule was never called, a default instance is
      // made here and kept in the builder for later builds.
      if (module == null) {
        this.module = new ClerkAndFavorModule();
      }
      // The activity component is required, so build throws if activityComponent was never given
      // one.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerClerkAndFavorComponent(module, activityComponent);
    }
  }
}
