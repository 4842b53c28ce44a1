/*
 * Connects LibraryBorrowActivity to its presenter. inject asks LibraryBorrowPresenter_Factory for
 * a new LibraryBorrowPresenter and fills its model with a LibraryBorrowMod routed through
 * LibraryBorrowModule. It fills the lifecycle provider with the one from the parent
 * ActivityComponent, then assigns the presenter to the activity. The Builder must receive an
 * ActivityComponent before build, while the module falls back to a default instance. No objects
 * are reused between calls, so every injection builds its own presenter and model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.LibraryBorrowModule;
import com.vellevex.project.injection.module.LibraryBorrowModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.LibraryBorrowContract;
import com.vellevex.project.mvp.model.LibraryBorrowMod;
import com.vellevex.project.mvp.presenter.LibraryBorrowPresenter;
import com.vellevex.project.mvp.presenter.LibraryBorrowPresenter_Factory;
import com.vellevex.project.ui.activity.LibraryBorrowActivity;

import dagger.internal.Preconditions;

public final class DaggerLibraryBorrowComponent implements LibraryBorrowComponent {
  /**
   * Always non-null after construction, since build creates a default module when the caller
   * supplies none.
   */
  private final LibraryBorrowModule libraryBorrowModule;

  private final ActivityComponent activityComponent;

  private DaggerLibraryBorrowComponent(LibraryBorrowModule libraryBorrowModuleParam,
      ActivityComponent activityComponentParam) {
    this.libraryBorrowModule = libraryBorrowModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private LibraryBorrowPresenter getLibraryBorrowPresenter() {
    return injectLibraryBorrowPresenter(LibraryBorrowPresenter_Factory.newInstance());
  }

  private LibraryBorrowActivity injectLibraryBorrowActivity(LibraryBorrowActivity instance) {
    // getLibraryBorrowPresenter has already filled the presenter's model and lifecycle provider by
    // the time the activity receives it.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, getLibraryBorrowPresenter());
    return instance;
  }

  private LibraryBorrowContract.Model getModel() {
    // Constructs a new LibraryBorrowMod per call; the module decides which Contract.Model instance
    // is returned.
    return LibraryBorrowModule_ProvideServiceFactory.provideLibraryBorrowModel(libraryBorrowModule, new LibraryBorrowMod());
  }

  @Override
  public void inject(LibraryBorrowActivity activity) {
    injectLibraryBorrowActivity(activity);
  }

  private LibraryBorrowPresenter injectLibraryBorrowPresenter(LibraryBorrowPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    // getLifecycleProvider is called on the parent for each injection; if it returns null,
    // checkNotNull throws NullPointerException carrying this message.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private LibraryBorrowModule libraryBorrowModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public LibraryBorrowComponent build() {
      if (libraryBorrowModule == null) {
        this.libraryBorrowModule = new LibraryBorrowModule();
      }
      // Throws IllegalStateException when activityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerLibraryBorrowComponent(libraryBorrowModule, activityComponent);
    }

    public Builder libraryBorrowModule(LibraryBorrowModule libraryBorrowModule) {
      // Passing null fails here with NullPointerException rather than silently selecting the
      // default module in build.
      this.libraryBorrowModule = Preconditions.checkNotNull(libraryBorrowModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Required; a null argument fails here, and skipping this call makes build fail.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
