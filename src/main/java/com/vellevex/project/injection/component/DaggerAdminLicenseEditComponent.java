/*
 * Connects an AdminLicenseEditActivity to an AdminLicenseEditPresenter using Dagger. Callers set
 * an ActivityComponent and, optionally, an AdminLicenseEditModule on the Builder, then call build.
 * Every inject call goes through createPresenter, which makes a new presenter and fills in a model
 * and a lifecycle provider. The model comes from the module factory and a new AdminLicenseEditMod,
 * and the lifecycle provider comes from the ActivityComponent. The presenter is placed on the
 * activity only after that.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.AdminLicenseEditModule;
import com.vellevex.project.injection.module.AdminLicenseEditModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.AdminLicenseEditContract;
import com.vellevex.project.mvp.model.AdminLicenseEditMod;
import com.vellevex.project.mvp.presenter.AdminLicenseEditPresenter;
import com.vellevex.project.mvp.presenter.AdminLicenseEditPresenter_Factory;
import com.vellevex.project.ui.activity.AdminLicenseEditActivity;

import dagger.internal.Preconditions;

public final class DaggerAdminLicenseEditComponent implements AdminLicenseEditComponent {
  /**
   * Final and set once; its lifecycle provider is fetched at each injection rather than stored.
   */
  private final ActivityComponent activityComponent;

  private final AdminLicenseEditModule adminLicenseEditModule;

  private DaggerAdminLicenseEditComponent(AdminLicenseEditModule adminLicenseEditModuleParam,
      ActivityComponent activityComponentParam) {
    this.adminLicenseEditModule = adminLicenseEditModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AdminLicenseEditActivity activity) {
    injectActivity(activity);
  }

  private AdminLicenseEditActivity injectActivity(AdminLicenseEditActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * Creates a new presenter per call, so two activities injected by the same component do not
   * share one.
   */
  private AdminLicenseEditPresenter createPresenter() {
    AdminLicenseEditPresenter result = AdminLicenseEditPresenter_Factory.create();

    injectPresenter(result);

    return result;
  }

  private AdminLicenseEditPresenter injectPresenter(AdminLicenseEditPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // Injection stops with a NullPointerException bearing this message if the lifecycle provider
    // is null.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AdminLicenseEditContract.Model provideModel() {
    // Each call constructs a fresh AdminLicenseEditMod, while the module instance is the one fixed
    // at build time.
    return AdminLicenseEditModule_ProvideServiceFactory.provideAdminLicenseEditService(adminLicenseEditModule, new AdminLicenseEditMod());
  }

  public static final class Builder {
    private AdminLicenseEditModule adminLicenseEditModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder adminLicenseEditModule(AdminLicenseEditModule adminLicenseEditModule) {
      this.adminLicenseEditModule = Preconditions.checkNotNull(adminLicenseEditModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Defaults the module when it is unset, then requires activityComponent and throws
     * IllegalStateException if it was never supplied; the builder keeps the defaulted module
     * afterwards.
     */
    public AdminLicenseEditComponent build() {
      if(adminLicenseEditModule == null) {
        this.adminLicenseEditModule = new AdminLicenseEditModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerAdminLicenseEditComponent(adminLicenseEditModule, activityComponent);
    }
  }
}
