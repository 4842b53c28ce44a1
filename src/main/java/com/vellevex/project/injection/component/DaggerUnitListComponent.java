/*
 * Injects a UnitListActivity with a UnitListPresenter built per call. The presenter first receives
 * a model the module produces from a new UnitListMod, then the lifecycle provider fetched from the
 * ActivityComponent, and only afterwards is it stored in the activity. The Builder holds the two
 * inputs until build creates the component.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.UnitListModule;
import com.vellevex.project.injection.module.UnitListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.UnitListContract;
import com.vellevex.project.mvp.model.UnitListMod;
import com.vellevex.project.mvp.presenter.UnitListPresenter;
import com.vellevex.project.mvp.presenter.UnitListPresenter_Factory;
import com.vellevex.project.ui.activity.UnitListActivity;

import dagger.internal.Preconditions;

public final class DaggerUnitListComponent implements UnitListComponent {
  /**
   * Never null, because build fills in a default UnitListModule when unitListModule was not
   * called.
   */
  private final UnitListModule module;

  private final ActivityComponent activityComponent;

  private UnitListPresenter createUnitListPresenter() {
    // Returns an already injected presenter, so the activity injector gets a ready object.
    return injectPresenter(UnitListPresenter_Factory.newUnitListPresenter());
  }

  private DaggerUnitListComponent(
      UnitListModule unitListModuleParam, ActivityComponent activityComponentParam) {
    this.module = unitListModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private UnitListActivity injectActivityMembers(UnitListActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createUnitListPresenter());
    return instance;
  }

  private UnitListContract.Model provideUnitListModel() {
    // Not cached, so every presenter gets its own UnitListMod routed through provideService.
    return UnitListModule_ProvideServiceFactory.proxyProvideService(module, new UnitListMod());
  }

  private UnitListPresenter injectPresenter(UnitListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideUnitListModel());
    // Runs after the model injection, so a null lifecycle provider throws NullPointerException
    // with the model already set.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(UnitListActivity activity) {
    // For example, inject(a) followed by inject(b) gives a and b distinct presenters and models.
    injectActivityMembers(activity);
  }

  public static final class Builder {
    private UnitListModule module;

    private ActivityComponent activityComponent;

    private Builder() {}

    public Builder unitListModule(UnitListModule unitListModuleParam) {
      // A null argument throws NullPointerException immediately instead of being replaced in
      // build.
      this.module = Preconditions.checkNotNull(unitListModuleParam);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponentParam) {
      this.activityComponent = Preconditions.checkNotNull(activityComponentParam);
      return this;
    }

    public UnitListComponent build() {
      if (module == null) {
        this.module = new UnitListModule();
      }
      // Requires activityComponent beforehand, otherwise IllegalStateException.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerUnitListComponent(module, activityComponent);
    }
  }
}
