/*
 * Builds the dependencies for an EvalutePersonalChartFragment. inject creates an
 * EvalutePersonalChartPresenter, gives it a model and the lifecycle provider from the
 * ActivityComponent, then sets that presenter on the fragment. The Builder collects the module and
 * the ActivityComponent, and build uses a default module when none was given. Nothing is cached,
 * so each inject call produces a new presenter and a new model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.injection.module.EvalutePersonalChartModule;
import com.vellevex.project.injection.module.EvalutePersonalChartModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.EvalutePersonalChartContract;
import com.vellevex.project.mvp.model.EvalutePersonalChartMod;
import com.vellevex.project.mvp.presenter.EvalutePersonalChartPresenter;
import com.vellevex.project.mvp.presenter.EvalutePersonalChartPresenter_Factory;
import com.vellevex.project.ui.fragment.EvalutePersonalChartFragment;

import dagger.internal.Preconditions;

public final class DaggerEvalutePersonalChartComponent implements EvalutePersonalChartComponent {
  private final ActivityComponent activityComponent;

  private final EvalutePersonalChartModule module;

  /**
   * Only Builder.build calls this, and by then the module has been defaulted and activityComponent
   * checked, so neither field is null.
   */
  private DaggerEvalutePersonalChartComponent(EvalutePersonalChartModule evalutePersonalChartModuleParam, ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.module = evalutePersonalChartModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call constructs a new EvalutePersonalChartMod and passes it, with the module, to the
   * module's provide method; whatever that call returns is the model the presenter receives.
   */
  private EvalutePersonalChartContract.Model getModel() {
    return EvalutePersonalChartModule_ProvideServiceFactory.provideEvalutePersonalChartModel(module, new EvalutePersonalChartMod());
  }

  private EvalutePersonalChartPresenter getEvalutePersonalChartPresenter() {
    return injectEvalutePersonalChartPresenter(EvalutePersonalChartPresenter_Factory.newEvalutePersonalChartPresenter());
  }

  /**
   * The model is set before the lifecycle provider. If getLifecycleProvider returns null,
   * checkNotNull throws a NullPointerException with the message below, and the presenter is never
   * returned.
   */
  private EvalutePersonalChartPresenter injectEvalutePersonalChartPresenter(EvalutePersonalChartPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(EvalutePersonalChartFragment evalutePersonalChartFragment) {
    injectEvalutePersonalChartFragment(evalutePersonalChartFragment);
  }

  /**
   * The presenter is fully injected before it reaches the fragment, so the fragment never receives
   * a presenter that lacks its model.
   */
  private EvalutePersonalChartFragment injectEvalutePersonalChartFragment(EvalutePersonalChartFragment instance) {
    BaseMvpFragment_MembersInjector.injectPresenter(instance, getEvalutePersonalChartPresenter());
    return instance;
  }

  public static final class Builder {
    private EvalutePersonalChartModule evalutePersonalChartModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A null argument throws a NullPointerException here, at the call, rather than later in build.
     */
    public Builder evalutePersonalChartModule(EvalutePersonalChartModule module) {
      this.evalutePersonalChartModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public EvalutePersonalChartComponent build() {
      if (evalutePersonalChartModule == null) {
        this.evalutePersonalChartModule = new EvalutePersonalChartModule();
      }
      // Unlike the module, activityComponent has no default, so build stops here when it was never
      // set.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerEvalutePersonalChartComponent(evalutePersonalChartModule, activityComponent);
    }
  }
}
