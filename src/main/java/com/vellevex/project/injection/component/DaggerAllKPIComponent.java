/*
 * Gives an AllKPIActivity its AllKPIPresenter through Dagger. The Builder requires an
 * ActivityComponent and supplies a new AllKPIModule when none is set. On inject, a presenter is
 * created and receives two things: a model built from the module and a new AllKPIMod, and the
 * lifecycle provider of the ActivityComponent. Only the finished presenter is set on the activity.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.AllKPIModule;
import com.vellevex.project.injection.module.AllKPIModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.AllKPIContract;
import com.vellevex.project.mvp.model.AllKPIMod;
import com.vellevex.project.mvp.presenter.AllKPIPresenter;
import com.vellevex.project.mvp.presenter.AllKPIPresenter_Factory;
import com.vellevex.project.ui.activity.AllKPIActivity;

import dagger.internal.Preconditions;

public final class DaggerAllKPIComponent implements AllKPIComponent {
  private final ActivityComponent activityComponent;

  /**
   * Shared by every injection from this component, while the AllKPIMod passed alongside it is new
   * each time.
   */
  private final AllKPIModule allKPIModule;

  private DaggerAllKPIComponent(AllKPIModule allKPIModuleParam,
      ActivityComponent activityComponentParam) {
    this.allKPIModule=allKPIModuleParam;
    this.activityComponent=activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AllKPIActivity activity) {
    injectActivity(activity);
  }

  /**
   * createPresenter completes all presenter injection before the presenter is assigned to the
   * activity.
   */
  private AllKPIActivity injectActivity(AllKPIActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private AllKPIPresenter createPresenter() {
    AllKPIPresenter result = AllKPIPresenter_Factory.create();

    injectPresenter(result);

    return result;
  }

  private AllKPIPresenter injectPresenter(AllKPIPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // Throws NullPointerException with this message when the ActivityComponent yields no lifecycle
    // provider.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AllKPIContract.Model provideModel() {
    return AllKPIModule_ProvideServiceFactory.provideAllKPIService(allKPIModule, new AllKPIMod());
  }

  public static final class Builder {
    private AllKPIModule allKPIModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder allKPIModule(AllKPIModule allKPIModule) {
      // Fails fast with NullPointerException on null.
      this.allKPIModule = Preconditions.checkNotNull(allKPIModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * A null module means a new AllKPIModule is used; a null activityComponent makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public AllKPIComponent build() {
      if(allKPIModule == null) {
        this.allKPIModule = new AllKPIModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerAllKPIComponent(allKPIModule, activityComponent);
    }
  }
}
