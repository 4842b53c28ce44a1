/*
 * Builds the dependencies for a HumanNowActivity. Its Builder uses setModule and
 * setActivityComponent as setter names. build requires the ActivityComponent and defaults the
 * HumanNowModule. inject builds a new HumanNowPresenter, injects a model made from a new
 * HumanNowMod and the ActivityComponent's lifecycle provider, and then sets the presenter on the
 * activity.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.HumanNowModule;
import com.vellevex.project.injection.module.HumanNowModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.HumanNowContract;
import com.vellevex.project.mvp.model.HumanNowMod;
import com.vellevex.project.mvp.presenter.HumanNowPresenter;
import com.vellevex.project.mvp.presenter.HumanNowPresenter_Factory;
import com.vellevex.project.ui.activity.HumanNowActivity;

import dagger.internal.Preconditions;

public final class DaggerHumanNowComponent implements HumanNowComponent {
  private final ActivityComponent activityComponent;

  private final HumanNowModule module;

  /**
   * Reached only through build, so neither the module nor the ActivityComponent is null.
   */
  private DaggerHumanNowComponent(HumanNowModule humanNowModuleParam, ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.module = humanNowModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A fresh HumanNowMod goes through the module's provide method on every call, and that method's
   * return value becomes the presenter's model.
   */
  private HumanNowContract.Model getModel() {
    return HumanNowModule_ProvideServiceFactory.provideHumanNowModel(module, new HumanNowMod());
  }

  private HumanNowPresenter getHumanNowPresenter() {
    return injectHumanNowPresenter(HumanNowPresenter_Factory.newHumanNowPresenter());
  }

  /**
   * The model is set before the lifecycle provider. If getLifecycleProvider returns null, a
   * NullPointerException with the message below ends injection.
   */
  private HumanNowPresenter injectHumanNowPresenter(HumanNowPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(HumanNowActivity humanNowActivity) {
    injectHumanNowActivity(humanNowActivity);
  }

  /**
   * The activity receives the presenter only after both of its fields are set.
   */
  private HumanNowActivity injectHumanNowActivity(HumanNowActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, getHumanNowPresenter());
    return instance;
  }

  public static final class Builder {
    private HumanNowModule humanNowModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A null module throws a NullPointerException here; if this method is never called, build
     * supplies a new HumanNowModule.
     */
    public Builder setModule(HumanNowModule module) {
      this.humanNowModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setActivityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public HumanNowComponent build() {
      if (humanNowModule == null) {
        this.humanNowModule = new HumanNowModule();
      }
      // setActivityComponent must have been called before build, or this check fails.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerHumanNowComponent(humanNowModule, activityComponent);
    }
  }
}
