/*
 * Injects MyInfoCertificateActivity with a MyInfoCertificatePresenter. The component stores a
 * MyInfoCertificateModule and an ActivityComponent passed through the builder. On each inject it
 * builds a presenter and gives it a model from the module's factory with a new
 * MyInfoCertificateMod. It then gives it the activity component's lifecycle provider and sets it
 * on the activity. No object is cached between injections.
 */
package com.vellevex.user.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.user.injection.module.MyInfoCertificateModule;
import com.vellevex.user.injection.module.MyInfoCertificateModule_ProvideServiceFactory;
import com.vellevex.user.mvp.contract.MyInfoCertificateContract;
import com.vellevex.user.mvp.model.MyInfoCertificateMod;
import com.vellevex.user.mvp.presenter.MyInfoCertificatePresenter;
import com.vellevex.user.mvp.presenter.MyInfoCertificatePresenter_Factory;
import com.vellevex.user.ui.activity.MyInfoCertificateActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerMyInfoCertificateComponent implements MyInfoCertificateComponent {
  /**
   * Fixed at construction and passed to the certificate service factory on every model request.
   */
  private final MyInfoCertificateModule module;

  private final ActivityComponent activityComponent;

  private DaggerMyInfoCertificateComponent(MyInfoCertificateModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * createPresenter returns a presenter with model and lifecycle provider set, and only then is it
   * stored on the activity.
   */
  private MyInfoCertificateActivity injectActivity(MyInfoCertificateActivity activity) {
    BaseMvpActivity_MembersInjector.injectPresenter(activity, createPresenter());
    return activity;
  }

  @Override
  public void inject(MyInfoCertificateActivity activity) {
    injectActivity(activity);
  }

  /**
   * Construction and injection are separate steps. A presenter straight from the factory lacks its
   * base-class fields.
   */
  private MyInfoCertificatePresenter createPresenter() {
    MyInfoCertificatePresenter instance = MyInfoCertificatePresenter_Factory.createMyInfoCertificatePresenter();
    injectPresenter(instance);
    return instance;
  }

  private MyInfoCertificatePresenter injectPresenter(MyInfoCertificatePresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    LifecycleProvider provider = activityComponent.getLifecycleProvider();
    // A null lifecycle provider triggers a NullPointerException here. The presenter is discarded,
    // and the activity never receives it.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, (LifecycleProvider) provider);
    return instance;
  }

  private MyInfoCertificateContract.Model provideModel() {
    // A new MyInfoCertificateMod is made per call and combined with the shared module by the
    // factory to give the contract Model.
    return MyInfoCertificateModule_ProvideServiceFactory.provideMyInfoCertificateService(module, new MyInfoCertificateMod());
  }

  public static final class Builder {
    private MyInfoCertificateModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Refuses null. Skip the call to let build supply a default module.
     */
    public Builder setModule(MyInfoCertificateModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Also refuses null. This setter must be called before build.
     */
    public Builder setActivityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public MyInfoCertificateComponent build() {
      // With no module set, a default MyInfoCertificateModule is created and reused by later
      // builds from this builder.
      if (module == null) {
        this.module = new MyInfoCertificateModule();
      }
      // Throws when setActivityComponent was never called, so a component without a lifecycle
      // source cannot be built.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerMyInfoCertificateComponent(module, activityComponent);
    }
  }
}
