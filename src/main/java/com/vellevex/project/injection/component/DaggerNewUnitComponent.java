/*
 * Gives a NewUnitActivity a NewUnitPresenter whose model comes from NewUnitModule's
 * provideService. Its lifecycle provider comes from the ActivityComponent. The Builder needs the
 * ActivityComponent and supplies a default module when none is set. inject delegates to
 * injectActivity, which pulls a presenter from providePresenter after injectPresenter has filled
 * it. No presenter or model is reused across inject calls.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.NewUnitModule;
import com.vellevex.project.injection.module.NewUnitModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.NewUnitContract;
import com.vellevex.project.mvp.model.NewUnitMod;
import com.vellevex.project.mvp.presenter.NewUnitPresenter;
import com.vellevex.project.mvp.presenter.NewUnitPresenter_Factory;
import com.vellevex.project.ui.activity.NewUnitActivity;

import dagger.internal.Preconditions;

public final class DaggerNewUnitComponent implements NewUnitComponent {
  /**
   * Serves only as the source of the lifecycle provider for each presenter built.
   */
  private final ActivityComponent activityComponent;

  private final NewUnitModule module;

  private DaggerNewUnitComponent(NewUnitModule newUnitModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = newUnitModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private NewUnitContract.Model provideModel() {
    // A new NewUnitMod is created every call and passed with the module to provideService, whose
    // result is the model.
    return NewUnitModule_ProvideServiceFactory.provideService(module, new NewUnitMod());
  }

  private NewUnitPresenter providePresenter() {
    return injectPresenter(NewUnitPresenter_Factory.newInstance());
  }

  private NewUnitActivity injectActivity(NewUnitActivity instance) {
    // Assigned only after providePresenter has injected both presenter members.
    BaseMvpActivity_MembersInjector.<NewUnitPresenter>injectPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void inject(NewUnitActivity newUnitActivity) {
    injectActivity(newUnitActivity);
  }

  private NewUnitPresenter injectPresenter(NewUnitPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // Throws NullPointerException on a null lifecycle provider, leaving the activity without a
    // presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private NewUnitModule module;

    private Builder() {
    }

    public NewUnitComponent build() {
      // With newUnitModule never called, a default NewUnitModule is built here.
      if (module == null) {
        this.module = new NewUnitModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerNewUnitComponent(module, activityComponent);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // NullPointerException on null; otherwise stores the component for build.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder newUnitModule(NewUnitModule module) {
      // NullPointerException on null; repeated calls keep only the most recent module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
