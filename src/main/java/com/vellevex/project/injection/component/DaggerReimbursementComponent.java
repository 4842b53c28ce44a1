/*
 * Wires a ReimbursementAddActivity to a ReimbursementPresenter. A caller builds the component
 * through its Builder, providing an ActivityComponent and, if desired, a ReimbursementModule.
 * inject then makes a new presenter, injects a model obtained from the module's provide method and
 * the lifecycle provider of the ActivityComponent, and assigns the presenter to the activity. This
 * component keeps no presenter between inject calls.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ReimbursementModule;
import com.vellevex.project.injection.module.ReimbursementModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ReimbursementContract;
import com.vellevex.project.mvp.model.ReimbursementMod;
import com.vellevex.project.mvp.presenter.ReimbursementPresenter;
import com.vellevex.project.mvp.presenter.ReimbursementPresenter_Factory;
import com.vellevex.project.ui.activity.ReimbursementAddActivity;

import dagger.internal.Preconditions;

public final class DaggerReimbursementComponent implements ReimbursementComponent {
  private final ReimbursementModule module;
  private final ActivityComponent activityComponent;

  private DaggerReimbursementComponent(
      ReimbursementModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ReimbursementContract.Model createService() {
    // A new ReimbursementMod is made on each call and handed, with the held module, to the provide
    // method, whose result becomes the model.
    return ReimbursementModule_ProvideServiceFactory.provideService(
        module, new ReimbursementMod());
  }

  private ReimbursementPresenter createPresenter() {
    ReimbursementPresenter reimbursementPresenter = ReimbursementPresenter_Factory.newInstance();
    injectPresenter(reimbursementPresenter);
    return reimbursementPresenter;
  }

  private ReimbursementAddActivity injectActivity(ReimbursementAddActivity instance) {
    // The activity receives a presenter that already holds its model and lifecycle provider,
    // because createPresenter injects both first.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(ReimbursementAddActivity activity) {
    injectActivity(activity);
  }

  private ReimbursementPresenter injectPresenter(ReimbursementPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createService());
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }
  public static final class Builder {
    private ReimbursementModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public ReimbursementComponent build() {
      // Without reimbursementModule, a default module is created and saved on the builder, so a
      // second build reuses that same module.
      if (module == null) {
        this.module = new ReimbursementModule();
      }
      // Throws IllegalStateException if activityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerReimbursementComponent(module, activityComponent);
    }

    public Builder reimbursementModule(ReimbursementModule module) {
      // Null is rejected immediately with NullPointerException instead of falling back to the
      // default module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
