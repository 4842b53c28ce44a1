/*
 * Builds the object graph for DataCabinetDetailByPictureActivity: the activity gets a presenter,
 * and the presenter gets a model and a lifecycle provider. Builder gathers the inputs, and only
 * the activity component is mandatory. Each inject call makes a new presenter and model from a new
 * DataCabinetDetailByPictureMod, while the module and activity component stay fixed for the life
 * of this component.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DataCabinetDetailByPictureModule;
import com.vellevex.project.injection.module.DataCabinetDetailByPictureModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DataCabinetDetailByPictureContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByPictureMod;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByPicturePresenter;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByPicturePresenter_Factory;
import com.vellevex.project.ui.activity.DataCabinetDetailByPictureActivity;

import dagger.internal.Preconditions;

public final class DaggerDataCabinetDetailByPictureComponent implements DataCabinetDetailByPictureComponent {
  /**
   * Passed unchanged to the provide method each time a model is created.
   */
  private final DataCabinetDetailByPictureModule module;

  /**
   * Supplies the lifecycle provider for every presenter, and must not return null.
   */
  private final ActivityComponent activityComponent;

  private DaggerDataCabinetDetailByPictureComponent(
      DataCabinetDetailByPictureModule dataCabinetDetailByPictureModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = dataCabinetDetailByPictureModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DataCabinetDetailByPictureActivity dataCabinetDetailByPictureActivity) {
    // Delegates to the private injector and drops its return value, because the caller already
    // holds the activity.
    injectDataCabinetDetailByPictureActivity(dataCabinetDetailByPictureActivity);
  }

  private DataCabinetDetailByPicturePresenter createPresenter() {
    return injectDataCabinetDetailByPicturePresenter(
        DataCabinetDetailByPicturePresenter_Factory.create());
  }

  private DataCabinetDetailByPictureContract.Model createModel() {
    return DataCabinetDetailByPictureModule_ProvideServiceFactory
        .provideDataCabinetDetailByPictureService(module, new DataCabinetDetailByPictureMod());
  }

  private DataCabinetDetailByPictureActivity injectDataCabinetDetailByPictureActivity(
      DataCabinetDetailByPictureActivity instance) {
    // createPresenter finishes here, with model and lifecycle provider already set, before the
    // activity's presenter field is assigned.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private DataCabinetDetailByPicturePresenter injectDataCabinetDetailByPicturePresenter(
      DataCabinetDetailByPicturePresenter instance) {
    // The model goes in first, so if getLifecycleProvider then fails, the exception leaves the
    // activity without a presenter at all.
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DataCabinetDetailByPictureModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is rejected at once with NullPointerException, so a bad argument fails here rather
      // than at build.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder dataCabinetDetailByPictureModule(DataCabinetDetailByPictureModule module) {
      // Optional, and a second call replaces the module given earlier.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DataCabinetDetailByPictureComponent build() {
      // The default is stored in the builder, so a later build on the same builder reuses this
      // same module instance.
      if (module == null) {
        this.module = new DataCabinetDetailByPictureModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerDataCabinetDetailByPictureComponent(module, activityComponent);
    }
  }
}
