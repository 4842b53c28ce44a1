/*
 * Wires an AdminLicenseActivity to a new AdminLicensePresenter through Dagger. The Builder accepts
 * an optional AdminLicenseModule and a required ActivityComponent; build fills in the default
 * module and checks the component before constructing this class. On each inject call a presenter
 * is created and given two things: a model made from the stored module and a new AdminLicenseMod,
 * and the lifecycle provider from the ActivityComponent. Only then is it set on the activity.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.AdminLicenseModule;
import com.vellevex.project.injection.module.AdminLicenseModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.AdminLicenseContract;
import com.vellevex.project.mvp.model.AdminLicenseMod;
import com.vellevex.project.mvp.presenter.AdminLicensePresenter;
import com.vellevex.project.mvp.presenter.AdminLicensePresenter_Factory;
import com.vellevex.project.ui.activity.AdminLicenseActivity;

import dagger.internal.Preconditions;

public final class DaggerAdminLicenseComponent implements AdminLicenseComponent {
  /**
   * Kept only so that getLifecycleProvider can be read on each injection; it is set once by the
   * constructor from the builder.
   */
  private final ActivityComponent activityComponent;

  private final AdminLicenseModule adminLicenseModule;

  private DaggerAdminLicenseComponent(AdminLicenseModule adminLicenseModuleParam, ActivityComponent activityComponentParam) {
    this.adminLicenseModule = adminLicenseModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AdminLicenseActivity activity) {
    injectActivity(activity);
  }

  /**
   * Returns the same activity it was given; the presenter reaching it already has its model and
   * lifecycle provider.
   */
  private AdminLicenseActivity injectActivity(AdminLicenseActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private AdminLicensePresenter createPresenter() {
    // Nothing is cached between injections, so each call yields a separate presenter and model.
    AdminLicensePresenter result = AdminLicensePresenter_Factory.create();

    injectPresenter(result);

    return result;
  }

  private AdminLicensePresenter injectPresenter(AdminLicensePresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // A null from getLifecycleProvider throws NullPointerException with this message before the
    // presenter is handed on.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AdminLicenseContract.Model provideModel() {
    // The stored module and a new AdminLicenseMod go through the factory's static provide method,
    // and whatever it returns becomes the presenter's model.
    return AdminLicenseModule_ProvideServiceFactory.provideAdminLicenseService(adminLicenseModule, new AdminLicenseMod());
  }

  public static final class Builder {
    private AdminLicenseModule adminLicenseModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder adminLicenseModule(AdminLicenseModule adminLicenseModule) {
      // Rejects null at once with NullPointerException; leaving this setter uncalled is how build
      // falls back to a new module.
      this.adminLicenseModule = Preconditions.checkNotNull(adminLicenseModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Without adminLicenseModule a new AdminLicenseModule is used; without activityComponent build
     * throws IllegalStateException.
     */
    public AdminLicenseComponent build() {
      if(adminLicenseModule == null) {
        this.adminLicenseModule = new AdminLicenseModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerAdminLicenseComponent(adminLicenseModule, activityComponent);
    }
  }
}
