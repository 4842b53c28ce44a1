/*
 * Hands LibraryRecordListActivity a new LibraryRecordListPresenter. The presenter's model comes
 * from LibraryRecordListModule applied to a new LibraryRecordListMod, and its lifecycle provider
 * comes from the parent ActivityComponent. Calls run inject, then injectLibraryRecordListActivity,
 * then getLibraryRecordListPresenter, which fills the presenter and uses getModel for the model.
 * The Builder must receive the parent component; the module defaults when omitted. Each injection
 * builds its objects afresh.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.LibraryRecordListModule;
import com.vellevex.project.injection.module.LibraryRecordListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.LibraryRecordListContract;
import com.vellevex.project.mvp.model.LibraryRecordListMod;
import com.vellevex.project.mvp.presenter.LibraryRecordListPresenter;
import com.vellevex.project.mvp.presenter.LibraryRecordListPresenter_Factory;
import com.vellevex.project.ui.activity.LibraryRecordListActivity;

import dagger.internal.Preconditions;

public final class DaggerLibraryRecordListComponent implements LibraryRecordListComponent {
  /**
   * Non-null for the component's life, because build replaces a missing module with a default.
   */
  private final LibraryRecordListModule libraryRecordListModule;

  /**
   * Parent component; it is asked for the lifecycle provider each time a presenter is injected.
   */
  private final ActivityComponent activityComponent;

  private DaggerLibraryRecordListComponent(LibraryRecordListModule libraryRecordListModuleParam,
      ActivityComponent activityComponentParam) {
    this.libraryRecordListModule = libraryRecordListModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private LibraryRecordListPresenter getLibraryRecordListPresenter() {
    // A new presenter per call; two inject calls produce two unrelated presenters.
    return injectLibraryRecordListPresenter(LibraryRecordListPresenter_Factory.newInstance());
  }

  private LibraryRecordListActivity injectLibraryRecordListActivity(LibraryRecordListActivity instance) {
    // The presenter assigned here already has both its model and its lifecycle provider.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, getLibraryRecordListPresenter());
    return instance;
  }

  private LibraryRecordListContract.Model getModel() {
    // A new LibraryRecordListMod is passed to the module, which returns the Contract.Model for the
    // presenter.
    return LibraryRecordListModule_ProvideServiceFactory.provideLibraryRecordListModel(libraryRecordListModule, new LibraryRecordListMod());
  }

  @Override
  public void inject(LibraryRecordListActivity activity) {
    injectLibraryRecordListActivity(activity);
  }

  private LibraryRecordListPresenter injectLibraryRecordListPresenter(LibraryRecordListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    // checkNotNull throws NullPointerException with this message if the parent returns a null
    // lifecycle provider.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private LibraryRecordListModule libraryRecordListModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public LibraryRecordListComponent build() {
      if (libraryRecordListModule == null) {
        this.libraryRecordListModule = new LibraryRecordListModule();
      }
      // Throws IllegalStateException if activityComponent was not called before build.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerLibraryRecordListComponent(libraryRecordListModule, activityComponent);
    }

    public Builder libraryRecordListModule(LibraryRecordListModule libraryRecordListModule) {
      // A null argument throws NullPointerException here rather than falling back to the default
      // module.
      this.libraryRecordListModule = Preconditions.checkNotNull(libraryRecordListModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Required; null fails here, and never calling this makes build throw.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
