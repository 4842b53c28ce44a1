/*
 * Builds the dependencies for a HumanNewActivity. build combines an optional HumanNewModule with a
 * required ActivityComponent. Each inject call builds a new HumanNewPresenter, gives it a model
 * from a new HumanNewMod and the ActivityComponent's lifecycle provider, then sets it on the
 * activity. No presenter or model outlives the inject call that made it, apart from the reference
 * the activity holds.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.HumanNewModule;
import com.vellevex.project.injection.module.HumanNewModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.HumanNewContract;
import com.vellevex.project.mvp.model.HumanNewMod;
import com.vellevex.project.mvp.presenter.HumanNewPresenter;
import com.vellevex.project.mvp.presenter.HumanNewPresenter_Factory;
import com.vellevex.project.ui.activity.HumanNewActivity;

import dagger.internal.Preconditions;

public final class DaggerHumanNewComponent implements HumanNewComponent {
  private final ActivityComponent activityComponent;

  private final HumanNewModule module;

  /**
   * Only Builder.build reaches this, so both arguments are non-null here.
   */
  private DaggerHumanNewComponent(HumanNewModule humanNewModuleParam, ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.module = humanNewModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call yields a separate HumanNewMod, handed to the module's provide method; the provide
   * method's result is what gets injected.
   */
  private HumanNewContract.Model getModel() {
    return HumanNewModule_ProvideServiceFactory.provideHumanNewModel(module, new HumanNewMod());
  }

  private HumanNewPresenter getHumanNewPresenter() {
    return injectHumanNewPresenter(HumanNewPresenter_Factory.newHumanNewPresenter());
  }

  /**
   * The lifecycle provider is fetched at each injection, after the model is set. A null value
   * throws a NullPointerException with the message below.
   */
  private HumanNewPresenter injectHumanNewPresenter(HumanNewPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(HumanNewActivity humanNewActivity) {
    injectHumanNewActivity(humanNewActivity);
  }

  /**
   * The presenter is fully built before the activity gets it.
   */
  private HumanNewActivity injectHumanNewActivity(HumanNewActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, getHumanNewPresenter());
    return instance;
  }

  public static final class Builder {
    private HumanNewModule humanNewModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A null module throws a NullPointerException here; omitting the call is fine, since build
     * creates one.
     */
    public Builder humanNewModule(HumanNewModule module) {
      this.humanNewModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public HumanNewComponent build() {
      if (humanNewModule == null) {
        this.humanNewModule = new HumanNewModule();
      }
      // Without a prior activityComponent call, build stops here, because only the module has a
      // default.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerHumanNewComponent(humanNewModule, activityComponent);
    }
  }
}
