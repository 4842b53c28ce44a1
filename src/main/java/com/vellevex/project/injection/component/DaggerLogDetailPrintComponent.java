/*
 * Wires a LogDetailPrintActivity to its presenter. The Builder collects a required
 * ActivityComponent and an optional LogDetailPrintModule. Each inject call runs injectActivity,
 * which asks providePresenter for a presenter. injectPresenter then fills that presenter with a
 * model from provideModel and the lifecycle provider of the held ActivityComponent. Nothing is
 * cached, so each inject call produces its own presenter and its own LogDetailPrintMod.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.LogDetailPrintModule;
import com.vellevex.project.injection.module.LogDetailPrintModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.LogDetailPrintContract;
import com.vellevex.project.mvp.model.LogDetailPrintMod;
import com.vellevex.project.mvp.presenter.LogDetailPrintPresenter;
import com.vellevex.project.mvp.presenter.LogDetailPrintPresenter_Factory;
import com.vellevex.project.ui.activity.LogDetailPrintActivity;

import dagger.internal.Preconditions;

public final class DaggerLogDetailPrintComponent implements LogDetailPrintComponent {
  /**
   * Read only when a presenter is filled, through getLifecycleProvider; a null result there throws
   * NullPointerException with the message given below.
   */
  private final ActivityComponent activityComponent;

  /**
   * Handed to the module's provide method every time a model is needed; build guarantees it is
   * non-null.
   */
  private final LogDetailPrintModule module;

  private DaggerLogDetailPrintComponent(LogDetailPrintModule logDetailPrintModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = logDetailPrintModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private LogDetailPrintContract.Model provideModel() {
    // A fresh LogDetailPrintMod is constructed on each call, and whatever the module's provide
    // method returns becomes the presenter's model.
    return LogDetailPrintModule_ProvideServiceFactory.provideLogDetailPrintModel(module, new LogDetailPrintMod());
  }

  private LogDetailPrintPresenter providePresenter() {
    return injectPresenter(LogDetailPrintPresenter_Factory.newInstance());
  }

  private LogDetailPrintActivity injectActivity(LogDetailPrintActivity instance) {
    // providePresenter runs before the assignment, so the activity only ever receives a presenter
    // that already carries its model and lifecycle provider.
    BaseMvpActivity_MembersInjector.<LogDetailPrintPresenter>injectPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void inject(LogDetailPrintActivity logDetailPrintActivity) {
    injectActivity(logDetailPrintActivity);
  }

  private LogDetailPrintPresenter injectPresenter(LogDetailPrintPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // If the ActivityComponent yields no lifecycle provider, this throws NullPointerException and
    // the presenter never reaches the activity.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private LogDetailPrintModule module;

    private Builder() {
    }

    public LogDetailPrintComponent build() {
      // The module is optional. If logDetailPrintModule was never called, a default instance is created.
      if (module == null) {
        this.module = new LogDetailPrintModule();
      }
      // Throws IllegalStateException if activityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerLogDetailPrintComponent(module, activityComponent);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is rejected immediately with NullPointerException instead of being left for build to
      // detect.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder logDetailPrintModule(LogDetailPrintModule module) {
      // Null throws NullPointerException; a second call replaces the module set by the first.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
