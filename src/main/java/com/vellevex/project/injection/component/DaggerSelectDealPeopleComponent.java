/*
 * Supplies a SelectDealPeopleActivity with a fully wired SelectDealPeoplePresenter. build needs a
 * parent ActivityComponent and creates a SelectDealPeopleModule if none was set. Each later inject
 * call chains createPresenter, injectPresenter and createModel to produce a new presenter with a
 * model and a lifecycle provider, then hands it to the activity.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.SelectDealPeopleModule;
import com.vellevex.project.injection.module.SelectDealPeopleModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.SelectDealPeopleContract;
import com.vellevex.project.mvp.model.SelectDealPeopleMod;
import com.vellevex.project.presenter.SelectDealPeoplePresenter;
import com.vellevex.project.presenter.SelectDealPeoplePresenter_Factory;
import com.vellevex.project.ui.activity.SelectDealPeopleActivity;

import dagger.internal.Preconditions;

public final class DaggerSelectDealPeopleComponent implements SelectDealPeopleComponent {
  /**
   * Shared by every presenter this component builds, since createModel passes this same module
   * each time.
   */
  private final SelectDealPeopleModule module;

  private final ActivityComponent activityComponent;

  private DaggerSelectDealPeopleComponent(SelectDealPeopleModule module,
      ActivityComponent activityComponent) {
    this.module = module;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SelectDealPeopleContract.Model createModel() {
    // Two inject calls give two SelectDealPeopleMod instances to the module; whether the returned
    // model is reused is up to provideService.
    return SelectDealPeopleModule_ProvideServiceFactory.provideService(module,
        new SelectDealPeopleMod());
  }

  private SelectDealPeoplePresenter createPresenter() {
    SelectDealPeoplePresenter instance = SelectDealPeoplePresenter_Factory.newInstance();
    injectPresenter(instance);
    return instance;
  }

  @Override
  public void inject(SelectDealPeopleActivity selectDealPeopleActivity) {
    injectActivity(selectDealPeopleActivity);
  }

  private SelectDealPeopleActivity injectActivity(SelectDealPeopleActivity instance) {
    // The activity is the only receiver of the presenter; the component holds no reference to it
    // afterwards.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private SelectDealPeoplePresenter injectPresenter(SelectDealPeoplePresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // A NullPointerException with this message means the parent component's getLifecycleProvider
    // returned null.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private SelectDealPeopleModule module;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public SelectDealPeopleComponent build() {
      // Only an unset module is filled in; an unset parent component gets no default and fails on
      // the next line.
      if (module == null) {
        this.module = new SelectDealPeopleModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerSelectDealPeopleComponent(module, activityComponent);
    }

    public Builder setModule(SelectDealPeopleModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setActivityComponent(ActivityComponent activityComponent) {
      // An unset parent fails only in build, but a null argument fails here, with
      // NullPointerException.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
