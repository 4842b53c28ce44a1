/*
 * Supplies LibraryListActivity with a LibraryListPresenter. The presenter is created by its
 * factory and given a model that LibraryListModule produces from a new LibraryListMod. It is also
 * given the lifecycle provider of the parent ActivityComponent, then assigned to the activity. The
 * Builder defaults the module and requires the parent component. No presenter or model is reused
 * between inject calls.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.LibraryListModule;
import com.vellevex.project.injection.module.LibraryListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.LibraryListContract;
import com.vellevex.project.mvp.model.LibraryListMod;
import com.vellevex.project.mvp.presenter.LibraryListPresenter;
import com.vellevex.project.mvp.presenter.LibraryListPresenter_Factory;
import com.vellevex.project.ui.activity.LibraryListActivity;

import dagger.internal.Preconditions;

public final class DaggerLibraryListComponent implements LibraryListComponent {
  /**
   * Set once from the Builder; build guarantees it is non-null.
   */
  private final LibraryListModule libraryListModule;

  private final ActivityComponent activityComponent;

  private DaggerLibraryListComponent(LibraryListModule libraryListModuleParam,
      ActivityComponent activityComponentParam) {
    this.libraryListModule = libraryListModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private LibraryListPresenter getLibraryListPresenter() {
    // A new presenter for every injection, already holding its model and lifecycle provider when
    // returned.
    return injectLibraryListPresenter(LibraryListPresenter_Factory.newInstance());
  }

  private LibraryListActivity injectLibraryListActivity(LibraryListActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, getLibraryListPresenter());
    return instance;
  }

  private LibraryListContract.Model getModel() {
    // The module turns a new LibraryListMod into the Contract.Model the presenter will use.
    return LibraryListModule_ProvideServiceFactory.provideLibraryListModel(libraryListModule, new LibraryListMod());
  }

  @Override
  public void inject(LibraryListActivity activity) {
    injectLibraryListActivity(activity);
  }

  private LibraryListPresenter injectLibraryListPresenter(LibraryListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    // A null from getLifecycleProvider throws NullPointerException with this message, so injection
    // does not complete.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private LibraryListModule libraryListModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public LibraryListComponent build() {
      if (libraryListModule == null) {
        // Used only when libraryListModule was never set on this builder.
        this.libraryListModule = new LibraryListModule();
      }
      // IllegalStateException results if activityComponent was not supplied.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerLibraryListComponent(libraryListModule, activityComponent);
    }

    public Builder libraryListModule(LibraryListModule libraryListModule) {
      // Rejects null at once with NullPointerException.
      this.libraryListModule = Preconditions.checkNotNull(libraryListModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
