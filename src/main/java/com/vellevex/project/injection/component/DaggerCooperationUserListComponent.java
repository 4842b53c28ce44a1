/*
 * Supplies a CooperationUserListActivity with its presenter by member injection. A Builder gathers
 * an optional CooperationUserListModule and a mandatory ActivityComponent, and build turns them
 * into a component. Its inject method runs the chain: presenter factory, then model, then
 * lifecycle provider, then the activity's field. The model comes from the module's
 * provideCooperationUserListService applied to a newly constructed CooperationUserListMod. The
 * lifecycle provider is fetched from the ActivityComponent at injection time, not once at build.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.CooperationUserListModule;
import com.vellevex.project.injection.module.CooperationUserListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.CooperationUserListContract;
import com.vellevex.project.mvp.model.CooperationUserListMod;
import com.vellevex.project.mvp.presenter.CooperationUserListPresenter;
import com.vellevex.project.mvp.presenter.CooperationUserListPresenter_Factory;
import com.vellevex.project.ui.activity.CooperationUserListActivity;

import dagger.internal.Preconditions;

public final class DaggerCooperationUserListComponent implements CooperationUserListComponent {

  private final CooperationUserListModule module;
  /**
   * Queried on every injection instead of caching its lifecycle provider, so each activity gets
   * whatever the ActivityComponent returns at that moment.
   */
  private final ActivityComponent activityComponent;

  private DaggerCooperationUserListComponent(CooperationUserListModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  /**
   * The only way to get a Builder, since the Builder constructor and the component constructor are
   * both private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CooperationUserListActivity activity) {
    injectActivity(activity);
  }

  private CooperationUserListActivity injectActivity(CooperationUserListActivity instance) {
    // createPresenter returns a presenter that already has its model and lifecycle provider, so
    // the activity never sees a partly filled one.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private CooperationUserListPresenter createPresenter() {
    return injectPresenter(CooperationUserListPresenter_Factory.create());
  }

  private CooperationUserListContract.Model createModel() {
    // A new CooperationUserListMod is constructed on each call and passed, with the stored module,
    // to the provider method.
    return CooperationUserListModule_ProvideServiceFactory.provideCooperationUserListService(module, new CooperationUserListMod());
  }

  private CooperationUserListPresenter injectPresenter(CooperationUserListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // A null lifecycle provider is rejected with NullPointerException carrying this message, after
    // the model has already been set on the presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private CooperationUserListModule module;
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Optional. Null throws NullPointerException here, and leaving it unset makes build create a
     * default module.
     */
    public Builder cooperationUserListModule(CooperationUserListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }


    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public CooperationUserListComponent build() {
      if (module == null) {
        this.module = new CooperationUserListModule();
      }
      // Throws IllegalStateException when activityComponent was never supplied, so no component
      // can be built without one.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerCooperationUserListComponent(module, activityComponent);
    }
  }
}
