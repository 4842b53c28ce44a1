/*
 * Connects a ProblemStatisticsDetailActivity to its presenter. inject leads to injectActivity,
 * which asks problemStatisticsDetailPresenter for a presenter. That method builds one through
 * ProblemStatisticsDetailPresenter_Factory and passes it to injectPresenter, which sets the model
 * and the lifecycle provider. Only after that is the presenter injected into the activity. The
 * model comes from the module's provideService, fed a new ProblemStatisticsDetailMod, and the
 * lifecycle provider comes from the ActivityComponent given to the Builder.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ProblemStatisticsDetailModule;
import com.vellevex.project.injection.module.ProblemStatisticsDetailModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ProblemStatisticsDetailContract;
import com.vellevex.project.mvp.model.ProblemStatisticsDetailMod;
import com.vellevex.project.mvp.presenter.ProblemStatisticsDetailPresenter;
import com.vellevex.project.mvp.presenter.ProblemStatisticsDetailPresenter_Factory;
import com.vellevex.project.ui.activity.ProblemStatisticsDetailActivity;

import dagger.internal.Preconditions;

public final class DaggerProblemStatisticsDetailComponent implements ProblemStatisticsDetailComponent {
  private final ProblemStatisticsDetailModule module;

  /**
   * Required by the Builder, so it is non-null for the component's lifetime.
   */
  private final ActivityComponent activityComponent;

  private DaggerProblemStatisticsDetailComponent(ProblemStatisticsDetailModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once per presenter; the module is reused, but the ProblemStatisticsDetailMod is new
   * each time.
   */
  private ProblemStatisticsDetailContract.Model provideModel() {
    return ProblemStatisticsDetailModule_ProvideServiceFactory.provideService(
        module, new ProblemStatisticsDetailMod());
  }

  private ProblemStatisticsDetailPresenter problemStatisticsDetailPresenter() {
    return injectPresenter(ProblemStatisticsDetailPresenter_Factory.newInstance());
  }

  private ProblemStatisticsDetailActivity injectActivity(ProblemStatisticsDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, problemStatisticsDetailPresenter());
    return instance;
  }

  @Override
  public void inject(ProblemStatisticsDetailActivity activity) {
    injectActivity(activity);
  }

  /**
   * Returns the same instance it receives, after the model and then the lifecycle provider have
   * been set.
   */
  private ProblemStatisticsDetailPresenter injectPresenter(
      ProblemStatisticsDetailPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // getLifecycleProvider is called afresh on each injection; a null result ends it with
    // NullPointerException.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProblemStatisticsDetailModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public ProblemStatisticsDetailComponent build() {
      // Without problemStatisticsDetailModule a new module is created here and written back to the builder, so later
      // builds share it.
      if (module == null) {
        this.module = new ProblemStatisticsDetailModule();
      }
      // An unset activityComponent makes build fail with IllegalStateException.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerProblemStatisticsDetailComponent(module, activityComponent);
    }

    /**
     * Replaces the default module; null is rejected with NullPointerException.
     */
    public Builder problemStatisticsDetailModule(ProblemStatisticsDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
