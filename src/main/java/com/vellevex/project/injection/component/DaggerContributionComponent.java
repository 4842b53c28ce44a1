/*
 * Wires a ContributionActivity to its presenter, using Dagger's Preconditions for null checks. The
 * Builder collects a ContributionModule, which defaults to a no-argument one, and a required
 * ActivityComponent, then build hands both to the private constructor. On inject, a presenter from
 * ContributionPresenter_Factory gets a model and the ActivityComponent's lifecycle provider, and
 * only then is it stored on the activity. The model comes from the module's provider, built around
 * a new ContributionMod. Nothing is cached between injections, so every call repeats the whole
 * chain.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ContributionModule;
import com.vellevex.project.injection.module.ContributionModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ContributionContract;
import com.vellevex.project.mvp.model.ContributionMod;
import com.vellevex.project.mvp.presenter.ContributionPresenter;
import com.vellevex.project.mvp.presenter.ContributionPresenter_Factory;
import com.vellevex.project.ui.activity.ContributionActivity;

import dagger.internal.Preconditions;

public final class DaggerContributionComponent implements ContributionComponent {

  /**
   * Kept so that the module's provider method can be called again on every injection.
   */
  private final ContributionModule module;
  private final ActivityComponent activityComponent;

  /**
   * Only Builder.build reaches this, after it has defaulted module and rejected a missing
   * activityComponent, so both fields are non-null here.
   */
  private DaggerContributionComponent(ContributionModule module, ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ContributionActivity activity) {
    injectActivity(activity);
  }

  /**
   * The presenter is fully built before the activity gets it, so a failure while building leaves
   * the activity's presenter untouched.
   */
  private ContributionActivity injectActivity(ContributionActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private ContributionPresenter createPresenter() {
    return injectPresenter(ContributionPresenter_Factory.create());
  }

  private ContributionContract.Model createModel() {
    return ContributionModule_ProvideServiceFactory.provideContributionService(module, new ContributionMod());
  }

  /**
   * The model goes in before the lifecycle provider. A null from getLifecycleProvider throws
   * NullPointerException with the message shown, and the half-filled presenter is dropped.
   */
  private ContributionPresenter injectPresenter(ContributionPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ContributionModule module;
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException at once rather than later in build. Calling this
     * twice keeps the last module.
     */
    public Builder contributionModule(ContributionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }


    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * The default module is stored on the builder, so a second build reuses that same instance.
     */
    public ContributionComponent build() {
      if (module == null) {
        this.module = new ContributionModule();
      }
      // Throws IllegalStateException if activityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerContributionComponent(module, activityComponent);
    }
  }
}
