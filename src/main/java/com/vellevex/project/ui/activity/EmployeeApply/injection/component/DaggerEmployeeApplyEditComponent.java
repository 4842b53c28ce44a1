/*
 * Wires an EmployeeApplyEditActivity. inject() builds a new EmployeeApplyEditPresenter, fills in
 * its model and lifecycle provider, then sets it on the activity. The model comes from
 * provideService, called on the held module with a new EmployeeApplyEditMod. The lifecycle
 * provider is read from the parent ActivityComponent. Instances are made only through Builder,
 * which requires an ActivityComponent and creates a default module when none is given.
 */
package com.vellevex.project.ui.activity.EmployeeApply.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.EmployeeApply.activity.EmployeeApplyEditActivity;
import com.vellevex.project.ui.activity.EmployeeApply.injection.module.EmployeeApplyEditModule;
import com.vellevex.project.ui.activity.EmployeeApply.injection.module.EmployeeApplyEditModule_ProvideServiceFactory;
import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplyEditContract;
import com.vellevex.project.ui.activity.EmployeeApply.mvp.model.EmployeeApplyEditMod;
import com.vellevex.project.ui.activity.EmployeeApply.mvp.presenter.EmployeeApplyEditPresenter;
import com.vellevex.project.ui.activity.EmployeeApply.mvp.presenter.EmployeeApplyEditPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerEmployeeApplyEditComponent implements EmployeeApplyEditComponent {
  private final EmployeeApplyEditModule module;

  private final ActivityComponent activityComponent;

  private DaggerEmployeeApplyEditComponent(EmployeeApplyEditModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter gets its dependencies before it is returned, so the activity never receives a
   * presenter without a model and lifecycle provider.
   */
  private EmployeeApplyEditPresenter createPresenter() {
    EmployeeApplyEditPresenter presenter = EmployeeApplyEditPresenter_Factory.create();
    injectPresenter(presenter);
    return presenter;
  }

  /**
   * Each call builds a new EmployeeApplyEditMod, so every presenter gets its own model instead of
   * a shared one.
   */
  private EmployeeApplyEditContract.Model createModel() {
    return EmployeeApplyEditModule_ProvideServiceFactory.provideService(module, new EmployeeApplyEditMod());
  }

  @Override
  public void inject(EmployeeApplyEditActivity activity) {
    injectActivity(activity);
  }

  /**
   * Each inject call creates a new presenter, so injecting the same activity twice builds a second
   * presenter.
   */
  private EmployeeApplyEditActivity injectActivity(EmployeeApplyEditActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private EmployeeApplyEditPresenter injectPresenter(EmployeeApplyEditPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // If the parent component returns a null lifecycle provider, checkNotNull throws
    // NullPointerException before the presenter reaches the activity.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private EmployeeApplyEditModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Null arguments are rejected here with NullPointerException, so build() sees null only when
     * this setter was never called.
     */
    public Builder employeeApplyEditModule(EmployeeApplyEditModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Only the ActivityComponent is required. A missing module is replaced by a new
     * EmployeeApplyEditModule, while a missing ActivityComponent makes checkBuilderRequirement
     * throw IllegalStateException.
     */
    public EmployeeApplyEditComponent build() {
      if (module == null) {
        this.module = new EmployeeApplyEditModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerEmployeeApplyEditComponent(module , activityComponent);
    }
  }
}
