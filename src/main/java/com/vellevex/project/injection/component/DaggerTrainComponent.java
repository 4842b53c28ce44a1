/*
 * Attaches a TrainPresenter to a TrainActivity. build takes a required parent ActivityComponent
 * and an optional TrainModule. inject then creates a presenter, gives it a model through the
 * module and a lifecycle provider from the parent component, and assigns it to the activity,
 * repeating all of this for each call.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.TrainModule;
import com.vellevex.project.injection.module.TrainModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.TrainContract;
import com.vellevex.project.mvp.model.TrainMod;
import com.vellevex.project.mvp.presenter.TrainPresenter;
import com.vellevex.project.mvp.presenter.TrainPresenter_Factory;
import com.vellevex.project.ui.activity.TrainActivity;

import dagger.internal.Preconditions;

public final class DaggerTrainComponent implements TrainComponent {
  private final TrainModule module;

  /**
   * Kept only to supply the lifecycle provider in injectPresenter.
   */
  private final ActivityComponent activityComponent;

  private DaggerTrainComponent(TrainModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private TrainContract.Model createModel() {
    // The module receives a fresh TrainMod on each call and returns the Model that the presenter
    // gets.
    return TrainModule_ProvideServiceFactory.provideService(module,
        new TrainMod());
  }

  private TrainPresenter createPresenter() {
    TrainPresenter instance = TrainPresenter_Factory.newInstance();
    injectPresenter(instance);
    return instance;
  }

  @Override
  public void inject(TrainActivity trainActivity) {
    // Returns nothing; the injected activity returned by injectActivity is dropped.
    injectActivity(trainActivity);
  }

  private TrainActivity injectActivity(TrainActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private TrainPresenter injectPresenter(TrainPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // Any exception from the model or the lifecycle lookup propagates out of inject, leaving the
    // activity without a presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private TrainModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public TrainComponent build() {
      if (module == null) {
        // Building without calling trainModule is allowed and makes this default, which later
        // builds from the same builder reuse.
        this.module = new TrainModule();
      }
      // Build throws IllegalStateException if activityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerTrainComponent(module, activityComponent);
    }

    public Builder trainModule(TrainModule module) {
      // A null module throws NullPointerException here; a later call replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
