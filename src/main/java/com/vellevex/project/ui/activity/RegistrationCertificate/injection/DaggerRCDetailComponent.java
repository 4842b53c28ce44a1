/*
 * Connects an RCDetailActivity to its presenter. inject passes the activity to injectActivity,
 * which builds a new RCDetailPresenter, fills in an RCDetailContract.Model and the parent
 * ActivityComponent's lifecycle provider, and then stores the presenter on the activity. Instances
 * come only from Builder, which needs an ActivityComponent and falls back to a default
 * RCDetailModule. Nothing is cached, so every inject call makes a fresh presenter and model.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.RegistrationCertificate.activity.RCDetailActivity;
import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCDetailContract;
import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCDetailMod;
import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCDetailPresenter;
import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCDetailPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerRCDetailComponent implements RCDetailComponent {
  private final RCDetailModule module;

  private final ActivityComponent activityComponent;

  private DaggerRCDetailComponent(RCDetailModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new RCDetailMod and passes it through the module's provider, so two
   * injections never share a model.
   */
  private RCDetailContract.Model getService() {
    return RCDetailModule_ProvideServiceFactory.provideService(module, new RCDetailMod());
  }

  private RCDetailPresenter createPresenter() {
    RCDetailPresenter rCDetailPresenter =
        injectPresenter(RCDetailPresenter_Factory.newRCDetailPresenter());
    return rCDetailPresenter;
  }

  @Override
  public void inject(RCDetailActivity activity) {
    injectActivity(activity);
  }

  /**
   * The presenter is fully filled before it is set on the activity, so the activity never receives
   * one that lacks its model or lifecycle provider.
   */
  private RCDetailActivity injectActivity(RCDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private RCDetailPresenter injectPresenter(RCDetailPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getService());
    // A null lifecycle provider from the parent component throws a NullPointerException with the
    // message below instead of being injected.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private RCDetailModule module;

    private ActivityComponent activityComponent;

    private Builder() {}

    public RCDetailComponent build() {
      // The module is optional. When it is unset, a default is made and kept in the builder, so a
      // second build() on the same builder reuses that same module object.
      if (module == null) {
        this.module = new RCDetailModule();
      }
      // The parent component is required, so calling build() without activityComponent(...) throws
      // here.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerRCDetailComponent(module, activityComponent);
    }

    public Builder rCDetailModule(RCDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
