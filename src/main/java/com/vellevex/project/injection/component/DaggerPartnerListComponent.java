/*
 * Sets the presenter of a PartnerListActivity. inject passes the activity to injectActivity.
 * There, providePresenter builds a PartnerListPresenter and injectPresenter gives it a model and a
 * lifecycle provider before the activity receives it. The model comes from PartnerListModule's
 * provideService applied to a new PartnerListMod. The lifecycle provider comes from the
 * ActivityComponent that the Builder requires. Neither presenters nor models are kept between
 * inject calls.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.PartnerListModule;
import com.vellevex.project.injection.module.PartnerListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.PartnerListContract;
import com.vellevex.project.mvp.model.PartnerListMod;
import com.vellevex.project.mvp.presenter.PartnerListPresenter;
import com.vellevex.project.mvp.presenter.PartnerListPresenter_Factory;
import com.vellevex.project.ui.activity.PartnerListActivity;

import dagger.internal.Preconditions;

public final class DaggerPartnerListComponent implements PartnerListComponent {
  /**
   * Provides getLifecycleProvider for every presenter; no other member reads it.
   */
  private final ActivityComponent activityComponent;

  private final PartnerListModule module;

  private DaggerPartnerListComponent(PartnerListModule partnerListModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = partnerListModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private PartnerListContract.Model provideModel() {
    // Every call creates a separate PartnerListMod and returns the model provideService produces
    // from it.
    return PartnerListModule_ProvideServiceFactory.provideService(module, new PartnerListMod());
  }

  private PartnerListPresenter providePresenter() {
    return injectPresenter(PartnerListPresenter_Factory.newInstance());
  }

  private PartnerListActivity injectActivity(PartnerListActivity instance) {
    // The presenter is complete before this call, since injectPresenter ran inside
    // providePresenter.
    BaseMvpActivity_MembersInjector.<PartnerListPresenter>injectPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void inject(PartnerListActivity partnerListActivity) {
    injectActivity(partnerListActivity);
  }

  private PartnerListPresenter injectPresenter(PartnerListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // NullPointerException here leaves the activity's presenter unset if the lifecycle provider is
    // null.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private PartnerListModule module;

    private Builder() {
    }

    public PartnerListComponent build() {
      if (module == null) {
        // An omitted module is replaced by a default PartnerListModule.
        this.module = new PartnerListModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerPartnerListComponent(module, activityComponent);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // NullPointerException on null; a missing call makes build throw instead.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder partnerListModule(PartnerListModule module) {
      // NullPointerException on null; only the last module passed is kept.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
