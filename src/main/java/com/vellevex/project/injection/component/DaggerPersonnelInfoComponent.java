/*
 * Gives each PersonnelInfoActivity passed to inject a newly built PersonnelInfoPresenter. The
 * presenter is made by its factory. It then receives, in this order, a model (the module's
 * provideService applied to a fresh PersonnelInfoMod) and the ActivityComponent's lifecycle
 * provider. Finally it is stored on the activity. Calls are independent: no instance is kept
 * between them.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.PersonnelInfoModule;
import com.vellevex.project.injection.module.PersonnelInfoModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.PersonnelInfoContract;
import com.vellevex.project.mvp.model.PersonnelInfoMod;
import com.vellevex.project.mvp.presenter.PersonnelInfoPresenter;
import com.vellevex.project.mvp.presenter.PersonnelInfoPresenter_Factory;
import com.vellevex.project.ui.activity.PersonnelInfoActivity;

import dagger.internal.Preconditions;

public final class DaggerPersonnelInfoComponent implements PersonnelInfoComponent {
  /**
   * Either supplied through personnelInfoModule or created by build, so it is non-null once the
   * component exists.
   */
  private final PersonnelInfoModule module;

  private final ActivityComponent activityComponent;

  private DaggerPersonnelInfoComponent(PersonnelInfoModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private PersonnelInfoContract.Model provideModel() {
    return PersonnelInfoModule_ProvideServiceFactory.provideService(
        module, new PersonnelInfoMod());
  }

  /**
   * Runs member injection before returning, so callers get a presenter with its model and
   * lifecycle provider already set.
   */
  private PersonnelInfoPresenter personnelInfoPresenter() {
    return injectPresenter(PersonnelInfoPresenter_Factory.newInstance());
  }

  private PersonnelInfoActivity injectActivity(PersonnelInfoActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, personnelInfoPresenter());
    return instance;
  }

  @Override
  public void inject(PersonnelInfoActivity activity) {
    injectActivity(activity);
  }

  private PersonnelInfoPresenter injectPresenter(PersonnelInfoPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // A null from getLifecycleProvider is not tolerated: a NullPointerException carrying this
    // message stops injection.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private PersonnelInfoModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public PersonnelInfoComponent build() {
      // Defaulting here means the module setter may be skipped entirely.
      if (module == null) {
        this.module = new PersonnelInfoModule();
      }
      // A missing ActivityComponent is reported as an IllegalStateException naming
      // ActivityComponent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerPersonnelInfoComponent(module, activityComponent);
    }

    public Builder personnelInfoModule(PersonnelInfoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Required input; rejects null with NullPointerException and returns this builder for
     * chaining.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
