/*
 * Wires a PersonalKPIActivity to its presenter when inject is called. Each call creates a fresh
 * PersonalKPIPresenter and sets two things on it: a model from the module's provideService, given
 * a new PersonalKPIMod, and a lifecycle provider read from the ActivityComponent. Only after that
 * is the presenter assigned to the activity. Nothing is cached between calls, so two inject calls
 * yield two separate presenters and models. The Builder must receive an ActivityComponent before
 * build; the module is optional.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.PersonalKPIModule;
import com.vellevex.project.injection.module.PersonalKPIModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.PersonalKPIContract;
import com.vellevex.project.mvp.model.PersonalKPIMod;
import com.vellevex.project.mvp.presenter.PersonalKPIPresenter;
import com.vellevex.project.mvp.presenter.PersonalKPIPresenter_Factory;
import com.vellevex.project.ui.activity.PersonalKPIActivity;

import dagger.internal.Preconditions;

public final class DaggerPersonalKPIComponent implements PersonalKPIComponent {
  /**
   * Read only by provideModel; it holds either the caller's module or the default made in build.
   */
  private final PersonalKPIModule module;

  private final ActivityComponent activityComponent;

  private DaggerPersonalKPIComponent(PersonalKPIModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private PersonalKPIContract.Model provideModel() {
    return PersonalKPIModule_ProvideServiceFactory.provideService(
        module, new PersonalKPIMod());
  }

  /**
   * Not scoped: every call yields a new presenter, fully injected before it is returned.
   */
  private PersonalKPIPresenter personalKPIPresenter() {
    return injectPresenter(PersonalKPIPresenter_Factory.newInstance());
  }

  /**
   * The presenter argument is evaluated first, so the activity only receives a presenter whose
   * model and lifecycle provider are already set.
   */
  private PersonalKPIActivity injectActivity(PersonalKPIActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, personalKPIPresenter());
    return instance;
  }

  @Override
  public void inject(PersonalKPIActivity activity) {
    injectActivity(activity);
  }

  private PersonalKPIPresenter injectPresenter(PersonalKPIPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // A null lifecycle provider from the ActivityComponent throws NullPointerException with this
    // message, and the activity gets no presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private PersonalKPIModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public PersonalKPIComponent build() {
      // If personalKPIModule was never called, a default PersonalKPIModule is created here.
      if (module == null) {
        this.module = new PersonalKPIModule();
      }
      // Throws IllegalStateException if activityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerPersonalKPIComponent(module, activityComponent);
    }

    public Builder personalKPIModule(PersonalKPIModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
