/*
 * Builds the dependencies for an EvaluteStatisticsFragement. The Builder takes an optional
 * EvaluteStatisticsModule and a required ActivityComponent, and build creates the component from
 * them. On inject, a new EvaluteStatisticsPresenter is made and receives a model built from a new
 * EvaluteStatisticsMod, plus the lifecycle provider from the ActivityComponent. Only then is the
 * presenter placed in the fragment.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.injection.module.EvaluteStatisticsModule;
import com.vellevex.project.injection.module.EvaluteStatisticsModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.EvaluteStatisticsContract;
import com.vellevex.project.mvp.model.EvaluteStatisticsMod;
import com.vellevex.project.mvp.presenter.EvaluteStatisticsPresenter;
import com.vellevex.project.mvp.presenter.EvaluteStatisticsPresenter_Factory;
import com.vellevex.project.ui.fragment.EvaluteStatisticsFragement;

import dagger.internal.Preconditions;

public final class DaggerEvaluteStatisticsComponent implements EvaluteStatisticsComponent {
  private final ActivityComponent activityComponent;

  private final EvaluteStatisticsModule module;

  /**
   * Only reachable through Builder.build, which guarantees that both arguments are non-null.
   */
  private DaggerEvaluteStatisticsComponent(EvaluteStatisticsModule evaluteStatisticsModuleParam, ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.module = evaluteStatisticsModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a fresh EvaluteStatisticsMod. The module's provide method receives it and
   * returns the model, so two injections never share a model created here.
   */
  private EvaluteStatisticsContract.Model getModel() {
    return EvaluteStatisticsModule_ProvideServiceFactory.provideEvaluteStatisticsModel(module, new EvaluteStatisticsMod());
  }

  private EvaluteStatisticsPresenter getEvaluteStatisticsPresenter() {
    return injectEvaluteStatisticsPresenter(EvaluteStatisticsPresenter_Factory.newEvaluteStatisticsPresenter());
  }

  /**
   * The model goes in first, then the lifecycle provider. A null from getLifecycleProvider throws
   * a NullPointerException with the message shown, and the presenter never reaches the fragment.
   */
  private EvaluteStatisticsPresenter injectEvaluteStatisticsPresenter(EvaluteStatisticsPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(EvaluteStatisticsFragement evaluteStatisticsFragement) {
    injectEvaluteStatisticsFragement(evaluteStatisticsFragement);
  }

  /**
   * Injection runs inside-out: the presenter is completed before BaseMvpFragment_MembersInjector
   * sets it on the fragment.
   */
  private EvaluteStatisticsFragement injectEvaluteStatisticsFragement(EvaluteStatisticsFragement instance) {
    BaseMvpFragment_MembersInjector.injectPresenter(instance, getEvaluteStatisticsPresenter());
    return instance;
  }

  public static final class Builder {
    private EvaluteStatisticsModule evaluteStatisticsModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with a NullPointerException.
     */
    public Builder evaluteStatisticsModule(EvaluteStatisticsModule module) {
      this.evaluteStatisticsModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public EvaluteStatisticsComponent build() {
      // The module falls back to a new instance when evaluteStatisticsModule was not called.
      if (evaluteStatisticsModule == null) {
        this.evaluteStatisticsModule = new EvaluteStatisticsModule();
      }
      // activityComponent has no fallback, so a builder that never received one fails here instead
      // of producing a component.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerEvaluteStatisticsComponent(evaluteStatisticsModule, activityComponent);
    }
  }
}
