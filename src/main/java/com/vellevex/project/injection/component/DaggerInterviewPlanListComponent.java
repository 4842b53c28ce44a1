/*
 * Injects an InterviewPlanListFragment with a presenter built on demand: inject calls
 * injectFragment, which takes the result of createPresenter and stores it through the fragment
 * members injector. The presenter comes from its factory's newInstance method and is completed by
 * injectPresenter with a model from createModel and the parent ActivityComponent's lifecycle
 * provider. The Builder's setters here are named withModule and withActivityComponent; build
 * defaults the module and fails without the parent.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.injection.module.InterviewPlanListModule;
import com.vellevex.project.injection.module.InterviewPlanListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.InterviewPlanListContract;
import com.vellevex.project.mvp.model.InterviewPlanListMod;
import com.vellevex.project.mvp.presenter.InterviewPlanListPresenter;
import com.vellevex.project.mvp.presenter.InterviewPlanListPresenter_Factory;
import com.vellevex.project.ui.fragment.InterviewPlanListFragment;

import dagger.internal.Preconditions;

public final class DaggerInterviewPlanListComponent implements InterviewPlanListComponent {
  private final InterviewPlanListModule interviewPlanListModule;

  /**
   * Parent that supplies the lifecycle provider; asked again on every injection rather than read
   * once.
   */
  private final ActivityComponent activityComponent;

  private DaggerInterviewPlanListComponent(InterviewPlanListModule interviewPlanListModuleParam,
      ActivityComponent activityComponentParam) {
    this.interviewPlanListModule = interviewPlanListModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private InterviewPlanListPresenter injectPresenter(InterviewPlanListPresenter instance) {
    // Model first, then lifecycle provider; both are in place before injectFragment hands the
    // presenter on.
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InterviewPlanListFragment injectFragment(InterviewPlanListFragment instance) {
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private InterviewPlanListPresenter createPresenter() {
    return injectPresenter(InterviewPlanListPresenter_Factory.newInstance());
  }

  private InterviewPlanListContract.Model createModel() {
    // A fresh InterviewPlanListMod is given to the module for every presenter; this method keeps
    // no earlier model.
    return InterviewPlanListModule_ProvideServiceFactory.proxyProvideInterviewPlanListModel(interviewPlanListModule, new InterviewPlanListMod());
  }

  @Override
  public void inject(InterviewPlanListFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private InterviewPlanListModule interviewPlanListModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder withModule(InterviewPlanListModule module) {
      this.interviewPlanListModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder withActivityComponent(ActivityComponent component) {
      // Null fails at once with NullPointerException; this parent is required, since build throws
      // IllegalStateException when it was never set.
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public InterviewPlanListComponent build() {
      if (interviewPlanListModule == null) {
        this.interviewPlanListModule = new InterviewPlanListModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerInterviewPlanListComponent(interviewPlanListModule, activityComponent);
    }
  }
}
