/*
 * Wires an EmployeeApplyListActivity. inject() builds a new EmployeeApplyListPresenter, fills in
 * its model and lifecycle provider, then sets it on the activity. The model comes from
 * provideService, called on the held module with a new EmployeeApplyListMod. The lifecycle
 * provider is read from the parent ActivityComponent. Instances are made only through Builder,
 * which requires an ActivityComponent and creates a default module when none is given.
 */
package com.vellevex.project.ui.activity.EmployeeApply.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.EmployeeApply.activity.EmployeeApplyListActivity;
import com.vellevex.project.ui.activity.EmployeeApply.injection.module.EmployeeApplyListModule;
import com.vellevex.project.ui.activity.EmployeeApply.injection.module.EmployeeApplyListModule_ProvideServiceFactory;
import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplyListContract;
import com.vellevex.project.ui.activity.EmployeeApply.mvp.model.EmployeeApplyListMod;
import com.vellevex.project.ui.activity.EmployeeApply.mvp.presenter.EmployeeApplyListPresenter;
import com.vellevex.project.ui.activity.EmployeeApply.mvp.presenter.EmployeeApplyListPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerEmployeeApplyListComponent implements EmployeeApplyListComponent {
  private final EmployeeApplyListModule module;

  private final ActivityComponent activityComponent;

  private DaggerEmployeeApplyListComponent(EmployeeApplyListModule module,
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
  private EmployeeApplyListPresenter createPresenter() {
    EmployeeApplyListPresenter presenter = EmployeeApplyListPresenter_Factory.create();
    injectPresenter(presenter);
    return presenter;
  }

  /**
   * Each call builds a new EmployeeApplyListMod, so every presenter gets its own model instead of
   * a shared one.
   */
  private EmployeeApplyListContract.Model createModel() {
    return EmployeeApplyListModule_ProvideServiceFactory.provideService(module, new EmployeeApplyListMod());
  }

  @Override
  public void inject(EmployeeApplyListActivity activity) {
    injectActivity(activity);
  }

  /**
   * Each inject call creates a new presenter, so injecting the same activity twice builds a second
   * presenter.
   */
  private EmployeeApplyListActivity injectActivity(EmployeeApplyListActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private EmployeeApplyListPresenter injectPresenter(EmployeeApplyListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // If the parent component returns a null lifecycle provider, checkNotNull throws
    // NullPointerException before the presenter reaches the activity.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private EmployeeApplyListModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Null arguments are rejected here with NullPointerException, so build() sees null only when
     * this setter was never called.
     */
    public Builder employeeApplyListModule(EmployeeApplyListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Only the ActivityComponent is required. A missing module is replaced by a new
     * EmployeeApplyListModule, while a missing ActivityComponent makes checkBuilderRequirement
     * throw IllegalStateException.
     */
    public EmployeeApplyListComponent build() {
      if (module == null) {
        this.module = new EmployeeApplyListModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerEmployeeApplyListComponent(module , activityComponent);
    }
  }
}
