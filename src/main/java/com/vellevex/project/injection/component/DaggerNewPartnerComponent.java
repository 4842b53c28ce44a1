/*
 * Connects a NewPartnerActivity to a NewPartnerPresenter. Control runs from inject through
 * injectActivity and providePresenter into injectPresenter, which sets the model and then the
 * lifecycle provider. The Builder's ActivityComponent is mandatory and feeds the lifecycle
 * provider. The NewPartnerModule is optional and feeds the model. Every inject call creates a
 * fresh presenter and a fresh NewPartnerMod.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.NewPartnerModule;
import com.vellevex.project.injection.module.NewPartnerModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.NewPartnerContract;
import com.vellevex.project.mvp.model.NewPartnerMod;
import com.vellevex.project.mvp.presenter.NewPartnerPresenter;
import com.vellevex.project.mvp.presenter.NewPartnerPresenter_Factory;
import com.vellevex.project.ui.activity.NewPartnerActivity;

import dagger.internal.Preconditions;

public final class DaggerNewPartnerComponent implements NewPartnerComponent {
  /**
   * Consulted once per presenter for its lifecycle provider; it is never null after build.
   */
  private final ActivityComponent activityComponent;

  private final NewPartnerModule module;

  private DaggerNewPartnerComponent(NewPartnerModule newPartnerModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = newPartnerModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private NewPartnerContract.Model provideModel() {
    // Each call constructs a NewPartnerMod and returns what provideNewPartnerModel yields for it
    // with the held module.
    return NewPartnerModule_ProvideServiceFactory.provideNewPartnerModel(module, new NewPartnerMod());
  }

  private NewPartnerPresenter providePresenter() {
    return injectPresenter(NewPartnerPresenter_Factory.newInstance());
  }

  private NewPartnerActivity injectActivity(NewPartnerActivity instance) {
    // The presenter passed here has already gone through injectPresenter, so it arrives fully
    // populated.
    BaseMvpActivity_MembersInjector.<NewPartnerPresenter>injectPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void inject(NewPartnerActivity newPartnerActivity) {
    injectActivity(newPartnerActivity);
  }

  private NewPartnerPresenter injectPresenter(NewPartnerPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // When getLifecycleProvider returns null, NullPointerException stops injection before the
    // activity receives a presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private NewPartnerModule module;

    private Builder() {
    }

    public NewPartnerComponent build() {
      // The module may be omitted; a plain NewPartnerModule is used instead.
      if (module == null) {
        this.module = new NewPartnerModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerNewPartnerComponent(module, activityComponent);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null triggers NullPointerException here; skipping the call entirely fails in build
      // instead.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder newPartnerModule(NewPartnerModule module) {
      // Null triggers NullPointerException; a later call overwrites an earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
