/*
 * Supplies LogDetailFragment with a LogDetailPresenter through the fragment-side members injector.
 * The presenter is made by its factory and gets a model that LogDetailModule builds from a new
 * LogDetailMod. It also gets the lifecycle provider of the parent ActivityComponent, then is
 * assigned to the fragment. The Builder's setters are named setModule and setActivityComponent;
 * build defaults the module and requires the parent. Each inject call creates a new presenter and
 * model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.injection.module.LogDetailModule;
import com.vellevex.project.injection.module.LogDetailModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.LogDetailContract;
import com.vellevex.project.mvp.model.LogDetailMod;
import com.vellevex.project.mvp.presenter.LogDetailPresenter;
import com.vellevex.project.mvp.presenter.LogDetailPresenter_Factory;
import com.vellevex.project.ui.fragment.LogDetailFragment;

import dagger.internal.Preconditions;

public final class DaggerLogDetailComponent implements LogDetailComponent {
  /**
   * Non-null once built, since build supplies a default module when setModule was not called.
   */
  private final LogDetailModule logDetailModule;

  private final ActivityComponent activityComponent;

  private DaggerLogDetailComponent(LogDetailModule logDetailModuleParam,
      ActivityComponent activityComponentParam) {
    this.logDetailModule = logDetailModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private LogDetailPresenter getLogDetailPresenter() {
    // Returns a new presenter on each call, already populated by injectLogDetailPresenter.
    return injectLogDetailPresenter(LogDetailPresenter_Factory.newInstance());
  }

  private LogDetailFragment injectLogDetailFragment(LogDetailFragment instance) {
    // Uses the fragment injector, not the activity one, because the target here is a fragment.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, getLogDetailPresenter());
    return instance;
  }

  private LogDetailContract.Model getModel() {
    // A new LogDetailMod per presenter, turned into the Contract.Model by the module.
    return LogDetailModule_ProvideServiceFactory.provideLogDetailModel(logDetailModule, new LogDetailMod());
  }

  @Override
  public void inject(LogDetailFragment fragment) {
    injectLogDetailFragment(fragment);
  }

  private LogDetailPresenter injectLogDetailPresenter(LogDetailPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    // The fragment's presenter receives the lifecycle provider from the parent ActivityComponent;
    // null throws NullPointerException with this message.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private LogDetailModule logDetailModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public LogDetailComponent build() {
      if (logDetailModule == null) {
        this.logDetailModule = new LogDetailModule();
      }
      // IllegalStateException if setActivityComponent was not called before build.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerLogDetailComponent(logDetailModule, activityComponent);
    }

    public Builder setModule(LogDetailModule logDetailModule) {
      // A null module throws NullPointerException here instead of reaching build's default.
      this.logDetailModule = Preconditions.checkNotNull(logDetailModule);
      return this;
    }

    public Builder setActivityComponent(ActivityComponent activityComponent) {
      // Required; null fails at once, and omitting this call fails in build.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
