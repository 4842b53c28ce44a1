/*
 * Supplies a PersonalKPIHistoryListActivity with a ready presenter. On inject, a new
 * PersonalKPIHistoryListPresenter is built, and its model is set from the module's provideService,
 * given a new PersonalKPIHistoryListMod. Its lifecycle provider is then taken from the
 * ActivityComponent, and the finished presenter is handed to the activity. The component keeps
 * only the module and the ActivityComponent; presenter and model are recreated on every inject. A
 * Builder collects both inputs, supplying a default module when none was set and refusing to build
 * without an ActivityComponent.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.PersonalKPIHistoryListModule;
import com.vellevex.project.injection.module.PersonalKPIHistoryListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.PersonalKPIHistoryListContract;
import com.vellevex.project.mvp.model.PersonalKPIHistoryListMod;
import com.vellevex.project.mvp.presenter.PersonalKPIHistoryListPresenter;
import com.vellevex.project.mvp.presenter.PersonalKPIHistoryListPresenter_Factory;
import com.vellevex.project.ui.activity.PersonalKPIHistoryListActivity;

import dagger.internal.Preconditions;

public final class DaggerPersonalKPIHistoryListComponent implements PersonalKPIHistoryListComponent {
  private final PersonalKPIHistoryListModule module;

  /**
   * Source of the lifecycle provider; it is read on every inject rather than once at build time.
   */
  private final ActivityComponent activityComponent;

  private DaggerPersonalKPIHistoryListComponent(PersonalKPIHistoryListModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new PersonalKPIHistoryListMod is created on each call before it goes through the module.
   */
  private PersonalKPIHistoryListContract.Model provideModel() {
    return PersonalKPIHistoryListModule_ProvideServiceFactory.provideService(
        module, new PersonalKPIHistoryListMod());
  }

  private PersonalKPIHistoryListPresenter personalKPIHistoryListPresenter() {
    return injectPresenter(PersonalKPIHistoryListPresenter_Factory.newInstance());
  }

  private PersonalKPIHistoryListActivity injectActivity(PersonalKPIHistoryListActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, personalKPIHistoryListPresenter());
    return instance;
  }

  @Override
  public void inject(PersonalKPIHistoryListActivity activity) {
    injectActivity(activity);
  }

  /**
   * Sets the model first, then the lifecycle provider; both are in place before injectActivity
   * hands the presenter to the activity.
   */
  private PersonalKPIHistoryListPresenter injectPresenter(
      PersonalKPIHistoryListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private PersonalKPIHistoryListModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public PersonalKPIHistoryListComponent build() {
      if (module == null) {
        this.module = new PersonalKPIHistoryListModule();
      }
      // Throws IllegalStateException when activityComponent was never called on this builder.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerPersonalKPIHistoryListComponent(module, activityComponent);
    }

    /**
     * Optional; a null argument throws NullPointerException at once rather than later in build.
     */
    public Builder personalKPIHistoryListModule(PersonalKPIHistoryListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
