/*
 * Connects an RCListActivity to its presenter. inject goes through injectActivity, which builds a
 * new RCListPresenter, fills in an RCListContract.Model and the lifecycle provider of the parent
 * ActivityComponent, and then sets that presenter on the activity. Builder requires the parent
 * component, and the module falls back to a default. Each inject call creates a new presenter and
 * a new model, because nothing is kept between calls.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.RegistrationCertificate.activity.RCListActivity;
import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCListContract;
import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCListMod;
import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCListPresenter;
import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCListPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerRCListComponent implements RCListComponent {
  private final RCListModule module;

  private final ActivityComponent activityComponent;

  private DaggerRCListComponent(RCListModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call constructs a new RCListMod, so each presenter gets its own model.
   */
  private RCListContract.Model getService() {
    return RCListModule_ProvideServiceFactory.provideService(module, new RCListMod());
  }

  private RCListPresenter createPresenter() {
    RCListPresenter rCListPresenter =
        injectPresenter(RCListPresenter_Factory.newRCListPresenter());
    return rCListPresenter;
  }

  @Override
  public void inject(RCListActivity activity) {
    injectActivity(activity);
  }

  private RCListActivity injectActivity(RCListActivity instance) {
    // createPresenter finishes both injections first, so the activity only ever receives a fully
    // populated presenter.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private RCListPresenter injectPresenter(RCListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getService());
    // The lifecycle provider comes from the parent component, and a null value throws a
    // NullPointerException here instead of being stored.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private RCListModule module;

    private ActivityComponent activityComponent;

    private Builder() {}

    public RCListComponent build() {
      // For example, builder().withActivityComponent(parent).build() leaves the module null, so a
      // new RCListModule is created here and kept in the builder for any later build().
      if (module == null) {
        this.module = new RCListModule();
      }
      // This throws if withActivityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerRCListComponent(module, activityComponent);
    }

    public Builder withModule(RCListModule module) {
      // A null argument throws at once instead of selecting the default module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder withActivityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
