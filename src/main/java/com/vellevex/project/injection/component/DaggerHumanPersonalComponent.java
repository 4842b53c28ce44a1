/*
 * Builds the dependencies for a HumanPersonalActivity. build takes a HumanPersonalModule, which is
 * optional, and an ActivityComponent, which is required. On inject, a new HumanPersonalPresenter
 * receives a model produced from a new HumanPersonalMod and the ActivityComponent's lifecycle
 * provider, and only then is set on the activity. Each inject call repeats all of this, so no
 * presenter or model is shared between calls.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.HumanPersonalModule;
import com.vellevex.project.injection.module.HumanPersonalModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.HumanPersonalContract;
import com.vellevex.project.mvp.model.HumanPersonalMod;
import com.vellevex.project.mvp.presenter.HumanPersonalPresenter;
import com.vellevex.project.mvp.presenter.HumanPersonalPresenter_Factory;
import com.vellevex.project.ui.activity.HumanPersonalActivity;

import dagger.internal.Preconditions;

public final class DaggerHumanPersonalComponent implements HumanPersonalComponent {
  private final ActivityComponent activityComponent;

  private final HumanPersonalModule module;

  /**
   * Both arguments arrive non-null, because only Builder.build calls this.
   */
  private DaggerHumanPersonalComponent(HumanPersonalModule humanPersonalModuleParam, ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.module = humanPersonalModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new HumanPersonalMod per call and passes it to the module's provide method; the
   * returned object, not necessarily that instance, is injected.
   */
  private HumanPersonalContract.Model getModel() {
    return HumanPersonalModule_ProvideServiceFactory.provideHumanPersonalModel(module, new HumanPersonalMod());
  }

  private HumanPersonalPresenter getHumanPersonalPresenter() {
    return injectHumanPersonalPresenter(HumanPersonalPresenter_Factory.newHumanPersonalPresenter());
  }

  /**
   * The model is injected first, then the lifecycle provider. A null lifecycle provider throws a
   * NullPointerException with the message below, and the presenter is not returned.
   */
  private HumanPersonalPresenter injectHumanPersonalPresenter(HumanPersonalPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(HumanPersonalActivity humanPersonalActivity) {
    injectHumanPersonalActivity(humanPersonalActivity);
  }

  /**
   * Injection of the presenter finishes before BaseMvpActivity_MembersInjector sets it on the
   * activity.
   */
  private HumanPersonalActivity injectHumanPersonalActivity(HumanPersonalActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, getHumanPersonalPresenter());
    return instance;
  }

  public static final class Builder {
    private HumanPersonalModule humanPersonalModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once with a NullPointerException.
     */
    public Builder humanPersonalModule(HumanPersonalModule module) {
      this.humanPersonalModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public HumanPersonalComponent build() {
      // When humanPersonalModule was skipped, a default module is created.
      if (humanPersonalModule == null) {
        this.humanPersonalModule = new HumanPersonalModule();
      }
      // activityComponent has no fallback, so build fails here if it was never set.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerHumanPersonalComponent(humanPersonalModule, activityComponent);
    }
  }
}
