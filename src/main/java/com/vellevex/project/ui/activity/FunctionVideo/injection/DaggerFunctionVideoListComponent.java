/*
 * Wires a FunctionVideoListActivity: the Builder takes a FunctionVideoListModule and an
 * ActivityComponent, and inject sets a newly created FunctionVideoListPresenter on the activity.
 * The presenter is first given a model and a lifecycle provider. The model is a new
 * FunctionVideoListMod passed through the module, and the lifecycle provider comes from the
 * ActivityComponent. No instance is reused, so each inject call yields its own presenter and
 * model.
 */
package com.vellevex.project.ui.activity.FunctionVideo.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.FunctionVideo.activity.FunctionVideoListActivity;
import com.vellevex.project.ui.activity.FunctionVideo.mvp.FunctionVideoListContract;
import com.vellevex.project.ui.activity.FunctionVideo.mvp.FunctionVideoListMod;
import com.vellevex.project.ui.activity.FunctionVideo.mvp.FunctionVideoListPresenter;
import com.vellevex.project.ui.activity.FunctionVideo.mvp.FunctionVideoListPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerFunctionVideoListComponent implements FunctionVideoListComponent {
  /**
   * Supplied to the provide-service factory on each model request; it is non-null once build has
   * run, since build falls back to a default.
   */
  private final FunctionVideoListModule functionVideoListModule;

  /**
   * Parent component, consulted only for the presenter's lifecycle provider.
   */
  private final ActivityComponent activityComponent;

  public static Builder builder() {
    return new Builder();
  }

  private FunctionVideoListPresenter createPresenter() {
    // Obtains the presenter through the presenter factory's newFunctionVideoListPresenter method
    // rather than a create method.
    FunctionVideoListPresenter presenter = FunctionVideoListPresenter_Factory.newFunctionVideoListPresenter();

    // Injection runs before the return, so the activity never sees a presenter missing its model
    // or lifecycle provider.
    injectPresenter(presenter);
    return presenter;
  }

  private FunctionVideoListContract.Model provideService() {
    // A new FunctionVideoListMod is made per call; the factory gives it to the module and returns
    // that same object.
    return FunctionVideoListModule_ProvideServiceFactory.provideService(functionVideoListModule, new FunctionVideoListMod());
  }

  private DaggerFunctionVideoListComponent(FunctionVideoListModule functionVideoListModuleParam, ActivityComponent activityComponentParam) {
    this.functionVideoListModule = functionVideoListModuleParam;
    this.activityComponent = activityComponentParam;
  }

  private FunctionVideoListActivity injectActivity(FunctionVideoListActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(FunctionVideoListActivity activity) {
    injectActivity(activity);
  }

  private FunctionVideoListPresenter injectPresenter(FunctionVideoListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideService());
    // A null lifecycle provider from the parent throws NullPointerException with this message.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private FunctionVideoListModule functionVideoListModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder functionVideoListModule(FunctionVideoListModule module) {
      this.functionVideoListModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponentParam) {
      this.activityComponent = Preconditions.checkNotNull(activityComponentParam);
      return this;
    }

    public FunctionVideoListComponent build() {
      // An unset module falls back to a default instance; functionVideoListModule rejects null outright.
      if(functionVideoListModule == null) {
        this.functionVideoListModule = new FunctionVideoListModule();
      }
      // No default exists for the activity component: build throws IllegalStateException if
      // activityComponent was skipped.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerFunctionVideoListComponent(functionVideoListModule, activityComponent);
    }
  }
}
