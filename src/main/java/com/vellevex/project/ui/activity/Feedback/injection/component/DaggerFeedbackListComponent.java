/*
 * Wires a FeedbackListActivity: the Builder gathers a FeedbackListModule and an ActivityComponent,
 * and inject hands the activity a newly created FeedbackListPresenter. Before the presenter
 * reaches the activity, injectPresenter fills in its model, which is a new FeedbackListModel
 * passed through the module, and its lifecycle provider, which comes from the ActivityComponent.
 * Nothing is cached, so each inject call builds a separate presenter and model.
 */
package com.vellevex.project.ui.activity.Feedback.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.Feedback.activity.FeedbackListActivity;
import com.vellevex.project.ui.activity.Feedback.injection.module.FeedbackListModule;
import com.vellevex.project.ui.activity.Feedback.injection.module.FeedbackListModule_ProvideServiceFactory;
import com.vellevex.project.ui.activity.Feedback.mvp.contract.FeedbackListContract;
import com.vellevex.project.ui.activity.Feedback.mvp.model.FeedbackListModel;
import com.vellevex.project.ui.activity.Feedback.mvp.presenter.FeedbackListPresenter;
import com.vellevex.project.ui.activity.Feedback.mvp.presenter.FeedbackListPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerFeedbackListComponent implements FeedbackListComponent {
  /**
   * Passed to the provide-service factory on every model request; it is never null after build,
   * because build substitutes a default.
   */
  private final FeedbackListModule feedbackListModule;

  /**
   * Parent component, used here only to supply the presenter's lifecycle provider.
   */
  private final ActivityComponent activityComponent;

  public static Builder builder() {
    return new Builder();
  }

  private FeedbackListPresenter createPresenter() {
    FeedbackListPresenter presenter = FeedbackListPresenter_Factory.create();

    // Members are injected before the presenter is returned, so the activity never receives a
    // presenter without a model or lifecycle provider.
    injectPresenter(presenter);
    return presenter;
  }

  private FeedbackListContract.Model provideService() {
    // Builds a fresh FeedbackListModel for each call; the factory hands it to the module and then
    // returns that same object.
    return FeedbackListModule_ProvideServiceFactory.provideService(feedbackListModule, new FeedbackListModel());
  }

  private DaggerFeedbackListComponent(FeedbackListModule feedbackListModuleParam, ActivityComponent activityComponentParam) {
    this.feedbackListModule = feedbackListModuleParam;
    this.activityComponent = activityComponentParam;
  }

  private FeedbackListActivity injectActivity(FeedbackListActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(FeedbackListActivity activity) {
    injectActivity(activity);
  }

  private FeedbackListPresenter injectPresenter(FeedbackListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideService());
    // A null lifecycle provider from the parent throws NullPointerException with this message, so
    // the presenter is never left holding null.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private FeedbackListModule feedbackListModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder feedbackListModule(FeedbackListModule module) {
      this.feedbackListModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponentParam) {
      this.activityComponent = Preconditions.checkNotNull(activityComponentParam);
      return this;
    }

    public FeedbackListComponent build() {
      // An unset module falls back to a default instance; feedbackListModule rejects null outright.
      if(feedbackListModule == null) {
        this.feedbackListModule = new FeedbackListModule();
      }
      // The activity component has no default: build throws IllegalStateException if
      // activityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerFeedbackListComponent(feedbackListModule, activityComponent);
    }
  }
}
