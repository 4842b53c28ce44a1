/*
 * Injects an AllPerformanceActivity with a new AllPerformancePresenter by way of Dagger. The
 * Builder records an ActivityComponent, which build insists on, and an AllPerformanceModule, which
 * is replaced by a new one if absent. For each inject call the presenter is made, its model and
 * lifecycle provider are set, and it is then assigned to the activity. As a result, the activity
 * never sees a half-built presenter.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.AllPerformanceModule;
import com.vellevex.project.injection.module.AllPerformanceModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.AllPerformanceContract;
import com.vellevex.project.mvp.model.AllPerformanceMod;
import com.vellevex.project.mvp.presenter.AllPerformancePresenter;
import com.vellevex.project.mvp.presenter.AllPerformancePresenter_Factory;
import com.vellevex.project.ui.activity.AllPerformanceActivity;

import dagger.internal.Preconditions;

public final class DaggerAllPerformanceComponent implements AllPerformanceComponent {
  /**
   * Final like the module field, so the component does not change after build.
   */
  private final ActivityComponent activityComponent;

  private final AllPerformanceModule allPerformanceModule;

  private DaggerAllPerformanceComponent(AllPerformanceModule allPerformanceModuleParam,
      ActivityComponent activityComponentParam) {
    this.allPerformanceModule=allPerformanceModuleParam;
    this.activityComponent=activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AllPerformanceActivity activity) {
    injectActivity(activity);
  }

  private AllPerformanceActivity injectActivity(AllPerformanceActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * Obtains a new presenter each time and injects its fields before returning it to
   * injectActivity.
   */
  private AllPerformancePresenter createPresenter() {
    AllPerformancePresenter result = AllPerformancePresenter_Factory.create();

    injectPresenter(result);

    return result;
  }

  private AllPerformancePresenter injectPresenter(AllPerformancePresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // A null lifecycle provider raises NullPointerException here with this message.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AllPerformanceContract.Model provideModel() {
    // The module set at build time and a fresh AllPerformanceMod go to the factory's provide
    // method, whose return value becomes the presenter's model.
    return AllPerformanceModule_ProvideServiceFactory.provideAllPerformanceService(allPerformanceModule, new AllPerformanceMod());
  }

  public static final class Builder {
    private AllPerformanceModule allPerformanceModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder allPerformanceModule(AllPerformanceModule allPerformanceModule) {
      this.allPerformanceModule = Preconditions.checkNotNull(allPerformanceModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Fills in a new AllPerformanceModule when that setter was skipped; if activityComponent was
     * skipped, checkBuilderRequirement throws IllegalStateException and no component is built.
     */
    public AllPerformanceComponent build() {
      if(allPerformanceModule == null) {
        this.allPerformanceModule = new AllPerformanceModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerAllPerformanceComponent(allPerformanceModule, activityComponent);
    }
  }
}
