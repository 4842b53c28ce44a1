/*
 * Connects a ScopeListActivity to its presenter. inject routes to injectActivity, which gets a
 * ScopeListPresenter from ScopeListPresenter_Factory.newInstance(). It fills in a model built from
 * a new ScopeListMod and the parent ActivityComponent's lifecycle provider, then assigns the
 * presenter to the activity. Builder requires the parent component and creates a default
 * ScopeListModule when none is given. Each inject call yields a fresh presenter and a fresh model.
 */
package com.vellevex.project.ui.activity.Scope.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.Scope.activity.ScopeListActivity;
import com.vellevex.project.ui.activity.Scope.injection.module.ScopeListModule;
import com.vellevex.project.ui.activity.Scope.injection.module.ScopeListModule_ProvideServiceFactory;
import com.vellevex.project.ui.activity.Scope.mvp.contract.ScopeListContract;
import com.vellevex.project.ui.activity.Scope.mvp.model.ScopeListMod;
import com.vellevex.project.ui.activity.Scope.mvp.presenter.ScopeListPresenter;
import com.vellevex.project.ui.activity.Scope.mvp.presenter.ScopeListPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerScopeListComponent implements ScopeListComponent {
  private final ScopeListModule module;

  private final ActivityComponent activityComponent;

  private DaggerScopeListComponent(ScopeListModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call makes a new ScopeListMod and passes it through the module's provider, so no model
   * is shared.
   */
  private ScopeListContract.Model getService() {
    return ScopeListModule_ProvideServiceFactory.provideService(module, new ScopeListMod());
  }

  private ScopeListPresenter createPresenter() {
    // Injection finishes before the presenter is returned, so no caller sees a half-filled
    // presenter.
    ScopeListPresenter scopeListPresenter =
        injectPresenter(ScopeListPresenter_Factory.newInstance());
    return scopeListPresenter;
  }

  @Override
  public void inject(ScopeListActivity activity) {
    injectActivity(activity);
  }

  private ScopeListActivity injectActivity(ScopeListActivity instance) {
    // Setting the presenter is the only thing done to the activity.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private ScopeListPresenter injectPresenter(ScopeListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getService());
    // The lifecycle provider comes from the parent component on every injection, and a null value
    // throws a NullPointerException here.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ScopeListModule module;

    private ActivityComponent activityComponent;

    private Builder() {}

    public ScopeListComponent build() {
      // When no module was set, a default is created and stored in the builder, so building twice
      // from one builder reuses it.
      if (module == null) {
        this.module = new ScopeListModule();
      }
      // build() throws here if activityComponent(...) was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerScopeListComponent(module, activityComponent);
    }

    public Builder scopeListModule(ScopeListModule module) {
      // A null module throws instead of falling back to the default.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
