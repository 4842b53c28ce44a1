/*
 * Wires a MaterialReportUnitListActivity. Its Builder collects a required ActivityComponent and an
 * optional module, with build creating a default module if none was given. Each inject call
 * creates a MaterialReportUnitListPresenter, injects a new MaterialReportUnitListMod through the
 * module's provideService and the lifecycle provider from the ActivityComponent, and then stores
 * the presenter in the activity. Nothing is cached between calls, so two inject calls produce two
 * independent presenters, each with its own model.
 */
package com.vellevex.project.ui.activity.MaterialReport.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.MaterialReport.activity.MaterialReportUnitListActivity;
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportUnitListContract;
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportUnitListMod;
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportUnitListPresenter;
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportUnitListPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerMaterialReportUnitListComponent implements MaterialReportUnitListComponent {
  /**
   * Non-null after build, since a missing module is replaced by a new
   * MaterialReportUnitListModule.
   */
  private final MaterialReportUnitListModule materialReportUnitListModule;

  /**
   * Guaranteed non-null by the builder; read for the lifecycle provider on every presenter
   * injection.
   */
  private final ActivityComponent activityComponent;

  private DaggerMaterialReportUnitListComponent(
      MaterialReportUnitListModule materialReportUnitListModule, ActivityComponent activityComponent) {
    this.materialReportUnitListModule = materialReportUnitListModule;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private MaterialReportUnitListPresenter getmaterialReportUnitListPresenter() {
    // A bare presenter from the factory is returned only after its model and lifecycle provider
    // have been injected.
    return injectMaterialReportUnitListPresenter(
        MaterialReportUnitListPresenter_Factory.newMaterialReportUnitListPresenter());
  }

  private MaterialReportUnitListContract.Model getModel() {
    // Constructs a new MaterialReportUnitListMod per call and routes it through the module, so
    // each presenter gets a distinct model.
    return MaterialReportUnitListModule_ProvideServiceFactory.provideService(
        materialReportUnitListModule, new MaterialReportUnitListMod());
  }

  @Override
  public void inject(MaterialReportUnitListActivity paramMaterialReportUnitListActivity) {
    injectMaterialReportUnitListActivity(paramMaterialReportUnitListActivity);
  }

  private MaterialReportUnitListActivity injectMaterialReportUnitListActivity(MaterialReportUnitListActivity contactActivity) {
    // The presenter is fully prepared before this runs, so an exception during its injection means
    // the activity never receives a presenter.
    BaseMvpActivity_MembersInjector.injectPresenter(contactActivity, getmaterialReportUnitListPresenter());
    return contactActivity;
  }

  private MaterialReportUnitListPresenter injectMaterialReportUnitListPresenter(MaterialReportUnitListPresenter instance) {
    // Order matters for failure cases: the model is set first, so a null lifecycle provider fails
    // after the model is in place.
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    // checkNotNull throws NullPointerException with the quoted message when getLifecycleProvider
    // returns null.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private MaterialReportUnitListModule materialReportUnitListModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * A skipped module setter is tolerated by creating a default, but a skipped activityComponent
     * setter is not.
     */
    public MaterialReportUnitListComponent build() {
      if (this.materialReportUnitListModule == null)
        this.materialReportUnitListModule = new MaterialReportUnitListModule();
      // Throws IllegalStateException when activityComponent was never called.
      Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
      return new DaggerMaterialReportUnitListComponent(this.materialReportUnitListModule, this.activityComponent);
    }

    public Builder materialReportUnitListModule(
        MaterialReportUnitListModule materialReportUnitListModule) {
      // Null throws NullPointerException immediately, so an explicit null cannot trigger the
      // default module in build.
      this.materialReportUnitListModule = Preconditions.checkNotNull(materialReportUnitListModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Because null is rejected here, the requirement check in build only detects a setter that
      // was never called.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
