/*
 * Builds the injector for SignatureListActivity. A builder collects a SignatureListModule and a
 * parent ActivityComponent, and inject then assembles a presenter and hands it to the activity.
 * One inject call runs inject, injectActivity, createPresenter, injectPresenter, createModel, so
 * the model and lifecycle provider are set on the presenter before the activity receives it. The
 * two final fields are the only state and every inject call on the component shares them. Callers
 * must set activityComponent, call build, then inject; leaving out the module gives a default one.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.buildoperator.honyuplatform.injection.module.SignatureListModule;
import com.vellevex.buildoperator.honyuplatform.injection.module.SignatureListModule_ProvideSignatureServiceFactory;
import com.vellevex.buildoperator.honyuplatform.mvp.contract.SignatureListContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.SignatureListMod;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.SignatureListPresenter;
import com.vellevex.buildoperator.honyuplatform.mvp.presenter.SignatureListPresenter_Factory;
import com.vellevex.buildoperator.honyuplatform.ui.activity.SignatureListActivity;

import dagger.internal.Preconditions;

/**
 * Gives each SignatureListActivity its own SignatureListPresenter. It keeps only the signatureListModule and
 * the parent ActivityComponent, and caches nothing between calls.
 */
public final class DaggerSignatureListComponent implements SignatureListComponent {
  /**
   * Read only by createModel, which passes it to provideSignatureListService on every injection.
   */
  private final SignatureListModule module;
  /**
   * Asked again on every injection for the lifecycle provider; nothing it returns is kept here.
   */
  private final ActivityComponent activityComponent;

  private DaggerSignatureListComponent(SignatureListModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SignatureListActivity activity) {
    // The activity returned by injectActivity is discarded, so inject returns nothing.
    injectActivity(activity);
  }

  private SignatureListActivity injectActivity(SignatureListActivity instance) {
    // createPresenter runs first as the argument, so the activity gets a presenter whose model and
    // lifecycle provider are already injected.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private SignatureListPresenter createPresenter() {
    SignatureListPresenter instance = SignatureListPresenter_Factory.create();
    injectPresenter(instance);
    return instance;
  }

  private SignatureListPresenter injectPresenter(SignatureListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // If the parent returns null, Preconditions throws NullPointerException with this message
    // after the model was already injected, and injectActivity never reaches the activity.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, 
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SignatureListContract.Model createModel() {
    // A new SignatureListMod is built on every call and passed through the signatureListModule.
    return SignatureListModule_ProvideSignatureServiceFactory.provideSignatureListService(
        module, 
        new SignatureListMod());
  }

  public static final class Builder {
    private SignatureListModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder signatureListModule(SignatureListModule module) {
      // An explicit null fails here instead of falling back to the default signatureListModule in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public SignatureListComponent build() {
      if (module == null) {
        // The default is written back into the builder, so a second build() on the same builder
        // gives both components this one SignatureListModule instance.
        this.module = new SignatureListModule();
      }
      // Throws IllegalStateException if activityComponent was never set. The signatureListModule alone may be
      // omitted.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerSignatureListComponent(module, activityComponent);
    }
  }
}
