/*
 * Builds a RosterChoicePresenter, gives it a model and the parent component's lifecycle provider,
 * then assigns it to the RosterChoiceActivity passed to inject. The component holds only the
 * module and the parent ActivityComponent, both fixed by the Builder. Each inject call creates a
 * new presenter and passes a new RosterChoiceMod to the module, so two injected activities never
 * share a presenter.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.RosterChoiceModule;
import com.vellevex.project.injection.module.RosterChoiceModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.RosterChoiceContract;
import com.vellevex.project.mvp.model.RosterChoiceMod;
import com.vellevex.project.mvp.presenter.RosterChoicePresenter;
import com.vellevex.project.mvp.presenter.RosterChoicePresenter_Factory;
import com.vellevex.project.ui.activity.RosterChoiceActivity;

import dagger.internal.Preconditions;

public final class DaggerRosterChoiceComponent implements RosterChoiceComponent {
  /**
   * Never null: build substitutes a default RosterChoiceModule when none was given.
   */
  private final RosterChoiceModule module;

  /**
   * Asked for the lifecycle provider once per presenter built, not once per component.
   */
  private final ActivityComponent activityComponent;

  private DaggerRosterChoiceComponent(RosterChoiceModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private RosterChoiceContract.Model createModel() {
    return RosterChoiceModule_ProvideServiceFactory.provideService(module,
        new RosterChoiceMod());
  }

  private RosterChoicePresenter createPresenter() {
    RosterChoicePresenter instance = RosterChoicePresenter_Factory.newInstance();
    // Injection happens before return, so callers only ever see a presenter with both members set.
    injectPresenter(instance);
    return instance;
  }

  @Override
  public void inject(RosterChoiceActivity rosterChoiceActivity) {
    injectActivity(rosterChoiceActivity);
  }

  private RosterChoiceActivity injectActivity(RosterChoiceActivity instance) {
    // createPresenter runs the model factory and the lifecycle lookup first, so a failure there
    // leaves the activity's presenter unassigned.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private RosterChoicePresenter injectPresenter(RosterChoicePresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private RosterChoiceModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public RosterChoiceComponent build() {
      if (module == null) {
        this.module = new RosterChoiceModule();
      }
      // The parent component is the one required input; if it is unset, build fails here rather
      // than at inject time.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerRosterChoiceComponent(module, activityComponent);
    }

    public Builder rosterChoiceModule(RosterChoiceModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is rejected at once, so a null parent surfaces at this call and not later in build.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
