/*
 * Builds the injector for FeedbackActivity. A builder collects a FeedbackModule through setModule
 * and a parent ActivityComponent through setActivityComponent, and inject then assembles a
 * presenter and hands it over. One inject call runs inject, injectActivity, createPresenter,
 * injectPresenter, createModel, so the presenter is fully wired before the activity receives it.
 * The two final fields are the only state and every inject call on the component shares them.
 * setActivityComponent and build must come before inject.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.buildoperator.honyuplatform.injection.module.FeedbackModule;
import com.vellevex.buildoperator.honyuplatform.injection.module.FeedbackModule_ProvideServiceFactory;
import com.vellevex.buildoperator.honyuplatform.mvp.contract.FeedbackContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.FeedbackMod;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.FeedbackPresenter;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.FeedbackPresenter_Factory;
import com.vellevex.buildoperator.honyuplatform.ui.activity.FeedbackActivity;

import dagger.internal.Preconditions;

/**
 * Gives each FeedbackActivity its own FeedbackPresenter. It keeps only the setModule and the parent
 * ActivityComponent, and caches nothing between calls.
 */
public final class DaggerFeedbackComponent implements FeedbackComponent {
  /**
   * Read only by createModel, which passes it to the module's provide method on every injection.
   */
  private final FeedbackModule module;
  /**
   * Asked again on every injection for the lifecycle provider; nothing it returns is kept here.
   */
  private final ActivityComponent activityComponent;

  private DaggerFeedbackComponent(FeedbackModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FeedbackActivity activity) {
    // The activity returned by injectActivity is discarded, so inject returns nothing.
    injectActivity(activity);
  }

  private FeedbackActivity injectActivity(FeedbackActivity instance) {
    // createPresenter runs first as the argument, so the activity gets a presenter whose model and
    // lifecycle provider are already injected.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private FeedbackPresenter createPresenter() {
    FeedbackPresenter instance = FeedbackPresenter_Factory.create();
    injectPresenter(instance);
    return instance;
  }

  private FeedbackPresenter injectPresenter(FeedbackPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // If the parent returns null, Preconditions throws NullPointerException with this message
    // after the model was already injected, and injectActivity never reaches the activity.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, 
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FeedbackContract.Model createModel() {
    // A new FeedbackMod is built on every call and passed through the setModule.
    return FeedbackModule_ProvideServiceFactory.provideFeedbackService(
        module, 
        new FeedbackMod());
  }

  public static final class Builder {
    private FeedbackModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder setModule(FeedbackModule module) {
      // An explicit null fails here instead of falling back to the default setModule in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setActivityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public FeedbackComponent build() {
      if (module == null) {
        // The default is written back into the builder, so a second build() on the same builder
        // gives both components this one FeedbackModule instance.
        this.module = new FeedbackModule();
      }
      // Throws IllegalStateException if setActivityComponent was never set. The setModule alone may be
      // omitted.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerFeedbackComponent(module, activityComponent);
    }
  }
}
