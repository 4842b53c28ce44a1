/*
 * Creates and injects the presenter of a QuestionDetailActivity. After the Builder is given an
 * ActivityComponent, and optionally a QuestionDetailModule, build yields this component. inject
 * then makes a new presenter, sets a model derived from the module and a lifecycle provider from
 * the ActivityComponent, and assigns the presenter to the activity. Each inject call constructs
 * its own presenter and QuestionDetailMod.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.QuestionDetailModule;
import com.vellevex.project.injection.module.QuestionDetailModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.QuestionDetailContract;
import com.vellevex.project.mvp.model.QuestionDetailMod;
import com.vellevex.project.mvp.presenter.QuestionDetailPresenter;
import com.vellevex.project.mvp.presenter.QuestionDetailPresenter_Factory;
import com.vellevex.project.ui.activity.QuestionDetailActivity;

import dagger.internal.Preconditions;

public final class DaggerQuestionDetailComponent implements QuestionDetailComponent {
  private final QuestionDetailModule module;

  private final ActivityComponent activityComponent;

  private DaggerQuestionDetailComponent(
      QuestionDetailModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private QuestionDetailContract.Model createService() {

    // The held module and a QuestionDetailMod constructed on this call go to the provide method,
    // whose result becomes the presenter's model.
    return QuestionDetailModule_ProvideServiceFactory.provideService(module, new QuestionDetailMod());
  }

  private QuestionDetailPresenter createPresenter() {
    QuestionDetailPresenter questionDetailPresenter = QuestionDetailPresenter_Factory.newInstance();
    injectPresenter(questionDetailPresenter);
    return questionDetailPresenter;
  }

  private QuestionDetailActivity injectActivity(QuestionDetailActivity instance) {
    // The presenter comes back fully injected from createPresenter, so the activity never sees it
    // without a model or lifecycle provider.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(QuestionDetailActivity activity) {
    injectActivity(activity);
  }

  private QuestionDetailPresenter injectPresenter(QuestionDetailPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createService());
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private QuestionDetailModule module;

    private ActivityComponent activityComponent;

    private Builder() {}

    public QuestionDetailComponent build() {
      // A builder without questionDetailModule gets a default module, stored in the builder so
      // that repeated builds share one module.
      if (module == null) {
        this.module = new QuestionDetailModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerQuestionDetailComponent(module, activityComponent);
    }

    public Builder questionDetailModule(QuestionDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
