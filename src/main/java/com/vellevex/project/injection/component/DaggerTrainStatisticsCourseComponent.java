/*
 * Injects a TrainStatisticsCourseFragment with a presenter of the course-list type. It reuses
 * TrainCourseListPresenter and a TrainCourseListMod, but the model passes through
 * TrainStatisticsCourseModule. The presenter is created and given its model and the
 * ActivityComponent's lifecycle provider before being set on the fragment through the fragment
 * base injector. Each inject call produces new objects.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.injection.module.TrainStatisticsCourseModule;
import com.vellevex.project.injection.module.TrainStatisticsCourseModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.TrainCourseListContract;
import com.vellevex.project.mvp.model.TrainCourseListMod;
import com.vellevex.project.mvp.presenter.TrainCourseListPresenter;
import com.vellevex.project.mvp.presenter.TrainCourseListPresenter_Factory;
import com.vellevex.project.ui.fragment.TrainStatisticsCourseFragment;

import dagger.internal.Preconditions;

public final class DaggerTrainStatisticsCourseComponent implements TrainStatisticsCourseComponent {
  /**
   * This is the statistics module, not a course-list module, so its provideService decides the
   * model this fragment's presenter uses.
   */
  private final TrainStatisticsCourseModule module;

  private final ActivityComponent activityComponent;

  private TrainCourseListPresenter createTrainCourseListPresenter() {
    // This is the same presenter class the course list screen uses, and only the model source
    // below differs.
    return injectPresenter(TrainCourseListPresenter_Factory.newTrainCourseListPresenter());
  }

  private DaggerTrainStatisticsCourseComponent(
      TrainStatisticsCourseModule trainStatisticsCourseModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = trainStatisticsCourseModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private TrainStatisticsCourseFragment injectFragmentMembers(
      TrainStatisticsCourseFragment instance) {
    // Uses the fragment injector, since the target is a fragment rather than an activity.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createTrainCourseListPresenter());
    return instance;
  }

  private TrainCourseListContract.Model provideTrainStatisticsCourseModel() {
    // Builds a TrainCourseListMod and hands it to TrainStatisticsCourseModule's provideService,
    // and the result is typed as TrainCourseListContract.Model.
    return TrainStatisticsCourseModule_ProvideServiceFactory.proxyProvideService(module, new TrainCourseListMod());
  }

  private TrainCourseListPresenter injectPresenter(TrainCourseListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideTrainStatisticsCourseModel());
    // The presenter is given the lifecycle provider exposed by the ActivityComponent, and a null
    // value makes this throw NullPointerException.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(TrainStatisticsCourseFragment fragment) {
    injectFragmentMembers(fragment);
  }

  public static final class Builder {
    private TrainStatisticsCourseModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Null is rejected with NullPointerException, and skipping this call leaves build to create a
     * default module.
     */
    public Builder trainStatisticsCourseModule(TrainStatisticsCourseModule trainStatisticsCourseModuleParam) {
      this.module = Preconditions.checkNotNull(trainStatisticsCourseModuleParam);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponentParam) {
      this.activityComponent = Preconditions.checkNotNull(activityComponentParam);
      return this;
    }

    public TrainStatisticsCourseComponent build() {
      if (module == null) {
        this.module = new TrainStatisticsCourseModule();
      }
      // Throws IllegalStateException if activityComponent was skipped.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerTrainStatisticsCourseComponent(module, activityComponent);
    }
  }
}
