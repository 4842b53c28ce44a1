/*
 * Gives a TrainCourseListActivity its TrainCourseListPresenter. The chain runs inject,
 * injectActivityMembers, createTrainCourseListPresenter and injectPresenter, so the presenter
 * receives a model from the module and a lifecycle provider from the ActivityComponent before the
 * activity gets it. The Builder must receive an ActivityComponent, and the module falls back to a
 * default instance.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.TrainCourseListModule;
import com.vellevex.project.injection.module.TrainCourseListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.TrainCourseListContract;
import com.vellevex.project.mvp.model.TrainCourseListMod;
import com.vellevex.project.mvp.presenter.TrainCourseListPresenter;
import com.vellevex.project.mvp.presenter.TrainCourseListPresenter_Factory;
import com.vellevex.project.ui.activity.TrainCourseListActivity;

import dagger.internal.Preconditions;

public final class DaggerTrainCourseListComponent implements TrainCourseListComponent {
  private final TrainCourseListModule module;

  /**
   * The component is held rather than its lifecycle provider, so the provider is fetched anew for
   * each presenter.
   */
  private final ActivityComponent activityComponent;

  private TrainCourseListPresenter createTrainCourseListPresenter() {
    // The factory returns a bare presenter, which injectPresenter completes before it is returned.
    return injectPresenter(TrainCourseListPresenter_Factory.newTrainCourseListPresenter());
  }

  private DaggerTrainCourseListComponent(
      TrainCourseListModule trainCourseListModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = trainCourseListModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private TrainCourseListActivity injectActivityMembers(
      TrainCourseListActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createTrainCourseListPresenter());
    return instance;
  }

  private TrainCourseListContract.Model provideTrainCourseListModel() {
    // The module receives a fresh TrainCourseListMod on every call, and its provideService result
    // becomes the presenter's model.
    return TrainCourseListModule_ProvideServiceFactory.proxyProvideService(module, new TrainCourseListMod());
  }

  private TrainCourseListPresenter injectPresenter(TrainCourseListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideTrainCourseListModel());
    // The model is injected before the lifecycle provider, so if getLifecycleProvider returns
    // null, NullPointerException is thrown after the model is already set.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(TrainCourseListActivity activity) {
    // Every call builds a separate presenter and model, and no instance is shared between
    // activities.
    injectActivityMembers(activity);
  }

  public static final class Builder {
    private TrainCourseListModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder setModule(TrainCourseListModule trainCourseListModuleParam) {
      // Throws NullPointerException for a null module.
      this.module = Preconditions.checkNotNull(trainCourseListModuleParam);
      return this;
    }

    public Builder setActivityComponent(ActivityComponent activityComponentParam) {
      this.activityComponent = Preconditions.checkNotNull(activityComponentParam);
      return this;
    }

    public TrainCourseListComponent build() {
      // For example, builder().setActivityComponent(c).build() with no setModule call ends up
      // using new TrainCourseListModule().
      if (module == null) {
        this.module = new TrainCourseListModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerTrainCourseListComponent(module, activityComponent);
    }
  }
}
