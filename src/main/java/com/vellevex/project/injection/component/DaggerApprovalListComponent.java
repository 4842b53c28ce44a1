/*
 * Provides an ApprovalListFragment with an ApprovalListPresenter through Dagger, setting it with
 * the fragment members injector. The Builder takes a required ActivityComponent and an optional
 * ApprovalListModule that defaults to a new one. Each inject creates a presenter and gives it two
 * things: a model from the module factory and a new ApprovalListMod, and the ActivityComponent's
 * lifecycle provider. The presenter is then set on the fragment.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.injection.module.ApprovalListModule;
import com.vellevex.project.injection.module.ApprovalListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ApprovalListContract;
import com.vellevex.project.mvp.model.ApprovalListMod;
import com.vellevex.project.presenter.ApprovalListPresenter;
import com.vellevex.project.presenter.ApprovalListPresenter_Factory;
import com.vellevex.project.ui.fragment.ApprovalListFragment;

import dagger.internal.Preconditions;

public final class DaggerApprovalListComponent implements ApprovalListComponent {
  /**
   * Even though a fragment is injected, the lifecycle provider still comes from this
   * ActivityComponent.
   */
  private final ActivityComponent activityComponent;

  private final ApprovalListModule approvalListModule;

  private DaggerApprovalListComponent(ApprovalListModule approvalListModuleParam,
      ActivityComponent activityComponentParam) {
    this.approvalListModule=approvalListModuleParam;
    this.activityComponent=activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ApprovalListFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Assigns a presenter whose model and lifecycle provider are already in place.
   */
  private ApprovalListFragment injectFragment(ApprovalListFragment instance) {
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private ApprovalListPresenter createPresenter() {
    // Called once per inject, so each inject call produces its own presenter.
    ApprovalListPresenter result = ApprovalListPresenter_Factory.newInstance();

    injectPresenter(result);

    return result;
  }

  private ApprovalListPresenter injectPresenter(ApprovalListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // A null lifecycle provider makes this throw NullPointerException with the message shown, and
    // the fragment receives no presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ApprovalListContract.Model provideModel() {
    // Combines the module fixed at build time with a fresh ApprovalListMod through the factory's
    // static provide method.
    return ApprovalListModule_ProvideServiceFactory.provideApprovalListService(approvalListModule, new ApprovalListMod());
  }

  public static final class Builder {
    private ApprovalListModule approvalListModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder approvalListModule(ApprovalListModule approvalListModule) {
      // Null is rejected right away with NullPointerException.
      this.approvalListModule = Preconditions.checkNotNull(approvalListModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Without approvalListModule a new ApprovalListModule is used; without activityComponent build
     * throws IllegalStateException.
     */
    public ApprovalListComponent build() {
      if(approvalListModule == null) {
        this.approvalListModule = new ApprovalListModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerApprovalListComponent(approvalListModule, activityComponent);
    }
  }
}
