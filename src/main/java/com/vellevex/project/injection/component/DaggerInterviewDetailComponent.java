/*
 * Fills an InterviewDetailActivity with a ready presenter. inject hands the activity to
 * injectActivity, which takes a presenter from createPresenter. createPresenter passes a new
 * instance through injectPresenter, where it gets a model from createModel and a lifecycle
 * provider read from the parent ActivityComponent. The component can only be made through the
 * Builder, which supplies a default module when none was set and refuses to build without the
 * parent. The module and the parent are kept for the component's lifetime and shared by every
 * inject call, while each call creates its own presenter and model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.InterviewDetailModule;
import com.vellevex.project.injection.module.InterviewDetailModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.InterviewDetailContract;
import com.vellevex.project.mvp.model.InterviewDetailMod;
import com.vellevex.project.mvp.presenter.InterviewDetailPresenter;
import com.vellevex.project.mvp.presenter.InterviewDetailPresenter_Factory;
import com.vellevex.project.ui.activity.InterviewDetailActivity;

import dagger.internal.Preconditions;

public final class DaggerInterviewDetailComponent implements InterviewDetailComponent {
  /**
   * Source of the model provider method; build makes sure it is non-null by falling back to a
   * default instance.
   */
  private final InterviewDetailModule interviewDetailModule;

  /**
   * Parent component, read on every presenter injection for its lifecycle provider rather than
   * once at construction.
   */
  private final ActivityComponent activityComponent;

  private DaggerInterviewDetailComponent(InterviewDetailModule interviewDetailModuleParam, ActivityComponent activityComponentParam) {
    this.interviewDetailModule = interviewDetailModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private InterviewDetailPresenter injectPresenter(InterviewDetailPresenter instance) {
    // The model is injected first, so if the lifecycle lookup below throws, this presenter already
    // holds a model but is never handed to the activity.
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InterviewDetailActivity injectActivity(InterviewDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * Each call gets a new presenter from the factory's create method; earlier presenters are not
   * reused.
   */
  private InterviewDetailPresenter createPresenter() {
    return injectPresenter(InterviewDetailPresenter_Factory.create());
  }

  private InterviewDetailContract.Model createModel() {
    return InterviewDetailModule_ProvideServiceFactory.proxyProvideInterviewDetailModel(interviewDetailModule, new InterviewDetailMod());
  }

  @Override
  public void inject(InterviewDetailActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private InterviewDetailModule interviewDetailModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder interviewDetailModule(InterviewDetailModule module) {
      this.interviewDetailModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public InterviewDetailComponent build() {
      if (interviewDetailModule == null) {
        this.interviewDetailModule = new InterviewDetailModule();
      }
      // The parent component is required; build throws IllegalStateException if
      // activityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerInterviewDetailComponent(interviewDetailModule, activityComponent);
    }
  }
}
