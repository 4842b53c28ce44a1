/*
 * Supplies an InterviewEvaluteActivity with its presenter on each inject call, following the chain
 * inject, injectActivity, createPresenter, injectPresenter, createModel. The presenter comes from
 * its factory's create method and then receives two values: a model produced by the module from a
 * fresh InterviewEvaluteMod, and the lifecycle provider exposed by the parent ActivityComponent.
 * Construction goes only through the Builder, whose build step requires the parent and creates a
 * default module if needed.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.InterviewEvaluteModule;
import com.vellevex.project.injection.module.InterviewEvaluteModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.InterviewEvaluteContract;
import com.vellevex.project.mvp.model.InterviewEvaluteMod;
import com.vellevex.project.mvp.presenter.InterviewEvalutePresenter;
import com.vellevex.project.mvp.presenter.InterviewEvalutePresenter_Factory;
import com.vellevex.project.ui.activity.InterviewEvaluteActivity;

import dagger.internal.Preconditions;

public final class DaggerInterviewEvaluteComponent implements InterviewEvaluteComponent {
  private final InterviewEvaluteModule interviewEvaluteModule;

  private final ActivityComponent activityComponent;

  private DaggerInterviewEvaluteComponent(InterviewEvaluteModule interviewEvaluteModuleParam,
      ActivityComponent activityComponentParam) {
    this.interviewEvaluteModule = interviewEvaluteModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private InterviewEvalutePresenter injectPresenter(InterviewEvalutePresenter instance) {
    // createModel runs anew here, so a new InterviewEvaluteMod is built for each presenter.
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // The non-null check turns a null provider from the parent into a NullPointerException
    // carrying this message, stopping injection before the activity gets its presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InterviewEvaluteActivity injectActivity(InterviewEvaluteActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private InterviewEvalutePresenter createPresenter() {
    return injectPresenter(InterviewEvalutePresenter_Factory.create());
  }

  private InterviewEvaluteContract.Model createModel() {
    // Whatever the module's provide method returns for this fresh InterviewEvaluteMod is what the
    // presenter receives as its model.
    return InterviewEvaluteModule_ProvideServiceFactory.proxyProvideInterviewEvaluteModel(interviewEvaluteModule, new InterviewEvaluteMod());
  }

  @Override
  public void inject(InterviewEvaluteActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private InterviewEvaluteModule interviewEvaluteModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder interviewEvaluteModule(InterviewEvaluteModule module) {
      // Passing null fails at once with NullPointerException instead of letting build fall back to
      // the default module.
      this.interviewEvaluteModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public InterviewEvaluteComponent build() {
      // The module is optional: if the setter was never called, a new default module is used.
      if (interviewEvaluteModule == null) {
        this.interviewEvaluteModule = new InterviewEvaluteModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerInterviewEvaluteComponent(interviewEvaluteModule, activityComponent);
    }
  }
}
