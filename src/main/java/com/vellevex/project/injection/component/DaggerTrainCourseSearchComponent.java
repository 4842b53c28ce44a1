/*
 * Supplies TrainCourseSearchActivity with a TrainCourseSearchPresenter assembled at injection
 * time. The presenter gets a model produced by passing a new TrainCourseSearchMod through the
 * module, then a lifecycle provider from the ActivityComponent, and only the finished presenter is
 * set on the activity. The Builder fixes both collaborators once, and the component keeps them
 * final.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.TrainCourseSearchModule;
import com.vellevex.project.injection.module.TrainCourseSearchModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.TrainCourseSearchContract;
import com.vellevex.project.mvp.model.TrainCourseSearchMod;
import com.vellevex.project.mvp.presenter.TrainCourseSearchPresenter;
import com.vellevex.project.mvp.presenter.TrainCourseSearchPresenter_Factory;
import com.vellevex.project.ui.activity.TrainCourseSearchActivity;

import dagger.internal.Preconditions;

public final class DaggerTrainCourseSearchComponent implements TrainCourseSearchComponent {
  /**
   * Only provideTrainCourseSearchModel uses it, and it is set once from the Builder.
   */
  private final TrainCourseSearchModule module;

  private final ActivityComponent activityComponent;

  private TrainCourseSearchPresenter createTrainCourseSearchPresenter() {
    // Construction and member injection happen together here, so the returned presenter already
    // has its model and lifecycle provider.
    return injectPresenter(TrainCourseSearchPresenter_Factory.newTrainCourseSearchPresenter());
  }

  private DaggerTrainCourseSearchComponent(
      TrainCourseSearchModule trainCourseSearchModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = trainCourseSearchModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private TrainCourseSearchActivity injectActivityMembers(
      TrainCourseSearchActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createTrainCourseSearchPresenter());
    return instance;
  }

  private TrainCourseSearchContract.Model provideTrainCourseSearchModel() {
    // There is no caching, so two inject calls create two TrainCourseSearchMod objects.
    return TrainCourseSearchModule_ProvideServiceFactory.proxyProvideService(module, new TrainCourseSearchMod());
  }

  private TrainCourseSearchPresenter injectPresenter(TrainCourseSearchPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideTrainCourseSearchModel());
    // Fails with NullPointerException when the ActivityComponent returns a null lifecycle
    // provider, which stops injection of the activity too.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(TrainCourseSearchActivity activity) {
    // Returns nothing, because the activity is changed in place by having its presenter set.
    injectActivityMembers(activity);
  }

  public static final class Builder {
    private TrainCourseSearchModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Optional, since build creates a TrainCourseSearchModule when this is never called, and a
     * null argument throws NullPointerException.
     */
    public Builder module(TrainCourseSearchModule trainCourseSearchModuleParam) {
      this.module = Preconditions.checkNotNull(trainCourseSearchModuleParam);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponentParam) {
      this.activityComponent = Preconditions.checkNotNull(activityComponentParam);
      return this;
    }

    public TrainCourseSearchComponent build() {
      if (module == null) {
        this.module = new TrainCourseSearchModule();
      }
      // Required, and throws IllegalStateException when activityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerTrainCourseSearchComponent(module, activityComponent);
    }
  }
}
