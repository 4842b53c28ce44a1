/*
 * Prepares a WorkLedgerActivity by handing it a WorkLedgerPresenter whose model and lifecycle
 * provider are already set. The model comes from WorkLedgerModule's provideService applied to a
 * new WorkLedgerMod, and the lifecycle provider comes from the parent ActivityComponent.
 * Components are made only through the Builder, which needs an ActivityComponent.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.WorkLedgerModule;
import com.vellevex.project.injection.module.WorkLedgerModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.WorkLedgerContract;
import com.vellevex.project.mvp.model.WorkLedgerMod;
import com.vellevex.project.mvp.presenter.WorkLedgerPresenter;
import com.vellevex.project.mvp.presenter.WorkLedgerPresenter_Factory;
import com.vellevex.project.ui.activity.WorkLedgerActivity;

import dagger.internal.Preconditions;

public final class DaggerWorkLedgerComponent implements WorkLedgerComponent {
  private final WorkLedgerModule module;

  /**
   * Final and non-null after build, and asked for the lifecycle provider each time a presenter is
   * made.
   */
  private final ActivityComponent activityComponent;

  private WorkLedgerPresenter createWorkLedgerPresenter() {
    // Each call yields a new presenter, with no scoping or reuse.
    return injectPresenter(WorkLedgerPresenter_Factory.newWorkLedgerPresenter());
  }

  private DaggerWorkLedgerComponent(
      WorkLedgerModule workLedgerModuleParam, ActivityComponent activityComponentParam) {
    this.module = workLedgerModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private WorkLedgerActivity injectActivityMembers(WorkLedgerActivity instance) {
    // Presenter creation, model injection and lifecycle injection all finish before this
    // assignment.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createWorkLedgerPresenter());
    return instance;
  }

  private WorkLedgerContract.Model provideWorkLedgerModel() {
    return WorkLedgerModule_ProvideServiceFactory.proxyProvideService(module, new WorkLedgerMod());
  }

  private WorkLedgerPresenter injectPresenter(WorkLedgerPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideWorkLedgerModel());
    // checkNotNull throws NullPointerException if the ActivityComponent's getLifecycleProvider
    // returns null.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(WorkLedgerActivity activity) {
    injectActivityMembers(activity);
  }

  public static final class Builder {
    private WorkLedgerModule module;

    private ActivityComponent activityComponent;

    private Builder() {}

    public Builder workLedgerModule(WorkLedgerModule workLedgerModuleParam) {
      // A null module throws NullPointerException, but omitting the call is fine because build
      // creates one.
      this.module = Preconditions.checkNotNull(workLedgerModuleParam);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponentParam) {
      this.activityComponent = Preconditions.checkNotNull(activityComponentParam);
      return this;
    }

    public WorkLedgerComponent build() {
      // Defaulting keeps the module field non-null for provideWorkLedgerModel.
      if (module == null) {
        this.module = new WorkLedgerModule();
      }
      // A missing ActivityComponent throws IllegalStateException here, since every injection
      // depends on it.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerWorkLedgerComponent(module, activityComponent);
    }
  }
}
