/*
 * Injects a QuestionListFragment with a new presenter. The component is built through a Builder
 * that requires an ActivityComponent and accepts an optional QuestionListModule. inject creates
 * the presenter, sets its model and a lifecycle provider taken from the ActivityComponent, and
 * then hands the presenter to the fragment.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.injection.module.QuestionListModule;
import com.vellevex.project.injection.module.QuestionListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.QuestionListContract;
import com.vellevex.project.mvp.model.QuestionListMod;
import com.vellevex.project.mvp.presenter.QuestionListPresenter;
import com.vellevex.project.mvp.presenter.QuestionListPresenter_Factory;
import com.vellevex.project.ui.fragment.QuestionListFragment;

import dagger.internal.Preconditions;

public final class DaggerQuestionListComponent implements QuestionListComponent {
  private final QuestionListModule module;

  private final ActivityComponent activityComponent;

  private DaggerQuestionListComponent(
      QuestionListModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private QuestionListContract.Model createService() {
    // Builds a new QuestionListMod on each call and passes it, with the held module, to the
    // provide method; its result becomes the presenter's model.
    return QuestionListModule_ProvideServiceFactory.provideService(
        module, new QuestionListMod());
  }

  private QuestionListPresenter createPresenter() {
    QuestionListPresenter questionListPresenter = QuestionListPresenter_Factory.newInstance();
    injectPresenter(questionListPresenter);
    return questionListPresenter;
  }

  private QuestionListFragment injectFragment(QuestionListFragment instance) {
    // createPresenter fully injects the presenter before the fragment receives it.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(QuestionListFragment fragment) {
    injectFragment(fragment);
  }

  private QuestionListPresenter injectPresenter(QuestionListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createService());
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private QuestionListModule module;

    private ActivityComponent activityComponent;

    private Builder() {}

    public QuestionListComponent build() {
      // If setModule was never called, a default module is created and stored on the builder, and
      // calling build again reuses it.
      if (module == null) {
        this.module = new QuestionListModule();
      }
      // setActivityComponent has no default, so build throws IllegalStateException without it.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerQuestionListComponent(module, activityComponent);
    }

    public Builder setModule(QuestionListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setActivityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
