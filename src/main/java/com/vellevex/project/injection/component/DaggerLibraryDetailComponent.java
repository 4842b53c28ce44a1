/*
 * Fills LibraryDetailActivity with a ready presenter. A new LibraryDetailPresenter comes from its
 * factory and receives a model produced by LibraryDetailModule from a new LibraryDetailMod. It
 * also receives the lifecycle provider of the parent ActivityComponent before being placed on the
 * activity. The Builder defaults the module but requires the parent component, checking it in
 * build. Each inject call repeats the whole chain with no shared presenter or model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.LibraryDetailModule;
import com.vellevex.project.injection.module.LibraryDetailModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.LibraryDetailContract;
import com.vellevex.project.mvp.model.LibraryDetailMod;
import com.vellevex.project.mvp.presenter.LibraryDetailPresenter;
import com.vellevex.project.mvp.presenter.LibraryDetailPresenter_Factory;
import com.vellevex.project.ui.activity.LibraryDetailActivity;

import dagger.internal.Preconditions;

public final class DaggerLibraryDetailComponent implements LibraryDetailComponent {
  /**
   * Held for the component's lifetime and used only inside getModel.
   */
  private final LibraryDetailModule libraryDetailModule;

  private final ActivityComponent activityComponent;

  private DaggerLibraryDetailComponent(LibraryDetailModule libraryDetailModuleParam,
      ActivityComponent activityComponentParam) {
    this.libraryDetailModule = libraryDetailModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private LibraryDetailPresenter getLibraryDetailPresenter() {
    // newInstance yields a presenter whose model and lifecycle provider are set immediately
    // afterwards by injectLibraryDetailPresenter.
    return injectLibraryDetailPresenter(LibraryDetailPresenter_Factory.newInstance());
  }

  private LibraryDetailActivity injectLibraryDetailActivity(LibraryDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, getLibraryDetailPresenter());
    return instance;
  }

  private LibraryDetailContract.Model getModel() {
    // A new LibraryDetailMod for each presenter, passed to the module, which returns the
    // Contract.Model.
    return LibraryDetailModule_ProvideServiceFactory.provideLibraryDetailModel(libraryDetailModule, new LibraryDetailMod());
  }

  @Override
  public void inject(LibraryDetailActivity activity) {
    // Populates an existing activity in place; the activity must be created elsewhere before this
    // is called.
    injectLibraryDetailActivity(activity);
  }

  private LibraryDetailPresenter injectLibraryDetailPresenter(LibraryDetailPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    // A null lifecycle provider from the parent throws NullPointerException with this message
    // instead of being injected.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private LibraryDetailModule libraryDetailModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public LibraryDetailComponent build() {
      if (libraryDetailModule == null) {
        // The default module is used only when the caller did not supply one.
        this.libraryDetailModule = new LibraryDetailModule();
      }
      // Throws IllegalStateException naming ActivityComponent if activityComponent was not called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerLibraryDetailComponent(libraryDetailModule, activityComponent);
    }

    public Builder libraryDetailModule(LibraryDetailModule libraryDetailModule) {
      // A null module is rejected here with NullPointerException.
      this.libraryDetailModule = Preconditions.checkNotNull(libraryDetailModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
