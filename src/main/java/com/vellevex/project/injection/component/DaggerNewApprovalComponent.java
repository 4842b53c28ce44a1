/*
 * Supplies a NewApprovalFragment with a presenter, using the same chain as the activity components
 * but injecting through the fragment's base injector. The Builder demands an ActivityComponent,
 * and it creates a default NewApprovalModule when none is given. inject calls injectFragment,
 * which obtains a presenter from providePresenter. injectPresenter gives that presenter a model
 * from provideModel and the ActivityComponent's lifecycle provider. Each injection builds a
 * separate presenter and a separate NewApprovalMod.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.injection.module.NewApprovalModule;
import com.vellevex.project.injection.module.NewApprovalModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.NewApprovalContract;
import com.vellevex.project.mvp.model.NewApprovalMod;
import com.vellevex.project.presenter.NewApprovalPresenter;
import com.vellevex.project.presenter.NewApprovalPresenter_Factory;
import com.vellevex.project.ui.fragment.NewApprovalFragment;

import dagger.internal.Preconditions;

public final class DaggerNewApprovalComponent implements NewApprovalComponent {
  /**
   * The fragment's presenter takes its lifecycle provider from this activity-level component, not
   * from anything fragment-specific.
   */
  private final ActivityComponent activityComponent;

  private final NewApprovalModule module;

  private DaggerNewApprovalComponent(NewApprovalModule newApprovalModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = newApprovalModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private NewApprovalContract.Model provideModel() {
    // Each call creates a new NewApprovalMod, passes it with the module to
    // provideNewApprovalModel, and returns that result as the model.
    return NewApprovalModule_ProvideServiceFactory.provideNewApprovalModel(module, new NewApprovalMod());
  }

  private NewApprovalPresenter providePresenter() {
    return injectPresenter(NewApprovalPresenter_Factory.newInstance());
  }

  private NewApprovalFragment injectFragment(NewApprovalFragment instance) {
    // The presenter is fully injected before this assignment, so the fragment never holds one
    // lacking its model.
    BaseMvpFragment_MembersInjector.<NewApprovalPresenter>injectPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void inject(NewApprovalFragment newApprovalFragment) {
    injectFragment(newApprovalFragment);
  }

  private NewApprovalPresenter injectPresenter(NewApprovalPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // A null lifecycle provider aborts the injection with NullPointerException after the model was
    // already set on the discarded presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private NewApprovalModule module;

    private Builder() {
    }

    public NewApprovalComponent build() {
      // Leaving newApprovalModule uncalled is allowed; build falls back to a default
      // NewApprovalModule.
      if (module == null) {
        this.module = new NewApprovalModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerNewApprovalComponent(module, activityComponent);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null fails here with NullPointerException; a missing call is caught later by
      // checkBuilderRequirement.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder newApprovalModule(NewApprovalModule module) {
      // Rejects null with NullPointerException; the last module passed wins.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
