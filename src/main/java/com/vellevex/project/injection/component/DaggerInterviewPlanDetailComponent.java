/*
 * Equips an InterviewPlanDetailActivity with a presenter whenever inject is called, creating the
 * presenter through its factory's newInstance method. injectPresenter then gives it a model, made
 * by passing a fresh InterviewPlanDetailMod to the module's provide method, and the lifecycle
 * provider of the parent ActivityComponent. injectActivity then stores the presenter on the
 * activity. The Builder is the only way in; it accepts the module and parent, defaults the module
 * and requires the parent.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.InterviewPlanDetailModule;
import com.vellevex.project.injection.module.InterviewPlanDetailModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.InterviewPlanDetailContract;
import com.vellevex.project.mvp.model.InterviewPlanDetailMod;
import com.vellevex.project.mvp.presenter.InterviewPlanDetailPresenter;
import com.vellevex.project.mvp.presenter.InterviewPlanDetailPresenter_Factory;
import com.vellevex.project.ui.activity.InterviewPlanDetailActivity;

import dagger.internal.Preconditions;

public final class DaggerInterviewPlanDetailComponent implements InterviewPlanDetailComponent {
  /**
   * Set once by the constructor and never null, because build replaces a missing module with a
   * default one.
   */
  private final InterviewPlanDetailModule interviewPlanDetailModule;

  private final ActivityComponent activityComponent;

  private DaggerInterviewPlanDetailComponent(InterviewPlanDetailModule interviewPlanDetailModuleParam,
      ActivityComponent activityComponentParam) {
    this.interviewPlanDetailModule = interviewPlanDetailModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private InterviewPlanDetailPresenter injectPresenter(InterviewPlanDetailPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // Order matters only for failure: the model is already set when a null lifecycle provider
    // triggers NullPointerException here.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InterviewPlanDetailActivity injectActivity(InterviewPlanDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private InterviewPlanDetailPresenter createPresenter() {
    // A new presenter per call; nothing is cached between inject calls.
    return injectPresenter(InterviewPlanDetailPresenter_Factory.newInstance());
  }

  private InterviewPlanDetailContract.Model createModel() {
    return InterviewPlanDetailModule_ProvideServiceFactory.proxyProvideInterviewPlanDetailModel(interviewPlanDetailModule, new InterviewPlanDetailMod());
  }

  @Override
  public void inject(InterviewPlanDetailActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private InterviewPlanDetailModule interviewPlanDetailModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder interviewPlanDetailModule(InterviewPlanDetailModule module) {
      // Null is refused immediately with NullPointerException rather than reaching build.
      this.interviewPlanDetailModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      // Chained setter; the component given here supplies the lifecycle provider for every
      // presenter.
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public InterviewPlanDetailComponent build() {
      // Optional module: an unset field gets a new default module.
      if (interviewPlanDetailModule == null) {
        this.interviewPlanDetailModule = new InterviewPlanDetailModule();
      }
      // Throws IllegalStateException unless activityComponent was called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerInterviewPlanDetailComponent(interviewPlanDetailModule, activityComponent);
    }
  }
}
