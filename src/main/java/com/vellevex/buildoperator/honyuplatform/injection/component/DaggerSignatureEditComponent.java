/*
 * Builds the injector for SignatureActivity, whose presenter type is SignatureEditPresenter. A
 * builder collects a SignatureEditModule and a parent ActivityComponent, and inject then assembles
 * a presenter and hands it to the activity. One inject call runs inject, injectActivity,
 * createPresenter, injectPresenter, createModel, so the model and lifecycle provider are set on
 * the presenter before the activity receives it. The two final fields are the only state and every
 * inject call on the component shares them. Callers must set activityComponent, call build, then
 * inject; leaving out the module gives a default one.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.buildoperator.honyuplatform.injection.module.SignatureEditModule;
import com.vellevex.buildoperator.honyuplatform.injection.module.SignatureEditModule_ProvideSignatureEditServiceFactory;
import com.vellevex.buildoperator.honyuplatform.mvp.contract.SignatureEditContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.SignatureEditMod;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.SignatureEditPresenter;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.SignatureEditPresenter_Factory;
import com.vellevex.buildoperator.honyuplatform.ui.activity.SignatureActivity;

import dagger.internal.Preconditions;

/**
 * Gives each SignatureActivity its own SignatureEditPresenter. It keeps only the signatureEditModule and the
 * parent ActivityComponent, and caches nothing between calls.
 */
public final class DaggerSignatureEditComponent implements SignatureEditComponent {
  /**
   * Read only by createModel, which passes it to provideSignatureEditService on every injection.
   */
  private final SignatureEditModule module;
  /**
   * Asked again on every injection for the lifecycle provider; nothing it returns is kept here.
   */
  private final ActivityComponent activityComponent;

  private DaggerSignatureEditComponent(SignatureEditModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SignatureActivity activity) {
    // The activity returned by injectActivity is discarded, so inject returns nothing.
    injectActivity(activity);
  }

  private SignatureActivity injectActivity(SignatureActivity instance) {
    // createPresenter runs first as the argument, so the activity gets a presenter whose model and
    // lifecycle provider are already injected.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private SignatureEditPresenter createPresenter() {
    SignatureEditPresenter instance = SignatureEditPresenter_Factory.create();
    injectPresenter(instance);
    return instance;
  }

  private SignatureEditPresenter injectPresenter(SignatureEditPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // If the parent returns null, Preconditions throws NullPointerException with this message
    // after the model was already injected, and injectActivity never reaches the activity.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, 
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SignatureEditContract.Model createModel() {
    // A new SignatureEditMod is built on every call and passed through the signatureEditModule.
    return SignatureEditModule_ProvideSignatureEditServiceFactory.provideSignatureEditService(
        module, 
        new SignatureEditMod());
  }

  public static final class Builder {
    private SignatureEditModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder signatureEditModule(SignatureEditModule module) {
      // An explicit null fails here instead of falling back to the default signatureEditModule in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public SignatureEditComponent build() {
      if (module == null) {
        // The default is written back into the builder, so a second build() on the same builder
        // gives both components this one SignatureEditModule instance.
        this.module = new SignatureEditModule();
      }
      // Throws IllegalStateException if activityComponent was never set. The signatureEditModule alone may be
      // omitted.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerSignatureEditComponent(module, activityComponent);
    }
  }
}
