/*
 * Assembles the presenter for a RosterEditActivity. inject creates a RosterEditPresenter, sets its
 * model from the module and its lifecycle provider from the parent ActivityComponent, and only
 * then stores it in the activity. The Builder must receive the parent component before build; the
 * module may be left for build to create.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.RosterEditModule;
import com.vellevex.project.injection.module.RosterEditModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.RosterEditContract;
import com.vellevex.project.mvp.model.RosterEditMod;
import com.vellevex.project.mvp.presenter.RosterEditPresenter;
import com.vellevex.project.mvp.presenter.RosterEditPresenter_Factory;
import com.vellevex.project.ui.activity.RosterEditActivity;

import dagger.internal.Preconditions;

public final class DaggerRosterEditComponent implements RosterEditComponent {
  private final RosterEditModule module;

  private final ActivityComponent activityComponent;

  private DaggerRosterEditComponent(RosterEditModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private RosterEditContract.Model createModel() {
    // The module's provide method receives a fresh RosterEditMod, and its result becomes the
    // presenter's model; the component keeps no reference to it.
    return RosterEditModule_ProvideServiceFactory.provideService(module,
        new RosterEditMod());
  }

  private RosterEditPresenter createPresenter() {
    RosterEditPresenter instance = RosterEditPresenter_Factory.newInstance();
    injectPresenter(instance);
    return instance;
  }

  @Override
  public void inject(RosterEditActivity rosterEditActivity) {
    injectActivity(rosterEditActivity);
  }

  /**
   * Returns the same instance it received; inject discards that return value.
   */
  private RosterEditActivity injectActivity(RosterEditActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private RosterEditPresenter injectPresenter(RosterEditPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // Both members are set in a fixed order, model first, and a null lifecycle provider stops here
    // with NullPointerException.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private RosterEditModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public RosterEditComponent build() {
      if (module == null) {
        // Calling rosterEditModule first skips this default; otherwise a new RosterEditModule is
        // made once and kept in the builder for any later build.
        this.module = new RosterEditModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerRosterEditComponent(module, activityComponent);
    }

    public Builder rosterEditModule(RosterEditModule module) {
      // Each call overwrites the earlier module, and a null module throws NullPointerException
      // immediately.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
