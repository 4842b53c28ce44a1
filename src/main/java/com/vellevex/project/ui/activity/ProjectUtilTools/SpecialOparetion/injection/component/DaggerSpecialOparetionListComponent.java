/*
 * Injects a SpecialOparetionListActivity with a newly built presenter. The Builder gathers an
 * optional module and a required ActivityComponent, and build() fills in a default module when
 * none was set. Each inject call runs injectActivity, then buildPresenter, then injectPresenter.
 * The last step gives the presenter a fresh model from provideService and the lifecycle provider
 * read from activityComponent. No instance is cached, so repeated injections create a separate
 * presenter and model every time.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity.SpecialOparetionListActivity;
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.injection.module.SpecialOparetionListModule;
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.injection.module.SpecialOparetionListModule_ProvideServiceFactory;
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.contract.SpecialOparetionListContract;
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.model.SpecialOparetionListMod;
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.presenter.SpecialOparetionListPresenter;
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.presenter.SpecialOparetionListPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerSpecialOparetionListComponent implements SpecialOparetionListComponent {
  /**
   * Never null after construction, since build() supplies a new SpecialOparetionListModule when
   * the caller gave none.
   */
  private final SpecialOparetionListModule module;

  /**
   * Used only to obtain the lifecycle provider for each presenter this component builds.
   */
  private final ActivityComponent activityComponent;

  private DaggerSpecialOparetionListComponent(SpecialOparetionListModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SpecialOparetionListActivity activity) {
    injectActivity(activity);
  }

  /**
   * Creates a new SpecialOparetionListMod for every call and routes it through the module's
   * provide factory.
   */
  private SpecialOparetionListContract.Model provideService() {
    return SpecialOparetionListModule_ProvideServiceFactory.provideService(
        module, new SpecialOparetionListMod());
  }

  /**
   * Fully injects the presenter before returning it, so the activity never sees one without its
   * model or lifecycle provider.
   */
  private SpecialOparetionListPresenter buildPresenter() {
    SpecialOparetionListPresenter instance = SpecialOparetionListPresenter_Factory.create();
    injectPresenter(instance);

    return instance;
  }

  private SpecialOparetionListActivity injectActivity(SpecialOparetionListActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(
        instance, buildPresenter());
    return instance;
  }

  /**
   * Model injection comes before lifecycle provider injection; both are sourced from this
   * component's fields.
   */
  private SpecialOparetionListPresenter injectPresenter(SpecialOparetionListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(
        instance, provideService());
    // A null lifecycle provider from the parent component causes a NullPointerException with this
    // message.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Setters reject null immediately and return this builder for chaining.
   */
  public static final class Builder {
    private SpecialOparetionListModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder specialOparetionListModule(SpecialOparetionListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public SpecialOparetionListComponent build() {
      if (module == null) {
        // The module is optional, and a missing one is replaced by a new default instance.
        this.module = new SpecialOparetionListModule();
      }
      // Without activityComponent, build throws IllegalStateException.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerSpecialOparetionListComponent(module, activityComponent);
    }
  }
}
