/*
 * Supplies an AdminLicenseDetailActivity with its presenter via Dagger. A Builder gathers the
 * ActivityComponent, which must be set, and an AdminLicenseDetailModule, which defaults to a new
 * one. Each inject builds a fresh AdminLicenseDetailPresenter, sets its model from the module
 * factory and its lifecycle provider from the ActivityComponent, then stores it on the activity.
 * The component keeps no other state.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.AdminLicenseDetailModule;
import com.vellevex.project.injection.module.AdminLicenseDetailModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.AdminLicenseDetailContract;
import com.vellevex.project.mvp.model.AdminLicenseDetailMod;
import com.vellevex.project.mvp.presenter.AdminLicenseDetailPresenter;
import com.vellevex.project.mvp.presenter.AdminLicenseDetailPresenter_Factory;
import com.vellevex.project.ui.activity.AdminLicenseDetailActivity;

import dagger.internal.Preconditions;

public final class DaggerAdminLicenseDetailComponent implements AdminLicenseDetailComponent {
  private final ActivityComponent activityComponent;

  /**
   * Passed with each new AdminLicenseDetailMod to the module factory; never null once build has
   * run.
   */
  private final AdminLicenseDetailModule adminLicenseDetailModule;

  private DaggerAdminLicenseDetailComponent(AdminLicenseDetailModule adminLicenseDetailModuleParam,
      ActivityComponent activityComponentParam) {
    this.adminLicenseDetailModule = adminLicenseDetailModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AdminLicenseDetailActivity activity) {
    injectActivity(activity);
  }

  /**
   * The presenter is completed first, so the activity only ever receives an injected one.
   */
  private AdminLicenseDetailActivity injectActivity(AdminLicenseDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private AdminLicenseDetailPresenter createPresenter() {
    AdminLicenseDetailPresenter result = AdminLicenseDetailPresenter_Factory.create();

    injectPresenter(result);

    return result;
  }

  private AdminLicenseDetailPresenter injectPresenter(AdminLicenseDetailPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // The ActivityComponent is asked anew each time, and a null result stops injection with a
    // NullPointerException.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AdminLicenseDetailContract.Model provideModel() {
    return AdminLicenseDetailModule_ProvideServiceFactory.provideAdminLicenseDetailService(adminLicenseDetailModule, new AdminLicenseDetailMod());
  }

  public static final class Builder {
    private AdminLicenseDetailModule adminLicenseDetailModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder adminLicenseDetailModule(AdminLicenseDetailModule adminLicenseDetailModule) {
      // Null is refused here with NullPointerException, unlike build, which tolerates an unset
      // module.
      this.adminLicenseDetailModule = Preconditions.checkNotNull(adminLicenseDetailModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * A missing module is replaced with a new AdminLicenseDetailModule, while a missing
     * ActivityComponent makes checkBuilderRequirement throw IllegalStateException, so
     * activityComponent must be called before build.
     */
    public AdminLicenseDetailComponent build() {
      if(adminLicenseDetailModule == null) {
        this.adminLicenseDetailModule = new AdminLicenseDetailModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerAdminLicenseDetailComponent(adminLicenseDetailModule, activityComponent);
    }
  }
}
