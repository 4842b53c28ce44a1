/*
 * Gives a TrainStatisticsPersonalFragment a TrainStatisticsPersonalPresenter that is complete
 * before the fragment sees it. injectFragmentMembers asks createTrainStatisticsPersonalPresenter
 * for a new presenter, which injectPresenter fills with a model from the module and a lifecycle
 * provider from the ActivityComponent. The Builder defaults the module and insists on the
 * ActivityComponent.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.injection.module.TrainStatisticsPersonalModule;
import com.vellevex.project.injection.module.TrainStatisticsPersonalModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.TrainStatisticsPersonalContract;
import com.vellevex.project.mvp.model.TrainStatisticsPersonalMod;
import com.vellevex.project.mvp.presenter.TrainStatisticsPersonalPresenter;
import com.vellevex.project.mvp.presenter.TrainStatisticsPersonalPresenter_Factory;
import com.vellevex.project.ui.fragment.TrainStatisticsPersonalFragment;

import dagger.internal.Preconditions;

public final class DaggerTrainStatisticsPersonalComponent implements TrainStatisticsPersonalComponent {
  /**
   * Kept final and reused for every model request made by this component.
   */
  private final TrainStatisticsPersonalModule module;

  private final ActivityComponent activityComponent;

  private TrainStatisticsPersonalPresenter createTrainStatisticsPersonalPresenter() {
    // The factory's plain constructor call leaves the base fields empty, and injectPresenter fills
    // them.
    return injectPresenter(TrainStatisticsPersonalPresenter_Factory.newTrainStatisticsPersonalPresenter());
  }

  private DaggerTrainStatisticsPersonalComponent(
      TrainStatisticsPersonalModule trainStatisticsPersonalModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = trainStatisticsPersonalModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private TrainStatisticsPersonalFragment injectFragmentMembers(
      TrainStatisticsPersonalFragment instance) {
    // Order matters here, because the presenter is fully set up before the fragment's field is
    // assigned.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createTrainStatisticsPersonalPresenter());
    return instance;
  }

  private TrainStatisticsPersonalContract.Model provideTrainStatisticsPersonalModel() {
    // For example, two inject calls run this twice, giving two TrainStatisticsPersonalMod objects
    // and two provideService calls on the same module.
    return TrainStatisticsPersonalModule_ProvideServiceFactory.proxyProvideService(module, new TrainStatisticsPersonalMod());
  }

  private TrainStatisticsPersonalPresenter injectPresenter(
      TrainStatisticsPersonalPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideTrainStatisticsPersonalModel());
    // A null lifecycle provider makes checkNotNull throw NullPointerException after the model has
    // already been injected.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(TrainStatisticsPersonalFragment fragment) {
    // Runs the whole chain on the calling thread and returns once the fragment's presenter is set.
    injectFragmentMembers(fragment);
  }

  public static final class Builder {
    private TrainStatisticsPersonalModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder trainStatisticsPersonalModule(TrainStatisticsPersonalModule trainStatisticsPersonalModuleParam) {
      this.module = Preconditions.checkNotNull(trainStatisticsPersonalModuleParam);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponentParam) {
      this.activityComponent = Preconditions.checkNotNull(activityComponentParam);
      return this;
    }

    public TrainStatisticsPersonalComponent build() {
      // When no module was supplied, a new TrainStatisticsPersonalModule is created here.
      if (module == null) {
        this.module = new TrainStatisticsPersonalModule();
      }
      // An unset ActivityComponent fails here with IllegalStateException before any component is
      // created.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerTrainStatisticsPersonalComponent(module, activityComponent);
    }
  }
}
