/*
 * Connects DataCabinetDetailByPictureListActivity to its presenter, model and lifecycle provider.
 * Builder collects a mandatory ActivityComponent and an optional module. build passes both to the
 * private constructor. inject then builds the chain from the innermost piece outward: a
 * DataCabinetDetailByPictureListMod goes through the module's provide method to become the model,
 * the presenter receives that model plus the activity component's lifecycle provider, and only
 * then is the presenter assigned to the activity. No instance is cached between inject calls.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DataCabinetDetailByPictureListModule;
import com.vellevex.project.injection.module.DataCabinetDetailByPictureListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DataCabinetDetailByPictureListContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByPictureListMod;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByPictureListPresenter;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByPictureListPresenter_Factory;
import com.vellevex.project.ui.activity.DataCabinetDetailByPictureListActivity;

import dagger.internal.Preconditions;

public final class DaggerDataCabinetDetailByPictureListComponent implements DataCabinetDetailByPictureListComponent {
  /**
   * Never null after construction, because build substitutes a default when none was supplied.
   */
  private final DataCabinetDetailByPictureListModule module;

  private final ActivityComponent activityComponent;

  private DaggerDataCabinetDetailByPictureListComponent(
      DataCabinetDetailByPictureListModule dataCabinetDetailByPictureListModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = dataCabinetDetailByPictureListModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(
      DataCabinetDetailByPictureListActivity dataCabinetDetailByPictureListActivity) {
    // Each call builds a brand-new presenter, so injecting the same activity twice replaces its
    // presenter with a different object.
    injectDataCabinetDetailByPictureListActivity(dataCabinetDetailByPictureListActivity);
  }

  private DataCabinetDetailByPictureListPresenter createPresenter() {
    // The factory supplies the bare presenter, and members are injected before it leaves this
    // method.
    return injectDataCabinetDetailByPictureListPresenter(
        DataCabinetDetailByPictureListPresenter_Factory.create());
  }

  private DataCabinetDetailByPictureListContract.Model createModel() {
    // A new model input object is constructed on every call, so no model state carries over from
    // one inject to the next.
    return DataCabinetDetailByPictureListModule_ProvideServiceFactory
        .provideDataCabinetDetailByPictureListService(module, new DataCabinetDetailByPictureListMod());
  }

  private DataCabinetDetailByPictureListActivity injectDataCabinetDetailByPictureListActivity(
      DataCabinetDetailByPictureListActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private DataCabinetDetailByPictureListPresenter injectDataCabinetDetailByPictureListPresenter(
      DataCabinetDetailByPictureListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // getLifecycleProvider is called again for each presenter, and a null result throws
    // NullPointerException with this message.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DataCabinetDetailByPictureListModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Throws NullPointerException on null, so a missing component shows up here rather than
      // later at build.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder dataCabinetDetailByPictureListModule(
        DataCabinetDetailByPictureListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DataCabinetDetailByPictureListComponent build() {
      // Only an unset module takes this branch, because the setter rejects null.
      if (module == null) {
        this.module = new DataCabinetDetailByPictureListModule();
      }
      // Fails with IllegalStateException if activityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerDataCabinetDetailByPictureListComponent(module, activityComponent);
    }
  }
}
