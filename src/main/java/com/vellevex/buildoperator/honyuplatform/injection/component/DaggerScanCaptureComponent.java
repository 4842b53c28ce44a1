/*
 * Builds the injector for ScanCaptureActivity. A builder collects a ScanCaptureModule and a parent
 * ActivityComponent, and inject then assembles a presenter and hands it to the activity. One
 * inject call runs inject, injectActivity, createPresenter, injectPresenter, createModel, so the
 * model and lifecycle provider are set on the presenter before the activity receives it. The two
 * final fields are the only state and every inject call on the component shares them. Callers must
 * set activityComponent, call build, then inject; leaving out the module gives a default one.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.buildoperator.honyuplatform.injection.module.ScanCaptureModule;
import com.vellevex.buildoperator.honyuplatform.injection.module.ScanCaptureModule_ProvideServiceFactory;
import com.vellevex.buildoperator.honyuplatform.mvp.contract.ScanCaptureContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.ScanCaptureMod;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.ScanCapturePresenter;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.ScanCapturePresenter_Factory;
import com.vellevex.buildoperator.honyuplatform.ui.activity.ScanCaptureActivity;

import dagger.internal.Preconditions;

/**
 * Gives each ScanCaptureActivity its own ScanCapturePresenter. It keeps only the scanCaptureModule and the
 * parent ActivityComponent, and caches nothing between calls.
 */
public final class DaggerScanCaptureComponent implements ScanCaptureComponent {
  /**
   * Read only by createModel, which passes it to provideScanCaptureService on every injection.
   */
  private final ScanCaptureModule module;
  /**
   * Asked again on every injection for the lifecycle provider; nothing it returns is kept here.
   */
  private final ActivityComponent activityComponent;

  private DaggerScanCaptureComponent(ScanCaptureModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ScanCaptureActivity activity) {
    // The activity returned by injectActivity is discarded, so inject returns nothing.
    injectActivity(activity);
  }

  private ScanCaptureActivity injectActivity(ScanCaptureActivity instance) {
    // createPresenter runs first as the argument, so the activity gets a presenter whose model and
    // lifecycle provider are already injected.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private ScanCapturePresenter createPresenter() {
    ScanCapturePresenter instance = ScanCapturePresenter_Factory.create();
    injectPresenter(instance);
    return instance;
  }

  private ScanCapturePresenter injectPresenter(ScanCapturePresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // If the parent returns null, Preconditions throws NullPointerException with this message
    // after the model was already injected, and injectActivity never reaches the activity.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, 
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ScanCaptureContract.Model createModel() {
    // A new ScanCaptureMod is built on every call and passed through the scanCaptureModule.
    return ScanCaptureModule_ProvideServiceFactory.provideScanCaptureService(
        module, 
        new ScanCaptureMod());
  }

  public static final class Builder {
    private ScanCaptureModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder scanCaptureModule(ScanCaptureModule module) {
      // An explicit null fails here instead of falling back to the default scanCaptureModule in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public ScanCaptureComponent build() {
      if (module == null) {
        // The default is written back into the builder, so a second build() on the same builder
        // gives both components this one ScanCaptureModule instance.
        this.module = new ScanCaptureModule();
      }
      // Throws IllegalStateException if activityComponent was never set. The scanCaptureModule alone may be
      // omitted.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerScanCaptureComponent(module, activityComponent);
    }
  }
}
