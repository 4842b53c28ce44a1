/*
 * Injects a presenter into a NewEmployeeActivity. The Builder's setters are named
 * setActivityComponent and setModule, unlike the other builders shown. build requires the
 * ActivityComponent and defaults the NewEmployeeModule. inject passes through injectActivity to
 * providePresenter, and injectPresenter sets the model from provideModel and the lifecycle
 * provider from the ActivityComponent. Nothing is stored between calls, so each injected activity
 * gets its own presenter and NewEmployeeMod.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.NewEmployeeModule;
import com.vellevex.project.injection.module.NewEmployeeModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.NewEmployeeContract;
import com.vellevex.project.mvp.model.NewEmployeeMod;
import com.vellevex.project.mvp.presenter.NewEmployeePresenter;
import com.vellevex.project.mvp.presenter.NewEmployeePresenter_Factory;
import com.vellevex.project.ui.activity.NewEmployeeActivity;

import dagger.internal.Preconditions;

public final class DaggerNewEmployeeComponent implements NewEmployeeComponent {
  /**
   * Its only use is supplying getLifecycleProvider to each new presenter.
   */
  private final ActivityComponent activityComponent;

  private final NewEmployeeModule module;

  private DaggerNewEmployeeComponent(NewEmployeeModule newEmployeeModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = newEmployeeModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private NewEmployeeContract.Model provideModel() {
    // Builds a new NewEmployeeMod per call and lets provideNewEmployeeModel decide the model
    // object returned.
    return NewEmployeeModule_ProvideServiceFactory.provideNewEmployeeModel(module, new NewEmployeeMod());
  }

  private NewEmployeePresenter providePresenter() {
    return injectPresenter(NewEmployeePresenter_Factory.newInstance());
  }

  private NewEmployeeActivity injectActivity(NewEmployeeActivity instance) {
    // Ordering matters: providePresenter completes all presenter injection before the activity's
    // presenter field is set.
    BaseMvpActivity_MembersInjector.<NewEmployeePresenter>injectPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void inject(NewEmployeeActivity newEmployeeActivity) {
    injectActivity(newEmployeeActivity);
  }

  private NewEmployeePresenter injectPresenter(NewEmployeePresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // Throws NullPointerException when the ActivityComponent returns null, so the activity is left
    // without a presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private NewEmployeeModule module;

    private Builder() {
    }

    public NewEmployeeComponent build() {
      // A default NewEmployeeModule stands in when setModule was never called.
      if (module == null) {
        this.module = new NewEmployeeModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerNewEmployeeComponent(module, activityComponent);
    }

    public Builder setActivityComponent(ActivityComponent activityComponent) {
      // setActivityComponent must be called before build; a null argument throws
      // NullPointerException at once.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder setModule(NewEmployeeModule module) {
      // Optional; null throws NullPointerException, and repeated calls keep the last module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
