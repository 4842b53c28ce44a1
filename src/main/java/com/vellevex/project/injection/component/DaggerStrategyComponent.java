/*
 * Injects a StrategyFragment rather than an activity. inject builds a StrategyPresenter, sets its
 * model from the StrategyModule and its lifecycle provider from the parent ActivityComponent, then
 * stores it in the fragment through the fragment base class's member injector. Each inject call
 * produces a new presenter, and build requires the parent component.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.injection.module.StrategyModule;
import com.vellevex.project.injection.module.StrategyModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.StrategyContract;
import com.vellevex.project.mvp.model.StrategyMod;
import com.vellevex.project.presenter.StrategyPresenter;
import com.vellevex.project.presenter.StrategyPresenter_Factory;
import com.vellevex.project.ui.fragment.StrategyFragment;

import dagger.internal.Preconditions;

public final class DaggerStrategyComponent implements StrategyComponent {
  private final StrategyModule module;

  /**
   * Even though the target is a fragment, the lifecycle provider comes from this
   * ActivityComponent.
   */
  private final ActivityComponent activityComponent;

  private DaggerStrategyComponent(StrategyModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private StrategyContract.Model createModel() {
    return StrategyModule_ProvideServiceFactory.provideService(module,
        new StrategyMod());
  }

  private StrategyPresenter createPresenter() {
    // The presenter's members are empty until injectPresenter runs on the next line.
    StrategyPresenter instance = StrategyPresenter_Factory.newInstance();
    injectPresenter(instance);
    return instance;
  }

  @Override
  public void inject(StrategyFragment strategyFragment) {
    injectFragment(strategyFragment);
  }

  private StrategyFragment injectFragment(StrategyFragment instance) {
    // The fragment receives the presenter only after createPresenter has set both of its members.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private StrategyPresenter injectPresenter(StrategyPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // checkNotNull turns a null lifecycle provider into a NullPointerException here, after the
    // model was already assigned.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private StrategyModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public StrategyComponent build() {
      if (module == null) {
        // The default module made here stays in the builder, so a repeated build reuses it.
        this.module = new StrategyModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerStrategyComponent(module, activityComponent);
    }

    public Builder strategyModule(StrategyModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Must be called before build; a null argument is rejected with NullPointerException.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
