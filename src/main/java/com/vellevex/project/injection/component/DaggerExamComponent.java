/*
 * Builds the dependencies for an ExamActivity. A Builder gathers an ExamModule, defaulted when
 * absent, and a required ActivityComponent. inject creates an ExamPresenter, sets its model and
 * the ActivityComponent's lifecycle provider, and then sets the presenter on the activity. Every
 * inject call creates a separate presenter and model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ExamModule;
import com.vellevex.project.injection.module.ExamModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ExamContract;
import com.vellevex.project.mvp.model.ExamMod;
import com.vellevex.project.mvp.presenter.ExamPresenter;
import com.vellevex.project.mvp.presenter.ExamPresenter_Factory;
import com.vellevex.project.ui.activity.ExamActivity;

import dagger.internal.Preconditions;

public final class DaggerExamComponent implements ExamComponent {
  private final ActivityComponent activityComponent;

  private final ExamModule module;

  /**
   * Called only from Builder.build, after the module is defaulted and activityComponent is
   * checked, so both fields are non-null.
   */
  private DaggerExamComponent(ExamModule examModuleParam, ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.module = examModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new ExamMod is built per call and passed, with the module, to the module's provide method;
   * the value that method returns is what the presenter gets.
   */
  private ExamContract.Model getModel() {
    return ExamModule_ProvideServiceFactory.provideExamModel(module, new ExamMod());
  }

  private ExamPresenter getExamPresenter() {
    return injectExamPresenter(ExamPresenter_Factory.newExamPresenter());
  }

  /**
   * The model is set before the lifecycle provider. A null lifecycle provider throws a
   * NullPointerException with the message below, before the presenter is returned.
   */
  private ExamPresenter injectExamPresenter(ExamPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ExamActivity examActivity) {
    injectExamActivity(examActivity);
  }

  /**
   * Uses the activity-side BaseMvpActivity_MembersInjector. The presenter is complete before it is
   * set.
   */
  private ExamActivity injectExamActivity(ExamActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, getExamPresenter());
    return instance;
  }

  public static final class Builder {
    private ExamModule examModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Null is refused with a NullPointerException.
     */
    public Builder examModule(ExamModule module) {
      this.examModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public ExamComponent build() {
      if (examModule == null) {
        this.examModule = new ExamModule();
      }
      // No default exists for activityComponent, so build fails here when the setter was skipped.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerExamComponent(examModule, activityComponent);
    }
  }
}
