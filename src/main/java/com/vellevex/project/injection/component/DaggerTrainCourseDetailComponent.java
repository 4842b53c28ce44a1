/*
 * Wires a TrainCourseDetailActivity to its presenter. inject creates a TrainCourseDetailPresenter,
 * sets its model (obtained through the module) and the lifecycle provider from the parent
 * ActivityComponent, and only then stores it in the activity. Nothing is cached, so each inject
 * call produces a new presenter and a new model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.TrainCourseDetailModule;
import com.vellevex.project.injection.module.TrainCourseDetailModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.TrainCourseDetailContract;
import com.vellevex.project.mvp.model.TrainCourseDetailMod;
import com.vellevex.project.mvp.presenter.TrainCourseDetailPresenter;
import com.vellevex.project.mvp.presenter.TrainCourseDetailPresenter_Factory;
import com.vellevex.project.ui.activity.TrainCourseDetailActivity;

import dagger.internal.Preconditions;

public final class DaggerTrainCourseDetailComponent implements TrainCourseDetailComponent {
  /**
   * Never null after build, which substitutes a default module when none was set.
   */
  private final TrainCourseDetailModule module;

  private final ActivityComponent activityComponent;

  private TrainCourseDetailPresenter createTrainCourseDetailPresenter() {
    return injectPresenter(TrainCourseDetailPresenter_Factory.newTrainCourseDetailPresenter());
  }

  private DaggerTrainCourseDetailComponent(
      TrainCourseDetailModule trainCourseDetailModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = trainCourseDetailModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private TrainCourseDetailActivity injectActivityMembers(
      TrainCourseDetailActivity instance) {
    // The presenter is fully injected before it is placed in the activity's presenter field.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createTrainCourseDetailPresenter());
    return instance;
  }

  private TrainCourseDetailContract.Model provideTrainCourseDetailModel() {
    // Each call passes a new TrainCourseDetailMod to the module's provideService, which returns
    // the Model the presenter receives.
    return TrainCourseDetailModule_ProvideServiceFactory.proxyProvideService(module, new TrainCourseDetailMod());
  }

  private TrainCourseDetailPresenter injectPresenter(TrainCourseDetailPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideTrainCourseDetailModel());
    // The lifecycle provider is read from the ActivityComponent at every injection, and a null
    // result throws NullPointerException here.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(TrainCourseDetailActivity activity) {
    injectActivityMembers(activity);
  }

  public static final class Builder {
    private TrainCourseDetailModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder setModule(TrainCourseDetailModule trainCourseDetailModuleParam) {
      // Null is rejected at once, while leaving the module unset is allowed and handled in build.
      this.module = Preconditions.checkNotNull(trainCourseDetailModuleParam);
      return this;
    }

    public Builder setActivityComponent(ActivityComponent activityComponentParam) {
      this.activityComponent = Preconditions.checkNotNull(activityComponentParam);
      return this;
    }

    public TrainCourseDetailComponent build() {
      if (module == null) {
        this.module = new TrainCourseDetailModule();
      }
      // Build throws IllegalStateException without an ActivityComponent, because every injection
      // reads the lifecycle provider from it.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerTrainCourseDetailComponent(module, activityComponent);
    }
  }
}
