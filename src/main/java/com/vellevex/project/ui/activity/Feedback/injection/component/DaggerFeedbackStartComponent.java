/*
 * Wires a FeedbackStartActivity: the Builder collects a FeedbackStartModule and an
 * ActivityComponent, and inject gives the activity a fresh FeedbackStartPresenter. injectPresenter
 * completes that presenter first. It sets the model to a new FeedbackStartMod routed through the
 * module, and the lifecycle provider to the one the ActivityComponent returns. No instance is kept
 * between calls, so injecting twice creates two independent presenters, each with its own model.
 */
package com.vellevex.project.ui.activity.Feedback.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.Feedback.activity.FeedbackStartActivity;
import com.vellevex.project.ui.activity.Feedback.injection.module.FeedbackStartModule;
import com.vellevex.project.ui.activity.Feedback.injection.module.FeedbackStartModule_ProvideServiceFactory;
import com.vellevex.project.ui.activity.Feedback.mvp.contract.FeedbackStartContract;
import com.vellevex.project.ui.activity.Feedback.mvp.model.FeedbackStartMod;
import com.vellevex.project.ui.activity.Feedback.mvp.presenter.FeedbackStartPresenter;
import com.vellevex.project.ui.activity.Feedback.mvp.presenter.FeedbackStartPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerFeedbackStartComponent implements FeedbackStartComponent {
  /**
   * Handed to the provide-service factory whenever a model is needed; build guarantees it is
   * non-null.
   */
  private final FeedbackStartModule feedbackStartModule;

  /**
   * Parent component whose only role here is providing the lifecycle provider for the presenter.
   */
  private final ActivityComponent activityComponent;

  public static Builder builder() {
    return new Builder();
  }

  private FeedbackStartPresenter createPresenter() {
    FeedbackStartPresenter presenter = FeedbackStartPresenter_Factory.create();

    // The model and lifecycle provider are set before returning, so the activity always gets a
    // fully populated presenter.
    injectPresenter(presenter);
    return presenter;
  }

  private FeedbackStartContract.Model provideService() {
    // Each call creates a new FeedbackStartMod; the factory passes it to the module and then
    // returns the same object.
    return FeedbackStartModule_ProvideServiceFactory.provideService(feedbackStartModule, new FeedbackStartMod());
  }

  private DaggerFeedbackStartComponent(FeedbackStartModule feedbackStartModuleParam, ActivityComponent activityComponentParam) {
    this.feedbackStartModule = feedbackStartModuleParam;
    this.activityComponent = activityComponentParam;
  }

  private FeedbackStartActivity injectActivity(FeedbackStartActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(FeedbackStartActivity activity) {
    injectActivity(activity);
  }

  private FeedbackStartPresenter injectPresenter(FeedbackStartPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideService());
    // Fails with NullPointerException and this message if the parent component returns a null
    // lifecycle provider.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private FeedbackStartModule feedbackStartModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder feedbackStartModule(FeedbackStartModule module) {
      this.feedbackStartModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponentParam) {
      this.activityComponent = Preconditions.checkNotNull(activityComponentParam);
      return this;
    }

    public FeedbackStartComponent build() {
      // An unset module falls back to a default instance; feedbackStartModule rejects null outright.
      if(feedbackStartModule == null) {
        this.feedbackStartModule = new FeedbackStartModule();
      }
      // The activity component has no default: build throws IllegalStateException if
      // activityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerFeedbackStartComponent(feedbackStartModule, activityComponent);
    }
  }
}
