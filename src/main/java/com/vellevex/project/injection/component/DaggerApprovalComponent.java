/*
 * Supplies an ApprovalActivity with an ApprovalPresenter using Dagger. A Builder takes a mandatory
 * ActivityComponent and an optional ApprovalModule, which defaults to a new instance. Each inject
 * creates one presenter and sets a model derived from the module and a new ApprovalMod, along with
 * the ActivityComponent's lifecycle provider. The presenter is then put on the activity.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ApprovalModule;
import com.vellevex.project.injection.module.ApprovalModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ApprovalContract;
import com.vellevex.project.mvp.model.ApprovalMod;
import com.vellevex.project.mvp.presenter.ApprovalPresenter;
import com.vellevex.project.mvp.presenter.ApprovalPresenter_Factory;
import com.vellevex.project.ui.activity.ApprovalActivity;

import dagger.internal.Preconditions;

public final class DaggerApprovalComponent implements ApprovalComponent {
  private final ActivityComponent activityComponent;

  /**
   * Never null after build, since a missing module is replaced with a new ApprovalModule.
   */
  private final ApprovalModule approvalModule;

  private DaggerApprovalComponent(ApprovalModule approvalModuleParam, ActivityComponent activityComponentParam) {
    this.approvalModule = approvalModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ApprovalActivity activity) {
    injectActivity(activity);
  }

  /**
   * Hands back the same activity after its presenter field is set by the base members injector.
   */
  private ApprovalActivity injectActivity(ApprovalActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private ApprovalPresenter createPresenter() {
    ApprovalPresenter result = ApprovalPresenter_Factory.create();

    injectPresenter(result);

    return result;
  }

  private ApprovalPresenter injectPresenter(ApprovalPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // If getLifecycleProvider returns null, a NullPointerException with this message ends the
    // injection.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ApprovalContract.Model provideModel() {
    // A new ApprovalMod is made on every call.
    return ApprovalModule_ProvideServiceFactory.provideApprovalService(approvalModule, new ApprovalMod());
  }

  public static final class Builder {
    private ApprovalModule approvalModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder approvalModule(ApprovalModule approvalModule) {
      // A null argument throws NullPointerException here instead of being defaulted by build.
      this.approvalModule = Preconditions.checkNotNull(approvalModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Requires activityComponent: without it, checkBuilderRequirement throws
     * IllegalStateException, whereas a missing approvalModule is simply replaced.
     */
    public ApprovalComponent build() {
      if(approvalModule == null) {
        this.approvalModule = new ApprovalModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerApprovalComponent(approvalModule, activityComponent);
    }
  }
}
