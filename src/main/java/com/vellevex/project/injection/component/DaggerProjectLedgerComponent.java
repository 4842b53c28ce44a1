/*
 * Fills in the presenter of a ProjectLedgerActivity. inject passes the activity to injectActivity,
 * which creates a ProjectLedgerPresenter. It sets the presenter's model (the module's
 * provideService applied to a new ProjectLedgerMod) and its lifecycle provider (from the
 * ActivityComponent). Only then does it store the presenter on the activity. Nothing is cached, so
 * repeated inject calls create separate presenters.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.ProjectLedgerModule;
import com.vellevex.project.injection.module.ProjectLedgerModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ProjectLedgerContract;
import com.vellevex.project.mvp.model.ProjectLedgerMod;
import com.vellevex.project.mvp.presenter.ProjectLedgerPresenter;
import com.vellevex.project.mvp.presenter.ProjectLedgerPresenter_Factory;
import com.vellevex.project.ui.activity.ProjectLedgerActivity;

import dagger.internal.Preconditions;

public final class DaggerProjectLedgerComponent implements ProjectLedgerComponent {
  private final ProjectLedgerModule module;

  /**
   * Read only in injectPresenter, once per injection, to fetch the lifecycle provider.
   */
  private final ActivityComponent activityComponent;

  private DaggerProjectLedgerComponent(ProjectLedgerModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The module instance is shared across calls; only the ProjectLedgerMod is new each time.
   */
  private ProjectLedgerContract.Model provideModel() {
    return ProjectLedgerModule_ProvideServiceFactory.provideService(
        module, new ProjectLedgerMod());
  }

  private ProjectLedgerPresenter projectLedgerPresenter() {
    return injectPresenter(ProjectLedgerPresenter_Factory.newInstance());
  }

  /**
   * Returns the same activity it was given, now holding the new presenter.
   */
  private ProjectLedgerActivity injectActivity(ProjectLedgerActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, projectLedgerPresenter());
    return instance;
  }

  @Override
  public void inject(ProjectLedgerActivity activity) {
    injectActivity(activity);
  }

  private ProjectLedgerPresenter injectPresenter(ProjectLedgerPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // A null lifecycle provider aborts with NullPointerException before the activity receives any
    // presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProjectLedgerModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public ProjectLedgerComponent build() {
      // Reached when projectLedgerModule was not called; the default stays on the builder for
      // later builds.
      if (module == null) {
        this.module = new ProjectLedgerModule();
      }
      // Throws IllegalStateException if no ActivityComponent was supplied.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerProjectLedgerComponent(module, activityComponent);
    }

    public Builder projectLedgerModule(ProjectLedgerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
