/*
 * Connects a QCManagementListActivity to its presenter. The Builder takes an optional
 * QCManagementListModule and a required ActivityComponent. inject creates a presenter, fills in
 * its model through provideService and its LifecycleProvider from the activity component, then
 * hands it to the activity. A new presenter and a new QCManagementListMod are made on every inject
 * call, while the module and activity component are kept for the component's lifetime.
 */
package com.vellevex.project.ui.activity.Oversee.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.Oversee.activity.QCManagementListActivity;
import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementListMod;
import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementListPresenter;
import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementListPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerQCManagementListComponent implements QCManagementListComponent {
  /**
   * Passed to the model factory each time provideService runs; it is non-null because build
   * replaces a missing module with a default.
   */
  private final QCManagementListModule module;

  /**
   * Queried for the LifecycleProvider on every presenter injection; the provider is not stored.
   */
  private final ActivityComponent activityComponent;

  private DaggerQCManagementListComponent(QCManagementListModule qCManagementListModuleParam, ActivityComponent activityComponentParam) {

    this.module = qCManagementListModuleParam;
    this.activityComponent = activityComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The new presenter from QCManagementListPresenter_Factory.create gets its model and lifecycle
   * provider before it is returned.
   */
  private QCManagementListPresenter createPresenter() {
    return injectPresenter(QCManagementListPresenter_Factory.create());
  }


  private QCManagementListActivity injectActivity(QCManagementListActivity instance) {
    // The presenter is completely built before this call, so the activity never holds a
    // half-injected presenter.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(QCManagementListActivity qCManagementListActivity) {
    injectActivity(qCManagementListActivity);
  }

  private QCManagementListPresenter injectPresenter(QCManagementListPresenter qCManagementListPresenter) {
    BasePresenter_MembersInjector.injectModel(qCManagementListPresenter, provideService());
    // A null provider makes the next line throw NullPointerException with the given message,
    // leaving the model-injected presenter unused.
    LifecycleProvider provider = activityComponent.getLifecycleProvider();
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
    BasePresenter_MembersInjector.injectLifecycleProvider(qCManagementListPresenter, provider);
    return qCManagementListPresenter;
  }

  private com.vellevex.project.ui.activity.Oversee.mvp.QCManagementListContract.Model provideService() {
    return QCManagementListModule_ProvideServiceFactory.provideService(module, new QCManagementListMod());
  }

  public static final class Builder {
    private QCManagementListModule qCManagementListModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public QCManagementListComponent build() {
      // The module is optional. Without qCManagementListModule, a default instance is used.
      if (qCManagementListModule == null) {
        this.qCManagementListModule = new QCManagementListModule();
      }
      // The activity component is mandatory. Calling build without activityComponent throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerQCManagementListComponent(qCManagementListModule, activityComponent);
    }

    public Builder activityComponent(ActivityComponent componentParam) {
      // Null is rejected immediately with NullPointerException.
      this.activityComponent = Preconditions.checkNotNull(componentParam);
      return this;
    }

    public Builder qCManagementListModule(QCManagementListModule moduleParam) {
      this.qCManagementListModule = Preconditions.checkNotNull(moduleParam);
      return this;
    }
  }
}
