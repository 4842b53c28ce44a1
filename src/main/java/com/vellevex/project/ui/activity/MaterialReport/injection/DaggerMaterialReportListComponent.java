/*
 * Wires a MaterialReportListActivity. inject creates a MaterialReportListPresenter, fills in a new
 * MaterialReportListMod (routed through the module's provideService) and the ActivityComponent's
 * lifecycle provider, and then assigns that presenter to the activity. Both dependencies are held
 * from build onward. No instance is reused, so every inject call yields a separate presenter and
 * model pair.
 */
package com.vellevex.project.ui.activity.MaterialReport.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.MaterialReport.activity.MaterialReportListActivity;
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportListContract;
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportListMod;
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportListPresenter;
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportListPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerMaterialReportListComponent implements MaterialReportListComponent {
  /**
   * Either the module given to the builder or a default one created in build; used by every
   * getModel call.
   */
  private final MaterialReportListModule materialReportListModule;

  /**
   * Required dependency that supplies the lifecycle provider each time a presenter is injected.
   */
  private final ActivityComponent activityComponent;

  private DaggerMaterialReportListComponent(
      MaterialReportListModule materialReportListModule, ActivityComponent activityComponent) {
    this.materialReportListModule = materialReportListModule;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private MaterialReportListPresenter getmaterialReportListPresenter() {
    // The presenter is constructed bare and only becomes usable after
    // injectMaterialReportListPresenter sets its model and lifecycle provider.
    return injectMaterialReportListPresenter(MaterialReportListPresenter_Factory.newMaterialReportListPresenter());
  }

  private MaterialReportListContract.Model getModel() {
    // Each call builds a new MaterialReportListMod, so models are never shared between presenters.
    return MaterialReportListModule_ProvideServiceFactory.provideService(
        materialReportListModule, new MaterialReportListMod());
  }

  @Override
  public void inject(MaterialReportListActivity paramMaterialReportListActivity) {
    injectMaterialReportListActivity(paramMaterialReportListActivity);
  }

  private MaterialReportListActivity injectMaterialReportListActivity(MaterialReportListActivity contactActivity) {
    // Because the presenter is built and injected before this call, any failure while injecting it
    // leaves the activity's presenter untouched.
    BaseMvpActivity_MembersInjector.injectPresenter(contactActivity, getmaterialReportListPresenter());
    return contactActivity;
  }

  private MaterialReportListPresenter injectMaterialReportListPresenter(MaterialReportListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    // A null lifecycle provider makes checkNotNull throw NullPointerException with the quoted
    // message after the model has already been set.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private MaterialReportListModule materialReportListModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * If the module was never set, a fresh MaterialReportListModule is used, whereas a missing
     * activityComponent stops the build.
     */
    public MaterialReportListComponent build() {
      if (this.materialReportListModule == null)
        this.materialReportListModule = new MaterialReportListModule();
      // Throws IllegalStateException when activityComponent was never called.
      Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
      return new DaggerMaterialReportListComponent(this.materialReportListModule, this.activityComponent);
    }

    public Builder materialReportListModule(
        MaterialReportListModule materialReportListModule) {
      // Passing null throws NullPointerException instead of falling back to the default module.
      this.materialReportListModule = Preconditions.checkNotNull(materialReportListModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is rejected here, so the later builder requirement check only fails when this method
      // was never called at all.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
