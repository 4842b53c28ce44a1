/*
 * Equips LocationActivity with a LocationSetPresenter. Each inject call builds a new presenter
 * through its factory and gives it a model that LocationSetModule creates from a new
 * LocationSetMod. It also gives the presenter the lifecycle provider of the parent
 * ActivityComponent, then assigns it to the activity. The Builder accepts an optional module and a
 * required parent component. No instances are shared between injections.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.LocationSetModule;
import com.vellevex.project.injection.module.LocationSetModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.LocationSetContract;
import com.vellevex.project.mvp.model.LocationSetMod;
import com.vellevex.project.mvp.presenter.LocationSetPresenter;
import com.vellevex.project.mvp.presenter.LocationSetPresenter_Factory;
import com.vellevex.project.ui.activity.LocationActivity;

import dagger.internal.Preconditions;

public final class DaggerLocationSetComponent implements LocationSetComponent {
  /**
   * Never null after construction; only getModel reads it.
   */
  private final LocationSetModule locationSetModule;

  private final ActivityComponent activityComponent;

  private DaggerLocationSetComponent(LocationSetModule locationSetModuleParam,
      ActivityComponent activityComponentParam) {
    this.locationSetModule = locationSetModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private LocationSetPresenter getLocationSetPresenter() {
    return injectLocationSetPresenter(LocationSetPresenter_Factory.newInstance());
  }

  private LocationActivity injectLocationActivity(LocationActivity instance) {
    // The presenter type is LocationSetPresenter while the target is LocationActivity; the
    // component interface pairs the two.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, getLocationSetPresenter());
    return instance;
  }

  private LocationSetContract.Model getModel() {
    // Each call constructs a new LocationSetMod and lets the module return the Contract.Model.
    return LocationSetModule_ProvideServiceFactory.provideLocationSetModel(locationSetModule, new LocationSetMod());
  }

  @Override
  public void inject(LocationActivity activity) {
    injectLocationActivity(activity);
  }

  private LocationSetPresenter injectLocationSetPresenter(LocationSetPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    // A null lifecycle provider from the parent throws NullPointerException with this message.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private LocationSetModule locationSetModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public LocationSetComponent build() {
      if (locationSetModule == null) {
        this.locationSetModule = new LocationSetModule();
      }
      // Throws IllegalStateException when the parent component was not provided.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerLocationSetComponent(locationSetModule, activityComponent);
    }

    public Builder locationSetModule(LocationSetModule locationSetModule) {
      // Null is refused with NullPointerException, so only an unset field triggers the default in
      // build.
      this.locationSetModule = Preconditions.checkNotNull(locationSetModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
