/*
 * Attaches a PerformancePresenter to a PerformanceActivity. The Builder holds a required
 * ActivityComponent and an optional PerformanceModule, and build freezes them into the component's
 * final fields. inject calls injectActivity, which takes a presenter from providePresenter.
 * injectPresenter sets that presenter's model from the module's provideService with a new
 * PerformanceMod, then sets its lifecycle provider from the ActivityComponent. Nothing persists
 * between inject calls, so each injection builds its own presenter and model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.PerformanceModule;
import com.vellevex.project.injection.module.PerformanceModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.PerformanceContract;
import com.vellevex.project.mvp.model.PerformanceMod;
import com.vellevex.project.mvp.presenter.PerformancePresenter;
import com.vellevex.project.mvp.presenter.PerformancePresenter_Factory;
import com.vellevex.project.ui.activity.PerformanceActivity;

import dagger.internal.Preconditions;

public final class DaggerPerformanceComponent implements PerformanceComponent {
  /**
   * Read only for getLifecycleProvider during presenter injection; build has already ensured it is
   * non-null.
   */
  private final ActivityComponent activityComponent;

  private final PerformanceModule module;

  private DaggerPerformanceComponent(PerformanceModule performanceModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = performanceModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private PerformanceContract.Model provideModel() {
    // Each call constructs a PerformanceMod and returns the model that provideService builds from
    // it and the held module.
    return PerformanceModule_ProvideServiceFactory.provideService(module, new PerformanceMod());
  }

  private PerformancePresenter providePresenter() {
    return injectPresenter(PerformancePresenter_Factory.newInstance());
  }

  private PerformanceActivity injectActivity(PerformanceActivity instance) {
    // The presenter arrives here already holding its model and lifecycle provider, since
    // providePresenter injected both.
    BaseMvpActivity_MembersInjector.<PerformancePresenter>injectPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void inject(PerformanceActivity performanceActivity) {
    injectActivity(performanceActivity);
  }

  private PerformancePresenter injectPresenter(PerformancePresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // If getLifecycleProvider yields null, NullPointerException aborts injection before the
    // activity is given a presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private PerformanceModule module;

    private Builder() {
    }

    public PerformanceComponent build() {
      // The module is optional; without performanceModule a default is created.
      if (module == null) {
        this.module = new PerformanceModule();
      }
      // Throws IllegalStateException when activityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerPerformanceComponent(module, activityComponent);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is refused with NullPointerException at call time, not at build.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder performanceModule(PerformanceModule module) {
      // Null is refused with NullPointerException; repeated calls keep only the last module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
