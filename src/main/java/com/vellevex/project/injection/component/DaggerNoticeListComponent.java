/*
 * Equips a NoticeListActivity with a NoticeListPresenter. The Builder gathers a required
 * ActivityComponent and an optional NoticeListModule, and build turns them into an immutable
 * component. On inject, injectActivity requests a presenter from providePresenter. injectPresenter
 * sets its model, obtained from the module's provideService with a fresh NoticeListMod, and then
 * its lifecycle provider from the ActivityComponent. Repeated injections never share a presenter
 * or model instance.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.NoticeListModule;
import com.vellevex.project.injection.module.NoticeListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.NoticeListContract;
import com.vellevex.project.mvp.model.NoticeListMod;
import com.vellevex.project.mvp.presenter.NoticeListPresenter;
import com.vellevex.project.mvp.presenter.NoticeListPresenter_Factory;
import com.vellevex.project.ui.activity.NoticeListActivity;

import dagger.internal.Preconditions;

public final class DaggerNoticeListComponent implements NoticeListComponent {
  /**
   * Held only so injectPresenter can fetch the lifecycle provider; build ensures it is present.
   */
  private final ActivityComponent activityComponent;

  /**
   * Either the module given to the Builder or the default created in build; never null here.
   */
  private final NoticeListModule module;

  private DaggerNoticeListComponent(NoticeListModule noticeListModuleParam,
      ActivityComponent activityComponentParam) {
    this.module = noticeListModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private NoticeListContract.Model provideModel() {
    // Constructs a new NoticeListMod per call; provideService decides the returned model.
    return NoticeListModule_ProvideServiceFactory.provideService(module, new NoticeListMod());
  }

  private NoticeListPresenter providePresenter() {
    return injectPresenter(NoticeListPresenter_Factory.newInstance());
  }

  private NoticeListActivity injectActivity(NoticeListActivity instance) {
    // providePresenter finishes all presenter injection first, so the activity gets a ready
    // presenter.
    BaseMvpActivity_MembersInjector.<NoticeListPresenter>injectPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void inject(NoticeListActivity noticeListActivity) {
    injectActivity(noticeListActivity);
  }

  private NoticeListPresenter injectPresenter(NoticeListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, provideModel());
    // A null from getLifecycleProvider raises NullPointerException and ends the injection.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private NoticeListModule module;

    private Builder() {
    }

    public NoticeListComponent build() {
      if (module == null) {
        // Falls back to a default NoticeListModule when noticeListModule was not called.
        this.module = new NoticeListModule();
      }
      // IllegalStateException is thrown when activityComponent was skipped.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerNoticeListComponent(module, activityComponent);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Rejects null with NullPointerException at the moment of the call.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder noticeListModule(NoticeListModule module) {
      // Rejects null with NullPointerException; the last module given is the one used.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
