/*
 * Prepares LibraryEvaluteActivity by giving it a newly built LibraryEvalutePresenter. The
 * presenter gets a model that LibraryEvaluteModule makes from a new LibraryEvaluteMod, plus the
 * lifecycle provider of the parent ActivityComponent. inject calls injectLibraryEvaluteActivity,
 * which calls getLibraryEvalutePresenter, which in turn calls getModel. The Builder supplies both
 * dependencies, with only the parent component being required. Fresh instances are created on
 * every inject call.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.LibraryEvaluteModule;
import com.vellevex.project.injection.module.LibraryEvaluteModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.LibraryEvaluteContract;
import com.vellevex.project.mvp.model.LibraryEvaluteMod;
import com.vellevex.project.mvp.presenter.LibraryEvalutePresenter;
import com.vellevex.project.mvp.presenter.LibraryEvalutePresenter_Factory;
import com.vellevex.project.ui.activity.LibraryEvaluteActivity;

import dagger.internal.Preconditions;

public final class DaggerLibraryEvaluteComponent implements LibraryEvaluteComponent {
  /**
   * Never null once the component exists; build fills in a default before construction.
   */
  private final LibraryEvaluteModule libraryEvaluteModule;

  private final ActivityComponent activityComponent;

  private DaggerLibraryEvaluteComponent(LibraryEvaluteModule libraryEvaluteModuleParam,
      ActivityComponent activityComponentParam) {
    this.libraryEvaluteModule = libraryEvaluteModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private LibraryEvalutePresenter getLibraryEvalutePresenter() {
    // Builds a new presenter per call, so each injection gets a distinct presenter with its own
    // model.
    return injectLibraryEvalutePresenter(LibraryEvalutePresenter_Factory.newInstance());
  }

  private LibraryEvaluteActivity injectLibraryEvaluteActivity(LibraryEvaluteActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, getLibraryEvalutePresenter());
    return instance;
  }

  private LibraryEvaluteContract.Model getModel() {
    // The module wraps or returns the supplied LibraryEvaluteMod as the presenter's
    // Contract.Model.
    return LibraryEvaluteModule_ProvideServiceFactory.provideLibraryEvaluteModel(libraryEvaluteModule, new LibraryEvaluteMod());
  }

  @Override
  public void inject(LibraryEvaluteActivity activity) {
    // Entry point: sets the presenter on the given activity and returns nothing.
    injectLibraryEvaluteActivity(activity);
  }

  private LibraryEvalutePresenter injectLibraryEvalutePresenter(LibraryEvalutePresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    // The parent is asked for its lifecycle provider at injection time; null triggers
    // NullPointerException with this message.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private LibraryEvaluteModule libraryEvaluteModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public LibraryEvaluteComponent build() {
      // The module is defaulted only when none was set, so a module passed to
      // libraryEvaluteModule is kept.
      if (libraryEvaluteModule == null) {
        this.libraryEvaluteModule = new LibraryEvaluteModule();
      }
      // Missing activityComponent throws IllegalStateException, so a component cannot be built
      // without its parent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerLibraryEvaluteComponent(libraryEvaluteModule, activityComponent);
    }

    public Builder libraryEvaluteModule(LibraryEvaluteModule libraryEvaluteModule) {
      // Null fails fast with NullPointerException instead of being treated as "use the default".
      this.libraryEvaluteModule = Preconditions.checkNotNull(libraryEvaluteModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Required before build; a null argument throws NullPointerException here.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
