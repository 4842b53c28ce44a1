/*
 * Connects a ScopeDetailActivity to its presenter. inject calls injectActivity, which asks
 * createPresenter for a ScopeDetailPresenter built by ScopeDetailPresenter_Factory.newInstance().
 * It then gives that presenter a model, made from a new ScopDetailMod routed through the module,
 * and the lifecycle provider of the parent ActivityComponent, and stores it on the activity.
 * Builder insists on the parent component and defaults the module. Presenters and models are never
 * reused between inject calls.
 */
package com.vellevex.project.ui.activity.Scope.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.Scope.activity.ScopeDetailActivity;
import com.vellevex.project.ui.activity.Scope.injection.module.ScopeDetailModule;
import com.vellevex.project.ui.activity.Scope.injection.module.ScopeDetailModule_ProvideServiceFactory;
import com.vellevex.project.ui.activity.Scope.mvp.contract.ScopeDetailContract;
import com.vellevex.project.ui.activity.Scope.mvp.model.ScopDetailMod;
import com.vellevex.project.ui.activity.Scope.mvp.presenter.ScopeDetailPresenter;
import com.vellevex.project.ui.activity.Scope.mvp.presenter.ScopeDetailPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerScopeDetailComponent implements ScopeDetailComponent {
  private final ScopeDetailModule module;

  private final ActivityComponent activityComponent;

  private DaggerScopeDetailComponent(ScopeDetailModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new ScopDetailMod is made on every call, so each presenter has its own model instance.
   */
  private ScopeDetailContract.Model getService() {
    return ScopeDetailModule_ProvideServiceFactory.provideService(module, new ScopDetailMod());
  }

  private ScopeDetailPresenter createPresenter() {
    // The presenter is injected before it is returned, so its model and lifecycle provider are
    // already set when the activity receives it.
    ScopeDetailPresenter scopeDetailPresenter =
        injectPresenter(ScopeDetailPresenter_Factory.newInstance());
    return scopeDetailPresenter;
  }

  @Override
  public void inject(ScopeDetailActivity activity) {
    injectActivity(activity);
  }

  private ScopeDetailActivity injectActivity(ScopeDetailActivity instance) {
    // Setting the presenter is the only member injection done on the activity.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private ScopeDetailPresenter injectPresenter(ScopeDetailPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getService());
    // The model is injected first and the lifecycle provider second, and a null provider throws a
    // NullPointerException with the message below.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ScopeDetailModule module;

    private ActivityComponent activityComponent;

    private Builder() {}

    public ScopeDetailComponent build() {
      // The module is optional. For example, builder().activityComponent(parent).build() creates a
      // default ScopeDetailModule here and keeps it in the builder, so a repeated build() shares
      // it.
      if (module == null) {
        this.module = new ScopeDetailModule();
      }
      // The parent component is mandatory, and build() throws if it was not supplied.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerScopeDetailComponent(module, activityComponent);
    }

    public Builder scopeDetailModule(ScopeDetailModule module) {
      // Null is rejected at once instead of meaning "use the default module".
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
