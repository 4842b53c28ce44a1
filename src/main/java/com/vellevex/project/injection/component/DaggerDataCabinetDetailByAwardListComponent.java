/*
 * Connects a DataCabinetDetailByAwardListActivity to a DataCabinetDetailByAwardListPresenter when
 * inject runs. A Builder records the module and the ActivityComponent, and build fills in a
 * default DataCabinetDetailByAwardListModule and checks the ActivityComponent before making the
 * component. Each injection runs createPresenter, which takes the presenter from its factory and
 * passes it to injectPresenter. That method sets a model made by
 * provideDataCabinetDetailByAwardListService from the module and a new
 * DataCabinetDetailByAwardListMod, then the lifecycle provider from the ActivityComponent.
 * Component state is limited to two final fields, so one component can inject several activities.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.DataCabinetDetailByAwardListModule;
import com.vellevex.project.injection.module.DataCabinetDetailByAwardListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.DataCabinetDetailByAwardListContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByAwardListMod;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByAwardListPresenter;
import com.vellevex.project.mvp.presenter.DataCabinetDetailByAwardListPresenter_Factory;
import com.vellevex.project.ui.activity.DataCabinetDetailByAwardListActivity;

import dagger.internal.Preconditions;

public final class DaggerDataCabinetDetailByAwardListComponent implements DataCabinetDetailByAwardListComponent {

  private final DataCabinetDetailByAwardListModule module;
  /**
   * Serves only as the source of the lifecycle provider, which is looked up again for every
   * presenter.
   */
  private final ActivityComponent activityComponent;

  /**
   * Private so that only build, after its checks, can create an instance.
   */
  private DaggerDataCabinetDetailByAwardListComponent(DataCabinetDetailByAwardListModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns nothing; the result of injectActivity is ignored because the activity is modified in
   * place.
   */
  @Override
  public void inject(DataCabinetDetailByAwardListActivity activity) {
    injectActivity(activity);
  }

  private DataCabinetDetailByAwardListActivity injectActivity(DataCabinetDetailByAwardListActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * The sequence is the factory, then injectPresenter, and the finished presenter is what
   * injectActivity stores.
   */
  private DataCabinetDetailByAwardListPresenter createPresenter() {
    return injectPresenter(DataCabinetDetailByAwardListPresenter_Factory.create());
  }

  /**
   * The module is the one held by the component, while the DataCabinetDetailByAwardListMod is new
   * on each call.
   */
  private DataCabinetDetailByAwardListContract.Model createModel() {
    return DataCabinetDetailByAwardListModule_ProvideServiceFactory.provideDataCabinetDetailByAwardListService(module, new DataCabinetDetailByAwardListMod());
  }

  private DataCabinetDetailByAwardListPresenter injectPresenter(DataCabinetDetailByAwardListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // A null lifecycle provider stops injection with NullPointerException, and the model set just
    // before stays on the discarded presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DataCabinetDetailByAwardListModule module;
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Optional override of the default module. Null is rejected with NullPointerException.
     */
    public Builder dataCabinetDetailByAwardListModule(DataCabinetDetailByAwardListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }


    /**
     * Null throws NullPointerException, and calling this again replaces the stored component.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * A module set through the setter is kept as it is. Only a missing one is replaced by new
     * DataCabinetDetailByAwardListModule().
     */
    public DataCabinetDetailByAwardListComponent build() {
      if (module == null) {
        this.module = new DataCabinetDetailByAwardListModule();
      }
      // Throws IllegalStateException when activityComponent was skipped.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerDataCabinetDetailByAwardListComponent(module, activityComponent);
    }
  }
}
