/*
 * Gives an InterviewListFragment its presenter: inject forwards to injectFragment, which stores
 * the result of createPresenter through the fragment's members injector. createPresenter takes a
 * new presenter from its factory and lets injectPresenter set the model built by createModel and
 * the lifecycle provider fetched from the parent ActivityComponent. The fragment still depends on
 * an ActivityComponent, which the Builder demands, while the list module is defaulted when absent.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.injection.module.InterviewListModule;
import com.vellevex.project.injection.module.InterviewListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.InterviewListContract;
import com.vellevex.project.mvp.model.InterviewListMod;
import com.vellevex.project.mvp.presenter.InterviewListPresenter;
import com.vellevex.project.mvp.presenter.InterviewListPresenter_Factory;
import com.vellevex.project.ui.fragment.InterviewListFragment;

import dagger.internal.Preconditions;

public final class DaggerInterviewListComponent implements InterviewListComponent {
  private final InterviewListModule interviewListModule;

  private final ActivityComponent activityComponent;

  private DaggerInterviewListComponent(InterviewListModule interviewListModuleParam, ActivityComponent activityComponentParam) {
    this.interviewListModule = interviewListModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private InterviewListPresenter injectPresenter(InterviewListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // The provider is fetched from the parent at each injection; a null result aborts with
    // NullPointerException before the fragment is touched.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InterviewListFragment injectFragment(InterviewListFragment instance) {
    // The presenter is fully prepared, with model and lifecycle provider, before it is assigned to
    // the fragment.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private InterviewListPresenter createPresenter() {
    return injectPresenter(InterviewListPresenter_Factory.create());
  }

  private InterviewListContract.Model createModel() {
    return InterviewListModule_ProvideServiceFactory.proxyProvideInterviewListModel(interviewListModule, new InterviewListMod());
  }

  @Override
  public void inject(InterviewListFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private InterviewListModule interviewListModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder interviewListModule(InterviewListModule module) {
      // Rejects null with NullPointerException; a later call overwrites an earlier module.
      this.interviewListModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public InterviewListComponent build() {
      if (interviewListModule == null) {
        this.interviewListModule = new InterviewListModule();
      }
      // Build fails only when the parent component was never supplied; the module never causes a
      // failure here.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerInterviewListComponent(interviewListModule, activityComponent);
    }
  }
}
