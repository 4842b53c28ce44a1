/*
 * Provides DataCabinetDetailByCompletedActivity with a ready presenter. build turns an optional
 * DataCabinetDetailByCompletedModule and a required ActivityComponent into the component,
 * supplying a default module when none was set. The inject path runs injectActivity, which calls
 * createPresenter to obtain the presenter from DataCabinetDetailByCompletedPresenter_Factory.
 * injectPresenter then adds a model, built by the module's provider from a new
 * DataCabinetDetailByCompletedMod, and the ActivityComponent's lifecycle provider. Only the fully
 * populated presenter is placed on the activity.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DataCabinetDetailByCompletedModule;
import com.vellevex.project.injection.module.DataCabinetDetailByCompletedModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DataCabinetDetailByCompletedContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByCompletedMod;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByCompletedPresenter;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByCompletedPresenter_Factory;
import com.vellevex.project.ui.activity.DataCabinetDetailByCompletedActivity;

import dagger.internal.Preconditions;

public final class DaggerDataCabinetDetailByCompletedComponent implements DataCabinetDetailByCompletedComponent {

  /**
   * Held for the component's lifetime and handed to the provider method on every model creation.
   */
  private final DataCabinetDetailByCompletedModule module;
  private final ActivityComponent activityComponent;

  private DaggerDataCabinetDetailByCompletedComponent(DataCabinetDetailByCompletedModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  /**
   * Returns a new Builder on each call, so separate builders do not share settings.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DataCabinetDetailByCompletedActivity activity) {
    injectActivity(activity);
  }

  /**
   * Passes the presenter through BaseMvpActivity_MembersInjector and returns the same activity
   * instance it was given.
   */
  private DataCabinetDetailByCompletedActivity injectActivity(DataCabinetDetailByCompletedActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private DataCabinetDetailByCompletedPresenter createPresenter() {
    return injectPresenter(DataCabinetDetailByCompletedPresenter_Factory.create());
  }

  /**
   * Builds the model for one presenter, constructing a new DataCabinetDetailByCompletedMod each
   * time.
   */
  private DataCabinetDetailByCompletedContract.Model createModel() {
    return DataCabinetDetailByCompletedModule_ProvideServiceFactory.provideDataCabinetDetailByCompletedService(module, new DataCabinetDetailByCompletedMod());
  }

  /**
   * Model first, lifecycle provider second. A null provider throws NullPointerException with the
   * quoted message.
   */
  private DataCabinetDetailByCompletedPresenter injectPresenter(DataCabinetDetailByCompletedPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both fields start null. build defaults the module and requires activityComponent.
   */
  public static final class Builder {
    private DataCabinetDetailByCompletedModule module;
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Null throws NullPointerException. If this call is omitted, build creates a default module.
     */
    public Builder dataCabinetDetailByCompletedModule(DataCabinetDetailByCompletedModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }


    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public DataCabinetDetailByCompletedComponent build() {
      if (module == null) {
        this.module = new DataCabinetDetailByCompletedModule();
      }
      // Throws IllegalStateException if activityComponent was not set, so the constructor never
      // receives null for it.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerDataCabinetDetailByCompletedComponent(module, activityComponent);
    }
  }
}
