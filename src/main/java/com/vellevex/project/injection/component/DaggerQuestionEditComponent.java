/*
 * Gives a QuestionEditActivity its presenter, model and lifecycle provider. Setup goes through the
 * Builder, where an ActivityComponent is required and a QuestionEditModule is optional. inject
 * then runs createPresenter, which sets the model before the lifecycle provider, and passes the
 * finished presenter to the activity. Each inject call makes a new presenter and a new
 * QuestionEditMod.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.QuestionEditModule;
import com.vellevex.project.injection.module.QuestionEditModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.QuestionEditContract;
import com.vellevex.project.mvp.model.QuestionEditMod;
import com.vellevex.project.mvp.presenter.QuestionEditPresenter;
import com.vellevex.project.mvp.presenter.QuestionEditPresenter_Factory;
import com.vellevex.project.ui.activity.QuestionEditActivity;

import dagger.internal.Preconditions;

public final class DaggerQuestionEditComponent implements QuestionEditComponent {
  private final QuestionEditModule module;

  private final ActivityComponent activityComponent;

  private DaggerQuestionEditComponent(
      QuestionEditModule module, ActivityComponent activityComponent) {
    // Both fields are non-null once constructed, because build supplies a default module and
    // rejects a missing ActivityComponent.
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private QuestionEditContract.Model createService() {

    // A new QuestionEditMod is created on each call and goes to the module's provide method, whose
    // return value is injected as the model.
    return QuestionEditModule_ProvideServiceFactory.provideService(module, new QuestionEditMod());
  }

  private QuestionEditPresenter createPresenter() {
    QuestionEditPresenter questionEditPresenter = QuestionEditPresenter_Factory.newInstance();
    injectPresenter(questionEditPresenter);
    return questionEditPresenter;
  }

  private QuestionEditActivity injectActivity(QuestionEditActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(QuestionEditActivity activity) {
    injectActivity(activity);
  }

  private QuestionEditPresenter injectPresenter(QuestionEditPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createService());
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private QuestionEditModule module;

    private ActivityComponent activityComponent;

    private Builder() {}

    public QuestionEditComponent build() {
      if (module == null) {
        this.module = new QuestionEditModule();
      }
      // Throws IllegalStateException if activityComponent was never called; a missing module has
      // already been replaced just above.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerQuestionEditComponent(module, activityComponent);
    }

    public Builder questionEditModule(QuestionEditModule module) {
      // Null is rejected at once with NullPointerException, so build's default applies only when
      // this setter is never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
