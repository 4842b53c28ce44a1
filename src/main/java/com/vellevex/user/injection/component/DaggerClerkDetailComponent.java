/*
 * Supplies ClerkInfoActivity with a ClerkDetailPresenter. On every inject it makes a presenter and
 * gives it a model made from ClerkDetailModule and a fresh ClerkDetailInfoMod. It then reads the
 * lifecycle provider from the stored ActivityComponent and sets the finished presenter on the
 * activity. The builder must receive an ActivityComponent, and falls back to a default module if
 * none was set.
 */
package com.vellevex.user.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.user.injection.module.ClerkDetailModule;
import com.vellevex.user.injection.module.ClerkDetailModule_ProvideServiceFactory;
import com.vellevex.user.mvp.contract.ClerkInfoContract;
import com.vellevex.user.mvp.model.ClerkDetailInfoMod;
import com.vellevex.user.mvp.presenter.ClerkDetailPresenter;
import com.vellevex.user.mvp.presenter.ClerkDetailPresenter_Factory;
import com.vellevex.user.ui.activity.ClerkInfoActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerClerkDetailComponent implements ClerkDetailComponent {
  /**
   * Shared by every model this component creates. The same instance is reused across all inject
   * calls.
   */
  private final ClerkDetailModule module;

  private final ActivityComponent activityComponent;

  private DaggerClerkDetailComponent(ClerkDetailModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter is assigned only after its own dependencies are in place.
   */
  private ClerkInfoActivity injectActivity(ClerkInfoActivity activity) {
    BaseMvpActivity_MembersInjector.injectPresenter(activity, createPresenter());
    return activity;
  }

  @Override
  public void inject(ClerkInfoActivity activity) {
    injectActivity(activity);
  }

  /**
   * A new presenter is made on each call, so injecting twice replaces the activity's earlier
   * presenter with a different object.
   */
  private ClerkDetailPresenter createPresenter() {
    ClerkDetailPresenter instance = ClerkDetailPresenter_Factory.createClerkDetailPresenter();
    injectPresenter(instance);
    return instance;
  }

  private ClerkDetailPresenter injectPresenter(ClerkDetailPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    LifecycleProvider provider = activityComponent.getLifecycleProvider();
    // The provider is checked for null before use. A missing provider fails here, while injecting,
    // not later when the presenter uses it.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, (LifecycleProvider) provider);
    return instance;
  }

  private ClerkInfoContract.Model provideModel() {
    // There is no caching: each presenter gets its own ClerkDetailInfoMod, paired with the shared
    // module.
    return ClerkDetailModule_ProvideServiceFactory.provideClerkDetailService(module, new ClerkDetailInfoMod());
  }

  public static final class Builder {
    private ClerkDetailModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A null argument throws at once, so the builder never records a null module that build would
     * silently replace.
     */
    public Builder setModule(ClerkDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setActivityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public ClerkDetailComponent build() {
      // If setModule was skipped, a default ClerkDetailModule is used.
      if (module == null) {
        this.module = new ClerkDetailModule();
      }
      // Throws if setActivityComponent was never called, because the lifecycle provider comes from
      // that component.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerClerkDetailComponent(module, activityComponent);
    }
  }
}
