/*
 * Builds the injector for AboutActivity. A builder collects an AboutModule and a parent
 * ActivityComponent, and inject then assembles a presenter and hands it to the activity. One
 * inject call runs inject, injectActivity, createPresenter, injectPresenter, createModel, so the
 * model and lifecycle provider are set on the presenter before the activity receives it. The two
 * final fields are the only state and every inject call on the component shares them. Callers must
 * set activityComponent, call build, then inject.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.buildoperator.honyuplatform.injection.module.AboutModule;
import com.vellevex.buildoperator.honyuplatform.injection.module.AboutModule_ProvideServiceFactory;
import com.vellevex.buildoperator.honyuplatform.mvp.contract.AboutContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.AboutMod;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.AboutPresenter;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.AboutPresenter_Factory;
import com.vellevex.buildoperator.honyuplatform.ui.activity.AboutActivity;

import dagger.internal.Preconditions;

/**
 * Gives each AboutActivity its own AboutPresenter. It keeps only the aboutModule and the parent
 * ActivityComponent, and caches nothing between calls.
 */
public final class DaggerAboutComponent implements AboutComponent {
  /**
   * Read only by createModel, which passes it to the module's provide method on every injection.
   */
  private final AboutModule module;
  /**
   * Asked again on every injection for the lifecycle provider; nothing it returns is kept here.
   */
  private final ActivityComponent activityComponent;

  private DaggerAboutComponent(AboutModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AboutActivity activity) {
    // The activity returned by injectActivity is discarded, so inject returns nothing.
    injectActivity(activity);
  }

  private AboutActivity injectActivity(AboutActivity instance) {
    // createPresenter runs first as the argument, so the activity gets a presenter whose model and
    // lifecycle provider are already injected.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private AboutPresenter createPresenter() {
    AboutPresenter instance = AboutPresenter_Factory.create();
    injectPresenter(instance);
    return instance;
  }

  private AboutPresenter injectPresenter(AboutPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // If the parent returns null, Preconditions throws NullPointerException with this message
    // after the model was already injected, and injectActivity never reaches the activity.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, 
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AboutContract.Model createModel() {
    // A new AboutMod is built on every call and passed through the aboutModule.
    return AboutModule_ProvideServiceFactory.provideAboutService(
        module, 
        new AboutMod());
  }

  public static final class Builder {
    private AboutModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder aboutModule(AboutModule module) {
      // An explicit null fails here instead of falling back to the default aboutModule in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public AboutComponent build() {
      // The default is written back into the builder, so a second build() on the same builder
      // gives both components this one AboutModule instance.
      if (module == null) {
        this.module = new AboutModule();
      }
      // Throws IllegalStateException if activityComponent was never set. The aboutModule alone may be
      // omitted.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerAboutComponent(module, activityComponent);
    }
  }
}
