/*
 * Connects a RuleRegulationActivity to its presenter. A Builder gathers a required
 * ActivityComponent and an optional RuleRegulationModule. On each inject call, the resulting
 * component makes a RuleRegulationPresenter, fills its model through the module and its lifecycle
 * provider through the parent component, and then assigns it to the activity. No instance is kept
 * between calls.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.RuleRegulationModule;
import com.vellevex.project.injection.module.RuleRegulationModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.RuleRegulationContract;
import com.vellevex.project.mvp.model.RuleRegulationMod;
import com.vellevex.project.mvp.presenter.RuleRegulationPresenter;
import com.vellevex.project.mvp.presenter.RuleRegulationPresenter_Factory;
import com.vellevex.project.ui.activity.RuleRegulationActivity;

import dagger.internal.Preconditions;

public final class DaggerRuleRegulationComponent implements RuleRegulationComponent {
  /**
   * Final and non-null once constructed; the private constructor is reached only through
   * Builder.build.
   */
  private final RuleRegulationModule module;

  private final ActivityComponent activityComponent;

  private DaggerRuleRegulationComponent(RuleRegulationModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private RuleRegulationContract.Model createModel() {
    // Evaluated anew for every presenter, so each presenter's model comes from a separate call to
    // the module's provide method.
    return RuleRegulationModule_ProvideServiceFactory.provideService(module,
        new RuleRegulationMod());
  }

  private RuleRegulationPresenter createPresenter() {
    RuleRegulationPresenter instance = RuleRegulationPresenter_Factory.newInstance();
    // The return value of injectPresenter is ignored because it is the same object already held in
    // instance.
    injectPresenter(instance);
    return instance;
  }

  @Override
  public void inject(RuleRegulationActivity ruleRegulationActivity) {
    injectActivity(ruleRegulationActivity);
  }

  private RuleRegulationActivity injectActivity(RuleRegulationActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private RuleRegulationPresenter injectPresenter(RuleRegulationPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // The lifecycle provider is read from the parent component at inject time, not at build time,
    // so the parent must be able to supply it when the activity is injected.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private RuleRegulationModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public RuleRegulationComponent build() {
      if (module == null) {
        this.module = new RuleRegulationModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerRuleRegulationComponent(module, activityComponent);
    }

    public Builder ruleRegulationModule(RuleRegulationModule module) {
      // Passing null fails here with NullPointerException instead of falling back to the default
      // module in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
