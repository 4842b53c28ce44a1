/*
 * Connects a QCManagementAddActivity to its presenter. The Builder collects a
 * QCManagementAddModule, which defaults when none is given, and an ActivityComponent, which is
 * required. Each inject call builds a new presenter, gives it a model from provideService and the
 * LifecycleProvider from the activity component, and only then stores it on the activity. Each
 * inject also creates a new QCManagementAddMod, so injected activities share only the module and
 * the activity component.
 */
package com.vellevex.project.ui.activity.Oversee.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.Oversee.activity.QCManagementAddActivity;
import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementAddMod;
import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementAddPresenter;
import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementAddPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerQCManagementAddComponent implements QCManagementAddComponent {
  /**
   * Module passed to the model factory on every provideService call; build supplies a default, so
   * this field is never null.
   */
  private final QCManagementAddModule module;

  /**
   * Source of the LifecycleProvider, which is read again on each presenter injection rather than
   * cached.
   */
  private final ActivityComponent activityComponent;

  private DaggerQCManagementAddComponent(QCManagementAddModule qCManagementAddModuleParam, ActivityComponent activityComponentParam) {

    this.module = qCManagementAddModuleParam;
    this.activityComponent = activityComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * QCManagementAddPresenter_Factory.create constructs a fresh presenter, and that presenter is
   * fully injected before it is returned.
   */
  private QCManagementAddPresenter createPresenter() {
    return injectPresenter(QCManagementAddPresenter_Factory.create());
  }


  private QCManagementAddActivity injectActivity(QCManagementAddActivity instance) {
    // createPresenter runs first, so the activity only ever receives a presenter that already
    // holds both its model and its lifecycle provider.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(QCManagementAddActivity qCManagementAddActivity) {
    injectActivity(qCManagementAddActivity);
  }


  private QCManagementAddPresenter injectPresenter(QCManagementAddPresenter qCManagementAddPresenter) {
    BasePresenter_MembersInjector.injectModel(qCManagementAddPresenter, provideService());
    // If the activity component returns null here, the check below throws NullPointerException
    // after the model has already been set, and the activity never receives this presenter.
    LifecycleProvider provider = activityComponent.getLifecycleProvider();
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    BasePresenter_MembersInjector.injectLifecycleProvider(qCManagementAddPresenter, provider);
    return qCManagementAddPresenter;
  }

  private com.vellevex.project.ui.activity.Oversee.mvp.QCManagementAddContract.Model provideService() {
    return QCManagementAddModule_ProvideServiceFactory.provideService(module, new QCManagementAddMod());
  }

  public static final class Builder {
    private QCManagementAddModule qCManagementAddModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public QCManagementAddComponent build() {
      // The module is optional. Without qCManagementAddModule, a default instance is created.
      if (qCManagementAddModule == null) {
        this.qCManagementAddModule = new QCManagementAddModule();
      }
      // The activity component is required. build throws IllegalStateException if
      // activityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerQCManagementAddComponent(qCManagementAddModule, activityComponent);
    }

    public Builder activityComponent(ActivityComponent componentParam) {
      // A null argument throws NullPointerException here, instead of the failure surfacing later
      // in build.
      this.activityComponent = Preconditions.checkNotNull(componentParam);
      return this;
    }

    public Builder qCManagementAddModule(QCManagementAddModule moduleParam) {
      this.qCManagementAddModule = Preconditions.checkNotNull(moduleParam);
      return this;
    }
  }
}
