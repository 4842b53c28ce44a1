/*
 * Supplies a ReceivableActivity with its presenter. The Builder needs an ActivityComponent and can
 * take a ReceivableModule, creating a default one otherwise. Each inject call creates a presenter,
 * gives it a model from the module's provide method and the ActivityComponent's lifecycle
 * provider, and then stores it on the activity.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ReceivableModule;
import com.vellevex.project.injection.module.ReceivableModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ReceivableContract;
import com.vellevex.project.mvp.model.ReceivableMod;
import com.vellevex.project.mvp.presenter.ReceivablePresenter;
import com.vellevex.project.mvp.presenter.ReceivablePresenter_Factory;
import com.vellevex.project.ui.activity.ReceivableActivity;

import dagger.internal.Preconditions;

public final class DaggerReceivableComponent implements ReceivableComponent {
  private final ReceivableModule module;

  private final ActivityComponent activityComponent;

  private DaggerReceivableComponent(
      ReceivableModule module, ActivityComponent activityComponent) {
    // No null check is made here; the Builder's setters and build ensure that both arguments are
    // non-null.
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ReceivableContract.Model createService() {
    // Each call constructs a new ReceivableMod and passes it, with the held module, to the provide
    // method.
    return ReceivableModule_ProvideServiceFactory.provideService(
        module, new ReceivableMod());
  }

  private ReceivablePresenter createPresenter() {
    ReceivablePresenter receivablePresenter = ReceivablePresenter_Factory.newInstance();
    // Members are injected before the presenter is returned, so injectActivity gets a presenter
    // whose model and lifecycle provider are already set.
    injectPresenter(receivablePresenter);
    return receivablePresenter;
  }

  private ReceivableActivity injectActivity(ReceivableActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(ReceivableActivity activity) {
    injectActivity(activity);
  }

  private ReceivablePresenter injectPresenter(ReceivablePresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createService());
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ReceivableModule module;

    private ActivityComponent activityComponent;

    private Builder() {}

    public ReceivableComponent build() {
      if (module == null) {
        this.module = new ReceivableModule();
      }
      // build throws IllegalStateException when setActivityComponent was never called; unlike the
      // module, the ActivityComponent has no fallback.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerReceivableComponent(module, activityComponent);
    }

    public Builder setModule(ReceivableModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setActivityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
