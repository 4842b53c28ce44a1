/*
 * Injects a SpecialOparetionDetailActivity with a newly built presenter whose model and lifecycle
 * provider are set here. The Builder collects a module and an ActivityComponent, and build()
 * creates a default module if none was given but requires the ActivityComponent. On inject,
 * injectActivity calls buildPresenter, which creates the presenter and fills it through
 * injectPresenter before handing it to the activity. Nothing is cached, so each inject call
 * produces a new presenter and a new model.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity.SpecialOparetionDetailActivity;
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.injection.module.SpecialOparetionDetailModule;
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.injection.module.SpecialOparetionDetailModule_ProvideServiceFactory;
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.contract.SpecialOparetionDetailContract;
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.model.SpecialOparetionDetailMod;
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.presenter.SpecialOparetionDetailPresenter;
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.presenter.SpecialOparetionDetailPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerSpecialOparetionDetailComponent implements SpecialOparetionDetailComponent {
  /**
   * The module is never null here, because build() replaces a missing module with a default one.
   */
  private final SpecialOparetionDetailModule module;

  /**
   * The parent component; only getLifecycleProvider is read from it, once per presenter built.
   */
  private final ActivityComponent activityComponent;

  private DaggerSpecialOparetionDetailComponent(SpecialOparetionDetailModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SpecialOparetionDetailActivity activity) {
    injectActivity(activity);
  }

  /**
   * Builds a new SpecialOparetionDetailMod on each call and passes it through the module's provide
   * factory, so presenters never share a model.
   */
  private SpecialOparetionDetailContract.Model provideService() {
    return SpecialOparetionDetailModule_ProvideServiceFactory.provideService(
        module, new SpecialOparetionDetailMod());
  }

  /**
   * The presenter is fully injected here, before the activity receives it.
   */
  private SpecialOparetionDetailPresenter buildPresenter() {
    SpecialOparetionDetailPresenter instance = SpecialOparetionDetailPresenter_Factory.create();
    injectPresenter(instance);

    return instance;
  }

  private SpecialOparetionDetailActivity injectActivity(SpecialOparetionDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(
        instance, buildPresenter());
    return instance;
  }

  /**
   * Sets the model first and then the lifecycle provider, both taken from this component's own
   * state.
   */
  private SpecialOparetionDetailPresenter injectPresenter(SpecialOparetionDetailPresenter instance) {
    BasePresenter_MembersInjector.injectModel(
        instance, provideService());
    // If the parent component returns a null lifecycle provider, this throws NullPointerException
    // with the message below.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, Preconditions.checkNotNull(
            activityComponent.getLifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Mutable collector of dependencies. Each setter rejects null at once and returns the builder so
   * calls can be chained.
   */
  public static final class Builder {
    private SpecialOparetionDetailModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder specialOparetionDetailModule(SpecialOparetionDetailModule module) {
      // A null module fails here, not later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public SpecialOparetionDetailComponent build() {
      if (module == null) {
        this.module = new SpecialOparetionDetailModule();
      }
      // The activity component is required. build throws IllegalStateException if
      // activityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerSpecialOparetionDetailComponent(module, activityComponent);
    }
  }
}
