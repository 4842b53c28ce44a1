/*
 * Wires a MaterialReportAddActivity. Each inject call builds a fresh MaterialReportAddPresenter
 * and gives it two things: a new MaterialReportAddMod passed through the module's provideService,
 * and the lifecycle provider taken from the held ActivityComponent. Only then is the finished
 * presenter stored in the activity. The Builder must receive an ActivityComponent before build,
 * while the module is optional and defaults to a new instance. Nothing is cached, so repeated
 * inject calls never share a presenter or model.
 */
package com.vellevex.project.ui.activity.MaterialReport.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.MaterialReport.activity.MaterialReportAddActivity;
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportAddContract;
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportAddMod;
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportAddPresenter;
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportAddPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerMaterialReportAddComponent implements MaterialReportAddComponent {
  /**
   * Passed to provideService on every getModel call; it is non-null after build because the
   * builder substitutes a default.
   */
  private final MaterialReportAddModule materialReportAddModule;

  /**
   * Queried for the lifecycle provider on each presenter injection; the builder refuses to build
   * without it.
   */
  private final ActivityComponent activityComponent;

  private DaggerMaterialReportAddComponent(
      MaterialReportAddModule materialReportAddModule, ActivityComponent activityComponent) {
    this.materialReportAddModule = materialReportAddModule;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private MaterialReportAddPresenter getmaterialReportAddPresenter() {
    return injectMaterialReportAddPresenter(
        MaterialReportAddPresenter_Factory.newMaterialReportAddPresenter());
  }

  /**
   * A new MaterialReportAddMod is constructed on each call, so every presenter gets its own model.
   */
  private MaterialReportAddContract.Model getModel() {
    return MaterialReportAddModule_ProvideServiceFactory.provideService(
        materialReportAddModule, new MaterialReportAddMod());
  }

  @Override
  public void inject(MaterialReportAddActivity paramMaterialReportAddActivity) {
    injectMaterialReportAddActivity(paramMaterialReportAddActivity);
  }

  private MaterialReportAddActivity injectMaterialReportAddActivity(
      MaterialReportAddActivity contactActivity) {
    // The presenter argument is evaluated first, so a null lifecycle provider throws before the
    // activity receives any presenter.
    BaseMvpActivity_MembersInjector.injectPresenter(contactActivity, getmaterialReportAddPresenter());
    return contactActivity;
  }

  private MaterialReportAddPresenter injectMaterialReportAddPresenter(MaterialReportAddPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    // The model is set before the lifecycle provider. A null from getLifecycleProvider raises
    // NullPointerException with the quoted message, which leaves the presenter half-injected but
    // never handed out.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private MaterialReportAddModule materialReportAddModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    public MaterialReportAddComponent build() {
      if (this.materialReportAddModule == null)
        this.materialReportAddModule = new MaterialReportAddModule();
      // Throws IllegalStateException if setActivityComponent was never called. The module needs no
      // such check because a default was just supplied.
      Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
      return new DaggerMaterialReportAddComponent(this.materialReportAddModule, this.activityComponent);
    }

    public Builder setModule(
        MaterialReportAddModule materialReportAddModule) {
      // Null is rejected with NullPointerException here, so build's default module applies only
      // when this setter is skipped.
      this.materialReportAddModule = Preconditions.checkNotNull(materialReportAddModule);
      return this;
    }

    public Builder setActivityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
